/*
 * Returns a copy of the tunnel info whose connection state is replaced by the given one.
 */
package com.alvavia.unifihome.teleport.network.vpn

import com.alvavia.unifihome.teleport.network.echo.ConnectionState

internal suspend fun getTunnelInfoWithConnectionState(tunnelInfo: TunnelInfo, connectionState: ConnectionState) =
    tunnelInfo.copy(connectionState = connectionState)
