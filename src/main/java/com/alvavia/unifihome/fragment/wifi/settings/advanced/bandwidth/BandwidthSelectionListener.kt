/*
 * Receives a bandwidth chosen for a band key, or a tap on the info entry.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.bandwidth

import com.alvavia.unifihome.data.router.wifi.RadioBandwidth

interface BandwidthSelectionListener {

    fun onBandwidthSelected(bandKey: String, bandwidth: RadioBandwidth)

    fun onBandwidthInfoClicked()
}
