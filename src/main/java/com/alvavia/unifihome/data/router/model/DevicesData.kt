/*
 * Wraps a list of client info records as one result value.
 */
package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.pojo.PojoClientInfo

data class DevicesData(val clientInfos: List<PojoClientInfo>)
