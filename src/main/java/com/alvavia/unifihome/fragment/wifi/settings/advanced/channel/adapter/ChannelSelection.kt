/*
 * Immutable pairing of a band key with a radio channel, equal when both fields match.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter

import com.alvavia.unifihome.data.router.wifi.RadioChannel

data class ChannelSelection(val bandKey: String, val channel: RadioChannel)
