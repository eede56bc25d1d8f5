/*
 * Immutable snapshot of tunnel state. Its derived flags combine the connection stage with the echo
 * ConnectionState. LOSING counts as loading and not connected, even at stage Connected.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.network.echo.ConnectionState

data class TunnelInfo(
    val connectedAt: Int? = null,
    val connectionProgress: ConnectionProgress = ConnectionProgress.Disconnected(null),
    val isP2P: Boolean = true,
    val wasAccessRevoked: Boolean = false,
    val connectionState: ConnectionState = ConnectionState.UNKNOWN
) {
    val isLoading get() = connectionProgress == ConnectionProgress.ConnectingToRouter
            || connectionProgress == ConnectionProgress.ConnectingToInternet
            || connectionState == ConnectionState.LOSING

    val isConnected get() = connectionProgress == ConnectionProgress.Connected && connectionState != ConnectionState.LOSING

    /**
     * Stricter than isConnected: stage Connected with state UNKNOWN passes isConnected but fails
     * here.
     */
    val isConnectedWithCorrectState get() = connectionProgress == ConnectionProgress.Connected && connectionState == ConnectionState.OK

    val isDisconnected get() = connectionProgress is ConnectionProgress.Disconnected

    /**
     * The default Disconnected(null) is disconnected without error, so this is false for a fresh
     * TunnelInfo.
     */
    val isDisconnectedWithError get() = isDisconnected && (connectionProgress as? ConnectionProgress.Disconnected)?.error != null
}
