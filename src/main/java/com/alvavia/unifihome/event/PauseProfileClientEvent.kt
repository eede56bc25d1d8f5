/*
 * Holds an optional MAC address, null by default, and a pause flag, false by default.
 */
package com.alvavia.unifihome.event

data class PauseProfileClientEvent(val macAddress: String? = null, val pause: Boolean = false)
