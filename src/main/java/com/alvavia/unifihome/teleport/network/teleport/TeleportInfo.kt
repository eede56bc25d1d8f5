/*
 * Pairs the ICE server list with a flag for legacy nomination.
 */
package com.alvavia.unifihome.teleport.network.teleport

data class TeleportInfo(val iceServers: List<IceServer>, val legacyNomination: Boolean)
