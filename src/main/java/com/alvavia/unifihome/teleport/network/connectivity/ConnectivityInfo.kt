/*
 * Pairs a plain network-available flag with VPN and internet checks, which each default to
 * Resource.idle() while networkAvailable defaults to false.
 */
package com.alvavia.unifihome.teleport.network.connectivity

import com.alvavia.unifihome.teleport.common.Resource

data class ConnectivityInfo(
    val networkAvailable: Boolean = false,
    val isVpn: Resource<Boolean> = Resource.idle(),
    val hasInternet: Resource<Boolean> = Resource.idle()
)
