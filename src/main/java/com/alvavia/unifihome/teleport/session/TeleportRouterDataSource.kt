/*
 * Reads the Teleport invite pin from whichever router the router manager currently holds. Each
 * router call returns an RxJava observable, which is converted with toV3 and asFlow and runs on
 * the IO dispatcher. If the stored invite is not valid, pin generates a new one, takes its first
 * value, and wraps the result with toResource.
 */
package com.alvavia.unifihome.teleport.session

import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.extensions.isLocal
import com.alvavia.unifihome.extensions.toV3
import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.json.MagicLinkInvite
import com.alvavia.unifihome.teleport.common.Resource
import com.alvavia.unifihome.teleport.common.toResource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import rx.Observable

class TeleportRouterDataSource @Inject constructor(
    private val routerManager: RouterManager
) {
    /**
     * Reads routerFlow's current value on every access; it is null when no router is set, which
     * makes isLocal false.
     */
    val routerDevice: UbntDevice?
        get() = routerManager.routerFlow.value?.device()

    val isLocal
        get() = routerDevice?.isLocal() == true


    val pin: Flow<Resource<String>>
        get() = routerCall { it.readInviteCode() }
            .map {
                when {
                    // The !! throws if a valid or newly generated invite has no code.
                    it.isValid() -> it.code!!
                    else -> generateInviteCode().first().code!!
                }
            }
            .toResource()

    internal fun generateInviteCode(): Flow<MagicLinkInvite> =
        routerCall { it.generateInviteCode(MagicLinkInvite(null, 60, null, null, 1, null)) }

    /**
     * With no router the result is an empty flow, so pin's map never runs.
     */
    private fun <T : Any> routerCall(request: (Router) -> Observable<T>): Flow<T> =
        routerManager.routerFlow.value?.let {
            request(it)
                .toV3()
                .asFlow()
                .flowOn(Dispatchers.IO)
        } ?: emptyFlow()
}
