package com.alvavia.unifihome.fragment.wifi.settings.advanced

import com.alvavia.unifihome.fragment.wifi.settings.advanced.WiFiSettingItem.Radio

interface RadioSettingListener {

    /**
     * Called when the radio setting mode changes.
     *
     * @param setting Affected radio setting.
     * @param automatic The setting has just changed to be automatic (or manual)
     */
    fun onModeChanged(setting: Radio, automatic: Boolean)

    /**
     * Called to pick a channel for the given radio setting
     */
    fun onChangeChannel(setting: Radio)

    /**
     * Called when the UI flow should begin to change bandwidth
     *
     * @param setting Affected radio setting.
     */
    fun onChangeBandwidth(setting: Radio)

    /**
     * Takes no setting, unlike the other callbacks.
     */
    fun onWarningClicked()
}
