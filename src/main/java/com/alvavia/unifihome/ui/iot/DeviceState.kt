/*
 * Holds an optional device plus boolean states keyed by integer.
 */
package com.alvavia.unifihome.ui.iot

import com.alvavia.unifihome.network.iot.IotDevice

data class DeviceState<out T : IotDevice>(
    val device: T?,
    val states: Map<Int, Boolean> = emptyMap()
)
