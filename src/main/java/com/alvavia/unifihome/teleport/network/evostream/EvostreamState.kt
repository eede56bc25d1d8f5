/*
 * Models the steps of setting up an evostream connection as a sealed set of immutable states, each
 * carrying the data gathered so far: a client id and WireGuard key pair, then teleport info,
 * WebRTC attributes, a connection id, SDP strings and candidates, ending with a config. Idle,
 * Configured and Error implement TerminalState, and the states from CreatingLocalSdp through
 * Configuring implement HasOpenConnection.
 */
package com.alvavia.unifihome.teleport.network.evostream

import com.alvavia.evostream.WebRtcAttr
import com.alvavia.unifihome.teleport.common.traits.TerminalState
import com.alvavia.unifihome.teleport.network.teleport.TeleportInfo
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.RevokedDeviceTokenException
import com.wireguard.crypto.KeyPair

sealed class EvostreamState {

    object Idle : EvostreamState(), TerminalState {
        override fun toString(): String = "Idle"
    }

    /**
     * Implemented by the states that hold a connection id, so callers can read the id and key pair
     * without matching each subtype.
     */
    interface HasOpenConnection {
        val connectionId: Long
        val keyPair: KeyPair
    }

    data class GettingTeleportInfo(
        val clientId: String,
        val keyPair: KeyPair
    ) : EvostreamState()

    data class CreatingAttributes(
        val clientId: String,
        val keyPair: KeyPair,
        val teleportInfo: TeleportInfo
    ) : EvostreamState()

    data class CreatingNatTraversalConnection(
        val clientId: String,
        val keyPair: KeyPair,
        val teleportInfo: TeleportInfo,
        val attributes: List<WebRtcAttr>
    ) : EvostreamState()

    data class CreatingLocalSdp(
        val clientId: String,
        override val keyPair: KeyPair,
        override val connectionId: Long,
        val teleportInfo: TeleportInfo
    ) : EvostreamState(), HasOpenConnection

    data class GettingSdpAnswer(
        val clientId: String,
        override val keyPair: KeyPair,
        override val connectionId: Long,
        val localSdp: String,
        val legacyNomination: Boolean
    ) : EvostreamState(), HasOpenConnection {
        /**
         * Overridden so the local SDP, key pair and client id stay out of the string; only the
         * connection id and nomination flag are printed.
         */
        override fun toString(): String {
            return "${javaClass.simpleName}(connectionId=$connectionId, legacyNomination=$legacyNomination)"
        }
    }

    data class GettingCandidates(
        override val keyPair: KeyPair,
        override val connectionId: Long,
        val sdpAnswer: String,
        val candidates: List<ConnectionCandidate> = emptyList(),
        val shouldNominate: Boolean,
        val legacyNomination: Boolean
    ) : EvostreamState(), HasOpenConnection {
        /**
         * Prints the candidate list but leaves out the key pair and the SDP answer.
         */
        override fun toString(): String {
            return "${javaClass.simpleName}(connectionId=$connectionId, candidates=$candidates, shouldNominate=$shouldNominate)"
        }
    }

    data class Configuring(
        val candidate: ConnectionCandidate,
        val config: ConnectionConfig,
        override val connectionId: Long,
        override val keyPair: KeyPair
    ) : EvostreamState(), HasOpenConnection

    data class Configured(val config: ConnectionConfig) : EvostreamState(), TerminalState

    data class Error(val error: Throwable) : EvostreamState(), TerminalState {
        /**
         * True only when the stored failure is a RevokedDeviceTokenException; any other Throwable
         * gives false.
         */
        fun accessRevoked() = error is RevokedDeviceTokenException
    }
}
