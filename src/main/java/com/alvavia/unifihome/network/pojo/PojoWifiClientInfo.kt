/*
 * Maps each device key string to its client details, split by band.
 */
package com.alvavia.unifihome.network.pojo

data class PojoWifiClientInfo(
        val devices: Map<String, PojoWifiClientInfoBandMap>
)
