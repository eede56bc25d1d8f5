/*
 * Sealed UFiber kinds, with Onu split into Basic and Wifi; parse matches the subcategory exactly
 * and returns Unknown for null or any unmatched value.
 */
package com.alvavia.catalog.product

sealed class UFiber : ProductType() {

    sealed class Onu : UFiber() {
        object Basic : Onu()
        object Wifi : Onu()
    }

    object Olt : UFiber()
    object Unknown : UFiber()

    companion object {
        fun parse(subcategory: String?): UFiber {
            when (subcategory) {
                "onu" -> return Onu.Basic
                "onu_wifi" -> return Onu.Wifi
                "olt" -> return Olt
            }
            return Unknown
        }
    }
}
