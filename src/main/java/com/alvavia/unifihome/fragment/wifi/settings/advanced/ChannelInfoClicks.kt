/*
 * Suspends while passing each channel-info click event from the view model to a
 * ChannelInfoCollector.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

internal suspend fun collectChannelInfoClicks(fragment: ConfigureWiFiAdvancedSettingsFragment) = with(fragment) {
    configureViewModel.onChannelInfoClicked.collect(ChannelInfoCollector(fragment))
}
