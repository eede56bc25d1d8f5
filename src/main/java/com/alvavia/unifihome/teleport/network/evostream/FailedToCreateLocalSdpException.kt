/*
 * Signals that creating the local SDP failed, with a fixed message and an optional cause.
 */
package com.alvavia.unifihome.teleport.network.evostream

class FailedToCreateLocalSdpException(
    cause: Throwable? = null
): EvostreamException("Failed to create local SDP", cause)
