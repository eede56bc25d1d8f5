/*
 * Reducer that copies the service state with accessRevoked reset to false.
 */
package com.alvavia.unifihome.teleport.network.vpn

internal object ClearAccessRevoked : (VpnService.State) -> VpnService.State {
    override fun invoke(state: VpnService.State): VpnService.State =
        state.copy(accessRevoked = false)
}
