/*
 * Turns a category string and an optional subcategory into a ProductType by matching the category
 * exactly and handing the subcategory to that family's parse.
 */
package com.alvavia.catalog.product

sealed class ProductType {

    companion object {
        /**
         * Any unlisted category, including a different letter case, gives the top-level Unknown;
         * amplifi, unifi_led and mfi ignore the subcategory entirely.
         */
        fun parse(category: String, subcategory: String?): ProductType {
            return when (category) {
                "unifi_video" -> Unifi.Video.parse(subcategory)
                "air_max" -> AirMax.parse(subcategory)
                "aircube" -> AirCube.parse(subcategory)
                "amplifi" -> Amplifi.Unknown
                "unifi_led" -> Unifi.Led.Unknown
                "ufiber" -> UFiber.parse(subcategory)
                "air_fiber" -> AirFiber.parse(subcategory)
                "ltu" -> LTU.parse(subcategory)
                "mfi" -> Mfi
                "uisp" -> UISP.parse(subcategory)
                "wave" -> Wave.parse(subcategory)
                "unifi" -> Unifi.Networking.parse(subcategory)
                "edge_max" -> EdgeMax.parse(subcategory)
                else -> Unknown
            }
        }
    }
}
