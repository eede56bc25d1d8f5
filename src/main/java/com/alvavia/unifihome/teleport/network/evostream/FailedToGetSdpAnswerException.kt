/*
 * Signals that no SDP answer was obtained, with a fixed message and an optional cause.
 */
package com.alvavia.unifihome.teleport.network.evostream

class FailedToGetSdpAnswerException(
    cause: Throwable? = null
): EvostreamException("Failed to get SDP answer", cause)
