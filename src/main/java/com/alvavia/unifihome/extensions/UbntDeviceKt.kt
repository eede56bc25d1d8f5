/*
 * Classifies a UbntDevice by transport type: WIFI or BLE is ready for setup, WS is local and
 * online, and WEBRTC follows isConnected.
 */
package com.alvavia.unifihome.extensions

import com.alvavia.unifihome.network.UbntDevice
import com.alvavia.unifihome.network.sso.UbntSsoDevice

fun UbntDevice.isReadyForSetup(): Boolean =
        type() == UbntDevice.Type.WIFI || type() == UbntDevice.Type.BLE

fun UbntDevice.isOnline(): Boolean =
        type() == UbntDevice.Type.WS || (type() == UbntDevice.Type.WEBRTC && (this as UbntSsoDevice).isConnected)

/**
 * WIFI and BLE devices count as neither online nor offline.
 */
fun UbntDevice.isOffline(): Boolean =
        type() == UbntDevice.Type.WEBRTC && !(this as UbntSsoDevice).isConnected

fun UbntDevice.isLocal(): Boolean =
        type() == UbntDevice.Type.WS
