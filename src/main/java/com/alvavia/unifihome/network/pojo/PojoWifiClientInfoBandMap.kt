/*
 * Maps each Wi-Fi band to client details grouped by interface role.
 */
package com.alvavia.unifihome.network.pojo

import com.alvavia.unifihome.network.msgpack.option.WifiBand

class PojoWifiClientInfoBandMap(val bands: Map<WifiBand, PojoWifiClientInfoRoleMap>)
