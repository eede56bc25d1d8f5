/*
 * Shows BLE devices found for extender setup. Each row gets the icon and name of the platform
 * matched from the device, its MAC address as subtitle, a yellow status circle and a right arrow.
 */
package com.alvavia.unifihome.adapter.segmented

import com.cyritro.sweetblue.BleDevice
import com.alvavia.unifihome.R
import com.alvavia.unifihome.adapter.diff.BleDeviceDiff
import com.alvavia.unifihome.util.PlatformHelper
import com.alvavia.unifihome.view.DeviceItemView

class SetupExtenderListAdapter : DeviceListAdapter<BleDevice>(BleDeviceDiff()) {

    override fun bindDevice(itemView: DeviceItemView, device: BleDevice) {
        itemView.setIcon(PlatformHelper.platformByBleDevice(device).icon)
        itemView.setTitle(itemView.context.getString(PlatformHelper.platformByBleDevice(device).friendlyName))
        itemView.setSubTitle(device.macAddress)
        itemView.setStatusImage(R.drawable.shape_circle_yellow)
        itemView.setRightImage(R.drawable.ic_arrow_right_gray)
    }
}
