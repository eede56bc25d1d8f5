/*
 * Reducer copying the service state with tunnelResource reset to idle and every other field kept.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.common.Resource

internal object CloseTunnelTunnelIdle : (VpnService.State) -> VpnService.State {
    override fun invoke(state: VpnService.State): VpnService.State =
        state.copy(tunnelResource = Resource.idle())
}
