/*
 * Signals that opening the NAT traversal connection failed, with a fixed message and an optional
 * cause.
 */
package com.alvavia.unifihome.teleport.network.evostream

class FailedToOpenConnectionException(
    cause: Throwable? = null
): EvostreamException("Failed to open NAT traversal connection", cause)
