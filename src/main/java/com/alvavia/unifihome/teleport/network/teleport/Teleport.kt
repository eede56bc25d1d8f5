/*
 * Resolves a client id for a PIN, preferring one stored in prefs and otherwise fetching it from
 * the API and saving it, then builds TeleportInfo by pairing the ICE server list with router info.
 * The other public calls take a client id, so getClientId comes first. The stored pin and client
 * id are cleared when a remote lookup throws, or on demand through clearCached. API flows are
 * wrapped as Resource values, and SDP answer and device info requests run on the IO dispatcher.
 */
package com.alvavia.unifihome.teleport.network.teleport

import com.alvavia.evostream.WebRtcStun
import com.alvavia.unifihome.teleport.common.Resource
import com.alvavia.unifihome.teleport.common.toResource
import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiDataSource
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.GetDeviceInfoTimeoutException
import com.alvavia.unifihome.teleport.network.teleport.prefs.TeleportPrefsDataSource
import com.alvavia.unifihome.teleport.preferences.Uuid
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.withContext

@Singleton
class Teleport @Inject constructor(
    private val api: TeleportApiDataSource,
    private val prefs: TeleportPrefsDataSource
) {

    /**
     * Uuid.getOrCreate is reached only when prefs holds no client id for this pin.
     */
    suspend fun getClientId(pin: String): String =
        prefs.getClientId(pin) ?: getRemoteClientId(
            pin,
            Uuid.getOrCreate()
        )

    private suspend fun getRemoteClientId(pin: String, uuid: UUID): String {
        try {
            val clientId = withContext(Dispatchers.IO) { api.getClientId(pin, uuid) }
            prefs.savePinAndClientId(pin, clientId)
            return clientId
        } catch (t: Throwable) {
            // Any throwable, cancellation included, wipes the stored pair before being rethrown
            // unchanged, so the next getClientId goes back to the API.
            prefs.clearPinAndClientId()
            throw t
        }
    }

    private fun getIceServers(clientId: String): Flow<Resource<Array<IceServer>>> {
        return api.getIceServers(clientId).toResource()
    }

    fun getSdpAnswer(clientId: String, sdpOffer: String, iceServers: Array<WebRtcStun>): Flow<Resource<String>> {
        return api.getSdpAnswer(clientId, sdpOffer, iceServers)
            .flowOn(Dispatchers.IO)
            .toResource()
    }

    private fun getRouterInfo(clientId: String): Flow<Resource<RouterInfo>> {
        return api.getDeviceInfo(clientId)
            .flowOn(Dispatchers.IO)
            .toResource()
    }

    fun getTeleportInfo(clientId: String): Flow<Resource<TeleportInfo>> {

        // Dropping items that are not done lets zip pair one finished result from each source
        // rather than intermediate states.
        val iceServers = getIceServers(clientId).filter { it.isDone() }
        val routerInfo = getRouterInfo(clientId)
            .filter { it.isDone() }
            .map {
                // A device info timeout counts as success with an empty router info
                if (it is Resource.Failure && it.throwable.cause is GetDeviceInfoTimeoutException) {
                    // The zero protocol version makes legacyNomination true below, so a timed-out router
                    // is treated as legacy.
                    Resource.success(RouterInfo(0, "", ""))
                } else {
                    it
                }
            }

        // zip ends when either flow ends; a protocol version of 97 gives legacyNomination true,
        // while 98 or higher gives false.
        return iceServers.zip(routerInfo) { servers, router ->
            servers.lift(router) { s, i ->
                TeleportInfo(
                    iceServers = s.toList(),
                    legacyNomination = i.protocolVersion < 98
                )
            }
        }
    }

    fun clearCached() = prefs.clearPinAndClientId()
}
