/*
 * Supplies the dashboard pager with no tabs until a device type is known, then three tabs:
 * overview, ports and settings. Only the first type passed to setIotDeviceType is stored. That
 * first call also tells the pager that three items were inserted. The stored type then decides
 * which ports fragment is built.
 */
package com.alvavia.unifihome.ui.iot.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvavia.unifihome.network.iot.IotDevice
import com.alvavia.unifihome.network.iot.IotPowerAdapter
import com.alvavia.unifihome.network.iot.IotPowerElement
import com.alvavia.unifihome.ui.iot.overview.IotOverviewFragment
import com.alvavia.unifihome.ui.iot.ports.IotAdpPortsFragment
import com.alvavia.unifihome.ui.iot.ports.IotPePortsFragment
import com.alvavia.unifihome.ui.iot.settings.IotSettingsFragment
import kotlin.reflect.KClass

class IotDashboardAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Null until the first type arrives, and later calls never replace it.
     */
    private var iotDeviceType: KClass<out IotDevice>? = null

    fun setIotDeviceType(type: KClass<out IotDevice>) {
        if (iotDeviceType == null) {
            iotDeviceType = type
            // Overview, ports and settings tabs become available once the device type is known
            notifyItemRangeInserted(0, 3)
        }
    }

    /**
     * Must match the insert notification: zero items before a type is set, three after.
     */
    override fun getItemCount(): Int = if (iotDeviceType == null) {
        0
    } else {
        3
    }

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IotOverviewFragment()
        1 -> {
            // Any other stored type throws, so only these two classes get a ports tab.
            when (iotDeviceType) {
                IotPowerAdapter::class -> IotAdpPortsFragment()
                IotPowerElement::class -> IotPePortsFragment()
                else -> throw IllegalStateException("Incorrect class: ${iotDeviceType!!.simpleName}")
            }
        }
        2 -> IotSettingsFragment()
        else -> throw IllegalArgumentException("Unexpected position $position")
    }
}
