/*
 * Event carrying a client MAC address and a boolean pause flag.
 */
package com.alvavia.unifihome.event

data class PauseClientEvent(val macAddress: String, val pause: Boolean)
