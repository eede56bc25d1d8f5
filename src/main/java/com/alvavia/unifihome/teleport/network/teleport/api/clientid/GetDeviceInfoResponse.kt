/*
 * Maps a JSON device-info reply; readData turns a successful one into a RouterInfo of protocol
 * version, platform and friendly name.
 */
package com.alvavia.unifihome.teleport.network.teleport.api.clientid

import com.google.gson.annotations.SerializedName
import com.alvavia.unifihome.teleport.network.teleport.RouterInfo

data class GetDeviceInfoResponse(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("protocol_version")
        val protocolVersion: Int,
        @SerializedName("platform")
        val platform: String,
        @SerializedName("friendly_name")
        val friendlyName: String,
        @SerializedName("primary_mac")
        val primaryMac: String

) {

    @Throws(Throwable::class)
    fun readData(): RouterInfo {
        if (!success)
            // The token exception is the cause of a plain Throwable, so a catch of
            // TeleportApiException alone does not catch it.
            throw Throwable(InvalidDeviceTokenException())
        return RouterInfo(protocolVersion, platform, friendlyName)
    }
}
