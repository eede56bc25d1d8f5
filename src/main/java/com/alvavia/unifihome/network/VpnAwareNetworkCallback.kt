/*
 * Tracks networks by transport type and tells a NetworkManager when every tracked network is gone
 * or a VPN drops. Networks enter the map only through onCapabilitiesChanged. onAvailable asks for
 * a reconnect only while the map is empty.
 */
package com.alvavia.unifihome.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class VpnAwareNetworkCallback(
    private val connectionManager: NetworkManager
) : ConnectivityManager.NetworkCallback() {

    companion object {
        @JvmStatic
        val request: NetworkRequest
            get() = NetworkRequest.Builder()
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build()
    }

    /**
     * Maps each network to its chosen TRANSPORT_* constant. A network with none of the three
     * checked transports is never stored.
     */
    private val networksMap = HashMap<Network, Int>()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Only the first network arriving while the map is empty reconnects, and it keeps the
        // session. Later arrivals are ignored here.
        if (networksMap.isEmpty()) {
            connectionManager.reconnectToNewNetwork(clearSession = false)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // VPN is tested first, so a VPN that also reports Wi-Fi is recorded as VPN.
        val networkType = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkCapabilities.TRANSPORT_VPN
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkCapabilities.TRANSPORT_CELLULAR
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkCapabilities.TRANSPORT_WIFI
            else -> null
        }
        if (networkType != null) {
            networksMap[network] = networkType
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // The type is read before removal. An untracked network counts as not VPN.
        val isVpn = networksMap[network]?.let { it == NetworkCapabilities.TRANSPORT_VPN } ?: false
        networksMap.remove(network)
        // Losing the last tracked network reports no network, even if it was a VPN. Otherwise a
        // lost VPN reconnects with the session cleared.
        if (networksMap.isEmpty()) {
            connectionManager.noAvailableNetwork()
        } else if (isVpn) {
            connectionManager.reconnectToNewNetwork(clearSession = true)
        }
    }

    /**
     * After clearing, the next onAvailable triggers a reconnect again.
     */
    fun clearCachedNetworks() {
        networksMap.clear()
    }
}
