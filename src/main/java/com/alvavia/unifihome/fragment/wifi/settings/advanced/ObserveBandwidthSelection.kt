/*
 * Forwards every bandwidth selection from the view model's flow to onBandwidthSelected.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

internal suspend fun ConfigureWiFiAdvancedSettingsFragment.observeBandwidthSelection() {
  configureViewModel.onBandwidthSelected.collect { onBandwidthSelected(it) }
}
