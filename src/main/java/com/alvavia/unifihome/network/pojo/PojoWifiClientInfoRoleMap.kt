/*
 * Lists client details under each Wi-Fi interface role.
 */
package com.alvavia.unifihome.network.pojo

import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole

data class PojoWifiClientInfoRoleMap(val interfaces: Map<WifiInterfaceRole, List<PojoWifiClientDetails>>)
