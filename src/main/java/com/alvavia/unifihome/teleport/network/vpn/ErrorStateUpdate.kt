/*
 * Records a failure by returning a state copy whose error is the given throwable.
 */
package com.alvavia.unifihome.teleport.network.vpn

class ErrorStateUpdate(private val throwable: Throwable) : (VpnService.State) -> VpnService.State {
    override fun invoke(current: VpnService.State): VpnService.State {
        return current.copy(error = throwable)
    }
}
