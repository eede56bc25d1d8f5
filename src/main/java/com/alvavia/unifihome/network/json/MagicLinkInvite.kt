/*
 * Holds a magic link invite and treats it as valid only while its expiration, in epoch seconds, is
 * still later than the current time.
 */
package com.alvavia.unifihome.network.json

data class MagicLinkInvite(val code: String? = null,
                           val duration: Int? = null,
                           val sessions: Int? = null,
                           val success: Boolean? = null,
                           val remaining: Int? = null,
                           val expiration: Long? = null) {

    fun isValid(): Boolean {
        val validityTime = expiration?.let {
            // A null, zero or negative expiration counts as expired.
            if (it > 0) (it * 1000) - System.currentTimeMillis() else 0
        } ?: 0

        return validityTime > 0
    }
}
