/*
 * Defines the EdgeMax product types, with switches and EdgePoint devices grouped in nested sealed
 * classes, and parse maps subcategory strings onto them.
 */
package com.alvavia.catalog.product

sealed class EdgeMax : ProductType() {

    object EdgeRouter : EdgeMax()

    sealed class EdgeSwitch : EdgeMax() {
        object Classic : EdgeSwitch()
        object Tough : EdgeSwitch()
        object X : EdgeSwitch()
    }

    sealed class EdgePoint : EdgeMax() {
        object Router : EdgePoint()
        object Switch : EdgePoint()
        /**
         * The only EdgePoint value parse returns. Router and Switch must be chosen by code that
         * knows more than the subcategory.
         */
        object Unknown : EdgePoint()
    }

    object EdgePower : EdgeMax()
    /**
     * Differs from EdgePoint.Unknown: it means the subcategory itself was not recognised.
     */
    object Unknown : EdgeMax()

    companion object {
        /**
         * Matching is exact; "edge_point" alone does not tell a router from a switch, so it gives
         * EdgePoint.Unknown. Null or any other value yields EdgeMax.Unknown.
         */
        fun parse(subcategory: String?): EdgeMax =
                when (subcategory) {
                    "edge_router" -> EdgeRouter
                    "edge_switch" -> EdgeSwitch.Classic
                    "toughswitch" -> EdgeSwitch.Tough
                    "edge_switch_x" -> EdgeSwitch.X
                    "edge_point" -> EdgePoint.Unknown
                    "edge_power" -> EdgePower
                    else -> Unknown
                }
    }
}
