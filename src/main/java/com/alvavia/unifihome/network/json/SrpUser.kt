/*
 * Maps a JSON user name and an integer caps value and ignores other keys. CAPS_0, CAPS_1 and
 * CAPS_2 are the constants 0, 1 and 2.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class SrpUser(
        val user: String,
        val caps: Int
) {
    companion object {
        const val CAPS_0 = 0
        const val CAPS_1 = 1
        const val CAPS_2 = 2
    }
}
