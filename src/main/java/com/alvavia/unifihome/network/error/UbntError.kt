/*
 * An exception that carries an integer error code and derives its message from that code.
 */
package com.alvavia.unifihome.network.error

data class UbntError(val errorCode: Int) : Exception() {
    override val message: String
        get() = when (errorCode) {
            ERROR_AUTH_FAILED -> "Authentication error"
            ERROR_UNSUPPORTED_API -> "API not supported"
            else -> ""
        }

    companion object {
        const val ERROR_AUTH_FAILED = 1
        const val ERROR_UNSUPPORTED_API = 2
        const val ERROR_NOT_CONNECTED = 3
    }
}
