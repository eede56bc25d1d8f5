/*
 * Holds the injected discovery, SSO, password and libsodium services and passes them to
 * Router.observeRouter, which builds the Observable for a device, with an optional master device.
 * routerFlow starts as null.
 */
package com.alvavia.unifihome.data

import com.goterl.lazysodium.LazySodiumAndroid
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.sso.UbntSsoManager
import com.alvavia.unifihome.network.wifi.WifiDiscovery
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import rx.Observable

class RouterManager @Inject constructor() {

    @Inject
    protected lateinit var wifiDiscovery: WifiDiscovery

    @Inject
    protected lateinit var ssoManager: UbntSsoManager

    @Inject
    protected lateinit var passwordManager: PasswordManager

    @Inject
    protected lateinit var sodiumAndroid: LazySodiumAndroid

    val routerFlow = MutableStateFlow<Router?> (null)

    @JvmOverloads
    fun <T : Router> observeRouter(device: UbntDevice, masterDevice: UbntDevice? = null): Observable<out Router> =
        Router.observeRouter(wifiDiscovery, ssoManager, passwordManager, sodiumAndroid, device, masterDevice)
}
