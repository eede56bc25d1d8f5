/*
 * Signals that creating a candidate failed, with a fixed message and an optional cause.
 */
package com.alvavia.unifihome.teleport.network.evostream

class FailedToCreateCandidateException(
    cause: Throwable? = null
): EvostreamException("Failed to create candidate", cause)
