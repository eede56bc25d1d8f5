/*
 * Items the channel list can hold: a channel row with its band key, channel and display flags, or
 * one of two data-free footer singletons.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel.adapter

import com.alvavia.unifihome.data.router.wifi.RadioChannel

sealed interface SelectableChannelItem {
    data class Channel(
        val bandKey: String,
        val channel: RadioChannel,
        val selected: Boolean,
        val disabled: Boolean,
        val isLimited: Boolean,
    ) : SelectableChannelItem

    object DFSHint : SelectableChannelItem
    object ChannelLimitations : SelectableChannelItem
}
