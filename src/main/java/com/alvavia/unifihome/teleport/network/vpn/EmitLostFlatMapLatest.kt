/*
 * Turns one connection-ok value into emissions on the given collector, suspending in emitAll until
 * the chosen inner flow completes.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.network.echo.ConnectionState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Emits LOST after 15 seconds while the connection is not ok; emits nothing while it is ok.
internal suspend fun emitLostFlatMapLatest(
    collector: FlowCollector<ConnectionState>,
    ok: Boolean
) = collector.emitAll(
    if (ok) {
        Timber.d("connection ok, empty")
        // The empty flow completes at once, so emitAll returns immediately having emitted nothing.
        emptyFlow<ConnectionState>()
    } else {
        Timber.d("connection not ok, exploding in 15")
        flow {
            // delay is cancellable, so cancelling the collecting coroutine before the 15 seconds
            // pass means LOST is never emitted.
            delay(15L.toDuration(DurationUnit.SECONDS))
            emit(ConnectionState.LOST)
        }
    }
)
