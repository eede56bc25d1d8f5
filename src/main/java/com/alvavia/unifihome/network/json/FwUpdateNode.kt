/*
 * Combines a device's check_result and info_result with a mac string that the caller supplies.
 * valueOf reads both keys from a parsed Map and hands them to FwUpdateNodeCheck.valueOf and
 * AvailableUpdatesNode.valueOf.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.IOException

@JsonIgnoreProperties(ignoreUnknown = true)
data class FwUpdateNode(
        @JsonProperty(CHECK_RESULT) val check: FwUpdateNodeCheck? = null,
        @JsonProperty(INFO_RESULT) val info: AvailableUpdatesNode? = null,
        val mac: String? = null
) {

    companion object {

        private const val CHECK_RESULT: String = "check_result"
        private const val INFO_RESULT: String = "info_result"

        @Throws(IOException::class)
        fun valueOf(json: Any?, mac: String?): FwUpdateNode {
            var check: FwUpdateNodeCheck? = null
            var info: AvailableUpdatesNode? = null
            // Input that is not a Map leaves both check and info null.
            if (json is Map<*, *>) {
                if (json.containsKey(CHECK_RESULT)) {
                    check = FwUpdateNodeCheck.valueOf(json[CHECK_RESULT])
                }
                if (json.containsKey(INFO_RESULT)) {
                    info = AvailableUpdatesNode.valueOf(json[INFO_RESULT])
                }
            }
            // mac is passed through unchanged, even when json carried nothing usable.
            return FwUpdateNode(check, info, mac)
        }

    }
}
