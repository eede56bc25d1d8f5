/*
 * Renders a dashboard for a VPN tunnel to a router, showing connection status, router identity,
 * client location and, when hosted standalone, throughput. Emissions from the activity-scoped view
 * model's state flow go to onState, which hands off to updateTunnelInfo and updateLocation.
 * updateTunnelInfo also stores connectedAt, which the once-per-second timer loop reads to draw the
 * elapsed time. Connect requests pass through connect, which first obtains the system VPN consent
 * when needed and parks the client id in pendingId so the result callback can resume the attempt.
 */
package com.alvavia.unifihome.teleport.dashboard

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentTeleportDashboardBinding
import com.alvavia.unifihome.extensions.repeatOnLifecycleResumed
import com.alvavia.unifihome.teleport.network.connectivity.NetworkRates
import com.alvavia.unifihome.teleport.network.vpn.TunnelInfo
import com.alvavia.unifihome.teleport.network.vpn.VpnService
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity
import com.alvavia.unifihome.util.ConfirmActionDialog
import com.alvavia.unifihome.util.Device
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.Optional
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit.MILLISECONDS
import kotlin.time.DurationUnit.SECONDS
import kotlin.time.toDuration
import android.net.VpnService as VpnSvc

@AndroidEntryPoint
class TeleportDashboardFragment : Hilt_TeleportDashboardFragment(R.layout.fragment_teleport_dashboard) {

    private val binding by viewBinding(FragmentTeleportDashboardBinding::bind)

    /**
     * Scoped to the host activity through activityViewModels, so every fragment in that activity
     * using this type gets the same instance.
     */
    private val viewModel: TeleportDashboardViewModel by activityViewModels()

