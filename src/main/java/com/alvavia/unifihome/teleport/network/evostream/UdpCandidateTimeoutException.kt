/*
 * Signals that no UDP candidates arrived, with a fixed message and an optional cause.
 */
package com.alvavia.unifihome.teleport.network.evostream

class UdpCandidateTimeoutException(
    cause: Throwable? = null
): EvostreamException("Didn't receive any UDP candidates", cause)
