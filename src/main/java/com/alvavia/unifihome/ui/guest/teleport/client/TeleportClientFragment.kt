/*
 * Shows one remote-access client's details and lets the user rename it, revoke it and toggle its
 * local network access. The client arrives as JSON in the fragment arguments and is parsed in
 * onCreate into rtClient; if parsing fails, the screen pops itself. onViewCreated renders that
 * client, then follows the activity-scoped client list and swaps in the entry with a matching MAC,
 * so every redraw goes through setClient and refreshUi. Rename, revoke and access changes call the
 * fragment's view model from the view lifecycle scope, and a successful rename or any revoke
 * response closes the screen.
 */
package com.alvavia.unifihome.ui.guest.teleport.client

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.databinding.FragmentTeleportClientBinding
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.network.json.JsonHelper
import com.alvavia.unifihome.network.json.RtClient
import com.alvavia.unifihome.network.msgpack.ProtocolVersion
import com.alvavia.unifihome.ui.guest.teleport.common.TeleportClientsViewModel
import com.alvavia.unifihome.util.Dialog
import com.alvavia.unifihome.util.Toast
import com.alvavia.unifihome.util.logger.CustomEvent
import com.alvavia.unifihome.util.logger.Logger
import com.alvavia.unifihome.view.UbntToast
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TeleportClientFragment : Hilt_TeleportClientFragment(R.layout.fragment_teleport_client) {

    private val binding by viewBinding(FragmentTeleportClientBinding::bind)
    /**
     * Null only when the arguments could not be parsed. In that case onCreate pops the fragment
     * and onViewCreated skips all setup. The many !! uses below rely on this being set before any
     * listener can fire.
     */
    private var rtClient: RtClient? = null

    private val teleportClientFragmentViewModel: TeleportClientFragmentViewModel by viewModels()
    private val teleportClientsViewModel: TeleportClientsViewModel by activityViewModels()

    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
    /**
     * Runs on the view lifecycle scope, so the request is cancelled if the view is destroyed. A
     * null response and a response with success false both lead to the same warning toast.
     */
    private val mAccessSwitchListener = CompoundButton.OnCheckedChangeListener { _, newState ->
        viewLifecycleOwner.lifecycleScope.launch {
            val response = teleportClientFragmentViewModel.setAccessLocalNetwork(rtClient!!.id!!, newState)
            if (response == null || !response.success) {
                Toast.showToast(requireActivity(), R.string.error_changing_settings_please_try_again, UbntToast.TYPE_WARNING)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        var client: RtClient? = null
        val arguments = arguments
        if (arguments != null && arguments.containsKey(ARG_RT_CLIENT_JSON)) {
            // Any throwable from parsing, including one from a null string value, is logged and
            // leaves client null, which is handled just below.
            try {
                client = JsonHelper.getObjectMapper()
                    .readValue(arguments.getString(ARG_RT_CLIENT_JSON), RtClient::class.java)
            } catch (t: Throwable) {
                Logger.logException(t)
            }
        }
        if (client == null) {
            Toast.showToast(activity, R.string.failed_to_get_vpn_client, UbntToast.TYPE_WARNING)
            // The pop is not immediate, so the view may still be created. onViewCreated guards
            // against this by checking rtClient for null.
            parentFragmentManager.popBackStack()
        } else {
            rtClient = client
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rtClient?.let { client ->
            setClient(client)

            // Collects only while the view is at least started. Each emission passes the whole
            // list to setClients, which may replace the shown client.
            viewLifecycleOwner.repeatOnLifecycleStarted {
                teleportClientsViewModel.teleportClients.collect { clients -> setClients(clients) }
            }

            binding.textName.setOnClickListener {
                // The input is prefilled with the current friendly name. The callback hands the
                // text to setFriendlyName, which ignores it when unchanged.
                Dialog.ubntDialog(context)
                    .title(R.string.vpn_client_rename_device_title)
                    .input(getString(R.string.empty_string), rtClient!!.friendlyName, true) { _, input ->
                        setFriendlyName(input.toString())
                    }
                    .content(R.string.vpn_client_rename_device_description)
                    .positiveText(R.string.save_schedule)
                    .negativeText(R.string.all_action_cancel)
                    .show()
            }

            binding.btnRevokeAccess.setOnClickListener {
                // The revoke request is sent only after the user confirms.
                Dialog.ubntDialog(context)
                    .title(R.string.vpn_client_info_action_revoke)
                    .content(R.string.vpn_client_remove_question)
                    .positiveText(R.string.revoke)
                    .negativeText(R.string.all_action_cancel)
                    .onPositive { _, _ -> revokeAccess() }
                    .show()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        (requireActivity() as RouterActivity).setTitle("")
    }

    private fun revokeAccess() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null response returns silently, with no toast and no navigation.
                val statusResponse = teleportClientFragmentViewModel.revokeAccess(rtClient!!) ?: return@launch
                if (statusResponse.success) {
                    Logger.logCustom(CustomEvent("ML Client Removed"))
                    Toast.showToast(activity, R.string.vpn_client_removed_message, UbntToast.TYPE_SUCCESS)
                } else {
                    Logger.logCustom(CustomEvent("ML Client Remove failed"))
                    Toast.showToast(activity, R.string.vpn_client_remove_failed, UbntToast.TYPE_DANGER)
                }
                // The screen closes after either a success or a failure response, once the
                // matching toast is shown.
                parentFragmentManager.popBackStack()
            } catch (e: Exception) {
                // An exception with no message is logged with an empty error attribute, and the
                // toast below is still shown.
                Logger.logCustom(CustomEvent("ML Client Remove failed").putCustomAttribute("error", e.message.orEmpty()))
                Toast.showToast(requireActivity(), R.string.vpn_client_remove_failed, UbntToast.TYPE_DANGER)
            }
        }
    }

    private fun setFriendlyName(friendlyName: String) {
        // An unchanged name sends no request.
        if (friendlyName != rtClient!!.friendlyName) {
            viewLifecycleOwner.lifecycleScope.launch {
                val statusResponse = teleportClientFragmentViewModel.setFriendlyName(rtClient!!.id!!, friendlyName)
                // On a null or failed response the screen stays open and no message is shown.
                if (statusResponse != null && statusResponse.success) {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears every item so that no menu entries appear while this screen is shown.
        menu.clear()
    }

    internal fun setClients(clients: List<RtClient>) {
        // Matches on MAC case-insensitively, so "AA:bb" matches "aa:BB". If the list holds
        // duplicates, the last one wins. If nothing matches, the current client stays on screen.
        clients
            .lastOrNull { it.mac.equals(rtClient!!.mac, ignoreCase = true) }
            ?.let { setClient(it) }
    }

    private fun setClient(newRtClient: RtClient) {
        rtClient = newRtClient
        refreshUi()
    }

    private fun refreshUi() {
        val rtClient = rtClient!!

        binding.icTeleportStatus.setImageResource(
            if (rtClient.online) R.drawable.ic_teleport_client_status_online_true
            else R.drawable.ic_teleport_client_status_online_false
        )
        binding.textStatus.setText(if (rtClient.online) R.string.rtr_connected else R.string.offline)
        binding.textStatus.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (rtClient.online) R.color.amplifi_green_3 else R.color.amplifi_text_45
            )
        )
        binding.textNameHeader.text = rtClient.friendlyName
        binding.textName.text = rtClient.friendlyName
        binding.textExternalIpAddress.text = if (rtClient.publicIp != null) rtClient.publicIp else "-"
        binding.textIpAddress.text = if (rtClient.ip != null) rtClient.ip else "-"
        binding.textDateJoined.text = getFormattedDate(rtClient.joined)

        // The listener is detached first so that setting isChecked from code cannot fire
        // mAccessSwitchListener and send a request to the server.
        binding.switchLocalNetwork.setOnCheckedChangeListener(null)
        // Feature id that gates the local network access switch
        val localAccessFlag = teleportClientFragmentViewModel.isFeatureSupported(ProtocolVersion.SUPPORTS_VPN_ACCESS_MODE)
        // The listener is reattached only when the feature is supported, so the switch never sends
        // requests otherwise.
        if (localAccessFlag) {
            binding.containerAccess.visibility = View.VISIBLE
            binding.switchLocalNetwork.isChecked = rtClient.accessMode === RtClient.AccessMode.FULL
            binding.switchLocalNetwork.setOnCheckedChangeListener(mAccessSwitchListener)
        } else {
            binding.containerAccess.visibility = View.GONE
        }

        // Repeats the checked state outside the if. In the unsupported branch no listener is
        // attached, and in the supported branch the value is unchanged, so neither path triggers a
        // request.
        binding.switchLocalNetwork.isChecked = rtClient.accessMode === RtClient.AccessMode.FULL
        binding.containerTeleportClient.visibility = View.VISIBLE
    }

    /**
     * Zero or negative seconds show the unknown string. Positive values are converted in the
     * device's time zone, so a timestamp near midnight UTC can show the neighbouring day depending
     * on the zone.
     */
    private fun getFormattedDate(timestampSeconds: Long): String =
        if (timestampSeconds > 0)
            dateFormatter.format(Instant.ofEpochSecond(timestampSeconds).atZone(ZoneId.systemDefault()).toLocalDate())
        else getString(R.string.all_unknown)

    companion object {

        private const val ARG_RT_CLIENT_JSON = "rt_client_json"

        // If serialization throws, the arguments stay unset. onCreate then finds no JSON, shows
        // the failure toast and pops the fragment.
        fun newInstance(rtClient: RtClient): TeleportClientFragment =
            TeleportClientFragment()
                .apply {
                    try {
                        arguments = bundleOf(
                            ARG_RT_CLIENT_JSON to
                                JsonHelper.getObjectMapper().writeValueAsString(rtClient)
                        )
                    } catch (t: Throwable) {
                        Logger.logException(t)
                    }
                }
    }
}
