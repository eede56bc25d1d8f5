/*
 * Builds WireGuard Config objects, either from separate values or by parsing wg-quick text. create
 * assembles an Interface and a single Peer from parsed strings and puts them into one Config.
 * parse streams the given text into the library parser.
 */
package com.alvavia.unifihome.teleport.network.evostream

import com.wireguard.config.BadConfigException
import com.wireguard.config.Config
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import com.wireguard.crypto.KeyPair
import java.io.ByteArrayInputStream

object Configs {
    /**
     * With this as the peer's only allowed range, all IPv4 traffic is routed through the tunnel.
     */
    private const val IP_NETWORK_ALL = "0.0.0.0/0"

    /**
     * Any parse step below can throw BadConfigException on a malformed address, key or endpoint.
     */
    @Throws(BadConfigException::class)
     fun create(tunnelAddress: String,
                       endPoint: String,
                       endPointPubKey: String,
                       localPort: Int,
                       localAddress: String,
                       dns: String,
                       keyPair: KeyPair): Config {
        val i = Interface.Builder()
                .parseAddresses(tunnelAddress)
                .parseDnsServers(dns)
                .setListenPort(localPort)
                .parseListedAddr(localAddress)
                .setKeyPair(keyPair)
                .build()
        val peer = Peer.Builder()
                .parseAllowedIPs(IP_NETWORK_ALL)
                .parseEndpoint(endPoint)
                .parsePublicKey(endPointPubKey)
                .build()
        val config = Config.Builder()
                .setInterface(i)
                .addPeer(peer)
                .build()
        return config
    }

    /**
     * The string is encoded as UTF-8 bytes before the library reads it.
     */
    fun parse(wgQuickString: String): Config = Config.parse(ByteArrayInputStream(wgQuickString.toByteArray()))

}
