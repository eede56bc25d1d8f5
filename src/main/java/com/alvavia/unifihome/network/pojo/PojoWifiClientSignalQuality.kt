/*
 * Maps device key strings to per-band client maps and starts out as an empty, mutable map.
 */
package com.alvavia.unifihome.network.pojo

import java.util.HashMap

data class PojoWifiClientSignalQuality(val mDevices: MutableMap<String, PojoWifiClientBandMap> = HashMap())
