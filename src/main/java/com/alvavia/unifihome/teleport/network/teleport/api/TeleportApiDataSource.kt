/*
 * Wraps the TeleportApi calls, unwrapping each response with readData and turning HTTP 404s and
 * request timeouts into specific exceptions. getClientId suspends, while the other calls return
 * cold flows that send their request only when collected.
 */
package com.alvavia.unifihome.teleport.network.teleport.api

import com.alvavia.evostream.WebRtcStun
import com.alvavia.unifihome.teleport.network.teleport.IceServer
import com.alvavia.unifihome.teleport.network.teleport.RouterInfo
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.GetDeviceInfoTimeoutException
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.RevokedDeviceTokenException
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.UnknownDeviceTokenException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import retrofit2.HttpException

@Singleton
class TeleportApiDataSource @Inject constructor(
    private val api: TeleportApi
) {
    /**
     * A 404 becomes UnknownDeviceTokenException; every other failure, including one thrown by
     * readData, is rethrown unchanged.
     */
    suspend fun getClientId(pin: String, clientUuid: UUID): String {
        return try {
            api.getClientId(pin, TeleportApi.ClientHint(clientUuid.toString())).readData()
        } catch (e: Throwable) {
            if (e is HttpException && e.code() == 404) {
                throw UnknownDeviceTokenException()
            } else {
                throw e
            }
        }
    }

    /**
     * Here a 404 means RevokedDeviceTokenException. mapHttpExceptions sits before map, so errors
     * thrown by readData pass through it unchanged.
     */
    fun getIceServers(clientId: String): Flow<Array<IceServer>> {
        return flow { emit(api.getIceServers(clientId)) }
            .mapHttpExceptions()
            .map { it.readData() }
    }

    fun getSdpAnswer(clientId: String, sdpOffer: String, iceServers: Array<WebRtcStun>): Flow<String> {
        return flow { emit(api.getSdpAnswer(clientId, TeleportApi.Offer(sdpOffer, iceServers))) }
            .map { it.readData() }
            .retry(1) // Try one more time
    }

    fun getDeviceInfo(clientId: String): Flow<RouterInfo> {
        // The 5-second limit covers only the request; readData runs outside it.
        return flow { emit(withTimeout(5.seconds) { api.getDeviceInfo(clientId) }) }
            .map { it.readData() }
            .catch { error ->
                if (error is TimeoutCancellationException) throw GetDeviceInfoTimeoutException()
                else throw error
            }
    }

    companion object {
        /**
         * catch sees only upstream exceptions, so this must follow the request flow directly.
         */
        private fun <T> Flow<T>.mapHttpExceptions(): Flow<T> {
            return catch { error ->
                if (error is HttpException && error.code() == 404) {
                    throw RevokedDeviceTokenException()
                } else {
                    throw error
                }
            }
        }
    }
}
