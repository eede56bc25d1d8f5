/*
 * Sends a single UNKNOWN connection state to the collector, suspending until the collector has
 * taken it.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.network.echo.ConnectionState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitUnknownConnectionState(collector: FlowCollector<ConnectionState>) =
    collector.emit(ConnectionState.UNKNOWN)
