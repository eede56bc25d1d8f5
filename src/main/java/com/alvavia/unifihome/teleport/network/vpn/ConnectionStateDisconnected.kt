/*
 * Reducer that copies the service state with connected set to false.
 */
package com.alvavia.unifihome.teleport.network.vpn

internal object ConnectionStateDisconnected : (VpnService.State) -> VpnService.State {
    override fun invoke(state: VpnService.State): VpnService.State = state.copy(connected = false)
}
