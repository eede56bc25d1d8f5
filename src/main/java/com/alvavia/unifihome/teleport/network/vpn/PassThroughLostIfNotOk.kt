/*
 * Returns its Boolean argument unchanged, with no suspension or side effect.
 */
package com.alvavia.unifihome.teleport.network.vpn

internal suspend fun passThroughLostIfNotOk(value: Boolean) = value
