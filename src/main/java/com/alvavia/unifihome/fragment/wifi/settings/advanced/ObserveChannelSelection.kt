/*
 * Forwards each channel selection emitted by the view model to onChannelSelected.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

internal suspend fun ConfigureWiFiAdvancedSettingsFragment.observeChannelSelection() {
  configureViewModel.onChannelSelected.collect { onChannelSelected(it)}
}
