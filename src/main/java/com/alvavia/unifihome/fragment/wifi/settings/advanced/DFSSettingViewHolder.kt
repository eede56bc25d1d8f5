/*
 * Row holder for the DFS setting: it shows the stored value and sends each user toggle to the
 * listener, flipping the switch back when the listener rejects the change.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced

import androidx.recyclerview.widget.RecyclerView
import com.alvavia.unifihome.databinding.ViewWifiSettingDfsBinding
import com.alvavia.unifihome.fragment.wifi.settings.advanced.WiFiSettingItem.AllowDFS

class DFSSettingViewHolder(
    private val binding: ViewWifiSettingDfsBinding,
    private val listener: DFSSettingListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(setting: AllowDFS) = with(binding) {
        // The old listener is cleared first so that restoring the stored state on a recycled row
        // does not trigger a callback.
        dfsEnabled.setListener(null)
        dfsEnabled.setChecked(setting.current)
        // Set only during a revert so that the callback fired by setChecked(!isChecked) returns
        // early. For example, a rejected switch-on sets the switch off without asking the listener
        // again.
        var reverting = false
        dfsEnabled.setListener { _, isChecked ->
            if (reverting) return@setListener
            dfsEnabled.setChecked(isChecked)
            if (!listener.onAllowDFSChanged(isChecked)) {
                reverting = true
                dfsEnabled.setChecked(!isChecked)
                reverting = false
            }
        }
    }
}
