/*
 * Holds the client devices and profiles, plus flags for bridge mode, paused internet, standalone
 * mode, the IoT network and which features are supported.
 */
package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.json.Profile

data class ClientsData(
    val devices: List<Device>,
    val profiles: List<Profile>,
    val isInBridgeMode: Boolean,
    val isInternetPaused: Boolean,
    val supportsPause: Boolean,
    val supportsProfiles: Boolean,
    val isStandalone: Boolean,
    val supportsR2r: Boolean,
    val isIotNetworkEnabled: Boolean
)
