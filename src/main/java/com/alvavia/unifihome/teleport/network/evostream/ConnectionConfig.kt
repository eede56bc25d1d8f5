/*
 * Bundles device name, config text, echo address and port, and P2P flag under snake_case Gson
 * keys.
 */
package com.alvavia.unifihome.teleport.network.evostream

import com.google.gson.annotations.SerializedName

data class ConnectionConfig(
    @SerializedName("device_name") val name: String,
    @SerializedName("wg_config") val wgConfig: String,
    @SerializedName("echo_ip") val echoIp: String,
    @SerializedName("echo_port") val echoPort: Int,
    @SerializedName("is_p2p") val isP2P: Boolean
) {
    /**
     * Prints only name, echo IP and P2P flag, leaving out the config text and echo port.
     */
    override fun toString(): String {
        return "${this::class.java.simpleName}(device = $name, ip = $echoIp, P2P = $isP2P)"
    }
}
