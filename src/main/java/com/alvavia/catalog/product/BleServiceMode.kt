/*
 * The BLE services a device shows depend on its state. parse turns the catalog's mode string into
 * Factory, Default or Unknown.
 */
package com.alvavia.catalog.product

sealed class BleServiceMode {

    /** Advertised by a device still in factory state, waiting to be set up. */
    object Factory : BleServiceMode()

    /** Advertised by a device that has been set up. */
    object Default : BleServiceMode()

    /**
     * Covers null and unlisted strings, such as "Factory".
     */
    object Unknown : BleServiceMode()

    companion object {
        /**
         * Matching is exact; null or any other value yields Unknown.
         */
        fun parse(mode: String?): BleServiceMode =
                when (mode) {
                    "factory" -> Factory
                    "default" -> Default
                    else -> Unknown
                }
    }
}
