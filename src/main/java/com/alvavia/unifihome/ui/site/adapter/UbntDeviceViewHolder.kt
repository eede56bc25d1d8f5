/*
 * Fills one DeviceItemView from a device by deriving an icon, title, subtitle, status dot, tag and
 * offline flag. In each of these choices the setup-ready state is checked before the online or
 * offline state. All values are computed first and then applied to the view together.
 */
package com.alvavia.unifihome.ui.site.adapter

import com.alvavia.unifihome.R
import com.alvavia.unifihome.extensions.isLocal
import com.alvavia.unifihome.extensions.isOffline
import com.alvavia.unifihome.extensions.isOnline
import com.alvavia.unifihome.extensions.isReadyForSetup
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.sso.UbntSsoDevice
import com.alvavia.unifihome.ui.common.rounded_adapter.RoundedViewHolder
import com.alvavia.unifihome.util.PlatformHelper
import com.alvavia.unifihome.util.StringUtils
import com.alvavia.unifihome.view.DeviceItemView
import java.util.concurrent.TimeUnit

class UbntDeviceViewHolder(
    private val deviceItemView: DeviceItemView,
    private val onDeviceClick: (UbntDevice) -> Unit
) : RoundedViewHolder<UbntDevice>(deviceItemView) {
    
    override fun bind(
        device: UbntDevice,
        style: Style
    ) {
        super.bind(device, style)
        
        // The listener is replaced on every bind, so a recycled row reports the device it
        // currently shows.
        itemView.setOnClickListener { onDeviceClick(device) }

        val context = itemView.context
        val icon = if (device.isOffline())
            device.platform().offlineIcon
        else device.platform().icon
        
        // A setup-ready device shows its platform name, and falls back to the friendly name when
        // the helper returns null for that platform.
        val title = if (device.isReadyForSetup()) {
            PlatformHelper.platformNameByPlatform(device.platform())
                ?: device.friendlyName()
        } else device.friendlyName()
        
        // Setup-ready wins over online, and only devices that are neither setup-ready nor online
        // reach the last-seen branch for UbntSsoDevice.
        val subTitle = when {
            device.isReadyForSetup() -> context.getString(R.string.new_)
            device.isOnline() -> context.getString(
                R.string.device_online_time,
                StringUtils.getDurationString(device.uptime(), context.resources)
            )
            device is UbntSsoDevice -> {
                // A lastSeen of zero is treated as unknown, so the generic offline text is shown
                // instead of a duration.
                if (device.lastSeen() == 0L) {
                    context.getString(R.string.offline_android)
                } else {
                    // lastSeen is an epoch time in milliseconds; a device last seen 90,000 ms ago
                    // gives 90 seconds for the duration text.
                    val lastSeenSecond = (System.currentTimeMillis() - device.lastSeen()).let { TimeUnit.MILLISECONDS.toSeconds(it) }
                    val offlineTimeStr = StringUtils.getDurationString(lastSeenSecond, context.resources)
                    context.getString(R.string.device_offline_time, offlineTimeStr)
                }
            }
            else -> context.getString(R.string.offline_android)
        }
        
        // Null is passed when the device is none of these three states.
        val status = when {
            device.isReadyForSetup() -> R.drawable.shape_device_status_orange
            device.isOnline() -> R.drawable.shape_device_status_green
            device.isOffline() -> R.drawable.shape_device_status_grey
            else -> null
        }

        val tag = when {
            device.isReadyForSetup() -> DeviceItemView.DeviceItemTag.READY_FOR_SETUP
            device.isLocal() -> DeviceItemView.DeviceItemTag.LOCAL
            else -> null
        }
        
        // Every field is set on each bind, so a recycled row keeps nothing from the device it
        // showed before.
        deviceItemView.apply {
            setIcon(icon)
            setTitle(title)
            setSubTitle(subTitle)
            setRightImage(R.drawable.ic_arrow_right_gray)
            setStatusImage(status)
            setDeviceTag(tag)
            setDeviceIsOffline(device.isOffline())
        }
    }
}
