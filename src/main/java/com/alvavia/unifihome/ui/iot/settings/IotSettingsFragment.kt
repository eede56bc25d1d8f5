/*
 * Shows the settings of one IoT device inside a parent fragment and shares that parent's
 * IotDashboardViewModel. Device state flows from the view model's deviceState into setState.
 * setState stores the device, fills the name field through setDeviceName and fills the info
 * widgets for each kind of device. Name edits flow the other way: the Done action validates the
 * field and clears focus, and losing focus calls setFriendlyName, which either sends the new name
 * to the view model or restores the stored one. The factory reset button asks for confirmation,
 * starts the reset and then leaves the screen.
 */
package com.alvavia.unifihome.ui.iot.settings

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentIotSettingsBinding
import com.alvavia.unifihome.network.iot.IotDevice
import com.alvavia.unifihome.network.iot.IotPowerAdapter
import com.alvavia.unifihome.network.iot.IotPowerElement
import com.alvavia.unifihome.ui.iot.DeviceState
import com.alvavia.unifihome.ui.iot.IotDashboardViewModel
import com.alvavia.unifihome.util.ActivityUtil
import com.alvavia.unifihome.util.Dialog
import com.alvavia.unifihome.util.Toast
import com.alvavia.unifihome.util.Validator
import com.alvavia.unifihome.view.UbntToast
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class IotSettingsFragment : Fragment(R.layout.fragment_iot_settings) {
    /**
     * The view model is scoped to the parent fragment, so this screen sees the same device state
     * as its parent; requireParentFragment throws if the fragment is not nested.
     */
    internal val dashboardViewModel: IotDashboardViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val binding by viewBinding { FragmentIotSettingsBinding.bind(it) }

    /**
     * Holds the last device received. It stays null until the first state arrives and becomes null
     * again when a state carries no device, and while it is null setFriendlyName returns early.
     */
    private var currentDevice: IotDevice? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection is cancelled when the view drops below STARTED and restarts when it
                // returns, so states are applied only to a started view.
                dashboardViewModel.deviceState.collect { setState(it) }
            }
        }

        /**
         * Part of the device name + validation
         */
        binding.editTextName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Invalid input leaves the Done action unconsumed and keeps focus in the field.
                // Valid input clears focus, which fires the focus listener below and so saves the
                // name.
                if (binding.editTextName.validate()) {
                    // input is valid, clear focus
                    binding.editTextName.clearFocus()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        /**
         * Set device name on focus lost
         */
        binding.editTextName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not()) {
                val proposedFriendlyName = binding.editTextName.text.toString()
                // This is the only place where a typed name is submitted; the Done action reaches
                // it indirectly by clearing focus.
                setFriendlyName(proposedFriendlyName)
            }
        }

        // validate() checks both validators, both on Done and again in setFriendlyName.
        binding.editTextName.addValidator(Validator.DEVICE_NAME_TOO_SHORT_VALIDATOR)
        binding.editTextName.addValidator(Validator.DEVICE_NAME_TOO_LONG_VALIDATOR)

        /**
         * Factory reset dialog
         */
        binding.btnFactoryReset.setOnClickListener {
            Dialog.ubntDialogWarning(context)
                .title(R.string.factory_reset_title_android)
                .content(R.string.factory_reset_message_android)
                .positiveText(R.string.factory_reset_action_proceed)
                .negativeText(R.string.all_action_cancel)
                .onPositive { _, _ ->
                    // The activity is kept for the failure message, since this screen is gone by the
                    // time the router answers.
                    val activity = requireActivity()
                    dashboardViewModel.factoryResetDevice {
                        Toast.showToast(activity, R.string.all_generic_error_message_android, UbntToast.TYPE_WARNING)
                    }

                    // The screen is closed right after the reset starts, without waiting for its
                    // result.
                    requireActivity().onBackPressed()
                }
                .show()
        }
    }

    private fun setFriendlyName(proposedFriendlyName: String) {
        val activity = requireActivity()

        // The keyboard is hidden before the null check, so it is hidden even when no device is
        // known yet.
        ActivityUtil.hideKeyboard(activity)

        if (currentDevice == null) {
            // No device state received yet
            return
        }

        val context = requireContext()
        val currentFriendlyName = currentDevice!!.getFriendlyName(context)

        // For example, with the stored name "Lamp", typing "Lamp" takes the else branch and sends
        // nothing, while typing "Desk lamp" that passes both validators is sent. A rejected or
        // unchanged entry restores the stored name.
        if (currentFriendlyName != proposedFriendlyName // Was the name changed
            && binding.editTextName.validate() // Is the proposed name valid
            && proposedFriendlyName.isNotEmpty() // Make sure we don't set an empty name
        ) {
            dashboardViewModel.setFriendlyName(proposedFriendlyName)
        } else {
            setDeviceName(currentDevice!!.getFriendlyName(context))
        }
    }

    /**
     * Runs for each emitted state. The name and info widgets change only when the state holds a
     * device, and device kinds other than the two below get only the name.
     */
    internal fun setState(state: DeviceState<IotDevice>) {
        currentDevice = state.device

        val iotDevice = state.device ?: return

        val context = requireContext()

        setDeviceName(iotDevice.getFriendlyName(context))

        when (iotDevice) {
            is IotPowerAdapter -> setPowerAdapter(iotDevice)

            is IotPowerElement -> setPowerElement(iotDevice)
        }
    }

    private fun setPowerAdapter(iotDevice: IotPowerAdapter) {
        with(binding) {
            infoWidgetModelName.setValue(
                iotDevice.getShortName(requireContext()))

            // Without info, the hardware, version, revision and MAC widgets keep their previous
            // values; only the model name is refreshed.
            iotDevice.info?.let { info ->
                infoWidgetHwId.setValue(info.boardId)
                infoWidgetIotVersion.setValue(info.softwareVersion)
                infoWidgetRevision.setValue(info.softwareRevision)

                infoWidgetWifiMacAddress.setValue(iotDevice.mac)
            }
        }
    }

    private fun setPowerElement(iotDevice: IotPowerElement) {
        with(binding) {
            infoWidgetModelName.setValue(
                iotDevice.getShortName(requireContext()))

            iotDevice.info?.let { info ->
                infoWidgetHwId.setValue(info.boardId)
                // Power elements expose their version fields as swVer and swRev, unlike power
                // adapters.
                infoWidgetIotVersion.setValue(info.swVer)
                infoWidgetRevision.setValue(info.swRev)

                infoWidgetWifiMacAddress.setValue(iotDevice.mac)
            }
        }
    }


    /**
     * Sets the device name in the name field unless it already matches or the field is focused
     *
     * @param name is the name to set the name as
     */
    private fun setDeviceName(name: String) {
        // An equal name is skipped, so repeated states do not rewrite the field.
        if (binding.editTextName.text.toString() == name) {
            return
        }
        // A focused field is left alone, so incoming states never overwrite what the user is
        // typing.
        if (binding.editTextName.hasFocus()) {
            return
        }
        binding.editTextName.text = null
        binding.editTextName.append(name)
    }
}
