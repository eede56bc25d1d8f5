/*
 * Turns each emission of a Unit flow into one call to onChannelInfoClicked, made inside the
 * collecting coroutine.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each channel info click to the fragment; the emitted value carries nothing.
 */
internal class ChannelInfoCollector(
    private val fragment: ConfigureWiFiAdvancedSettingsFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.onChannelInfoClicked()
    }
}
