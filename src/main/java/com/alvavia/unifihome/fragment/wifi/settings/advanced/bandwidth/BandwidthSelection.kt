/*
 * Pairs a band key with the radio bandwidth chosen for it.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.bandwidth

import com.alvavia.unifihome.data.router.wifi.RadioBandwidth

data class BandwidthSelection(
    val bandKey: String,
    val bandwidth: RadioBandwidth
)
