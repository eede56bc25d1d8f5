/*
 * Represents one device's firmware state: a current and an upgrade version, a type string and a
 * last-check time. It can be built by Jackson through the annotated constructor, or by valueOf
 * from a Map that has already been parsed. valueOf hands the nested current and upgrade maps to
 * AvailableUpdatesNodeVersion.valueOf. isRouter and isExtender pass the type string on to
 * PlatformHelper.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvavia.unifihome.util.PlatformHelper
import java.io.IOException

@JsonIgnoreProperties(ignoreUnknown = true)
data class AvailableUpdatesNode(
        @JsonProperty(CURRENT) val current: AvailableUpdatesNodeVersion? = null,
        @JsonProperty(UPGRADE) val upgrade: AvailableUpdatesNodeVersion? = null,
        @JsonProperty(TYPE) val type: String? = null,
        @JsonProperty(LAST_CHECK_TIME) val lastCheckTime: Int? = null
) {

    fun isRouter(): Boolean {
        return PlatformHelper.isRouter(type)
    }

    fun isExtender(): Boolean {
        return PlatformHelper.isExtender(type)
    }


    companion object {

        private const val TYPE: String = "type"
        private const val CURRENT: String = "current"
        private const val UPGRADE: String = "upgrade"
        private const val LAST_CHECK_TIME: String = "last_check_time"

        @JvmStatic
        @Throws(IOException::class)
        fun valueOf(json: Any?): AvailableUpdatesNode {
            var current: AvailableUpdatesNodeVersion? = null
            var upgrade: AvailableUpdatesNodeVersion? = null
            var type: String? = null
            var lastCheck: Int? = null
            // Input that is not a Map, null included, skips every key and gives a node whose
            // fields are all null.
            if (json is Map<*, *>) {
                if (json.containsKey(TYPE)) {
                    // as? gives null rather than throwing, so a type value that is not a String is
                    // treated like a missing key.
                    type = json[TYPE] as? String
                }
                if (json.containsKey(CURRENT)) {
                    // A present key holding null still calls valueOf, which returns a version with
                    // code 0 and null strings, so current ends up non-null.
                    current = AvailableUpdatesNodeVersion.valueOf(json[CURRENT])
                }
                if (json.containsKey(UPGRADE)) {
                    upgrade = AvailableUpdatesNodeVersion.valueOf(json[UPGRADE])
                }
                if (json.containsKey(LAST_CHECK_TIME)) {
                    // Only a boxed Int matches; a value parsed as Long or Double becomes null.
                    lastCheck = json[LAST_CHECK_TIME] as? Int
                }
            }
            return AvailableUpdatesNode(current, upgrade, type, lastCheck)
        }

    }
}
