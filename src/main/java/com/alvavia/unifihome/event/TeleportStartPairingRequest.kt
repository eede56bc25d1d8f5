package com.alvavia.unifihome.event

/**
 * Holds a single required MAC string, compared by value.
 */
data class TeleportStartPairingRequest(val mac: String)
