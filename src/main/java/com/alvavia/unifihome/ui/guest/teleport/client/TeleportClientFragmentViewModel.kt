/*
 * Applies edits to remote clients on the router held in RouterManager's routerFlow: renaming,
 * switching local network access and revoking access. Each suspend call moves to Dispatchers.IO
 * and blocks there on an Rx Observable for its single result. With no current router, each call
 * returns null. modifyRtClient also turns any exception into null, while errors in revokeAccess
 * reach the caller.
 */
package com.alvavia.unifihome.ui.guest.teleport.client

import android.text.TextUtils

import androidx.lifecycle.ViewModel

import com.alvavia.ssoandroidconsumer.entity.sso.response.GroupCreationResponse
import com.alvavia.unifihome.data.Router
import com.alvavia.unifihome.data.RouterManager
import com.alvavia.unifihome.network.json.RtClient
import com.alvavia.unifihome.network.json.RtModifyClient
import com.alvavia.unifihome.network.json.RtModifyClientResponse
import com.alvavia.unifihome.network.sso.UbntSsoManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import rx.Observable

class TeleportClientFragmentViewModel @Inject constructor(private val routerManager: RouterManager) :
    ViewModel() {
    /**
     * Read again on each access, so it reflects whatever router the flow holds at that moment.
     */
    private val currentRouter: Router?
        get() = routerManager.routerFlow.value

    /**
     * False when there is no router.
     */
    fun isFeatureSupported(feature: Int) =
        currentRouter?.supports(feature) == true

    suspend fun setFriendlyName(id: String, name: String) =
        modifyRtClient(RtModifyClient.setFriendlyName(id, name))

    suspend fun revokeAccess(client: RtClient): RtModifyClientResponse? {
        // Read once, so the unlink and the removal target the same router.
        val currentRouter = currentRouter ?: return null

        return withContext(Dispatchers.IO) {
            // The removal runs only after the unlink step emits. If that step fails, single()
            // throws and no removal happens. Clients that are not unlinked get an immediate
            // success response, so they go straight to removal.
            callCloudUnlinkIfNecessary(client, currentRouter).flatMap {
                currentRouter.removeRtClient(
                    client.id
                )
            }.toBlocking().single()
        }
    }

    // Owner devices are unlinked from the cloud group first when signed in
    private fun callCloudUnlinkIfNecessary(client: RtClient, router: Router):
            Observable<GroupCreationResponse> =
        if (UbntSsoManager.getInstance().isAuthenticated &&
            client.isOwner() &&
            !TextUtils.isEmpty(client.ownerDeviceId)
        ) UbntSsoManager.getInstance()
            .unlinkR2RDeviceFromGroupByLocalUUID(
                client.ownerDeviceId,
                router.device().macAddress()
            )
        else Observable.just(GroupCreationResponse().success(true))

    /**
     * True maps to FULL and false maps to WAN.
     */
    suspend fun setAccessLocalNetwork(id: String, accessLocalNetwork: Boolean) =
        modifyRtClient(
            RtModifyClient.setAccessMode(
                id,
                if (accessLocalNetwork) RtClient.AccessMode.FULL
                else RtClient.AccessMode.WAN
            )
        )

    private suspend fun modifyRtClient(modifyClient: RtModifyClient) =
        withContext(Dispatchers.IO) {
            // Returns null from the IO block when no router is current.
            val router = currentRouter ?: return@withContext null

            // Failures are printed and swallowed, so the caller gets null just as it does with no
            // router.
            try {
                router.modifyRtClient(modifyClient).toBlocking().single()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
}
