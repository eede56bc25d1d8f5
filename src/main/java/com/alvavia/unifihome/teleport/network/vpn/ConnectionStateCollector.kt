/*
 * Passes each collected connection state straight to the service's onConnectionState, suspending
 * until the service has handled it.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.network.echo.ConnectionState

import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateCollector(private val service: VpnService) : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) {
        service.onConnectionState(value)
    }
}
