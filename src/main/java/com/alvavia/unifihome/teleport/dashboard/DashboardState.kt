/*
 * Groups the dashboard's client ID, tunnel, client location and router details. Every field has a
 * default, so DashboardState() starts with nulls, empty objects and Platform.UNKNOWN.
 */
package com.alvavia.unifihome.teleport.dashboard

import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.teleport.network.ipinfo.IpInfo
import com.alvavia.unifihome.teleport.network.vpn.TunnelInfo

data class DashboardState(
    val clientId: String? = null,
    val tunnelInfo: TunnelInfo = TunnelInfo(),
    val clientLocation: IpInfo = IpInfo(),
    val routerPlatform: Platform = Platform.UNKNOWN,
    val routerName: String? = null
)
