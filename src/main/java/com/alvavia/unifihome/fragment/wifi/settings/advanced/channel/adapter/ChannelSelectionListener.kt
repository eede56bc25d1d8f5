/*
 * Callbacks a channel row raises: a row tap with its band key and channel, and an info-icon tap.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter

import com.alvavia.unifihome.data.router.wifi.RadioChannel

interface ChannelSelectionListener {
    fun onChannelSelected(bandKey: String, channel: RadioChannel)
    fun onChannelInfoClicked()
}