    /**
     * On RESULT_OK, connects with the id that connect saved before launching the consent screen; a
     * cancelled or denied dialog leaves the tunnel untouched.
     */
    private val vpnPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            pendingId?.let { connect(it) }
        }
    }
    private var pendingId: String? = null

    /**
     * Epoch seconds of the current connection, or null whenever the tunnel is not in its correct
     * connected state, which pauses the duration text.
     */
    private var connectedAt: Int? = null

    /**
     * The title, back button and throughput row are only shown when the activity is a
     * TeleportServiceContainerActivity.
     */
    private val isStandaloneMode: Boolean
        get() = activity is TeleportServiceContainerActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector and the timer get their own block because the timer loop never returns
        // and would block anything placed after it.
        viewLifecycleOwner.repeatOnLifecycleResumed {
            viewModel.stateFlow.collect(::onState)
        }
        viewLifecycleOwner.repeatOnLifecycleResumed {
            viewModel.networkRates.collect(::updateNetworkRates)
        }
        viewLifecycleOwner.repeatOnLifecycleResumed {
            startDurationTimer()
        }

        setupUi()
    }

    private fun setupUi() {
        binding.title.isVisible = isStandaloneMode
        binding.backButton.isVisible = isStandaloneMode
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }


        binding.phoneName.text = Device.friendlyName()

        binding.btForgetRouter.setOnClickListener {
            ConfirmActionDialog.Builder(requireContext())
                .setBody(R.string.teleport_forget_body)
                .setConfirm(R.string.forget)
                .setCancel(R.string.cancel)
                .setOnConfirm { viewModel.forgetConnection() }
                .show()
        }
    }

    private fun updateNetworkRates(ratesOptional: Optional<NetworkRates>) {
        // The throughput row needs both standalone mode and a present rate value; an empty
        // Optional hides it and leaves the old texts in place.
        binding.throughputGroup.isVisible = isStandaloneMode && ratesOptional.isPresent
        ratesOptional.ifPresent {
            binding.throughputDownload.text = it.formattedReceiveRate
            binding.throughputUpload.text = it.formattedTransmitRate
            binding.throughputUnits.text = it.formattedMutualUnit
        }
    }

    private fun onState(state: DashboardState) {
        updateTunnelInfo(binding, state.tunnelInfo, state.clientId)
        binding.routerImage.setImageResource(state.routerPlatform.icon)

        // A missing router name falls back to the platform's friendly name resource.
        binding.routerName.text = state.routerName ?: getString(state.routerPlatform.friendlyName)

        updateLocation(binding, state)
    }

    private fun updateTunnelInfo(binding: FragmentTeleportDashboardBinding, info: TunnelInfo, clientId: String?) {
        // Connected and loading both count as connecting here, but the text choices below check
        // revoked and correctly connected first, so this only decides the label when neither of
        // those holds.
        val isConnecting = info.isConnected || info.isLoading
        val isConnectedWithCorrectState = info.isConnectedWithCorrectState
        val isAccessRevoked = info.wasAccessRevoked
        val isDisconnected = info.isDisconnected
        val isDisconnectedWithError = info.isDisconnectedWithError

        // Cleared unless the tunnel is in its correct connected state, so the timer stops updating
        // while the duration view is hidden.
        connectedAt = if (!isConnectedWithCorrectState) null else info.connectedAt
        this@TeleportDashboardFragment.binding.connectionDuration.isVisible = isConnectedWithCorrectState
        binding.connectionValue.setText(when {
            isAccessRevoked -> R.string.access_revoked
            isConnectedWithCorrectState -> R.string.connected
            isConnecting -> R.string.connecting
            else -> R.string.disconnected
        })
        binding.connectionValue.setTextColor(ContextCompat.getColor(requireContext(), if (isConnectedWithCorrectState) R.color.amplifi_green_3 else R.color.amplifi_orange))

        binding.connectionImage.setImageResource(if (isConnectedWithCorrectState) R.drawable.ic_teleport_connection_status_green else R.drawable.ic_teleport_connection_status_orange)
        binding.connectionLine.setImageResource(if (isConnectedWithCorrectState) R.drawable.teleport_dashed_line_connected else R.drawable.teleport_dashed_line_offline)

        binding.connectedIcon.isGone = !isConnectedWithCorrectState
        // A revoked tunnel shows Connect, but the button is only enabled when the tunnel is also
        // disconnected.
        binding.actionButton.setText(when {
            isAccessRevoked -> R.string.teleport_service_button_connect
            isConnectedWithCorrectState -> R.string.teleport_service_button_disconnect
            isConnecting -> R.string.teleport_service_button_connecting
            else -> R.string.teleport_service_button_connect
        })
        // Disabled while connecting, so a second connect cannot start mid-attempt.
        binding.actionButton.isEnabled = isConnectedWithCorrectState || isDisconnected
        binding.actionButton.setBackgroundResource(if (isConnectedWithCorrectState) R.drawable.generator_drawable_secondary_button_white_default else R.drawable.selector_round_button_green_primary)
        binding.actionButton.setTextColor(ContextCompat.getColor(requireContext(), if (isConnectedWithCorrectState) R.color.amplifi_red else R.color.white))
        // The listener is set again on every state and captures that state's flags, so a click
        // acts on the most recent state shown.
        binding.actionButton.setOnClickListener {
            if (isConnectedWithCorrectState) {
                VpnService.stop()
            } else if (isDisconnected && clientId != null) {
                connect(clientId)
            }
        }

        // Forgetting the router is only offered while disconnected.
        binding.btForgetRouter.isVisible = isDisconnected
        binding.failureGroup.isVisible = isDisconnectedWithError
    }

    private fun updateLocation(binding: FragmentTeleportDashboardBinding, state: DashboardState) {
        val clientLocation = state.clientLocation
        val isConnectedWithCorrectState = state.tunnelInfo.isConnectedWithCorrectState
        val baseColor = if (isConnectedWithCorrectState) R.color.amplifi_green_3 else R.color.amplifi_neutral_9
        // An unknown location hides both the name and the IP, although their texts are still set.
        binding.locationValue.isVisible = !clientLocation.isUnknown
        binding.locationIpAddress.isVisible = !clientLocation.isUnknown
        binding.locationValue.text = clientLocation.locationName()
        binding.locationIpAddress.text = getString(R.string.teleport_ip_address, clientLocation.ip)
        binding.locationValue.setTextColor(ContextCompat.getColor(requireContext(), baseColor))

        binding.locationImage.setImageResource(if (isConnectedWithCorrectState) R.drawable.ic_teleport_location_status_green else R.drawable.ic_teleport_location_status_grey)
    }

    private fun connect(clientId: String) {
        // android.net.VpnService.prepare returns null once the user has already granted VPN
        // consent, and otherwise returns the Intent for the system consent dialog.
        val intent = VpnSvc.prepare(requireContext())
        if (intent == null) {
            pendingId = null
            VpnService.connect(clientId)
        } else {
            // Kept until the consent result arrives, then used by the launcher callback.
            pendingId = clientId
            vpnPermissionLauncher.launch(intent)
        }
    }

    // Refreshes the elapsed connection time once per second; connectedAt is in epoch seconds.
    private suspend fun startDurationTimer() {
        while (true) {
            connectedAt?.let { c ->
                val sinceConnectedDuration = System.currentTimeMillis().toDuration(MILLISECONDS) - c.toDuration(SECONDS)
                val totalSeconds = sinceConnectedDuration.inWholeSeconds
                // Continuing 3725 s: hours 1, minutes 125 / 60 = 2, seconds 5, shown as
                // "01:02:05"; Locale.ENGLISH keeps the digits ASCII.
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                binding.connectionDuration.text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
            }
            // Runs even while connectedAt is null, so a new connection shows its time within a
            // second.
            delay(1.toDuration(SECONDS))
        }
    }
}
