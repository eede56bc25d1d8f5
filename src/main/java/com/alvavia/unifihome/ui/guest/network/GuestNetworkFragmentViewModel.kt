/*
 * Exposes the current router's guest Wi-Fi state to a screen and lets it change the guest client
 * limit and time limit. guestNetworkConfig follows routerManager.routerFlow. For each router it
 * reloads the guest config on subscribe, on refreshTrigger and on two change notifications. The
 * suspend setters write on the IO dispatcher and push refreshTrigger after a successful write,
 * which makes the state reload.
 */
package com.alvavia.unifihome.ui.guest.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.msgpack.ProtocolVersion
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import rx.Observable
import rx.subjects.PublishSubject
import timber.log.Timber

class GuestNetworkFragmentViewModel @Inject constructor(
    private val routerManager: RouterManager
) : ViewModel() {

    /**
     * Hot subject with no replay: a push while guestNetworkConfig has no collector reaches
     * nothing, so no reload happens.
     */
    internal val refreshTrigger = PublishSubject.create<Unit>()

    private fun getCurrentRouter(): Router? = routerManager.routerFlow.value

    /**
     * flatMapLatest cancels the previous router's flow when the router changes. stateIn runs
     * upstream only while collected and starts at null, meaning nothing has loaded yet.
     */
    val guestNetworkConfig: StateFlow<GuestNetworkFragmentState?> = routerManager.routerFlow
        .flatMapLatest { router ->
            if (router != null) {
                flow {
                    // Observable.just(true) makes the first load happen as soon as the flow is
                    // collected, before any trigger fires.
                    RxJavaInterop.toV3Observable(
                        Observable.merge(
                            Observable.just(true),
                            refreshTrigger.map { true },
                            router.session.clusterNodeInterface.observeGuestWifiWhitelistChanged().map { true },
                            router.session.clusterNodeInterface.observeSiteConfigChanged().map { true },
                        )
                            // whenever we are subscribed to or trigger occurs, resubscribe to config
                            .switchMap {
                                // switchMap drops an in-flight guest request when a new trigger
                                // arrives. repeatWhen resubscribes 30 seconds after each
                                // completion, so a one-shot observeGuest is polled every 30
                                // seconds.
                                router.observeGuest().repeatWhen { completions ->
                                    completions.flatMap { Observable.timer(30, TimeUnit.SECONDS) }
                                }
                            }
                    ).asFlow().collect { guestConfig ->
                        try {
                            // Only exceptions raised while building or emitting one state are
                            // caught here; they are logged and the next item is still collected.
                            emit(
                                GuestNetworkFragmentState(
                                    guestCount = guestConfig.clientCount,
                                    maxGuestCount = guestConfig.clientLimit,
                                    timeLimitSeconds = guestConfig.timeLimit,
                                    activeUntil = guestConfig.milliseconds,
                                    ssid = guestConfig.ssid,
                                    networkPassword = guestConfig.password,
                                    encryption = guestConfig.encryption,
                                )
                            )
                        } catch (exception: Exception) {
                            Timber.e(exception, "Failed to get GuestConfiguration")
                        }
                    }
                }
            } else {
                // Without a router nothing is emitted, so the state keeps its last value.
                emptyFlow()
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    suspend fun getIsInBridgeMode(): Boolean {
        return withContext(Dispatchers.IO) {
            getCurrentRouter()?.let { router ->
                val isWanBridgeMode = try {
                    // Blocks for the first network config. A missing config or any exception
                    // counts as not being in bridge mode.
                    router.observeNetworkConfig().toBlocking().firstOrDefault(null)?.wanBridgeMode == true
                } catch (e: Exception) {
                    false
                }

                // Yields true only when bridge mode is on and the router's protocol version does
                // not support 73.
                isWanBridgeMode && !ProtocolVersion.supports(router.protocolVersion(), 73)
            } ?: false
        }
    }

    suspend fun setMaxGuests(limit: Int) {
        val router = getCurrentRouter() ?: return
        withContext(Dispatchers.IO) {
            val success = try {
                // The call may return null. A null, a false or an exception all skip the refresh,
                // hence the comparison with true.
                router.observeSetGuestMaxClient(limit)?.toBlocking()?.first()
            } catch (exception: Exception) {
                false
            }
            if (success == true) {
                refreshTrigger.onNext(Unit)
            }
        }
    }

    suspend fun startGuestNetwork(durationSeconds: Int) {
        val router = getCurrentRouter() ?: return
        withContext(Dispatchers.IO) {
            val success = try {
                // Only TimeoutException is caught; any other error from the write reaches the
                // caller, and no refresh is pushed.
                router.observeSetGuestTimeLimit(durationSeconds).toSingle().toV3().await()
            } catch (timeout: TimeoutException) {
                false
            }
            if (success) {
                refreshTrigger.onNext(Unit)
            }
        }
    }

    suspend fun stopGuestNetwork() {
        // Stopping is a time limit of 0, so it refreshes the state on success just like a start.
        startGuestNetwork(0)
    }
}
