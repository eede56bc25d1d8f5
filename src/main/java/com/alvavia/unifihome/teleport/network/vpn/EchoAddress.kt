/*
 * Reads the echo server's IP and port from a connection config and returns them as an (ip, port)
 * pair.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.network.evostream.ConnectionConfig

class EchoAddress : (ConnectionConfig) -> Pair<String, Int> {
    override fun invoke(configuration: ConnectionConfig) =
            configuration.echoIp to configuration.echoPort
}
