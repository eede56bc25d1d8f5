/*
 * Pairs a band key with the radio channel chosen for that band.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel

import com.alvavia.unifihome.data.router.wifi.RadioChannel

data class ChannelSelection(
    val bandKey: String,
    val channel: RadioChannel
)
