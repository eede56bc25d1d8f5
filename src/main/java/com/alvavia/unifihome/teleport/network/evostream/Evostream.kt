/*
 * Drives a state machine that sets up a WebRTC NAT-traversal connection to a Teleport peer and
 * turns the chosen UDP candidate into a WireGuard configuration. A run fetches teleport info,
 * builds connection attributes, asks WebRtcManager for a connection and a local SDP, fetches the
 * SDP answer, collects candidates and, once one is nominated, reaches Configuring. WebRtcManager
 * reports back through the WebRtcObserver overrides. Each handler checks the current state first:
 * an out-of-order event stops the run with an error, while one arriving in a terminal state is
 * only logged. Network collectors and delays all run as children of one SupervisorJob, which is
 * cancelled on stop or once a config exists, and closeConnection then moves Configuring to
 * Configured.
 */
package com.alvavia.unifihome.teleport.network.evostream

import androidx.annotation.VisibleForTesting
import com.alvavia.evostream.WebRtcAttr
import com.alvavia.evostream.WebRtcManager
import com.alvavia.evostream.WebRtcObserver
import com.alvavia.unifihome.UbntApplication
import com.alvavia.unifihome.teleport.common.KeyPairs
import com.alvavia.unifihome.teleport.common.Resource
import com.alvavia.unifihome.teleport.common.traits.Stateful
import com.alvavia.unifihome.teleport.common.traits.TerminalState
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.Configured
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.Configuring
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.CreatingAttributes
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.CreatingLocalSdp
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.CreatingNatTraversalConnection
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.Error
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.GettingCandidates
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.GettingSdpAnswer
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.GettingTeleportInfo
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.HasOpenConnection
import com.alvavia.unifihome.teleport.network.evostream.EvostreamState.Idle
import com.alvavia.unifihome.teleport.network.teleport.IceServer
import com.alvavia.unifihome.teleport.network.teleport.Teleport
import com.alvavia.unifihome.teleport.network.teleport.TeleportInfo
import com.alvavia.unifihome.util.Device
import com.wireguard.crypto.KeyPair

import java.util.concurrent.TimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Registers itself as the WebRtcManager observer at construction and starts in Idle; all progress
 * is kept in the Stateful state rather than in fields.
 */
@Singleton
class Evostream @Inject constructor(private val teleport: Teleport) : WebRtcObserver, Stateful<EvostreamState> by Stateful.Impl<EvostreamState>(Idle) {

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings, and cancelChildren
     * leaves the job itself usable for the next run.
     */
    private val parentJob = SupervisorJob()

    init  {
        WebRtcManager.init(this)
        WebRtcManager.setDebugDir(UbntApplication.getInstance().filesDir.absolutePath)
    }

    /**
     * A new run is accepted only from a TerminalState; calling this mid-run stops the current
     * attempt with an IllegalStateException instead of starting another.
     */
    fun generateWgConfig(teleportClientId: String) = when (state) {
        is TerminalState -> {
            // The key pair chosen here is copied into every later state and ends up in the
            // generated config.
            setState { GettingTeleportInfo(teleportClientId, KeyPairs.getOrCreate()) }

            CoroutineScope(parentJob)
                .launch {
                    teleport.getTeleportInfo(teleportClientId)
                        .collect(::onTeleportInfo)
                }

            // Overall 25-second limit: the timer is a parentJob child, so reaching Configuring or
            // stopping cancels it; if it fires first, the run ends in Error with a
            // TimeoutException.
            after(25) {
                if (state !is TerminalState)
                    stopWithError(TimeoutException())
            }
        }
        else -> stopAfterUnexpectedEvent("generateWgConfig")
    }

    /**
     * Only Success and Failure are acted on; any other Resource kind is ignored and the state
     * stays unchanged.
     */
    private fun onTeleportInfo(info: Resource<TeleportInfo>) {
        when (val current = state) {
            is GettingTeleportInfo -> when (info) {
                is Resource.Success -> {
                    val teleportInfo = info.result

                    setState { CreatingAttributes(current.clientId, current.keyPair, teleportInfo) }

                    // createAttributes emits a single array, so onAttributes runs once per run.
                    CoroutineScope(parentJob)
                        .launch {
                            createAttributes(current.keyPair)
                                .collect(::onAttributes)
                        }
                }
                is Resource.Failure -> stopWithError(info.throwable)
                else -> Unit
            }
            is TerminalState -> logUnexpectedEvent("onTeleportInfo")
            else -> stopAfterUnexpectedEvent("onTeleportInfo")
        }
    }

