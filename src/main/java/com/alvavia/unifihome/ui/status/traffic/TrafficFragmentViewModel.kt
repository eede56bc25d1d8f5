/*
 * Exposes router traffic usage and speed-test history to the traffic screen as StateFlows, and
 * resets traffic statistics on request. Both flows follow routerManager.routerFlow:
 * transformLatest cancels the previous router's RxJava stream when the router changes, and a null
 * router yields no emissions. A reset pushes refreshTrigger so that both flows query the router
 * again.
 */
package com.alvavia.unifihome.ui.status.traffic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.data.router.model.RouterUsage
import com.alvavia.unifihome.network.json.SpeedTest
import com.alvavia.unifihome.network.msgpack.ProtocolVersion

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import hu.akarnokd.rxjava3.interop.RxJavaInterop

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow

import rx.Observable
import rx.subjects.PublishSubject

class TrafficFragmentViewModel @Inject constructor(
    private val routerManager: RouterManager
) : ViewModel() {

    /**
     * Manually triggered refresh:
     * - Once reset was performed
     *
     * This stream only ever PUBLISHES event, so behavior on re-subscription doesn't matter.
     *
     * transformLatest{} stops the previous router subscription when a new router arrives.
     */
    private val refreshTrigger = PublishSubject.create<Unit>()

    /**
     * Usage is queried once at subscription and again on every refresh event; repeatWhen
     * resubscribes one second after each completion, so each query keeps polling. The value stays
     * null until the first result, and the upstream stops when no collector remains.
     */
    val stats: StateFlow<RouterUsage?> = routerManager.routerFlow
        .transformLatest { router ->
            val flow = router?.let {
                RxJavaInterop.toV3Observable(
                    Observable
                        .merge(Observable.just(Unit), refreshTrigger)
                        .flatMap { router.observeUsage().repeatWhen { it.delay(1, TimeUnit.SECONDS) } }
                ).asFlow()
            } ?: emptyFlow<RouterUsage>()
            emitAll(flow)
        }
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), null
        )

    /**
     * History is fetched once when a router appears and again after each refresh event, with no
     * polling.
     */
    val speedTestHistory: StateFlow<Array<SpeedTest>?> = routerManager.routerFlow
        .transformLatest { router ->
            val flow = router?.let {
                RxJavaInterop.toV3Observable(
                    Observable
                        .merge(Observable.just(Unit), refreshTrigger)
                        .flatMap { router.observeSpeedTestHistory() }
                ).asFlow()
            } ?: emptyFlow()
            emitAll(flow)
        }
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), null
        )


    private val currentRouter: Router?
        get() = routerManager.routerFlow.value

    enum class ResetResult {
        NOT_SUPPORTED, FAILED, SUCCESSFUL
    }

    suspend fun resetTrafficStatistics(): ResetResult {
        // A missing router is reported as FAILED, not NOT_SUPPORTED.
        val router = currentRouter ?: return ResetResult.FAILED

        if (!ProtocolVersion.supports(router.protocolVersion(), ProtocolVersion.SUPPORTS_STATISTIC_RESET)) {
            return ResetResult.NOT_SUPPORTED
        }

        return withContext(Dispatchers.IO) {
            // The Rx call is awaited by blocking on the IO dispatcher; a RuntimeException caused
            // by TimeoutException counts as not reset, and any other one is rethrown.
            val hasReset = try {
                router.observeResetStatistics(true, false)
                    .toBlocking()
                    .single()
                    .changed
            } catch (e: RuntimeException) {
                if (e.cause is TimeoutException) false else throw e
            }

            // Refresh fires after both success and failure, so the shown data is fetched again
            // either way.
            refreshTrigger.onNext(Unit)
            if (hasReset) ResetResult.SUCCESSFUL else ResetResult.FAILED
        }
    }

}
