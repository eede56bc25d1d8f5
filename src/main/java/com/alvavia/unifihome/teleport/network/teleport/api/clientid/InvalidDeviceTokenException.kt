/*
 * Exception with a fixed PIN message, which a failed device-info reply wraps.
 */
package com.alvavia.unifihome.teleport.network.teleport.api.clientid

import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiException

class InvalidDeviceTokenException
    : TeleportApiException("Invalid or missing PIN code.")
