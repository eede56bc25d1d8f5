/*
 * Shows the details of one network client, identified by the MAC address passed in the fragment
 * arguments, and lets the user rename it, pause or resume its internet, pick a connection
 * priority, manage its teleport connection and open its static lease settings. The view model is
 * built through an injected assisted factory that receives that MAC. Inside a
 * repeatOnLifecycleResumed block on the view lifecycle owner, the fragment collects one state flow
 * and two event flows. Each emitted ClientDetails goes to loadData, which fills the top, button
 * and stats panels in turn and then updates the title. User actions either call view model methods
 * or post events on mBus.
 */
package com.alvavia.unifihome.ui.client

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.picasso.Picasso
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.UbntActivity
import com.alvavia.unifihome.data.router.model.RouterDataStaticLeases
import com.alvavia.unifihome.databinding.FragmentClientDetailsBinding
import com.alvavia.unifihome.event.NavigationEvent
import com.alvavia.unifihome.event.OpenSettingsPageEvent
import com.alvavia.unifihome.event.PickClientRouterEvent
import com.alvavia.unifihome.extensions.repeatOnLifecycleResumed
import com.alvavia.unifihome.network.json.RtClient.RtClientState.*
import com.alvavia.unifihome.network.pojo.FingerprintEntry
import com.alvavia.unifihome.network.pojo.PojoDhcpStaticLease
import com.alvavia.unifihome.util.Dialog
import com.alvavia.unifihome.util.MetricsUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ClientDetailsFragment : Hilt_ClientDetailsFragment() {

    /**
     * newInstance is the way to create this fragment with its MAC argument. clientMacAddress reads
     * that argument with requireArguments and !!, so without it the first access of the MAC
     * throws, and the view model factory makes that access.
     */
    companion object {
        private const val EXTRA_MAC_ADDRESS = "EXTRA_MAC_ADDRESS"

        @JvmStatic
        fun newInstance(clientMacAddress: String): ClientDetailsFragment {
            val args = Bundle()
            args.putString(EXTRA_MAC_ADDRESS, clientMacAddress)
            return ClientDetailsFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Set by Hilt injection. It must be in place before viewModel is first read, because the
     * factory lambda below uses it.
     */
    @Inject
    lateinit var assistedFactory: ClientDetailsViewModel.Factory

    /**
     * Assigned in setupUi and reattached by fillTopPanel on every update, so loadData must not run
     * before setupUi has assigned it.
     */
    private lateinit var onPriorityChecked: RadioGroup.OnCheckedChangeListener

    /**
     * Created lazily on first access. provideFactory receives the MAC, so the view model is bound
     * to this one client.
     */
    val viewModel: ClientDetailsViewModel by viewModels {
        ClientDetailsViewModel.provideFactory(assistedFactory, clientMacAddress)
    }
    private val clientMacAddress: String by lazy { requireArguments().getString(EXTRA_MAC_ADDRESS)!! }
    /**
     * Resolved once from the theme and then cached. It needs an attached context, and it is first
     * read only when the internet toggle is drawn in its paused state.
     */
    private val colorPrimary: Int by lazy {
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        typedValue.data
    }
    private val binding by viewBinding(FragmentClientDetailsBinding::bind)

    /**
     * Holds the last device name so getToolbarTitle can return it. It stays empty until state
     * arrives, and a null name also yields an empty title.
     */
    private var title: String = ""
    override fun getToolbarTitle() = title

    /**
     * Built once on first use and reused afterwards. Only the positive button acts, and it closes
     * the teleport connection through the view model.
     */
    private val disconnectTeleportDialog: MaterialDialog by lazy {
            Dialog.ubntDialogWarning(context)
                    .title(R.string.teleport_setup_action_unlink_dialog_title)
                    .content(R.string.client_details_teleport_disconnect_dialog_body)
                    .negativeText(R.string.action_close)
                    .positiveText(R.string.disconnect)
                    .onPositive { _, _ -> viewModel.closeTeleportConnection() }
                    .build()
    }

    /**
     * Built once, so this prefill only captures the name at first use. showEditDeviceNameDialog
     * resets the input on every show to keep it current. The false argument disallows empty input.
     */
    private val editDeviceNameDialog: MaterialDialog by lazy {
        val hint = getString(R.string.empty_string)
        val prefill: CharSequence? = binding.tvDeviceName.text
        Dialog.ubntDialog(context)
                .title(R.string.vpn_client_rename_device_title)
                .input(hint, prefill, false) { _, input ->
                    if (input != null) {
                        viewModel.setDeviceName(input.toString())
                    }
                }
                .content(R.string.vpn_client_rename_device_description)
                .positiveText(R.string.all_action_rename)
                .negativeText(R.string.all_action_cancel)
                .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_client_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
    }

    private fun setupUi() {
        // Maps the checked radio button to a priority and sends it to the view model. It is
        // attached only after fillTopPanel has set the check from state, so it reacts to user
        // taps.
        onPriorityChecked = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            val priority = when (checkedId) {
                binding.rbPriorityNormal.id    -> ClientDetails.ConnectionPriority.NORMAL_PRIORITY
                binding.rbPriorityStreaming.id -> ClientDetails.ConnectionPriority.STREAMING_PRIORITY
                binding.rbPriorityGaming.id    -> ClientDetails.ConnectionPriority.GAMING_PRIORITY
                else                           -> throw IllegalStateException()
            }
            viewModel.setPriority(priority)
        }

        binding.flInternetToggle.setOnClickListener { viewModel.togglePause() }
        binding.tvDeviceName.setOnClickListener { showEditDeviceNameDialog() }

        // Each collect suspends for as long as its flow stays open, so the three collectors need
        // separate launches. Inside one coroutine, the second collect would only start after the
        // first flow completed.
        viewLifecycleOwner.repeatOnLifecycleResumed {
            launch {
                viewModel.clientDetailsState.collect { data ->
                    loadData(data)
                }
            }
            launch {
                // Each event is destructured into the available static leases and the lease to
                // edit.
                viewModel.openStaticLeaseEvent.collect { (staticLeases, lease) ->
                    openStaticLeaseScreen(staticLeases, lease)
                }
            }
            launch {
                viewModel.goBackEvent.collect {
                    goBack()
                }
            }
        }
    }

    fun loadData(data: ClientDetails) {
        // Reads the binding delegate once and passes that same instance to the three fill methods.
        val binding = binding
        binding.svRoot.isVisible = true

        fillTopPanel(binding, data)
        fillButtonPanel(binding, data)
        fillStatsPanel(binding, data)

        // A null device name yields an empty title. Both the stored field and the activity title
        // are updated.
        title = data.deviceName ?: ""
        (requireActivity() as UbntActivity).setTitle(title)
    }

    private fun fillTopPanel(binding: FragmentClientDetailsBinding, data: ClientDetails) {
        // Without a URL, a local drawable resource is used. With one, Picasso loads the image and
        // shows the robot icon while it loads and if loading fails.
        if (data.deviceIconUrl == null) {
            binding.ivMainDeviceIcon.setImageResource(data.deviceIconRes)
        } else {
            Picasso.with(context)
                    .load(data.deviceIconUrl)
                    .placeholder(R.drawable.ic_robot_rounded_large)
                    .error(R.drawable.ic_robot_rounded_large)
                    .into(binding.ivMainDeviceIcon)
        }
        // The listener is rebound on each update, so it uses the latest data. onChangeIconClick
        // ignores a null fingerprint.
        binding.clMainDeviceIcon.setOnClickListener { onChangeIconClick(data.clientInfo!!.mFingerprint) }

        val connectedTo = data.connectedTo
        binding.tvConnectedTo.isVisible = connectedTo != null
        binding.tvConnectedTo.setText(connectedTo)
        binding.tvConnectedTo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                data.connectedToDrawable, 0)

        val rgPriority = binding.rgPriority
        // The priority group is shown only when priority is available and the client is neither
        // offline nor paused.
        rgPriority.isVisible = data.isConnectionPriorityAvailable && !data.isOffline && !data.isPaused
        rgPriority.setOnCheckedChangeListener(null)
        // When the priority is null or not listed, the previous check stays in place.
        when (data.connectionPriority) {
        ClientDetails.ConnectionPriority.NORMAL_PRIORITY -> rgPriority.check(binding.rbPriorityNormal.id)
        ClientDetails.ConnectionPriority.STREAMING_PRIORITY -> rgPriority.check(binding.rbPriorityStreaming.id)
        ClientDetails.ConnectionPriority.GAMING_PRIORITY -> rgPriority.check(binding.rbPriorityGaming.id)
        else -> { /* nop */
        }
    }
        rgPriority.setOnCheckedChangeListener(onPriorityChecked)

        // Precedence is offline, then paused, then priority. For example, an offline client with
        // gaming priority shows the offline text. If no branch matches, textId stays null and the
        // previous text is kept.
        var textId: Int? = null
        if (data.isOffline) {
            textId = R.string.client_details_connection_status_offline
        } else if (data.isPaused) {
            textId = R.string.client_details_connection_status_paused
        } else if (data.connectionPriority == ClientDetails.ConnectionPriority.NORMAL_PRIORITY) {
            textId = R.string.clients_info_qos_normal_title
        } else if (data.connectionPriority == ClientDetails.ConnectionPriority.STREAMING_PRIORITY) {
            textId = R.string.clients_info_qos_streaming_title
        } else if (data.connectionPriority == ClientDetails.ConnectionPriority.GAMING_PRIORITY) {
            textId = R.string.clients_info_qos_gaming_title
        }
        textId?.let { binding.tvConnectionStatus.setText(it) }

        // Fix margin
        val tvConnectionStatusLP = binding.tvConnectionStatus.layoutParams as ViewGroup.MarginLayoutParams
        // The status text sits directly under a visible radio group. When the group is hidden, it
        // gets an 8dp top margin instead.
        tvConnectionStatusLP.topMargin = if (rgPriority.isVisible) 0 else MetricsUtils.getDp(8)
        binding.tvConnectionStatus.layoutParams = tvConnectionStatusLP
    }

    private fun fillButtonPanel(binding: FragmentClientDetailsBinding, data: ClientDetails) {
        binding.flLeaseButton.isVisible = data.isLeaseAvailable
        binding.tvLeaseButton.setText(data.leaseText)
        binding.flLeaseButton.setOnClickListener { viewModel.openLeaseConfig() }

        binding.flTeleportButton.isVisible = data.isTeleportAvailable

        // Each branch below assigns all four vals. A teleport state that is not listed would
        // therefore need its own branch before this code compiles.
        val iconRes: Int
        val textRes: Int
        val textColorRes: Int
        val showArrow: Boolean
        // A null state means there is no teleport connection. The button then offers to start one,
        // in green with an arrow.
        if (data.teleportState == null) {
            // No client
            iconRes = R.drawable.ic_teleport_green
            textRes = R.string.client_details_teleport
            textColorRes = R.color.amplifi_text_85
            showArrow = true
        } else {
            when (data.teleportState) {
                CONNECTING, RETRY_WAIT -> {
                    iconRes = R.drawable.ic_teleport_orange
                    textRes = R.string.client_details_teleporting
                    textColorRes = R.color.amplifi_orange
                    showArrow = false
                }
                CONNECTED, MISCONFIGURED, UNKNOWN, REMOTE_OFFLINE, CLOUD_OFFLINE -> {
                    iconRes = R.drawable.ic_teleport_red
                    textRes = R.string.client_details_teleport_disconnect
                    textColorRes = R.color.amplifi_red
                    showArrow = false
                }
            }
        }
        binding.tvTeleportButton.setText(textRes)
        val textColor = ContextCompat.getColor(requireContext(), textColorRes)
        binding.tvTeleportButton.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        binding.tvTeleportButton.setTextColor(textColor)
        binding.ivTeleportButtonArrow.isVisible = showArrow
        // With no connection, the click posts PickClientRouterEvent with the client info. In any
        // other state, including connecting, the click opens the disconnect dialog.
        binding.flTeleportButton.setOnClickListener {
            if (data.teleportState == null) {
                mBus.post(PickClientRouterEvent(data.clientInfo!!))
            } else {
                disconnectTeleportDialog.show()
            }
        }

        binding.flInternetToggle.isVisible = data.canBePaused
        val textId: Int
        val internetToggleTextColor: Int
        val internetToggleIconRes: Int
        // When paused, the toggle offers resume in the theme's primary color with a play icon.
        // Otherwise, it offers pause in orange with a pause icon.
        if (data.isPaused) {
            textId = R.string.client_details_resume_internet
            internetToggleTextColor = colorPrimary
            internetToggleIconRes = R.drawable.ic_internet_play
        } else {
            textId = R.string.client_details_pause_internet
            internetToggleTextColor = ContextCompat.getColor(requireContext(), R.color.amplifi_orange)
            internetToggleIconRes = R.drawable.ic_internet_pause
        }
        binding.tvInternetToggle.setText(textId)
        binding.tvInternetToggle.setTextColor(internetToggleTextColor)
        binding.tvInternetToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(internetToggleIconRes, 0, 0, 0)
    }

    private fun fillStatsPanel(binding: FragmentClientDetailsBinding, data: ClientDetails) {
        // Each row is hidden when its value is null, but setText is still called with that null.
        // IP and MAC have no visibility toggle.
        binding.tvMainDeviceName.isVisible = data.deviceName != null
        binding.tvMainDeviceName.setText(data.deviceName)

        binding.tvDeviceName.isVisible = data.deviceName != null
        binding.tvDeviceName.setText(data.deviceName)

        binding.llWifiName.isVisible = data.wifiName != null
        binding.tvWifiName.setText(data.wifiName)

        binding.llChannel.isVisible = data.channel != null
        binding.tvChannel.setText(data.channel)

        binding.llSignal.isVisible = data.signalStr != null
        binding.tvSignal.setText(data.signalStr)
        // The signal drawable is replaced only when signalImg is non-null and resolves. Otherwise
        // the previous drawable stays.
        data.signalImg?.let {
            val drawable = ContextCompat.getDrawable(requireContext(), it)
            if (drawable != null) binding.tvSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }

        binding.llStandard.isVisible = data.standard != null
        binding.tvStandard.setText(data.standard)

        binding.llMimo.isVisible = data.mimo != null
        binding.tvMimo.setText(data.mimo)

        binding.llRxRate.isVisible = data.rxRate != null
        binding.tvRxRate.setText(data.rxRate)

        binding.llTxRate.isVisible = data.txRate != null
        binding.tvTxRate.setText(data.txRate)

        binding.tvIpAddress.setText(data.ip)
        binding.tvMacAddress.setText(data.mac)

        binding.llManufacturer.isVisible = data.manufacturer != null
        binding.tvManufacturer.setText(data.manufacturer)

        binding.llModel.isVisible = data.model != null
        binding.tvModel.setText(data.model)
    }

    private fun onChangeIconClick(fingerPrint: FingerprintEntry?) {
        if (fingerPrint == null) return
        // The event carries the fingerprint and this client's MAC, so the vendor picker knows
        // which client to change.
        mBus.post(NavigationEvent(NavigationEvent.OPEN_DEVICE_VENDOR_PICK, fingerPrint, clientMacAddress))
    }

    private fun showEditDeviceNameDialog() {
        // The dialog is cached, so its input is refreshed with the current name before each show.
        // The isShowing check prevents showing it a second time.
        editDeviceNameDialog.inputEditText?.setText(binding.tvDeviceName.text)
        if (!editDeviceNameDialog.isShowing) {
            editDeviceNameDialog.show()
        }
    }

    fun openStaticLeaseScreen(availableLeases: RouterDataStaticLeases, lease: PojoDhcpStaticLease) {
        // Prefer the IP of an existing static lease for this MAC
        val leaseFromStaticLeases = availableLeases.staticLeases.getDhcpStaticLeaseByMac(clientMacAddress)
        val leaseMod = if (leaseFromStaticLeases != null) lease.copy(ip = leaseFromStaticLeases.ipAddress) else lease
        mBus.post(OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_STATIC_LEASE, leaseMod))
    }
}
