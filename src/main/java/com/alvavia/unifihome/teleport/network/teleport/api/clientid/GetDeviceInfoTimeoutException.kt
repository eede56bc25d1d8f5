package com.alvavia.unifihome.teleport.network.teleport.api.clientid

import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiException

/**
 * GetDeviceInfo request timeout.
 */
class GetDeviceInfoTimeoutException
    : TeleportApiException("mlGetDeviceInfo timeout.")
