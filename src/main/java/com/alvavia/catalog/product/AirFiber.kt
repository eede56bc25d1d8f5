/*
 * Defines the AirFiber product types as singletons. The 60 GHz models are grouped under AF60, so
 * code can match either generation with one check.
 */
package com.alvavia.catalog.product

sealed class AirFiber : ProductType() {

    object AF : AirFiber()

    /**
     * 60 GHz links: Regular for the first generation, Talyn for the HD/XG models.
     */
    sealed class AF60 : AirFiber() {
        object Regular : AF60()
        object Talyn : AF60()
    }

    /**
     * Also the result for a null or unlisted subcategory.
     */
    object Unknown : AirFiber()

    companion object {
        /**
         * Matching is exact; null or any other value yields AirFiber.Unknown.
         */
        fun parse(subcategory: String?): AirFiber =
                when (subcategory) {
                    "af" -> AF
                    "af60" -> AF60.Regular
                    "af60_talyn" -> AF60.Talyn
                    else -> Unknown
                }
    }
}
