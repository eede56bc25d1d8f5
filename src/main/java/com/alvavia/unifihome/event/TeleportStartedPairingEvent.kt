package com.alvavia.unifihome.event

/**
 * Wraps one MAC string, with equality and hashing derived from it.
 */
data class TeleportStartedPairingEvent(val mac: String)
