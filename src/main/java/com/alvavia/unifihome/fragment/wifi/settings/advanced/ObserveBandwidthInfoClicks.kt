/*
 * Suspends while collecting bandwidth info clicks from the view model, forwarding each one to the
 * fragment's handler.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

internal suspend fun ConfigureWiFiAdvancedSettingsFragment.observeBandwidthInfoClicks() {
  configureViewModel.onBandwidthInfoClicked.collect { onBandwidthInfoClicked() }
}
