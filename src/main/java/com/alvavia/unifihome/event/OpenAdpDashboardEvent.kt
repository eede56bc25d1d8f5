/*
 * Event carrying a MAC address and an optional IoT device.
 */
package com.alvavia.unifihome.event

import com.alvavia.unifihome.network.iot.IotDevice

data class OpenAdpDashboardEvent(val macAddress: String, val item: IotDevice?)
