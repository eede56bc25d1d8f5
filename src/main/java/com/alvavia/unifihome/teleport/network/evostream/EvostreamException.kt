/*
 * Base exception for this package; message and cause are optional and default to null.
 */
package com.alvavia.unifihome.teleport.network.evostream

open class EvostreamException(
    message: String?=null,
    cause: Throwable? = null,
): Exception(message, cause)
