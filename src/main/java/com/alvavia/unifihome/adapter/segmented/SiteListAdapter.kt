/*
 * Binds UbntDevice rows for the site list and orders them. bindDevice works out the icon, title,
 * subtitle, status dot and tag from the device's state, checking ready-for-setup before online or
 * offline. comparator puts ready-for-setup devices first, then local ones, then online ones, then
 * sorts by name.
 */
package com.alvavia.unifihome.adapter.segmented

import com.alvavia.unifihome.R
import com.alvavia.unifihome.adapter.diff.UbntDeviceDiff
import com.alvavia.unifihome.extensions.isLocal
import com.alvavia.unifihome.extensions.isOffline
import com.alvavia.unifihome.extensions.isOnline
import com.alvavia.unifihome.extensions.isReadyForSetup
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.sso.UbntSsoDevice
import com.alvavia.unifihome.util.PlatformHelper
import com.alvavia.unifihome.util.StringUtils
import com.alvavia.unifihome.view.DeviceItemView
import java.util.concurrent.TimeUnit

class SiteListAdapter : DeviceListAdapter<UbntDevice>(UbntDeviceDiff()) {

    override fun bindDevice(itemView: DeviceItemView, device: UbntDevice) {
        val context = itemView.context
        val icon = if (device.isOffline()) {
            device.platform().offlineIcon
        } else {
            device.platform().icon
        }
        val title: String = if (device.isReadyForSetup()) {
            // Devices ready for setup show their platform's name, falling back to friendlyName
            // when the helper returns null.
            PlatformHelper.platformNameByPlatform(device.platform()) ?: device.friendlyName()
        } else {
            device.friendlyName()
        }
        // Cases are tried in order, so a device ready for setup shows the new label even when it
        // is online.
        val subTitle = when {
            device.isReadyForSetup() -> context.getString(R.string.new_)
            device.isOnline() -> {
                context.getString(
                    R.string.device_online_time,
                    StringUtils.getDurationString(device.uptime(), context.resources)
                )
            }
            device is UbntSsoDevice -> {
                // A lastSeen of 0 gets the plain offline text. Otherwise the milliseconds elapsed
                // since lastSeen are converted to seconds, e.g. 90,000 ms gives 90.
                if (device.lastSeen() != 0L) {
                    context.getString(
                        R.string.device_offline_time,
                        StringUtils.getDurationString(
                            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - device.lastSeen()),
                            context.resources
                        )
                    )
                } else {
                    context.getString(R.string.offline_android)
                }
            }
            else -> context.getString(R.string.offline_android)
        }
        // A device in none of the three states gets null, and that null is passed to
        // setStatusImage.
        val statusImage = when {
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
        itemView.setIcon(icon)
        itemView.setTitle(title)
        itemView.setSubTitle(subTitle)
        itemView.setRightImage(R.drawable.ic_arrow_right_gray)
        itemView.setStatusImage(statusImage)
        itemView.setDeviceTag(tag)
        itemView.setDeviceIsOffline(device.isOffline())
    }

    /**
     * compareBy sorts false before true, so negating each flag puts ready-for-setup devices first,
     * then local, then online. Ties fall to the lowercased name, so "beta" and "Alpha" sort as
     * alpha, beta.
     */
    override fun comparator(): Comparator<UbntDevice> = compareBy(
        { !it.isReadyForSetup() },
        { !it.isLocal() },
        { !it.isOnline() },
        { it.friendlyName().lowercase() }
    )
}
