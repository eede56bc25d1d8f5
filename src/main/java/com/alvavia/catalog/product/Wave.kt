/*
 * Sealed Wave kinds; parse maps only "wave60" to Wave60 and everything else, null included, to
 * Unknown.
 */
package com.alvavia.catalog.product

sealed class Wave : ProductType() {

    object Wave60 : Wave()
    object Unknown : Wave()


    companion object {
        fun parse(subcategory: String?): Wave {
            return when (subcategory) {
                "wave60" -> Wave60
                else -> Unknown
            }
        }
    }
}
