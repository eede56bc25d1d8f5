/*
 * Wraps a connection-state flow as a flow of booleans, emitting true for OK and false for every
 * other state, one item per source item.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.network.echo.ConnectionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LostMapFlow(private val source: Flow<ConnectionState>) : Flow<Boolean> {

    // Map ConnectionState.OK to true.
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(object : FlowCollector<ConnectionState> {
            override suspend fun emit(value: ConnectionState) = collector.emit(value == ConnectionState.OK)
        })
}
