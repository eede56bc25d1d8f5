/*
 * Holds one firmware version entry: a numeric code plus status, version and revision strings. The
 * status predicates pass the status string to FirmwareStatus, and the code predicates pass the
 * code to FirmwareStatusCode. valueOf fills the same fields from an already parsed Map and keeps
 * the constructor defaults for missing keys.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.IOException

@JsonIgnoreProperties(ignoreUnknown = true)
data class AvailableUpdatesNodeVersion(
        @JsonProperty(CODE) var code: Int = 0,
        @JsonProperty(STATUS) var status: String? = null,
        @JsonProperty(VERSION) var version: String? = null,
        @JsonProperty(REVISION) var revision: String? = null) {

    fun isStatusIdle(): Boolean {
        return FirmwareStatus.isIdle(status)
    }

    fun isStatusUpToDate(): Boolean {
        return FirmwareStatus.isUpToDate(status)
    }

    fun isStatusChecking(): Boolean {
        return FirmwareStatus.isChecking(status)
    }

    fun isStatusDownloading(): Boolean {
        return FirmwareStatus.isDownloading(status)
    }

    fun isStatusUpgrading(): Boolean {
        return FirmwareStatus.isUpgrading(status)
    }

    fun isCodeUpToDate(): Boolean {
        return FirmwareStatusCode.isUpToDate(code)
    }

    /**
     * This is a property rather than a function like its neighbours, so Kotlin callers read it
     * without parentheses and Java sees the getter isCodeReadyToUpgrade().
     */
    val isCodeReadyToUpgrade: Boolean get() {
        return FirmwareStatusCode.isReadyToUpgrade(code)
    }

    fun isCodeDownloading(): Boolean {
        return FirmwareStatusCode.isDownloading(code)
    }

    fun isCodeUpgrading(): Boolean {
        return FirmwareStatusCode.isUpgrading(code)
    }

    fun isCodeError(): Boolean {
        return FirmwareStatusCode.isError(code)
    }

    companion object {

        private const val CODE: String = "code"
        private const val STATUS: String = "status"
        private const val VERSION: String = "version"
        private const val REVISION: String = "revision"

        @JvmStatic
        @Throws(IOException::class)
        fun valueOf(json: Any?): AvailableUpdatesNodeVersion {
            // Starts at 0 to match the constructor default, since code is a non-null Int.
            var code = 0
            var status: String? = null
            var version: String? = null
            var revision: String? = null
            // Input that is not a Map, null included, returns code 0 with all strings null.
            if (json is Map<*, *>) {
                if (json.containsKey(CODE)) {
                    // A null or non-Int value falls back to the current 0; for example {"code":
                    // "3"} yields code 0.
                    code = json[CODE] as? Int ?: code
                }
                if (json.containsKey(STATUS)) {
                    // A non-String value becomes null here, the same as a missing key.
                    status = json[STATUS] as? String
                }
                if (json.containsKey(VERSION)) {
                    version = json[VERSION] as? String
                }
                if (json.containsKey(REVISION)) {
                    revision = json[REVISION] as? String
                }
            }
            return AvailableUpdatesNodeVersion(code, status, version, revision)
        }

    }
}
