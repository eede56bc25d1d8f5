/*
 * Returns a state copy with wgHandle and connectedAt replaced together, so both values always come
 * from one update.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.common.Resource

class WgHandleUpdate(private val wgHandle: Resource<Int>,
                     private val newConnectedAt: Int) : (VpnService.State) -> VpnService.State {
    override fun invoke(current: VpnService.State): VpnService.State {
        return current.copy(
                wgHandle = wgHandle,
                connectedAt = newConnectedAt)
    }
}
