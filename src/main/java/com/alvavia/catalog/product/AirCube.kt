/*
 * Defines the AirCube product types, and parse turns a subcategory string into one of two known
 * singletons, with Unknown for anything else.
 */
package com.alvavia.catalog.product

sealed class AirCube : ProductType() {

    object AC : AirCube()
    object ISP : AirCube()
    object Unknown : AirCube()

    companion object {
        /**
         * Matching is exact; null or any other value yields AirCube.Unknown.
         */
        fun parse(subcategory: String?): AirCube =
                when (subcategory) {
                    "ac" -> AC
                    "isp" -> ISP
                    else -> Unknown
                }
    }
}
