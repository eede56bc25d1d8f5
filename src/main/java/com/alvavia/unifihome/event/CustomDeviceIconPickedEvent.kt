/*
 * Event carrying a MAC address and an optional stored device entry.
 */
package com.alvavia.unifihome.event

import com.alvavia.unifihome.db.DeviceEntry

data class CustomDeviceIconPickedEvent(val mac: String, val device: DeviceEntry?)
