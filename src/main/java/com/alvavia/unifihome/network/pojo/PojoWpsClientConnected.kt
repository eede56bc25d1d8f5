/*
 * Nullable peer and MAC values reported for a WPS-connected client.
 */
package com.alvavia.unifihome.network.pojo

data class PojoWpsClientConnected(
        val peer: String?,
        val mac: String?
)
