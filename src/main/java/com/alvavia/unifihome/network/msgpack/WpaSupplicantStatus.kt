/*
 * Decodes a MessagePack payload read as a positional array. Element 0 is the interface-up flag and
 * element 1 is the failure count.
 */
package com.alvavia.unifihome.network.msgpack

import com.fasterxml.jackson.databind.ObjectMapper
import org.msgpack.jackson.dataformat.MessagePackFactory

data class WpaSupplicantStatus(val interfaceUp: Boolean = false, val failures: Int = 0) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun fromMsgPack(b: ByteArray): WpaSupplicantStatus {
            // A payload that is not an array, or has fewer than two elements, throws instead of
            // using the defaults.
            val fields = ObjectMapper(MessagePackFactory()).readValue(b, Any::class.java) as List<*>
            val interfaceUp = fields[0] as Boolean
            val failures = fields[1] as Int
            return WpaSupplicantStatus(interfaceUp, failures)
        }
    }
}
