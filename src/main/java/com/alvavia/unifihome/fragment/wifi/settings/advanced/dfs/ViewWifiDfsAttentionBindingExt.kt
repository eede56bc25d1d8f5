/*
 * Extensions that forward the attention view's proceed and cancel clicks to plain callbacks and
 * switch its root between hidden and shown from a DfsAttentionState.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs

import android.view.View
import com.alvavia.unifihome.databinding.ViewWifiDfsCacAttentionBinding

fun ViewWifiDfsCacAttentionBinding.setOnProceedListener(listener: () -> Unit) {
    proceed.setOnClickListener { listener() }
}

fun ViewWifiDfsCacAttentionBinding.setOnCancelListener(listener: () -> Unit) {
    cancel.setOnClickListener { listener() }
}

fun ViewWifiDfsCacAttentionBinding.setState(state: DfsAttentionState) {
    if (state == DfsAttentionState.GONE) root.visibility = View.GONE
    else root.visibility = View.VISIBLE
}
