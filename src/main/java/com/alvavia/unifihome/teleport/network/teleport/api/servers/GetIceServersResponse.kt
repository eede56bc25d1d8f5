/*
 * Gson-mapped reply to an ICE server request. readData returns the server array when the success
 * flag is set and otherwise throws a TeleportApiException built from the error message. equals and
 * hashCode compare the array by its content, not by reference.
 */
package com.alvavia.unifihome.teleport.network.teleport.api.servers

import com.google.gson.annotations.SerializedName
import com.alvavia.unifihome.teleport.network.teleport.IceServer
import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiException

@Suppress("PROPERTY_WONT_BE_SERIALIZED")
data class GetIceServersResponse(
        @SerializedName("success") val isSuccess: Boolean,
        @SerializedName("error") val errorMessage: String?,
        @SerializedName("servers") val iceServers: Array<IceServer>?
) {
    /**
     * A success reply with no servers field makes the !! throw NullPointerException.
     */
    fun readData(): Array<IceServer> = if (isSuccess) {
        iceServers!!
    } else {
        throw TeleportApiException.forMessage(errorMessage)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetIceServersResponse

        if (isSuccess != other.isSuccess) return false
        if (errorMessage != other.errorMessage) return false
        if (iceServers != null) {
            if (other.iceServers == null) return false
            // contentEquals compares elements pairwise, so equal servers in the same order match.
            if (!iceServers.contentEquals(other.iceServers)) return false
        } else if (other.iceServers != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        // A null array hashes to 0, consistent with equals treating two null arrays as equal.
        result = 31 * result + (iceServers?.contentHashCode() ?: 0)
        return result
    }
}
