/*
 * Holds one firmware-update check result as a numeric code and a status string, filled by Jackson
 * from JSON or by valueOf from an untyped map. The is* properties are worked out again from the
 * mutable fields on every read, so they follow later changes to code or status.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.IOException

@JsonIgnoreProperties(ignoreUnknown = true)
data class FwUpdateNodeCheck constructor(
        @JsonProperty(value = CODE)
        var code: Int = 0,
        @JsonProperty(value = STATUS)
        var status: String? = null
) {
    /**
     * Status flags pass the raw, possibly null, status string to FirmwareStatus; the code flags
     * below do the same with the numeric code and FirmwareStatusCode.
     */
    val isStatusIdle: Boolean get() = FirmwareStatus.isIdle(status)
    val isStatusUpToDate: Boolean get() = FirmwareStatus.isUpToDate(status)
    val isStatusChecking: Boolean get() = FirmwareStatus.isChecking(status)
    val isStatusDownloading: Boolean get() = FirmwareStatus.isDownloading(status)
    val isStatusUpgrading: Boolean get() = FirmwareStatus.isUpgrading(status)

    val isCodeUpToDate: Boolean get() = FirmwareStatusCode.isUpToDate(code)
    val isCodeReadyToUpgrade: Boolean get() = FirmwareStatusCode.isReadyToUpgrade(code)
    val isCodeDownloading: Boolean get() = FirmwareStatusCode.isDownloading(code)
    val isCodeUpgrading: Boolean get() = FirmwareStatusCode.isUpgrading(code)
    val isCodeError: Boolean get() = FirmwareStatusCode.isError(code)

    companion object {
        /* Json keys */
        private const val CODE = "code"
        private const val STATUS = "status"

        @JvmStatic
        @Throws(IOException::class)
        fun valueOf(o: Any?): FwUpdateNodeCheck {
            var code = 0
            var status: String? = null
            // Anything other than a Map, including null, yields the defaults: code 0 and null
            // status.
            if (o != null && o is Map<*, *>) {
                if (o.containsKey(CODE)) {
                    // A code that is present but not an Int, such as a Long or a String, falls
                    // back to 0, the same as a missing key.
                    code = o.get(CODE) as? Int ?: 0
                }
                if (o.containsKey(STATUS)) {
                    // A non-string status becomes null rather than failing.
                    status = o.get(STATUS) as? String
                }
            }
            return FwUpdateNodeCheck(code, status)
        }
    }
}
