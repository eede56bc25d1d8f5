/*
 * Maps each Wi-Fi band to that band's clients, grouped by interface role.
 */
package com.alvavia.unifihome.network.pojo

import com.alvavia.unifihome.network.msgpack.option.WifiBand

data class PojoWifiClientBandMap(val bands: Map<WifiBand, PojoWifiClientRoleMap>)
