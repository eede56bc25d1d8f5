/*
 * Plain value holder for a router's protocol version, platform and friendly name.
 */
package com.alvavia.unifihome.teleport.network.teleport

data class RouterInfo(val protocolVersion: Int, val platform: String, val friendlyName: String)
