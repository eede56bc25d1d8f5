/*
 * Maps an exact, case-sensitive subcategory string to a router or switch variant; null or any
 * other string yields Unknown.
 */
package com.alvavia.catalog.product

sealed class Unms : ProductType() {

    object Switch : Unms()
    object Router : Unms()
    object Unknown : Unms()

    companion object {
        fun parse(subcategory: String?): Unms =
                when (subcategory) {
                    "router" -> Router
                    "switch" -> Switch
                    else -> Unknown
                }
    }
}
