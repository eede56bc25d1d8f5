package com.alvavia.unifihome.teleport.network.evostream

import com.alvavia.evostream.WebRtcAttr
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.util.PlatformHelper
import com.wireguard.config.BadConfigException
import com.wireguard.crypto.KeyPair

/**
 * Built from the remote side's WebRTC attributes plus the local and remote UDP addresses; turns
 * one candidate into a WireGuard connection config.
 */
data class ConnectionCandidate(
    val connectionId: Long,
    val candidateId: Long,
    val tunnelAddress: String, // this is the tunnel IP address for the amplifi
    val localPort: Int,        // this is the UDP port that we are sending and receiving on
    val localAddress: String,  // this is our local IP address
    val endpoint: String,      // this is the address of the REMOTE endpoint in form IP:PORT
    val publicKey: String,     // this is the public key of the REMOTE endpoint
    val dns: String,           // this is the IP address of the DNS server
    val friendlyName: String,  // this is the friendly name of the remote amplifi device
    val echoIp: String,        // this is the IP address of the echo server
    val echoPort: Int,         // this is a port number on that same echo server
    val isP2P: Boolean,
    val platform: Platform,    // the platform of the remote device
    private val turnWaitAttr: WebRtcAttr?  // this is the nomination wait time for turn candidates
) {
    companion object {
        /**
         * Throws NoSuchElementException if any required attribute is missing, and
         * NumberFormatException if the echo port is not an integer.
         */
        fun fromAttrs(
            connectionId: Long,
            candidateId: Long,
            attrs: Array<WebRtcAttr>,
            localPort: Int,
            localIp: String,
            remoteIp: String,
            remotePort: Int,
            isP2P: Boolean
        ): ConnectionCandidate {
            val tunnelAddress = attrs.first { it.name == "amplifi_ipv4_addr" }.value
            val publicKey = attrs.first { it.name == "amplifi_tunnel_pub_key" }.value
            val endpoint = if (!remoteIp.contains(':'))
                "$remoteIp:$remotePort" // IPv4 case
            else
                "[$remoteIp]:$remotePort" // IPv6 case
            val dns = attrs.first { it.name == "amplifi_ipv4_dns_addr0" }.value
            val name = attrs.first { it.name == "amplifi_friendly_name" }.value
            val echoIp = attrs.first { it.name == "amplifi_ipv4_echo_addr" }.value
            val echoPort = attrs.first { it.name == "amplifi_ipv4_echo_port" }.value.toInt()
            // Turn wait and platform are optional; a missing platform passes null to the platform
            // lookup.
            val turnWaitAttr = attrs.firstOrNull { it.name == "amplifi_turn_wait" }
            val platformAttr = attrs.firstOrNull { it.name == "amplifi_platform" }
            val platform = PlatformHelper.platformByPlatformName(platformAttr?.value)
            return ConnectionCandidate(
                connectionId,
                candidateId,
                tunnelAddress,
                localPort,
                localIp,
                endpoint,
                publicKey,
                dns,
                name,
                echoIp,
                echoPort,
                isP2P,
                platform,
                turnWaitAttr
            )
        }
    }

    /**
     * Only non-P2P candidates under legacy nomination wait before selection; a non-numeric turn
     * wait value throws NumberFormatException.
     */
    fun selectionWait(legacyNomination: Boolean): Long {
        return if (legacyNomination && !isP2P) {
            // Use the wait value sent by the remote side, or 15 if none was sent
            turnWaitAttr?.value?.toLong() ?: 15L
        } else {
            0L
        }
    }

    /**
     * Waits 5 only for a P2P candidate under legacy nomination when the remote side sent no turn
     * wait; every other case returns 0.
     */
    fun closeWait(legacyNomination: Boolean): Long {
        return if (legacyNomination && turnWaitAttr == null && isP2P) {
            5L
        } else {
            0L
        }
    }

    /**
     * Propagates BadConfigException from building the WireGuard config; the result carries the
     * config as wg-quick text.
     */
    @Throws(BadConfigException::class)
    fun toConfig(keyPair: KeyPair): ConnectionConfig {
        val wgConfig = Configs.create(
            tunnelAddress,
            endpoint,
            publicKey,
            localPort,
            localAddress,
            dns,
            keyPair
        ).toWgQuickString()
        return ConnectionConfig(friendlyName, wgConfig, echoIp, echoPort, isP2P)
    }

    override fun toString(): String {
        // Leaves out the public key, DNS and friendly name.
        return "Candidate(tunnel = $tunnelAddress, local=[$localAddress]:$localPort remote = $endpoint, P2P = $isP2P)"
    }
}
