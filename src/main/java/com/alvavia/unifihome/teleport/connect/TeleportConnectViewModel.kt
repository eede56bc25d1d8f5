package com.alvavia.unifihome.teleport.connect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.teleport.common.Resource
import com.alvavia.unifihome.teleport.common.flow.takeUntil
import com.alvavia.unifihome.teleport.common.resource
import com.alvavia.unifihome.teleport.common.traits.Stateful
import com.alvavia.unifihome.teleport.network.TeleportNetwork
import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiException.Companion.isTokenException
import com.alvavia.unifihome.teleport.network.vpn.ConnectionProgress
import com.alvavia.unifihome.teleport.session.TeleportRouterDataSource
import com.alvavia.unifihome.teleport.session.TeleportSession
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class TeleportConnectViewModel @Inject constructor(
    private val session: TeleportSession,
    private val network: TeleportNetwork,
    private val router: TeleportRouterDataSource,
) : ViewModel(),
    Stateful<TeleportConnectViewModel.State> by Stateful.Impl(State.Intro) {
    sealed class State {
        open val pin: String = ""

        object Intro : State()
        data class PinInput(override val pin: String = "") : State()
        data class VpnNotice(
            override val pin: String,
            val clientId: Resource<String>
        ) : State()

        data class Connecting(
            override val pin: String,
            val clientId: Resource<String>,
            val connect: Boolean
        ) : State()

        object Connected : State()
    }

    private var getClientIdJob: Job? = null
    private var getPinJob: Job? = null
    private var getTunnelInfoJob: Job? = null

    fun skipIntro() {
        // Only leaves Intro; called in any other state it does nothing, so an in-progress
        // connection is not reset.
        if (state is State.Intro) {
            setState { State.PinInput() }
        }
    }

    fun isRouterLocal(): Boolean {
        return router.isLocal
    }

    fun enterCodeClicked() {
        setState { State.PinInput() }
    }

    fun returnToIntro() {
        setState { State.Intro }
    }

    /**
     * With valid pin provided, VPN permission acquired and executed, clientId
     * had been received on success and tunnel has been established - Teleport
     * is considered connected on the client side.
     *
     * On the client side we only check if clientId was provided and ignore its
     * value.
     */
    fun pinChanged(newPin: String) {
        when {
            !isPinValid(newPin) -> setState { State.PinInput(newPin) }
            else -> getClientId(newPin)
        }
    }

    fun vpnExplained() {
        val currentState = state
        if (currentState is State.VpnNotice) {
            setState { State.Connecting(currentState.pin, currentState.clientId, connect = true) }
        }
    }

    fun vpnPermissionDenied() {
        val currentState = state
        if (currentState is State.Connecting) {
            setState {
                State.VpnNotice(
                    pin = currentState.pin,
                    clientId = currentState.clientId
                )
            }
        }
    }

    fun retryConnection() {
        val currentState = state
        if (currentState is State.Connecting) {
            val error = currentState.clientId
            // A token error means the pin itself was rejected, so retrying with the same pin
            // cannot succeed and the user is sent back to enter a new one.
            if (error is Resource.Failure &&
                error.throwable.isTokenException
            ) {
                setState { State.PinInput() }
            } else {
                getClientId(currentState.pin)
            }
        }
    }

    fun vpnInitiated() {
        val currentState = state
        if (currentState is State.Connecting) {
            // connect = false stops the screen from launching the VPN request a second time while
            // the tunnel comes up.
            setState { currentState.copy(connect = false) }
        }
        // Runs even when the state is no longer Connecting, so the tunnel outcome is still
        // tracked.
        getTunnelInfo()
    }

    fun resetState() {
        if (state is State.Connected) {
            setState { State.Intro }
        }
    }

    fun connectThisRouter() {
        getPinJob?.cancel()
        getPinJob = viewModelScope.launch {
            router.pin.collect { pin ->
                // If this is a new connection and pin couldn't be received from routerApi - we need
                // to show the error and allow user to connect using code.
                if (pin is Resource.Success) {
                    getClientId(pin.result, true)
                } else {
                    // With no pin there is nothing to retry against; the failure is shown through
                    // Connecting with an empty pin so the user can fall back to entering a code.
                    setState { State.Connecting("", pin, connect = false) }
                }
            }
        }
    }

    private fun getClientId(pin: String, cacheRouterAttrs: Boolean = false) {
        // Only the newest pin's lookup may update state; a slower earlier request would otherwise
        // overwrite the result for the pin now entered.
        getClientIdJob?.cancel()
        getClientIdJob = viewModelScope.launch {
            resource {
                session.getTeleportClientId(pin)
            }.collect { clientId ->
                // If this is a new connection - we need to fetch routerName and save it before
                // proceeding further (specifically to VpnNotice which will display it)
                if (clientId is Resource.Success && cacheRouterAttrs) {
                    // The router name and platform are written to the network before VpnNotice is
                    // set, so VpnNotice can display them; this only happens for the
                    // connectThisRouter path, where cacheRouterAttrs is true.
                    router.routerDevice?.let { routerDevice ->
                        network.updatePlatform(routerDevice.platform())
                        network.updateRouterName(routerDevice.friendlyName())
                    }
                }
                if (clientId is Resource.Success) {
                    setState { State.VpnNotice(pin, clientId) }
                } else {
                    setState { State.Connecting(pin, clientId, connect = false) }
                }
            }
        }
    }

    private fun getTunnelInfo() {
        getTunnelInfoJob?.cancel()
        getTunnelInfoJob = viewModelScope.launch {
            kotlin.runCatching {
                // Waits at most 30 seconds for the tunnel to reach a connected or failed state; on
                // timeout the recover block turns the TimeoutCancellationException into a
                // Connecting failure instead of leaving the screen hanging.
                withTimeout(30.seconds) {
                    network.tunnelInfo
                        .takeUntil {

                            // takeUntil stops collection on the first emission where this lambda
                            // returns true, so the state is set once per terminal tunnel event and
                            // later progress emissions are ignored.
                            val connectedWithCorrectState = it.isConnectedWithCorrectState
                            val disconnectedWithError = it.isDisconnectedWithError

                            //Propagate the error, if it occurred, after stopping propagation of progress states
                            if (disconnectedWithError) {
                                // Keeps the pin of whatever state is current (empty for Intro and
                                // Connected) so a retry can reuse it; the failure is stored in
                                // clientId, which is where retryConnection looks for errors.
                                setState {
                                    State.Connecting(
                                        pin = this.pin,
                                        clientId = Resource.failure((it.connectionProgress as ConnectionProgress.Disconnected).error!!),
                                        connect = false
                                    )
                                }
                            }

                            // Interrupt flow gathering, when connected with correct state
                            if (connectedWithCorrectState) {
                                setState { State.Connected }
                            }

                            //Stop the flow, either when connected or when encountered an error
                            connectedWithCorrectState || disconnectedWithError
                        }
                        .collect()
                }
            }.recover { ex ->
                if (ex is TimeoutCancellationException) {
                    setState {
                        State.Connecting(
                            pin = this.pin,
                            clientId = Resource.failure(ex),
                            connect = false
                        )
                    }
                } else {
                    // Anything other than the timeout is rethrown, so ordinary coroutine
                    // cancellation from getTunnelInfoJob?.cancel() or the ViewModel scope is not
                    // reported as a connection failure.
                    throw ex
                }
            }
        }
    }

    private fun isPinValid(pin: String): Boolean {
        // Accepts exactly two uppercase letters followed by three digits, e.g. "AB123"; "ab123" or
        // "AB1234" stay in PinInput.
        return pin.matches("^[A-Z]{2}\\d{3}\$".toRegex())
    }
}
