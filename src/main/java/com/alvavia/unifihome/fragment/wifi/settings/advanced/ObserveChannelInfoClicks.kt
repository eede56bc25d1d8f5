/*
 * Forwards each channel info click from the view model to onChannelInfoClicked.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

internal suspend fun ConfigureWiFiAdvancedSettingsFragment.observeChannelInfoClicks() {
  configureViewModel.onChannelInfoClicked.collect { onChannelInfoClicked() }
}
