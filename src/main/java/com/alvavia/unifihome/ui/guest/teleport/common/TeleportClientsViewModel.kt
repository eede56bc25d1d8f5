/*
 * Exposes the router's teleport clients as a list that refreshes every few seconds, with online
 * clients first and then ordered by friendly name. Each router value from the router manager
 * starts a polling stream that is converted into a flow, retried with growing delays and turned
 * into an empty list once retries run out. The state flow starts empty and polls only while it has
 * collectors.
 */
package com.alvavia.unifihome.ui.guest.teleport.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.network.json.RtClient
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import rx.schedulers.Schedulers

class TeleportClientsViewModel @Inject constructor(
    private val routerManager: RouterManager
) : ViewModel() {

    /**
     * transformLatest cancels the previous router's polling when a new router value arrives, so
     * only one router is polled at a time.
     */
    val teleportClients: StateFlow<List<RtClient>> = routerManager.routerFlow.transformLatest { routerV2 ->
        val teleportClientsFlow: Flow<List<RtClient>> = if (routerV2 != null) {
            RxJavaInterop.toV3Observable(
                routerV2.rtClients
                    .repeatWhen { it.delay(STATE_POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS) }
                    .map { wanClients ->
                        // sort in place by online status and then alphabetically
                        wanClients.sortWith { wanClient1, wanClient2 ->
                            when {
                                // Clients with the same online status are compared by name; a
                                // different status is decided by the branch below.
                                wanClient1.online && wanClient2.online || (!wanClient1.online && !wanClient2.online) -> {
                                    when {
                                        wanClient1.friendlyName.isNullOrBlank().not() && wanClient2.friendlyName.isNullOrBlank().not() -> {
                                            wanClient1.friendlyName.compareTo(wanClient2.friendlyName, ignoreCase = true)
                                        }
                                        wanClient1.friendlyName.isNullOrBlank() && wanClient2.friendlyName.isNullOrBlank() -> 0
                                        // A named client gets 1 against a blank-named one, so
                                        // blank names sort before named ones.
                                        wanClient1.friendlyName.isNullOrBlank().not() -> 1
                                        else -> -1
                                    }

                                }
                                // An online client before an offline one gives -1, putting online
                                // clients first.
                                wanClient1.online -> -1
                                else -> 1
                            }
                        }
                        wanClients
                    }
                    .subscribeOn(Schedulers.io())
            ).asFlow()
                .retryWhen { _, attempt ->
                    if (attempt < 10) {
                        delay(1000 * attempt)
                        true
                    } else {
                        false
                    }
                }.catch { emit(emptyList()) }
        } else {
            // A null router emits nothing, so teleportClients keeps whatever list it last held.
            emptyFlow()
        }

        emitAll(teleportClientsFlow)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    companion object {
        private const val STATE_POLLING_INTERVAL_SECONDS = 5L
    }
}
