/*
 * Shows and controls a guest Wi-Fi network. On start it asks the view model whether the device is
 * in bridge mode; if it is not, it collects the guest network config and redraws the screen from
 * each non-null state. User actions (guest limit, duration picker, start/stop, share) read the
 * latest state kept in currentState and call suspend methods on the view model. The guest limit is
 * held in UI form (1..10, or -1 for unlimited) and converted to API form before sending, and
 * sendingMaxGuests stops incoming states from overwriting it while a send is in flight. When the
 * network has a time limit, a 100 ms ticker counts down to activeUntil until the next state
 * cancels it.
 */
package com.alvavia.unifihome.ui.guest.network

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentGuestNetworkBinding
import com.alvavia.unifihome.event.NavigationEvent
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption
import com.alvavia.unifihome.util.MainThreadBus
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GuestNetworkFragment :
    Hilt_GuestNetworkFragment(R.layout.fragment_guest_network) {

    /**
     * Used here only to post the navigation event that opens the guest network configuration.
     */
    @Inject lateinit var bus: MainThreadBus

    private val viewModel: GuestNetworkFragmentViewModel by viewModels()
    private val binding by viewBinding { FragmentGuestNetworkBinding.bind(it) }

    /**
     * Latest state from the config flow, null until the first one arrives; stopStart, shareNetwork
     * and the guest-limit send in setMaxGuests do nothing while it is null.
     */
    private var currentState: GuestNetworkFragmentState? = null

    /**
     * Duration chosen in the picker, 2 h 0 min by default; 0 h 0 min is treated as no time limit
     * when starting the network.
     */
    private var selectedHours = 2
    private var selectedMinutes = 0
    /**
     * UI form of the guest limit: 1..10, or -1 shown as "∞".
     */
    private var maxGuests = 2
    /**
     * API value currently being sent; non-null only while viewModel.setMaxGuests suspends, and it
     * makes refreshUiState leave the limit alone.
     */
    private var sendingMaxGuests: Int? = null
    private var guestsCount: Int = 0
    /**
     * Countdown job from startTimer, cancelled by stopTimer before any new countdown starts.
     */
    private var timerJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textActivatedWithoutTimeLimit.text = getText(R.string.activated_without_time_limit)

        binding.btnIncreaseClients.setOnClickListener { increaseMaxClients() }
        binding.btnReduceClients.setOnClickListener { decreaseMaxClients() }
        binding.containerSelectDuration.setOnClickListener { showTimerPicker() }
        binding.btnStart.setOnClickListener { stopStart() }
        binding.btnShare.setOnClickListener { shareNetwork() }
        binding.containerGuestNetwork.setOnClickListener {
            bus.post(NavigationEvent(NavigationEvent.OPEN_GUEST_NETWORK_CONFIGURATION))
        }
    }

    override fun onStart() {
        super.onStart()
        viewLifecycleOwner.lifecycleScope.launch {
            // getIsInBridgeMode suspends, so the branch is chosen inside a coroutine tied to the
            // view lifecycle.
            if (viewModel.getIsInBridgeMode()) {
                showBridgeWarning()
            } else {
                subscribeToGuestNetwork()
            }
        }
    }

    private fun subscribeToGuestNetwork() {
        viewLifecycleOwner.repeatOnLifecycleStarted {
            viewModel.guestNetworkConfig.collect { networkConfig ->
                when (networkConfig) {
                    // A null config is ignored, so the screen keeps showing the last state.
                    null -> {
                    }
                    else -> {
                        refreshUiState(networkConfig)
                    }
                }
            }
        }
    }

    private fun refreshUiState(newState: GuestNetworkFragmentState) {
        currentState = newState

        binding.textNetworkName.text = newState.ssid

        guestsCount = newState.guestCount
        // Skipped while a send is in flight, so a state that still carries the old server value
        // does not make the counter jump back. API values above 10 become -1, e.g. 255 shows as
        // "∞", while 5 stays 5.
        if (sendingMaxGuests == null) {
            setMaxGuests(if (newState.maxGuestCount > 10) {
                -1
            } else {
                newState.maxGuestCount
            })
        }

        // Every visual below depends only on isOnline.
        binding.imgNetworkState.setImageResource(
            if (newState.isOnline) {
                R.drawable.ic_guest_network_wifi_online_true
            } else {
                R.drawable.ic_guest_network_wifi_online_false
            }
        )
        binding.textNetworkState.setText(
            if (newState.isOnline) {
                R.string.active
            } else {
                R.string.inactive
            }
        )
        binding.textNetworkState.setBackgroundResource(
            if (newState.isOnline) {
                R.drawable.bg_guest_network_state_active_true
            } else {
                R.drawable.bg_guest_network_state_active_false
            }
        )
        binding.textNetworkState.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (newState.isOnline) {
                    R.color.amplifi_green_3
                } else {
                    R.color.amplifi_neutral_8
                }
            )
        )
        binding.btnStart.setText(
            if (newState.isOnline) {
                R.string.guest_stop_action
            } else {
                R.string.guest_start_action
            }
        )
        binding.btnStart.setBackgroundResource(
            if (newState.isOnline) {
                R.drawable.btn_guest_network_stop
            } else {
                R.drawable.btn_guest_network_start
            }
        )
        binding.btnStart.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (newState.isOnline) {
                    R.color.amplifi_red
                } else {
                    R.color.amplifi_green_3
                }
            )
        )

        setDurationLimit(
            timeLimitSeconds = newState.timeLimitSeconds,
            activeUntil = newState.activeUntil
        )
    }

    /**
     * Three cases of timeLimitSeconds: -1 shows only the unlimited text, a value above 0 shows the
     * running countdown, and 0 shows the duration selector with the currently selected duration.
     * stopTimer runs first so that only one ticker updates the labels.
     */
    private fun setDurationLimit(timeLimitSeconds: Int, activeUntil: Long) {
        stopTimer()

        binding.containerTimer.isVisible = timeLimitSeconds > 0
        binding.containerSelectDuration.isVisible = timeLimitSeconds == 0
        binding.textActivatedWithoutTimeLimit.isVisible = timeLimitSeconds == -1

        if (timeLimitSeconds == -1) {
            return
        }

        if (timeLimitSeconds > 0) {
            startTimer(activeUntil)
        } else {
            refreshTime()
        }
    }

    /**
     * The 24-hour clock picker doubles as a duration picker, so a duration is at most 23 h 59 min.
     */
    private fun showTimerPicker() {
        val picker = MaterialTimePicker.Builder()
            .setTitleText(R.string.guest_network_select_duration)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(selectedHours)
            .setMinute(selectedMinutes)
            .build()

        picker.addOnPositiveButtonClickListener {
            selectedHours = picker.hour
            selectedMinutes = picker.minute
            // Only the label changes here; the selection is sent only when the network is started.
            refreshTime()
        }

        picker.show(childFragmentManager, "tag")
    }

    private fun refreshTime() {
        binding.textDuration.text = getDurationString(selectedHours, selectedMinutes)
    }

    private fun showBridgeWarning() {
    }

    /**
     * Example: 10 becomes 11, which is past the limit and turns into -1 (unlimited); at -1 nothing
     * changes.
     */
    private fun increaseMaxClients() {
        var count = maxGuests
        if (count == -1) {
            // was max already
            return
        }

        count++

        if (count > 10) {
            // set to the max
            count = -1
        }

        setMaxGuests(count)
    }

    /**
     * Example: unlimited (-1) steps down to 10, and 1 would become 0, which is clamped back to 1.
     */
    private fun decreaseMaxClients() {
        var count = maxGuests
        if (count == -1) {
            count = 10
        } else {
            count--
            if (count <= 0) {
                count = 1
            }
        }

        setMaxGuests(count)
    }

    /**
     * Updates the labels and buttons, then sends the limit only when its API form differs from the
     * last known state. From refreshUiState a server value of 255 maps to -1 and back to 255, so
     * nothing is sent; a server value of 0 maps to UI 0 and API 1, which differs, so 1 is sent.
     */
    private fun setMaxGuests(newVal: Int) {
        maxGuests = newVal
        val strValue = if (maxGuests == -1) "∞" else maxGuests.toString()
        binding.textGuestNetworkClientCount.text = strValue
        // Connected guests over the limit, e.g. "3 / ∞".
        binding.connectedGuests.text = String.format("%d / %s", guestsCount, strValue)

        refreshMaxGuestsControls()

        val newValue = convertMaxGuestsToApi(newVal)
        val state = currentState ?: return
        if (newValue != state.maxGuestCount) {
            // Launched in the fragment's lifecycleScope rather than the view's; sendingMaxGuests
            // is set before the suspending call and cleared once it returns.
            lifecycleScope.launch {
                sendingMaxGuests = newValue
                viewModel.setMaxGuests(newValue)
                sendingMaxGuests = null
            }
        }
    }

    /**
     * Only the icons change at the limits; the buttons stay clickable, and the bounds are enforced
     * by increaseMaxClients and decreaseMaxClients.
     */
    private fun refreshMaxGuestsControls() {
        val count = maxGuests

        binding.btnReduceClients.setImageResource(
            if (count == 1) {
                R.drawable.ic_guest_minus_disabled
            } else {
                R.drawable.ic_guest_minus
            }
        )

        binding.btnIncreaseClients.setImageResource(
            if (count == -1) {
                R.drawable.ic_guest_plus_disabled
            } else {
                R.drawable.ic_guest_plus
            }
        )
    }

    private fun convertMaxGuestsToApi(count: Int): Int {
        // count from UI to api format
        // in UI if we meet -1 => 255 in api
        // api min is 1 => from UI
        return if (count == -1) {
            255
        } else {
            count.coerceAtLeast(1)
        }
    }

    /**
     * The subject is added before the state check, but if no state has arrived yet no chooser is
     * shown. The password is included in the text unless the encryption is None.
     */
    private fun shareNetwork() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.wifi_guest_android)
        )
        val state = currentState ?: return

        if (state.encryption == WifiEncryption.None) {
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.guest_connection_share_android, state.ssid)
            )
        } else {
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(
                    R.string.guest_connection_share_with_password_android,
                    state.ssid,
                    state.networkPassword
                )
            )
        }
        startActivity(
            Intent.createChooser(
                sharingIntent,
                getString(R.string.guest_connection_share_title_android)
            )
        )
    }

    /**
     * 0 h 0 min gives the without-limit text; otherwise the hour and minute plurals are joined
     * with a space, even when one of them is 0.
     */
    private fun getDurationString(
        hour: Int,
        minute: Int
    ): String {
        return if (hour == 0 && minute == 0) {
            getString(R.string.without_limit)
        } else {
            val h = resources.getQuantityString(
                R.plurals.label_new2_hours_android, hour, hour
            )
            val m = resources.getQuantityString(
                R.plurals.label_new2_minutes_android, minute, minute
            )
            "$h $m"
        }
    }

    /**
     * Chooses the action from the last received state, not from the button text.
     */
    private fun stopStart() {
        val state = currentState ?: return

        if (state.isOnline) {
            stopNetwork()
        } else {
            startNetwork()
        }
    }

    /**
     * Example: 1 h 30 min gives (60 + 30) * 60 = 5400 seconds, sent as 5402; 0 h 0 min is sent as
     * -1 for no limit.
     */
    private fun startNetwork() {
        lifecycleScope.launch {
            // The button stays disabled while the call suspends, so taps cannot start it twice.
            binding.btnStart.isEnabled = false

            val time = (selectedHours * 60 + selectedMinutes) * 60
            val finalTime = if (time == 0) {
                -1
            } else {
                // a finite period gets 2 extra seconds
                time + 2
            }

            viewModel.startGuestNetwork(finalTime)

            // The coroutine runs in the fragment's scope and can outlive the view, so the binding
            // is touched only while a view exists.
            if (view != null) binding.btnStart.isEnabled = true
        }
    }

    private fun stopNetwork() {
        lifecycleScope.launch {
            binding.btnStart.isEnabled = false

            viewModel.stopGuestNetwork()

            if (view != null) binding.btnStart.isEnabled = true
        }
    }

    /**
     * activeUntil is epoch milliseconds, turned into local time once; each tick compares it with
     * the current time. Example: 1 h 5 min 7 s left gives hours "01", minutes 65 mod 60 = "05" and
     * seconds 3907 mod 60 = "07". Once the deadline has passed, each field shows an unpadded "0".
     */
    private fun startTimer(activeUntil: Long) {
        val activeUntilDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(activeUntil),
            ZoneId.systemDefault()
        )

        timerJob = tickerFlow(100.milliseconds)
            .map { LocalDateTime.now() }
            .onEach { nowDate ->
                if (activeUntilDate.isAfter(nowDate)) {
                    val duration = java.time.Duration.between(nowDate, activeUntilDate)
                    binding.textHours.text =
                        String.format("%02d", duration.toHours())
                    binding.textMinutes.text = String.format(
                        "%02d",
                        ChronoUnit.MINUTES.between(nowDate, activeUntilDate)
                            .mod(60)
                    )
                    binding.textSeconds.text = String.format(
                        "%02d",
                        ChronoUnit.SECONDS
                            .between(nowDate, activeUntilDate).mod(60)
                    )
                } else {
                    binding.textHours.text = "0"
                    binding.textMinutes.text = "0"
                    binding.textSeconds.text = "0"
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun stopTimer() {
        timerJob?.cancel()
    }

    /**
     * Emits right after initialDelay, which is zero by default, then once per period; the loop
     * never ends by itself and stops only when its collector is cancelled.
     */
    private fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
        delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(period)
        }
    }
}
