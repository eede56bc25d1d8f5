/*
 * Runs the Teleport connect screen as a state-driven UI. The fragment collects the activity-scoped
 * view model's state flow, and for each state it swaps in a prepared ConstraintSet with a fade
 * transition, sets the texts and rebinds the button handlers. The constraint sets are captured
 * once from the inflated layout before collection starts. Connecting first checks Android's VPN
 * consent. While the system consent screen is open, the Connecting state is parked so the result
 * callback can resume with it. Once no consent is needed, the VPN service is started and the view
 * model is told. Connected hands control to the container view model's dashboard.
 */
package com.alvavia.unifihome.teleport.connect

import android.app.Activity
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentTeleportConnectBinding
import com.alvavia.unifihome.extensions.repeatOnLifecycleCreated
import com.alvavia.unifihome.network.sso.UbntSsoManager
import com.alvavia.unifihome.teleport.common.Resource
import com.alvavia.unifihome.teleport.connect.TeleportConnectViewModel.State
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.UnknownDeviceTokenException
import com.alvavia.unifihome.teleport.network.vpn.VpnService
import com.alvavia.unifihome.teleport.notifications.Notifications
import com.alvavia.unifihome.teleport.session.TeleportContainerViewModel
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity
import com.alvavia.unifihome.ui.common.show
import com.alvavia.unifihome.util.Dialog
import com.alvavia.unifihome.util.isNetworkAvailable
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TeleportConnectFragment : Hilt_TeleportConnectFragment(R.layout.fragment_teleport_connect) {

    private val binding by viewBinding(FragmentTeleportConnectBinding::bind)

    /**
     * Both view models are activity-scoped, so this fragment shares their instances and state with
     * the hosting activity.
     */
    private val viewModel: TeleportConnectViewModel by activityViewModels()
    private val containerViewModel: TeleportContainerViewModel by activityViewModels()

    @Inject
    lateinit var ssoManager: UbntSsoManager

    /**
     * Holds the Connecting state while the system VPN consent screen is up, so the result callback
     * can resume with the same client id. It is cleared when the VPN is started directly.
     */
    private var pendingConnecting: State.Connecting? = null

    /**
     * With sequential ordering, the fade-out of leaving views completes before appearing views
     * fade in. This set is used for every screen switch in changeConstraints.
     */
    private val transition = TransitionSet()
        .setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
        .addTransition(Fade(Fade.OUT))
        .addTransition(Fade(Fade.IN))

    /**
     * These are assigned in setupConstraints from the live layout, so reading them before
     * onViewCreated throws.
     */
    private lateinit var constraintsIntro: ConstraintSet
    private lateinit var constraintsPin: ConstraintSet
    private lateinit var constraintsConnecting: ConstraintSet
    private lateinit var constraintsError: ConstraintSet
    private lateinit var constraintsNotice: ConstraintSet

    /**
     * This is registered as a property initializer because result launchers must be registered
     * before the fragment is started. On RESULT_OK, connect runs again with the parked state;
     * prepare then returns null and the VPN starts. Any other result reports the denial. If
     * nothing was parked, an OK result does nothing.
     */
    private val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            pendingConnecting?.let {
                connect(it)
            }
        } else {
            viewModel.vpnPermissionDenied()
        }
    }

    /**
     * True only when hosted by TeleportServiceContainerActivity. In that case the intro is skipped
     * and the "different router" buttons are hidden.
     */
    private val skipIntro: Boolean
        get() = isStandaloneMode()

    private fun isStandaloneMode() = activity is TeleportServiceContainerActivity

    /**
     * Views and constraint sets must exist before collection starts, because onState applies them.
     * The state is reset, and the intro is skipped in standalone mode, before the first state is
     * collected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.resetState()
        if (skipIntro) {
            viewModel.skipIntro()
        }
        viewLifecycleOwner.repeatOnLifecycleCreated {
            viewModel.stateFlow.collect {
                onState(it)
            }
        }
    }

    private fun setupViews() {
        setupConstraints()
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Every edit is forwarded as the new pin. onState only writes the pin back when it
        // differs, so the user's own input is not echoed into the field.
        binding.codeInput.doAfterTextChanged {
            viewModel.pinChanged(it.toString())
        }
    }

    /**
     * The title and back button visibility is set before cloning, so every set carries it. Each
     * set clones the current layout constraints and passes its screen's view ids to the show
     * helper.
     */
    private fun setupConstraints() {
        binding.title.isVisible = isStandaloneMode()
        binding.backButton.isVisible = isStandaloneMode()

        constraintsIntro = ConstraintSet().apply {
            clone(binding.root)
            show(
                R.id.connecting_vpn_animation,
                R.id.teleport_action_button,
                R.id.teleport_secondary_button
            )
        }
        constraintsPin = ConstraintSet().apply {
            clone(binding.root)
            show(
                R.id.code_input,
                R.id.teleport_secondary_button
            )
        }
        constraintsConnecting = ConstraintSet().apply {
            clone(binding.root)
            show(
                R.id.connecting_vpn_animation,
                R.id.teleport_connection_state
            )
        }
        constraintsError = ConstraintSet().apply {
            clone(binding.root)
            show(
                R.id.code_input,
                R.id.teleport_connection_state,
                R.id.teleport_action_button,
                R.id.teleport_secondary_button
            )
        }

        constraintsNotice = ConstraintSet().apply {
            clone(binding.root)
            show(
                R.id.install_vpn_image,
                R.id.teleport_action_button,
            )
        }
    }

    /**
     * A failed client id in Connecting shows the error screen. Any other client id goes to
     * connect, which shows the connecting screen and waits if the id is not available yet.
     * VpnNotice is skipped straight to vpnExplained when consent is already granted. Unlisted
     * states change nothing here.
     */
    private fun onState(newState: State) {
        when (newState) {
            is State.Intro -> {
                showIntro()
            }
            is State.PinInput -> {
                showPinInput()
                // This comparison keeps the state from rewriting a field that already holds the
                // same pin, for example the pin the user just typed.
                if (newState.pin != binding.codeInput.pin) {
                    binding.codeInput.setPin(newState.pin)
                }
            }
            is State.VpnNotice -> {
                if (isVpnPermissionGranted()) {
                    viewModel.vpnExplained()
                } else {
                    showVpnPermissionInfo()
                }
            }
            is State.Connecting -> {
                when (val clientId = newState.clientId) {
                    is Resource.Failure -> {
                        showError(clientId.throwable)
                    }
                    else -> {
                        connect(newState)
                    }
                }
            }
            is State.Connected -> {
                containerViewModel.showDashboard()
            }
            else -> {
            }
        }
        // showIntro centres both texts, so every other state restores start alignment after its
        // screen is applied.
        if (newState != State.Intro) {
            binding.teleportHeadText.gravity = Gravity.START
            binding.teleportBodyText.gravity = Gravity.START
        }
    }

    private fun showIntro() {
        changeConstraints(constraintsIntro)

        binding.teleportHeadText.gravity = Gravity.CENTER_HORIZONTAL
        binding.teleportBodyText.gravity = Gravity.CENTER_HORIZONTAL

        binding.teleportHeadText.setText(R.string.teleport_service_enter_intro_header)
        binding.teleportBodyText.setText(R.string.teleport_service_enter_intro_body)

        // The animation is held still at a quarter of its progress as an illustration.
        // showConnecting plays it.
        binding.connectingVpnAnimation.pauseAnimation()
        binding.connectingVpnAnimation.progress = 0.25F

        binding.teleportActionButton.setText(R.string.teleport_service_button_connect_to_this_router)
        binding.teleportSecondaryButton.setText(R.string.teleport_service_button_enter_teleport_code)

        // The same two buttons serve different actions on each screen, so their listeners are
        // reassigned every time a screen is shown.
        binding.teleportActionButton.setOnClickListener {
            connectToThisClicked()
        }
        binding.teleportSecondaryButton.setOnClickListener {
            viewModel.enterCodeClicked()
        }
    }

    private fun showPinInput() {
        changeConstraints(constraintsPin)

        binding.teleportHeadText.setText(R.string.teleport_service_enter_code_header)
        binding.teleportBodyText.setText(R.string.teleport_service_enter_code_body)

        binding.teleportSecondaryButton.setText(R.string.teleport_service_button_connect_to_different_router)

        binding.teleportSecondaryButton.setOnClickListener {
            viewModel.returnToIntro()
        }

        // The button is hidden after the constraint set is applied; otherwise the set would show
        // it again.
        if (skipIntro) {
            binding.teleportSecondaryButton.isGone = true
        }
    }

    private fun showVpnPermissionInfo() {
        changeConstraints(constraintsNotice)

        binding.teleportHeadText.setText(R.string.teleport_service_install_vpn_header)
        binding.teleportBodyText.setText(R.string.teleport_service_install_vpn_body)

        binding.teleportActionButton.setText(R.string.teleport_service_button_install_vpn)
        binding.teleportActionButton.setOnClickListener {
            viewModel.vpnExplained()
        }
    }

    private fun showConnecting() {
        binding.codeInput.hideKeyboard()
        changeConstraints(constraintsConnecting)

        binding.teleportConnectionState.setImageResource(R.drawable.ic_teleport_connecting)
        binding.teleportHeadText.setText(R.string.teleport_service_connecting_header)
        binding.teleportBodyText.setText(R.string.teleport_service_connecting_body)
        binding.connectingVpnAnimation.playAnimation()
    }

    private fun showError(throwable: Throwable) {
        changeConstraints(constraintsError)

        binding.teleportConnectionState.setImageResource(R.drawable.ic_teleport_connection_failed)
        // UnknownDeviceTokenException gets the code-not-found texts. An IOException while offline
        // gets the no-internet header, and any other error gets the generic header. In both of
        // those cases the body shows the exception message, which is empty when the message is
        // null.
        if (throwable is UnknownDeviceTokenException) {
            binding.teleportHeadText.setText(R.string.teleport_service_code_not_found_header)
            binding.teleportBodyText.setText(R.string.teleport_service_code_not_found_body)
        } else {
            if (throwable is IOException && !requireContext().isNetworkAvailable()) {
                binding.teleportHeadText.setText(R.string.teleport_service_no_internet_connection_header)
            } else {
                binding.teleportHeadText.setText(R.string.teleport_service_something_wrong_header)
            }
            binding.teleportBodyText.text = throwable.message
        }
        binding.teleportActionButton.setText(R.string.teleport_service_button_try_again)
        binding.teleportActionButton.setOnClickListener {
            viewModel.retryConnection()
        }

        binding.teleportSecondaryButton.setText(R.string.teleport_service_button_connect_to_different_router)
        binding.teleportSecondaryButton.setOnClickListener {
            viewModel.returnToIntro()
        }

        if (skipIntro) {
            binding.teleportSecondaryButton.isGone = true
        }
    }

    private fun changeConstraints(constraints: ConstraintSet) {
        // The delayed transition must begin before applyTo so that this constraint change is
        // animated.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
        constraints.applyTo(binding.root)
    }

    private fun connectToThisClicked() {
        // A router that reports itself local only gets an explanatory dialog, and no connection is
        // started.
        if (viewModel.isRouterLocal()) {
            Dialog.ubntDialog(requireContext())
                .content(R.string.teleport_to_local_prohibited_alert)
                .negativeText(R.string.action_close)
                .show()
        } else {
            viewModel.connectThisRouter()
        }
    }

    /**
     * The connecting screen is shown even while the client id is still loading. This method
     * returns without acting until the id is present. If prepare returns an intent, consent is
     * needed, so the state is parked and the system screen is launched. If no activity can handle
     * that intent, the failure is only logged and the state stays parked. Without an intent, the
     * VPN starts only when the state's connect flag is true. For example, a granted consent leads
     * to a second call where prepare yields null, so the service starts.
     */
    private fun connect(state: State.Connecting) {
        showConnecting()

        val clientId = state.clientId.orNull() ?: return
        val connect = state.connect

        // Notifications are initialized before any VPN start path runs.
        Notifications.init(requireContext())

        val intent = startVpnIntent()
        if (intent != null) {
            pendingConnecting = state
            try {
                vpnPermissionLauncher.launch(intent)
            } catch (ex: ActivityNotFoundException) {
                Timber.e(ex, "No VPN activity available")
            }
        } else if (connect) {
            pendingConnecting = null
            VpnService.connect(clientId)
            viewModel.vpnInitiated()
        }
    }

    // Returns null when the VPN permission has already been granted
    private fun startVpnIntent() = android.net.VpnService.prepare(requireContext())

    /**
     * Consent counts as granted exactly when prepare has no consent screen to return.
     */
    private fun isVpnPermissionGranted() = startVpnIntent() == null
}
