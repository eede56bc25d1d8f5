/*
 * Bundles internet-check, network-config and extender data for diagnostics, where only the network
 * config must be present.
 */
package com.alvavia.unifihome.network.pojo

import com.alvavia.unifihome.data.router.model.ExtendersInfo
import com.alvavia.unifihome.network.json.InetCheck

data class PojoDiagnostic(
        val inetCheck: InetCheck?,
        val pojoNetworkConfig: PojoNetworkConfig,
        val extendersInfo: ExtendersInfo?
)
