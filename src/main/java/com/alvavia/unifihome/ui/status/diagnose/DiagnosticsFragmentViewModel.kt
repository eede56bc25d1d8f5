/*
 * Publishes diagnostic results for the current router as a StateFlow for the UI. A router change
 * from RouterManager or a call to runDiagnostics restarts the router's diagnostic stream, which is
 * converted from RxJava to a flow. It emits Loading first, then Success for each result, and
 * Failure if the stream errors. With no router it stays at Loading.
 */
package com.alvavia.unifihome.ui.status.diagnose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.network.pojo.PojoDiagnostic
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow

class DiagnosticsFragmentViewModel @Inject constructor(
    private val routerManager: RouterManager,
) : ViewModel() {

    /**
     * Because replay is 1 and the oldest value is dropped on overflow, tryEmit always succeeds,
     * and a late collector still receives the last trigger.
     */
    private val trigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private fun getCurrentRouter() = routerManager.routerFlow.value

    val states: StateFlow<DiagnosticState?> =
        merge(
            routerManager.routerFlow,
            trigger.map { getCurrentRouter() }
        )
            .transformLatest { router ->
                emitAll(
                    router
                        ?.let { RxJavaInterop.toV3Observable(it.observeDiagnostic()) }
                        ?.asFlow()
                        ?.map<PojoDiagnostic, DiagnosticState>(DiagnosticState::Success)
                        ?.onStart { emit(DiagnosticState.Loading) }
                        ?.catch { emit(DiagnosticState.Failure) }
                        ?: flow { emit(DiagnosticState.Loading) }
                )
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    fun runDiagnostics() {
        trigger.tryEmit(Unit)
    }

}
