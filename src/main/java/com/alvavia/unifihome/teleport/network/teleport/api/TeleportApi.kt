/*
 * Declares the teleport device service endpoints as Retrofit suspend POST calls, and each call
 * puts its credential in the X-DEVICETOKEN header. getClientId sends the pin in that header along
 * with a ClientHint body. The other three calls send a clientId in the header to fetch device
 * info, ICE config and an SDP answer. ClientHint and Offer are the Gson request bodies.
 */
package com.alvavia.unifihome.teleport.network.teleport.api

import com.google.gson.annotations.SerializedName
import com.alvavia.evostream.WebRtcStun
import com.alvavia.unifihome.teleport.network.teleport.IceServer
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.GetClientIdResponse
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.GetDeviceInfoResponse
import com.alvavia.unifihome.teleport.network.teleport.api.connect.GetSdpAnswerResponse
import com.alvavia.unifihome.teleport.network.teleport.api.servers.GetIceServersResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TeleportApi {

    @POST("deviceToken/mlRequestClientAccess")
    suspend fun getClientId(@Header(H_DEVICE_TOKEN) pin: String, @Body clientHint: ClientHint): GetClientIdResponse

    @POST("deviceToken/mlGetDeviceInfo")
    suspend fun getDeviceInfo(@Header(H_DEVICE_TOKEN) clientId: String): GetDeviceInfoResponse

    @POST("deviceToken/mlIceConfig")
    suspend fun getIceServers(@Header(H_DEVICE_TOKEN) clientId: String): GetIceServersResponse

    @POST("deviceToken/mlClientConnect")
    suspend fun getSdpAnswer(@Header(H_DEVICE_TOKEN) clientId: String, @Body sdpOffer: Offer): GetSdpAnswerResponse

    data class ClientHint(@SerializedName("client_hint") val clientHint: String)

    /**
     * The fields are private, so they reach the JSON body only through Gson's reflective
     * serialization.
     */
    data class Offer(
        @SerializedName("offer") private val sdpOffer: String,
        @SerializedName("iceServers") private val iceServers: Array<IceServer>
    ) {

        /**
         * Wraps each WebRtcStun in an IceServer and keeps the input order. An empty stuns array
         * yields an empty iceServers array.
         */
        constructor(sdpOffer: String, stuns: Array<WebRtcStun>) : this(
            sdpOffer = sdpOffer,
            iceServers = stuns.map { stun -> IceServer(stun) }.toTypedArray()
        )

        /**
         * A data class compares array properties by reference. For that reason equals, hashCode
         * and toString are overridden here to use the contents of iceServers.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Offer

            if (sdpOffer != other.sdpOffer) return false
            if (!iceServers.contentEquals(other.iceServers)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sdpOffer.hashCode()
            result = 31 * result + iceServers.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "Offer(sdpOffer=$sdpOffer, iceServers=${iceServers.contentToString()})"
        }
    }

    companion object {
        const val BASE_URL = "https://device.vendor.example/api/"
        /**
         * This header name is shared by all four endpoints.
         */
        const val H_DEVICE_TOKEN = "X-DEVICETOKEN"
    }
}
