/*
 * Wraps the router's DHCP static leases as one data value.
 */
package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.msgpack.DhcpStaticLeases

data class RouterDataStaticLeases(val staticLeases: DhcpStaticLeases)
