/*
 * Returns a state copy with only clientId replaced, and every other field carried over.
 */
package com.alvavia.unifihome.teleport.network.vpn

class ClientIdUpdate(private val clientId: String) : (VpnService.State) -> VpnService.State {
    override fun invoke(current: VpnService.State): VpnService.State {
        return current.copy(clientId = clientId)
    }
}
