/*
 * Maps a JSON reply carrying an SDP answer; readData returns the answer on success or throws a
 * TeleportApiException from the error text.
 */
package com.alvavia.unifihome.teleport.network.teleport.api.connect

import com.google.gson.annotations.SerializedName
import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiException

data class GetSdpAnswerResponse(
        @SerializedName("answer") val answer: String?,
        @SerializedName("success") val isSuccess: Boolean,
        @SerializedName("error") val errorMessage: String?
) {
    @Throws(TeleportApiException::class)
    fun readData(): String {
        // On success the answer must be non-null, or !! throws.
        return if (isSuccess) answer!! else throw TeleportApiException.forMessage(errorMessage)
    }
}
