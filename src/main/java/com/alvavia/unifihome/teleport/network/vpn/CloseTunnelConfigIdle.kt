/*
 * Reducer copying the service state with configResource reset to idle and every other field kept.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.common.Resource

internal object CloseTunnelConfigIdle : (VpnService.State) -> VpnService.State {
    override fun invoke(state: VpnService.State): VpnService.State =
        state.copy(configResource = Resource.idle())
}
