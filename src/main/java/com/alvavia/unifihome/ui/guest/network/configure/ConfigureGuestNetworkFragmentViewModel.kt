/*
 * Reads and saves the guest Wi-Fi settings of the router that RouterManager currently exposes.
 * guestWifiConfig turns the router's observable into a StateFlow for the screen. Saving and the
 * WPA3 check read the current router at call time instead of using the flow.
 */
package com.alvavia.unifihome.ui.guest.network.configure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.data.router.model.RouterDataWifi
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withContext

class ConfigureGuestNetworkFragmentViewModel @Inject constructor(
    private val routerManager: RouterManager,
) : ViewModel() {

    /**
     * flatMapLatest drops the previous router's stream when the router changes; a null router
     * yields emptyFlow, which emits nothing, so the StateFlow keeps its last value.
     */
    val guestWifiConfig: StateFlow<RouterDataWifi?> = routerManager.routerFlow.flatMapLatest { router ->
        router?.let {
            // Null results are filtered out before the RxJava 1 style stream is converted to
            // RxJava 3, so asFlow can consume it.
            RxJavaInterop.toV3Observable(
                it.observeGetWifi().filter { v -> v != null }
            ).asFlow()
        } ?: emptyFlow()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val currentRouter: Router?
        get() = routerManager.routerFlow.value

    suspend fun saveGuestNetworkConfig(ssid: String?, password: String?, encryption: WifiEncryption?, hideSsid: Boolean) {
        // Without a router the call returns and saves nothing.
        val router = currentRouter ?: return

        // The blocking wait runs on the IO dispatcher; firstOrDefault gives false if nothing is
        // emitted, and the result is not returned.
        withContext(Dispatchers.IO) {
            router.observeSaveWifi(
                    RouterDataWifi(
                            guestSsid = ssid,
                            guestPassword = password,
                            guestSecurity = encryption,
                            guestHidden = hideSsid,
                    )
            ).toBlocking().firstOrDefault(false)
        }
    }

    /**
     * A missing router counts as version 0, so the check is then false.
     */
    val isWPA3Supported: Boolean
        get() = (currentRouter?.protocolVersion() ?: 0) >= 74
}
