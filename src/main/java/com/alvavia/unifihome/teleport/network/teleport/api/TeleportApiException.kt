/*
 * The base exception type for teleport API failures. A companion factory turns a server error
 * message into a typed exception. An extension property reports whether a throwable is one of the
 * three device token exceptions. Callers can pass error text to forMessage and then check
 * isTokenException to tell a rejected token apart from other failures.
 */
package com.alvavia.unifihome.teleport.network.teleport.api

import com.alvavia.unifihome.teleport.network.teleport.api.clientid.InvalidDeviceTokenException
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.RevokedDeviceTokenException
import com.alvavia.unifihome.teleport.network.teleport.api.clientid.UnknownDeviceTokenException

/**
 * The constructor is internal, so only this module can construct this class or subclass it
 * directly.
 */
open class TeleportApiException internal constructor(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * forMessage matches messages exactly and case-sensitively. A null message, or any other text,
     * falls through to a generic TeleportApiException that carries it.
     */
    companion object {

        // Maps known server error messages to the matching device token exception.
        fun forMessage(errorMessage: String?) = when (errorMessage) {
            "Unknown deviceToken" -> UnknownDeviceTokenException()
            "Invalid DeviceToken, Missing or Malformed" -> InvalidDeviceTokenException()
            "bad_token" -> RevokedDeviceTokenException()
            else -> TeleportApiException(errorMessage)
        }

        /**
         * This is false for a plain TeleportApiException from an unmatched message, and for any
         * other throwable.
         */
        val Throwable.isTokenException: Boolean
            get() = this is UnknownDeviceTokenException
                    || this is InvalidDeviceTokenException
                    || this is RevokedDeviceTokenException
    }
}
