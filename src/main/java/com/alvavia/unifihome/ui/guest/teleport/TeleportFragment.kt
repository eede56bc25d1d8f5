/*
 * Shows a router's Teleport access code, lets the user generate it, request a new one, copy it or
 * share it, and lists the remote clients connected through it. onViewCreated wires the buttons and
 * starts four collectors tied to the view lifecycle: the router icon, the Teleport state, the
 * firmware-update prompt and the client list from an activity-scoped view model. setState turns
 * each TeleportState into the main button's label and click action, and caches the current invite
 * that shareCode and copyCode read. Generating or requesting a code runs in a coroutine that keeps
 * the main button disabled until the view model call returns.
 */
package com.alvavia.unifihome.ui.guest.teleport

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivity
import com.alvavia.unifihome.databinding.FragmentTeleportBinding
import com.alvavia.unifihome.event.NavigationEvent
import com.alvavia.unifihome.event.OpenSettingsPageEvent
import com.alvavia.unifihome.network.json.MagicLinkInvite
import com.alvavia.unifihome.network.json.RtClient
import com.alvavia.unifihome.ui.guest.teleport.TeleportFragmentViewModel.TeleportState
import com.alvavia.unifihome.ui.guest.teleport.adapter.TeleportClientsAdapter
import com.alvavia.unifihome.ui.guest.teleport.common.TeleportClientsViewModel
import com.alvavia.unifihome.util.Dialog
import com.alvavia.unifihome.util.MainThreadBus
import com.alvavia.unifihome.util.TeleportApp
import com.alvavia.unifihome.util.logger.CustomEvent
import com.alvavia.unifihome.util.logger.Logger
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class TeleportFragment : Hilt_TeleportFragment(R.layout.fragment_teleport) {

    @Inject
    lateinit var bus: MainThreadBus

    private val viewModel by viewModels<TeleportFragmentViewModel>()

    /**
     * Scoped to the hosting activity, so the same client list is shared with other fragments of
     * that activity.
     */
    private val teleportClientsViewModel by activityViewModels<TeleportClientsViewModel>()

    private val binding by viewBinding(FragmentTeleportBinding::bind)

    /**
     * Created in onViewCreated; setRtClients uses a safe call because the field starts as null.
     */
    private var adapter: TeleportClientsAdapter? = null

    /**
     * Written only by setState: it holds the pin of a PinAvailable state and is null for every
     * other state, so share and copy do nothing then.
     */
    private var currentInvite: MagicLinkInvite? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnShare.setOnClickListener { shareCode() }

        binding.btnRequestNewCode.setOnClickListener { requestNewCode() }

        // Tapping a client posts a navigation event that carries that client.
        adapter = TeleportClientsAdapter {
            bus.post(NavigationEvent(NavigationEvent.OPEN_DEVICE_VPN_CLIENT, it))
        }

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The PIN widget only displays the code; setState fills or clears it.
        binding.widgetTeleportPinCode.isEditable = false

        // Each collector runs only while the view is at least STARTED and is cancelled with the
        // view, so no binding access outlives the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.routerFlow.collectLatest { router ->
                if (router != null) {
                    // A null router leaves the platform icon as it was.
                    binding.imgPlatform.setImageResource(router.device().platform().getIcon())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.teleportStateFlow.collectLatest { state ->
                setState(state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Every emission opens a new dialog; confirming posts an event that opens the upgrade
            // settings page.
            viewModel.updateEvent.collectLatest {
                Dialog.ubntDialog(requireContext())
                    .title(R.string.unsupported_router_fw)
                    .content(R.string.unsupported_router_fw_msg)
                    .positiveText(R.string.update)
                    .onPositive { _, _ ->
                        bus.post(OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_UPGRADE))
                    }
                    .negativeText(R.string.all_action_cancel)
                    .show()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            teleportClientsViewModel.teleportClients.collect { clients ->
                setRtClients(clients)
            }
        }
    }

    private fun setRtClients(clients: List<RtClient>) {
        adapter?.submitList(clients)
        // An empty list hides the list and shows the no-connected-devices text instead.
        binding.recyclerView.isVisible = clients.isNotEmpty()
        binding.textNoConnectedDevices.isVisible = clients.isEmpty()
    }

    private fun setState(state: TeleportState) {
        val isCodeAvailable = state is TeleportState.PinAvailable
        // Any state other than PinAvailable clears the invite, so a stale code cannot be copied or
        // shared.
        currentInvite = (state as? TeleportState.PinAvailable)?.pin

        // The pending invite is stored before this early return so that share and copy use the
        // latest state even when the fragment has no view and no views are updated.
        if (view == null) {
            return
        }

        binding.groupAvailablePin.isVisible = isCodeAvailable

        // True only for AdoptionRequired, which switches both the description and the main button
        // to the enable-remote-access flow.
        val isDeviceEnabled = state is TeleportState.AdoptionRequired

        binding.textDescription.text = if (isDeviceEnabled) {
            getString(R.string.code_generator_unadopted_description)
        } else {
            getString(R.string.use_this_code_to_access_your_amplifi_device_via_teleport_app)
        }

        // In the Initial state only the PIN group and description change; the main button keeps
        // its previous label and listener.
        if (state is TeleportState.Initial) return

        // Each branch resets both the label and the click action together, so the button never
        // runs the action of an earlier state.
        if (isDeviceEnabled) {
            binding.btnMainAction.setText(R.string.enable_remote_access)
            binding.btnMainAction.setOnClickListener { adoptDevice() }
        } else if (state is TeleportState.PinGenerationRequired) {
            binding.btnMainAction.setOnClickListener { generateCode() }
            binding.widgetTeleportPinCode.setPin(null)
            binding.btnMainAction.setText(R.string.action_generate_code)
        } else if (isCodeAvailable) {
            binding.btnMainAction.setOnClickListener { copyCode() }
            binding.btnMainAction.setText(R.string.code_generator_copy_button_title)
            // The cast cannot fail here because isCodeAvailable is true only for PinAvailable.
            binding.widgetTeleportPinCode.setPin((state as TeleportState.PinAvailable).pin.code)
        }
    }

    /**
     * represents Share button action used for sharing the code via sharing screen ([Intent.ACTION_CHOOSER])
     */
    private fun shareCode() {
        // Sharing needs a cached invite that reports itself valid; otherwise the tap is ignored.
        val currentInvite = currentInvite ?: return
        if (!currentInvite.isValid()) {
            return
        }
        Logger.logCustom(CustomEvent("ML Code Share - started"))
        val code = currentInvite.code
        val shareAsText = shareAsTextIntent(code!!, currentInvite.expiration)
        val connectUsingPinIntent = connectUsingPinIntent(currentInvite.code)

        val title = getString(R.string.code_generator_share_button_title)
        // The chooser wraps the plain-text intent; the Teleport app's PIN intent is added as an
        // extra first option only when an app can handle it.
        val shareIntent = Intent.createChooser(shareAsText, title)
        if (connectUsingPinIntent != null) {
            shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(connectUsingPinIntent))
        }
        startActivity(shareIntent)
    }

    private fun shareAsTextIntent(code: String, expireDate: Long?): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"

            // The body is the share description, a colon, the code, then a newline and the
            // validity line built by formatUntil.
            val shareBody = ("%s: %s \n%s".format(
                getString(R.string.code_generator_share_description),
                code,
                "Code valid until: ${formatUntil(expireDate)}"
            ))

            putExtra(Intent.EXTRA_TEXT, shareBody)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.code_generator_share_button_title))
        }
    }

    private fun connectUsingPinIntent(pin: String?): Intent? {
        // Returns null when the check fails, so shareCode offers only the text share.
        if (TeleportApp.canHandlePinCodeIntent(context)) {
            return TeleportApp.connectUsingPinIntent(pin)
        }

        return null
    }

    private fun formatUntil(expireDate: Long?): String {
        // Uses the device locale and time zone, giving a weekday, day, month, year, 24-hour time
        // and zone name.
        val simpleDateFormat = SimpleDateFormat("EEE dd. MMM yyyy HH:mm z", Locale.getDefault())
        return expireDate?.let { time ->
            return@let simpleDateFormat.format(Date(time * 1000))
        } ?: getString(R.string.all_unknown)
    }

    /**
     * represents Copy button action used for copying the code to the clipboard
     */
    private fun copyCode() {
        val currentInvite = currentInvite ?: return
        if (!currentInvite.isValid()) {
            return
        }

        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts only the code on the clipboard, under a fixed label.
        val clip = ClipData.newPlainText("AmpliFi code", currentInvite.code)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireActivity(), R.string.copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing unless the fragment is hosted by RouterActivity.
     */
    private fun adoptDevice() {
        (activity as? RouterActivity)?.loginAndRegisterRouterToWebRtc()
    }

    /**
     * represents button action for generating the magic link code
     * button becomes copy button after it generates the code
     */
    private fun generateCode() {
        // Runs in the fragment's own scope. Once the suspending call returns, the view may already
        // be destroyed, so the button is re-enabled only if the view still exists.
        lifecycleScope.launch {
            binding.btnMainAction.isEnabled = false
            viewModel.generateCode()
            if (view != null) binding.btnMainAction.isEnabled = true
        }
    }

    /**
     * same as generate code, but request new one with this method
     */
    private fun requestNewCode() {
        // Disables the main button rather than the request-new-code button while the request runs,
        // then re-enables it under the same view check.
        lifecycleScope.launch {
            binding.btnMainAction.isEnabled = false
            viewModel.requestNewCode()
            if (view != null) binding.btnMainAction.isEnabled = true
        }
    }
}
