/*
 * Stages of a VPN connection attempt; only Disconnected carries data, an optional cause.
 */
package com.alvavia.unifihome.teleport.network.vpn

sealed class ConnectionProgress {
  object ConnectingToRouter : ConnectionProgress()
  object ConnectingToInternet : ConnectionProgress()
  object Connected : ConnectionProgress()
  data class Disconnected(val error: Throwable?) : ConnectionProgress()
}