    /**
     * The result of createNatTraversalConnection comes back later through connectionCreated, not
     * as a return value.
     */
    @VisibleForTesting
    internal fun onAttributes(attributes: Array<WebRtcAttr>) {
        when (val current = state) {
            is CreatingAttributes -> {
                val teleportInfo = current.teleportInfo
                setState { CreatingNatTraversalConnection(current.clientId, current.keyPair, teleportInfo, attributes.toList()) }

                WebRtcManager.createNatTraversalConnection(
                    teleportInfo.iceServers.map(IceServer::toStun).toTypedArray(),
                    attributes,
                    teleportInfo.legacyNomination
                )
            }
            is TerminalState -> logUnexpectedEvent("onAttributes")
            else -> stopAfterUnexpectedEvent("onAttributes")
        }
    }

    /**
     * Outside CreatingNatTraversalConnection the connection is closed only when ok is true, since
     * a failed creation has nothing to close; stop() then goes to Idle unless the state is already
     * terminal.
     */
    override fun connectionCreated(connectionId: Long, ok: Boolean) {
        when (val current = state) {
            is CreatingNatTraversalConnection -> when {
                ok -> {
                    setState { CreatingLocalSdp(current.clientId, current.keyPair, connectionId, current.teleportInfo) }
                    WebRtcManager.createLocalSdp(connectionId)
                }
                else -> stopWithError(FailedToOpenConnectionException())
            }
            else -> {
                Timber.d("Unexpected connectionCreated during ${state::class.java.simpleName}. Closing connection $connectionId and stopping.")
                if (ok)
                    WebRtcManager.closeConnection(connectionId)
                stop()
            }
        }
    }

    /**
     * An SDP for a different connection id is logged and ignored without stopping; a null or empty
     * SDP for the expected id fails the run.
     */
    override fun localSdpGenerated(connectionId: Long, sdp: String?) {
        when (val current = state) {
            is CreatingLocalSdp -> when (current.connectionId) {
                connectionId -> when {
                    sdp.isNullOrEmpty() -> stopWithError(FailedToCreateLocalSdpException())
                    else -> {
                        setState { GettingSdpAnswer(current.clientId, current.keyPair, current.connectionId, sdp, current.teleportInfo.legacyNomination) }

                        CoroutineScope(parentJob)
                            .launch {
                                // The same ICE servers are converted to STUN entries again and
                                // sent with the offer.
                                teleport.getSdpAnswer(current.clientId, sdp, current.teleportInfo.iceServers.map(IceServer::toStun).toTypedArray())
                                    .collect(this@Evostream::onSdpAnswer)
                            }
                    }
                }
                else -> Timber.d("Ignoring localSdpGenerated for connection $connectionId - was expecting SDP for ${current.connectionId}.")
            }
            is TerminalState -> logUnexpectedEvent("localSdpGenerated")
            else -> stopAfterUnexpectedEvent("localSdpGenerated")
        }
    }

    /**
     * shouldNominate is seeded from legacyNomination, so nominateLegacyCandidate only acts in
     * legacy mode; a Failure is reported as FailedToGetSdpAnswerException and its own throwable is
     * dropped.
     */
    private fun onSdpAnswer(sdpAnswerResource: Resource<String>) {
        when (val current = state) {
            is GettingSdpAnswer -> when (sdpAnswerResource) {
                is Resource.Success -> sdpAnswerResource.result.let { sdpAnswer ->
                    setState { GettingCandidates(current.keyPair, current.connectionId, sdpAnswer, shouldNominate = current.legacyNomination, legacyNomination = current.legacyNomination) }
                    WebRtcManager.receiveSdpAnswer(current.connectionId, sdpAnswer)
                }
                is Resource.Failure -> stopWithError(FailedToGetSdpAnswerException())
                else -> Unit
            }
            is TerminalState -> logUnexpectedEvent("onSdpAnswer")
            else -> stopAfterUnexpectedEvent("onSdpAnswer")
        }
    }

    /**
     * Any exception while building the candidate from its attributes ends the whole run in Error.
     */
    override fun udpCandidateFound(connectionId: Long, candidateId: Long, attrs: Array<WebRtcAttr>, isP2P: Boolean, localPort: Int, localIp: String, remoteIp: String, remotePort: Int) {
        try {
            onCandidateFound(ConnectionCandidate.fromAttrs(connectionId, candidateId, attrs, localPort, localIp, remoteIp, remotePort, isP2P))
        } catch (e: Throwable) {
            stopWithError(e)
        }
    }

    /**
     * A nomination for an unknown candidate id is ignored; a nomination on another connection
     * closes that connection and stops the run with an error.
     */
    override fun udpCandidateNominated(connectionId: Long, candidateId: Long) {
        when (val current = state) {
            is GettingCandidates -> when (current.connectionId) {
                connectionId -> {
                    current.candidates
                        .firstOrNull { it.candidateId == candidateId }
                        ?.let { candidate ->
                            after(candidate.closeWait(current.legacyNomination)) {
                                generateConfig(candidate)
                            }
                        }
                }
                else -> {
                    WebRtcManager.closeConnection(connectionId)
                    stopAfterUnexpectedEvent("udpCandidateNominated")
                }
            }
            else -> stopAfterUnexpectedEvent("udpCandidateNominated")
        }
    }

