/*
 * Gson-mapped echo payload: a hashed client id plus a sequence number, used both ways.
 */
package com.alvavia.unifihome.teleport.network.echo

import com.google.gson.annotations.SerializedName

data class EchoMessage(@SerializedName("client_id_sha256") val hashedClientId: String?,
                       @SerializedName("sequence_id") val serialNumber: Int)
