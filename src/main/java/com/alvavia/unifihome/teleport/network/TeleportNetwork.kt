/*
 * Keeps shared network state as state flows: tunnel info pushed in by callers, router platform and
 * name saved to Preferences, and the client's public IP info. On construction it registers itself
 * as a lifecycle observer and starts a main-thread coroutine. That coroutine fetches IP info at
 * start and again each time the tunnel's connected state flips. Network rates come straight from
 * the connectivity monitor.
 */
package com.alvavia.unifihome.teleport.network

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.teleport.common.di.ApplicationLifecycle
import com.alvavia.unifihome.teleport.common.flow.retryOnce
import com.alvavia.unifihome.teleport.network.connectivity.ConnectivityMonitor
import com.alvavia.unifihome.teleport.network.connectivity.NetworkRates
import com.alvavia.unifihome.teleport.network.ipinfo.IpInfo
import com.alvavia.unifihome.teleport.network.vpn.TunnelInfo
import com.alvavia.unifihome.teleport.preferences.Preferences
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asObservable
import timber.log.Timber

@Singleton
class TeleportNetwork @Inject constructor(
    @ApplicationLifecycle appLifecycle: Lifecycle,
    private val connectivityMonitor: ConnectivityMonitor
) : DefaultLifecycleObserver {

    val networkRates: Flow<NetworkRates> get() = connectivityMonitor.networkRates

    /**
     * Starts from a default TunnelInfo so collectors get a value before any update; tunnelInfoRx
     * exposes this same state to RxJava code.
     */
    private val tunnelInfoSubject = MutableStateFlow(TunnelInfo())
    val tunnelInfo: StateFlow<TunnelInfo> = tunnelInfoSubject.asStateFlow()
    val tunnelInfoRx: Observable<TunnelInfo> get() = tunnelInfoSubject.asObservable()

    private val clientIpInfoSubject = MutableStateFlow(IpInfo())
    val clientIpInfo: StateFlow<IpInfo> = clientIpInfoSubject.asStateFlow()

    /**
     * Seeded from Preferences, so after a restart the last saved platform is the first value seen.
     */
    private val routerPlatformSubject = MutableStateFlow(Preferences.routerPlatform)
    val routerPlatform: StateFlow<Platform> = routerPlatformSubject.asStateFlow()

    private val routerNameSubject = MutableStateFlow(Preferences.routerName)
    val routerName: StateFlow<String?> = routerNameSubject.asStateFlow()

    init {
        appLifecycle.addObserver(this)

        // transformLatest cancels a fetch still running when a new trigger arrives, so only the
        // result for the latest tunnel state reaches clientIpInfo.
        CoroutineScope(Dispatchers.Main).launch {
            updateClientIpInfo()
                .transformLatest { emitAll(ipInfo) }
                .collect { clientIpInfoSubject.tryEmit(it) }
        }
    }

    fun updateTunnelInfo(newTunnelInfo: TunnelInfo) {
        tunnelInfoSubject.tryEmit(newTunnelInfo)
    }

    fun updatePlatform(platform: Platform) {
        // Saved first, so the value survives restarts and seeds the subject next time.
        Preferences.routerPlatform = platform
        routerPlatformSubject.tryEmit(platform)
    }

    fun updateRouterName(name: String) {
        Preferences.routerName = name
        routerNameSubject.tryEmit(name)
    }

    // Emits once on start and again whenever the tunnel connection state changes.
    private fun updateClientIpInfo(): Flow<Unit> {
        // Only flips of isConnectedWithCorrectState trigger a fetch; tunnel updates that leave it
        // true emit nothing, and onStart adds the first trigger.
        return tunnelInfo
            .map { it.isConnectedWithCorrectState }
            .distinctUntilChanged()
            .map {}
            .onStart { emit(Unit) }
    }

    private val ipInfo: Flow<IpInfo>
        get() {
            // Built anew on each getter access, so every trigger gets its own fetch.
            val myIp = IpInfo.fetch().onEach { Timber.d(it.toString()) }
            return flow {
                    // single() takes the fetch's one value; an attempt slower than 2 seconds
                    // throws, and retryOnce handles the failure.
                    emit(withTimeout(2.seconds) { myIp.single() })
                }
                .retryOnce()
                .catch {
                    Timber.e(it)
                    // Failures still left after retryOnce land here; an empty IpInfo replaces the
                    // old address instead of ending the flow.
                    emit(IpInfo())
                }
        }
}
