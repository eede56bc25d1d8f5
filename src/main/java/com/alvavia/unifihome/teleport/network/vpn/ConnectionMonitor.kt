/*
 * Sends each connection state from the ping flow and the timeout flow to the service, in the order
 * they arrive.
 */
package com.alvavia.unifihome.teleport.network.vpn

import kotlinx.coroutines.flow.merge

suspend fun monitorConnectionState(service: VpnService) {
    // Collection suspends until both merged flows complete or the calling coroutine is cancelled.
    merge(
            service.pings.getConnectionState(),
            service.emitLostIfNotOkWithinTimeout()
    ).collect(ConnectionStateCollector(service))
}
