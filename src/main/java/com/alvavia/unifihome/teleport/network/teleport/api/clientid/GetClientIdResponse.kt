/*
 * Maps a JSON reply carrying client_id; readData returns the ID on success or throws a
 * TeleportApiException built from the error text.
 */
package com.alvavia.unifihome.teleport.network.teleport.api.clientid

import com.google.gson.annotations.SerializedName
import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiException

data class GetClientIdResponse(
        @SerializedName("client_id")
        val clientId: String?,
        @SerializedName("success")
        val isSuccess: Boolean,
        @SerializedName("error")
        val errorMessage: String?
) {

    @Throws(TeleportApiException::class)
    fun readData(): String {
        // A successful reply must carry client_id, because !! throws otherwise.
        return if (isSuccess) {
            clientId!!
        } else throw TeleportApiException.forMessage(errorMessage)
    }

}
