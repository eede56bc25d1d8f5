/*
 * Sealed UISP kinds with four flat subtypes plus Unknown; parse returns Unknown for null or any
 * subcategory other than router, switch, lte and power.
 */
package com.alvavia.catalog.product

sealed class UISP : ProductType() {

    object Switch : UISP()
    object Router : UISP()
    object Power : UISP()
    object Lte : UISP()
    object Unknown : UISP()

    companion object {
        fun parse(subcategory: String?): UISP {
            when (subcategory) {
                "router" -> return Router
                "switch" -> return Switch
                "lte" -> return Lte
                "power" -> return Power
            }
            return Unknown
        }
    }
}
