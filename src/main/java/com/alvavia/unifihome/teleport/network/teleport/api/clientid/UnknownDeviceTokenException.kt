/*
 * TeleportApiException subclass that takes no arguments; its fixed message reports an unknown PIN.
 */
package com.alvavia.unifihome.teleport.network.teleport.api.clientid

import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiException

class UnknownDeviceTokenException
    : TeleportApiException("Unknown PIN code.")
