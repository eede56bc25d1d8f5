/*
 * Holds one client info value, and data class equality compares that value.
 */
package com.alvavia.unifihome.event

import com.alvavia.unifihome.network.pojo.PojoClientInfo

data class RouterPINOpenEvent(val clientInfo: PojoClientInfo)
