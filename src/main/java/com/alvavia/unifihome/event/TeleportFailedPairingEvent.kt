package com.alvavia.unifihome.event

/**
 * Carries one non-null MAC string; equal strings make equal instances.
 */
data class TeleportFailedPairingEvent(val mac: String)
