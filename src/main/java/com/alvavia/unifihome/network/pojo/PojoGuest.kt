/*
 * Holds guest Wi-Fi settings and derives two values from them: a client limit capped for
 * reporting, and the disable time as epoch milliseconds.
 */
package com.alvavia.unifihome.network.pojo

import com.fasterxml.jackson.databind.util.StdDateFormat
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption
import java.text.ParseException
import java.util.Date

data class PojoGuest(
    val ssid: String? = null,
    val password: String? = null,
    val encryption: WifiEncryption? = null,
    val clientCount: Int = 0,
    val clientLimit: Int = 0,
    val timeLimit: Int = 0,
    val disableTime: String? = null
) {
    // Limits above 10 are reported as 255
    fun clientLimit(): Int {
        return if (clientLimit > 10) 255 else clientLimit
    }

    /**
     * Parses disableTime with Jackson's StdDateFormat; a missing, empty or unparsable value all
     * give 0, so callers cannot tell these cases from a real zero time.
     */
    val milliseconds: Long
        get() {
            if (disableTime == null || disableTime.isEmpty()) {
                return 0L
            }

            return try {
                // 27-character timestamps are cut to millisecond precision with a "Z" suffix
                val date: Date? = StdDateFormat().parse(
                    if (disableTime.length == 27) "${disableTime.substring(0, 23)}Z" else disableTime
                )
                date?.time ?: 0L
            } catch (e: ParseException) {
                0L
            }
        }
}
