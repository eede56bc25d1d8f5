/*
 * TeleportApiException subclass with a fixed message and no constructor arguments.
 */
package com.alvavia.unifihome.teleport.network.teleport.api.clientid

import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiException

class RevokedDeviceTokenException
    : TeleportApiException("Client access was revoked.")
