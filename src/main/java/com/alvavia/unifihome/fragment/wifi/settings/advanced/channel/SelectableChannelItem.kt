/*
 * Rows for the channel list: either a channel with its band, selection and disabled flags, or the
 * single DFS hint.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.channel

import com.alvavia.unifihome.data.router.wifi.RadioChannel

sealed class SelectableChannelItem {

    data class Channel(
        val bandKey: String,
        val channel: RadioChannel,
        val selected: Boolean,
        val disabled: Boolean
    ) : SelectableChannelItem()

    object DFSHint : SelectableChannelItem()
}
