/*
 * Event carrying the client info object to show.
 */
package com.alvavia.unifihome.event

import com.alvavia.unifihome.network.pojo.PojoClientInfo

data class OpenClientInfoEvent(val clientInfo: PojoClientInfo)
