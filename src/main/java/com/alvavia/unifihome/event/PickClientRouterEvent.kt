/*
 * Wraps one client info value, and two instances are equal when their client info values are
 * equal.
 */
package com.alvavia.unifihome.event

import com.alvavia.unifihome.network.pojo.PojoClientInfo

data class PickClientRouterEvent(val clientInfo: PojoClientInfo)
