/*
 * The LTU category has one type, Unknown, and parse returns it for any input, null included.
 */
package com.alvavia.catalog.product

sealed class LTU : ProductType() {

    object Unknown : LTU()

    companion object {
        /**
         * No LTU subcategory is told apart yet, so every value yields LTU.Unknown.
         */
        fun parse(@Suppress("UNUSED_PARAMETER") subcategory: String?): LTU = Unknown
    }
}
