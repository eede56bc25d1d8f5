/*
 * Two states that setState turns into the attention view's visibility.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs

enum class DfsAttentionState {
    GONE, VISIBLE
}