    /**
     * Candidates arriving in any state other than GettingCandidates are dropped without a log.
     */
    private fun onCandidateFound(candidate: ConnectionCandidate) {
        (state as? GettingCandidates)?.let { current ->
            Timber.d("New candidate: $candidate")

            setState { current.copy(candidates = current.candidates + candidate) }
            // Each candidate gets its own timer; whichever timer fires first while shouldNominate
            // is still true wins the legacy nomination.
            after(candidate.selectionWait(current.legacyNomination), action = { nominateLegacyCandidate(candidate) })
        }
    }

    /**
     * The state is re-read when the timer fires, so a run that has moved on or stopped makes this
     * a no-op.
     */
    private fun nominateLegacyCandidate(candidate: ConnectionCandidate) {
        (state as? GettingCandidates)?.let { current ->
            if (current.shouldNominate) {
                Timber.d("Nominating in legacy mode: $candidate")

                // The flag is cleared before calling WebRtcManager, so later candidate timers see
                // false and at most one candidate is nominated per run.
                setState { current.copy(shouldNominate = false) }

                WebRtcManager.nominateCandidate(
                    candidate.connectionId,
                    candidate.candidateId
                )
            }
        }
    }

    /**
     * Only logs; closure does not change the state, which is driven by closeConnection and
     * stopWithError.
     */
    override fun connectionClosed(connectionId: Long) {
        Timber.d("Connection $connectionId closed")
    }

    /**
     * The config is built before cancelChildren, so if toConfig throws, the pending timers are
     * still alive while the state becomes Error.
     */
    private fun generateConfig(candidate: ConnectionCandidate) = when (val current = state) {
        is GettingCandidates ->
            try {
                val config = candidate.toConfig(current.keyPair)
                // Cancels the 25-second timeout and any remaining candidate timers or collectors
                // once a config exists.
                parentJob.cancelChildren()
                setState { Configuring(candidate, config, candidate.connectionId, current.keyPair) }
            } catch (e: Throwable) {
                setState { Error(e) }
            }
        else -> logUnexpectedEvent("generateConfig")
    }

    /**
     * With no error the state becomes Idle, or stays as it is when already terminal.
     */
    fun stop() = stopWithError(null)

    /**
     * Closes the native connection whenever the state holds one, and does so before the state
     * check, so it is closed even when the call arrives in the wrong state and ends in an error.
     */
    fun closeConnection() {
        val current = state
        if (current is HasOpenConnection) {
            WebRtcManager.closeConnection(current.connectionId)
        }

        when (current) {
            is Configuring -> setState { Configured(current.config) }
            else -> stopAfterUnexpectedEvent("closeConnection")
        }
    }

    /**
     * Children are cancelled first so no pending timer or collector can change the state after the
     * stop.
     */
    private fun stopWithError(error: Throwable?) {
        parentJob.cancelChildren()

        (state as? HasOpenConnection)?.let { current ->
            WebRtcManager.closeConnection(current.connectionId)
        }

        when {
            // A non-null error always wins and overwrites even a terminal state, for example
            // Configured becomes Error.
            error != null -> setState { Error(error) }
            state is TerminalState -> {
                // Already in a terminal state. Do nothing.
            }
            else -> setState { Idle }
        }
    }

    private fun stopAfterUnexpectedEvent(event: String) =
        stopWithError(IllegalStateException("Unexpected $event during ${state::class.java.simpleName}."))

    private fun logUnexpectedEvent(event: String) =
        Timber.d("Ignoring $event during ${state::class.java.simpleName}")

    /**
     * A value of 0 runs the action synchronously on the caller's thread; any other value delays
     * inside a parentJob child, so cancellation drops the action, e.g. after(25) fires 25 seconds
     * later unless the run ends first.
     */
    private fun after(seconds: Long, action: () -> Unit) {
        when (seconds) {
            0L -> action()
            else -> CoroutineScope(parentJob).launch {
                delay(seconds.toDuration(DurationUnit.SECONDS))
                action()
            }
        }
    }

    companion object {
        /**
         * Emits one array holding the Android platform marker, the Base64 public key, the device
         * model as friendly name and a TURN wait of 5.
         */
        @VisibleForTesting
        internal fun createAttributes(keyPair: KeyPair): Flow<Array<WebRtcAttr>> =
            flowOf(Device.model().let { friendlyName ->
                arrayOf(
                    WebRtcAttr.androidPlatform(),
                    WebRtcAttr.publicKey(keyPair.publicKey.toBase64()),
                    WebRtcAttr.friendlyName(friendlyName),
                    WebRtcAttr.turnWait(5)
                )
            })

    }

}
