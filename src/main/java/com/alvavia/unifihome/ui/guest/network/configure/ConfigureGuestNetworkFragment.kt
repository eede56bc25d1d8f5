/*
 * Lets the user edit the guest Wi-Fi network's name, hidden flag, security type and password, and
 * saves them through the view model. Once the view is started, it collects the view model's guest
 * config and fills the form from each non-null value. Spinner positions map to WifiEncryption
 * through two when-tables that must stay in step. The password container is hidden while None is
 * chosen. The save menu item runs validation, then asks the user to confirm a reconnect warning,
 * then launches the save between progress calls on the host activity.
 */
package com.alvavia.unifihome.ui.guest.network.configure

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.RouterActivityInterface
import com.alvavia.unifihome.data.router.model.RouterDataWifi
import com.alvavia.unifihome.databinding.FragmentConfigureGuestNetworkBinding
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption
import com.alvavia.unifihome.util.ActivityUtil
import com.alvavia.unifihome.util.Constants
import com.alvavia.unifihome.util.Dialog
import com.alvavia.unifihome.util.Validator
import com.alvavia.unifihome.util.logger.Logger
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ConfigureGuestNetworkFragment : Hilt_ConfigureGuestNetworkFragment(R.layout.fragment_configure_guest_network) {

    private val binding by viewBinding(FragmentConfigureGuestNetworkBinding::bind)
    private val viewModel: ConfigureGuestNetworkFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreateOptionsMenu and onOptionsItemSelected are only called because the fragment opts
        // into the options menu here.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            spinnerNetworkSecurity.apply {
                setAdapter(requireContext(), Constants.WIFI_ENCRYPTION_ITEMS)
                // Keeps the password container in step with the user's choice; setupUi calls the
                // same handler itself after setting the position from code.
                setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        onGuestEncryptionSelected(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                })
            }
        }

        // collectLatest cancels an unfinished pass when a newer config arrives, and null configs
        // are skipped, so the form is only filled from real data.
        viewLifecycleOwner.repeatOnLifecycleStarted {
            viewModel.guestWifiConfig.collectLatest { wifiConfig ->
                wifiConfig?.let {
                    setupUi(it)
                }
            }
        }
    }

    fun setupUi(data: RouterDataWifi) {
        binding.apply {
            // The name is filled only while the field is empty, so later emissions never overwrite
            // what the user typed; append leaves the cursor at the end.
            if (editNetworkName.text.isNullOrEmpty()) {
                editNetworkName.append(data.guestSsid)
            }
            switchHiddenSsid.isChecked = data.guestHidden ?: false
            // Skips the switch's toggle animation, so a value filled in from code shows at once.
            switchHiddenSsid.jumpDrawablesToCurrentState()

            textInputNetworkPassword.editText?.setText(data.guestPassword ?: "")

            val encryptionCount = Constants.WIFI_ENCRYPTION_ITEMS.size
            // Wep and Unknown give -1, which this upper-bound check leaves as is. Example: if the
            // list held 4 items, Sae gives 4, 4 + 1 > 4, so position becomes 3.
            var position = getEncryptionSelection(data.guestSecurity)
            if ((position + 1) > encryptionCount) {
                // Select the latest possible option if this one is not available in our spinner.
                position = encryptionCount - 1
            }

            spinnerNetworkSecurity.position = position
            onGuestEncryptionSelected(position)

            if (root.visibility == View.GONE) {
                root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps a security type to its spinner index and must mirror getWifiEncryptionByIndex; null and
     * any unlisted value fall to 0 (None).
     */
    private fun getEncryptionSelection(encryption: WifiEncryption?) = when (encryption) {
        WifiEncryption.Wep -> -1
        WifiEncryption.None -> 0
        WifiEncryption.Psk -> 1
        WifiEncryption.Psk2 -> 2
        WifiEncryption.SaeMixed -> 3
        WifiEncryption.Sae -> 4
        WifiEncryption.Unknown -> -1
        else -> 0
    }

    /**
     * Inverse of getEncryptionSelection; any index outside 0..4, including -1, yields Unknown.
     */
    private fun getWifiEncryptionByIndex(index: Int) = when (index) {
        0 -> WifiEncryption.None
        1 -> WifiEncryption.Psk
        2 -> WifiEncryption.Psk2
        3 -> WifiEncryption.SaeMixed
        4 -> WifiEncryption.Sae
        else -> WifiEncryption.Unknown
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items added by the activity or other fragments, so only the save
        // action shows.
        menu.clear()
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.actionbar_save) {
            save()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onGuestEncryptionSelected(index: Int) {
        val encryption = getWifiEncryptionByIndex(index)

        // Only None hides the field; Unknown, for example from index -1, keeps it visible.
        binding.containerPassword.visibility = if (encryption == WifiEncryption.None) View.GONE else View.VISIBLE
    }

    private fun validate(): Boolean {
        val name = binding.editNetworkName.text?.toString()
        // Empty text gets the empty message, and any other Validator failure is reported as too
        // long.
        if (name == null || !Validator.validateSsid(name)) {
            val errorMessage = if (name.isNullOrEmpty()) {
                R.string.label_wireless_network_name_is_empty_android
            } else {
                R.string.label_wireless_network_name_is_too_long_android
            }

            // Pressing OK returns focus to the name field and opens the keyboard so the user can
            // correct it.
            Dialog.ubntDialog(context)
                .title(R.string.guest_network_invalid_network_name)
                .content(errorMessage)
                .positiveText(R.string.ok_caps)
                .onPositive { dialog, which ->
                    binding.editNetworkName.requestFocus()
                    ActivityUtil.showKeyboard(requireActivity())
                }
                .show()

            return false
        }

        val encryption = getWifiEncryptionByIndex(binding.spinnerNetworkSecurity.position)
        // A password is checked only when the chosen type is neither None nor Unknown.
        if (encryption != WifiEncryption.None && encryption != WifiEncryption.Unknown) {
            val password = binding.textInputNetworkPassword.editText?.text?.toString()
            if (password == null || !Validator.validateWifiPassword(password)) {
                val errorMessage = when {
                    password.isNullOrEmpty() -> R.string.label_wireless_network_password_is_empty_android
                    // Example: "abc" has length 3, so it gets the too-short message; other
                    // failures of 8 or more characters are reported as too long.
                    password.length < 8 -> R.string.label_wireless_network_password_is_too_short_android
                    else -> R.string.label_wireless_network_password_is_too_long_android
                }

                Dialog.ubntDialog(context)
                    .title(R.string.guest_network_invalid_password)
                    .content(errorMessage)
                    .positiveText(R.string.ok_caps)
                    .onPositive { dialog, which ->
                        binding.textInputNetworkPassword.requestFocus()
                        ActivityUtil.showKeyboard(requireActivity())
                    }
                    .show()

                return false
            }
        }

        return true
    }

    private fun save() {
        if (validate()) {
            // Saving happens only after the user confirms that clients may have to reconnect.
            Dialog.ubntDialog(context)
                .title(R.string.all_attention_android)
                .content(R.string.wifi_reconnect_warning_text)
                .positiveText(R.string.all_action_proceed)
                .negativeText(R.string.all_action_cancel)
                .onPositive { _, _ ->
                    doSave()
                }
                .show()
        }
    }

    private fun doSave() {
        // The password falls back to an empty string when the field has no EditText.
        val password = binding.textInputNetworkPassword.editText?.text?.toString() ?: ""
        val wifiEncryption = getWifiEncryptionByIndex(binding.spinnerNetworkSecurity.position)

        lifecycleScope.launch {
            showProgress()
            try {
                val ssid: String = binding.editNetworkName.text?.toString() ?: ""
                // The password is sent only for types whose requiresPassword is true; otherwise
                // null is passed.
                val securityPassword: String? = if (wifiEncryption.requiresPassword()) {
                    password
                } else {
                    null
                }
                val hiddenSsid = binding.switchHiddenSsid.isChecked

                viewModel.saveGuestNetworkConfig(ssid, securityPassword, wifiEncryption, hiddenSsid)
            } catch (t: Exception) {
                Logger.logException(t)
            }
            hideProgress()
        }
    }

    private fun showProgress() {
        // Returns quietly when detached; otherwise the cast assumes the host activity implements
        // RouterActivityInterface.
        activity ?: return
        val activity = (activity as RouterActivityInterface)
        activity.showProgress()
    }

    private fun hideProgress() {
        // Same guard and cast as showProgress, so a save that ends after detaching does not reach
        // the activity.
        activity ?: return
        val activity = (activity as RouterActivityInterface)
        activity.hideProgress()
    }
}
