/*
 * Defines the AirMax product types, grouped into the M, AC and AX families so that a when over a
 * family covers all of its models. parse maps each lowercase subcategory string to one singleton.
 */
package com.alvavia.catalog.product

sealed class AirMax : ProductType() {

    sealed class M : AirMax() {
        object M2 : M()
        object M3 : M()
        object M365 : M()
        object M5 : M()
        object M6 : M()
        object M900 : M()
        object M10 : M()
    }

    sealed class AC : AirMax() {
        object AC2 : AC()
        object AC25 : AC()
        object AC5 : AC()
        object AC60 : AC()
    }

    sealed class AX : AirMax() {
        object AX5 : AX()
    }

    /**
     * AirGateway and Installer belong to no family, so a check for M, AC or AX misses them.
     */
    object AirGateway : AirMax()
    object Installer : AirMax()
    /**
     * Given for null, for an unlisted value and for a known value in another case, such as "M5".
     */
    object Unknown : AirMax()

    companion object {
        /**
         * Matching is exact and case-sensitive; null or any other value yields AirMax.Unknown.
         */
        fun parse(subcategory: String?): AirMax =
                when (subcategory) {
                    "m2" -> M.M2
                    "m3" -> M.M3
                    "m365" -> M.M365
                    "m5" -> M.M5
                    "m6" -> M.M6
                    "m900" -> M.M900
                    "m10" -> M.M10
                    "ac2" -> AC.AC2
                    "ac25" -> AC.AC25
                    "ac5" -> AC.AC5
                    "ac60" -> AC.AC60
                    "ax5" -> AX.AX5
                    "air_gateway" -> AirGateway
                    "installer" -> Installer
                    else -> Unknown
                }
    }
}
