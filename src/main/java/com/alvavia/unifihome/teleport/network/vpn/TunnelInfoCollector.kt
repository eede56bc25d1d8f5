/*
 * Pushes each tunnel info value to the service's network, then logs it at debug level.
 */
package com.alvavia.unifihome.teleport.network.vpn

import timber.log.Timber

import kotlinx.coroutines.flow.FlowCollector

class TunnelInfoCollector(private val service: VpnService) : FlowCollector<TunnelInfo> {
    override suspend fun emit(value: TunnelInfo) {
        service.network.updateTunnelInfo(value)
        Timber.tag("VpnService updateTunnelInfo").d("$value")
    }
}
