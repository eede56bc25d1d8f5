/*
 * Receives taps on a channel row, with its band key and channel, and taps on a row's info icon.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel

import com.alvavia.unifihome.data.router.wifi.RadioChannel

interface ChannelSelectionListener {
    fun onChannelSelected(bandKey: String, channel: RadioChannel)
    fun onChannelInfoClicked()
}
