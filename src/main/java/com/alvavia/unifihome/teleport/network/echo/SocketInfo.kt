/*
 * Plain holder for an address string, a port and a client id.
 */
package com.alvavia.unifihome.teleport.network.echo

data class SocketInfo(val address: String,
                      val port: Int,
                      val clientId: String
)
