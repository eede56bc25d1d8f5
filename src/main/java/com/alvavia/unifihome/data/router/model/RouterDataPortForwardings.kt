/*
 * Wraps the router's port forwarding rules as one data value.
 */
package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.pojo.PojoPortForwardings

data class RouterDataPortForwardings(val portForwardings: PojoPortForwardings)
