/*
 * Lists UbntSsoDevice routers, binding each one's name, platform icon, connection state and
 * last-seen date into a DeviceItemView.
 */
package com.alvavia.unifihome.adapter.segmented

import android.content.Context

import com.alvavia.unifihome.R
import com.alvavia.unifihome.adapter.diff.UbntDeviceDiff
import com.alvavia.unifihome.network.msgpack.ProtocolVersion
import com.alvavia.unifihome.network.sso.UbntSsoDevice
import com.alvavia.unifihome.view.DeviceItemView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RouterListAdapter : DeviceListAdapter<UbntSsoDevice>(UbntDeviceDiff()) {

    override fun bindDevice(itemView: DeviceItemView, device: UbntSsoDevice) {
        // Devices that fail the protocol version check get a firmware update warning line above
        // the last-seen text.
        val subtitle = if (!ProtocolVersion.supports(device.protocolVersion(), 81)) {
            String.format("⚠ %s\n%s", itemView.context.getString(R.string.please_update_firmware), formatLastSeen(device, itemView.context))
        } else {
            formatLastSeen(device, itemView.context)
        }

        itemView.apply {
            setTitle(device.friendlyName())
            setSubTitle(subtitle)

            // The subtitle is empty only when the version check passes and lastSeen is zero or
            // less.
            if (subtitle.isEmpty()) hideSubTitle()
            setIcon(device.platform().icon)
            setStatusImage(if (device.isConnected()) R.drawable.shape_device_status_green else R.drawable.shape_device_status_grey)
            setDeviceIsOffline(!device.isConnected())
        }
    }

    private fun formatLastSeen(device: UbntSsoDevice, context: Context): String {
        return if (device.lastSeen() > 0) {
            String.format("%s: %s", context.getString(R.string.vpn_client_info_last_seen),
                SimpleDateFormat("dd. MMM", Locale.getDefault()).format(Date(device.lastSeen() * 1000))
            )
        } else {
            ""
        }
    }

    /**
     * false sorts before true, so connected devices come first and ties are ordered by
     * friendlyName. For example, a disconnected "A" is placed after a connected "B".
     */
    override fun comparator(): Comparator<UbntSsoDevice> = compareBy({ !it.isConnected() }, { it.friendlyName() })
}
