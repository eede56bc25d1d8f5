/*
 * Lists Wi-Fi clients under each interface role of one band.
 */
package com.alvavia.unifihome.network.pojo

import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole

data class PojoWifiClientRoleMap(val mInterfaces: Map<WifiInterfaceRole, List<PojoWifiClient>>)
