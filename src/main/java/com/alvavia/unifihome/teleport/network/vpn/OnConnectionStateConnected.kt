/*
 * Reducer marking the service state connected and storing the client ID and connection time given
 * at construction.
 */
package com.alvavia.unifihome.teleport.network.vpn

internal class OnConnectionStateConnected(
    private val clientId: String,
    private val connectedAt: Int
) : (VpnService.State) -> VpnService.State {
    override fun invoke(state: VpnService.State): VpnService.State =
        state.copy(clientId = clientId, connectedAt = connectedAt, connected = true)
}
