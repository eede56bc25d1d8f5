/*
 * Exposes the generated binding's bind function as a function value that turns an inflated root
 * view into the typed binding.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import android.view.View
import com.alvavia.unifihome.databinding.FragmentConfigureWifiAdvancedSettingsBinding

internal val ConfigureWiFiAdvancedSettingsBinder: (View) -> FragmentConfigureWifiAdvancedSettingsBinding =
    FragmentConfigureWifiAdvancedSettingsBinding::bind
