/*
 * Names the firmware family that a BLE service comes from. parse reads the catalog string, so
 * "u_core" gives UCore and any unlisted value gives Unknown.
 */
package com.alvavia.catalog.product

sealed class FirmwareType {

    /** The product's own firmware line. */
    object Original : FirmwareType()

    /** The shared core firmware. */
    object UCore : FirmwareType()

    object Unknown : FirmwareType()

    companion object {
        /**
         * Matching is exact; null or any other value yields Unknown.
         */
        fun parse(firmware: String?): FirmwareType =
                when (firmware) {
                    "original" -> Original
                    "u_core" -> UCore
                    else -> Unknown
                }
    }
}
