/*
 * Maps a board identifier string to a singleton object in a closed hierarchy of product families.
 * Each leaf object carries a fixed id. Each family's companion parse chains its members' checks
 * with the elvis operator and returns the first object whose id equals the input, ignoring case.
 * The top-level parse walks every family in turn, so a lookup goes from family to subfamily to
 * leaf and yields null when nothing matches. Every id in the tree is distinct, so the walk order
 * changes only how many comparisons run, not which object is returned.
 */
package com.alvavia.catalog.product

import kotlin.jvm.JvmStatic

/**
 * Being sealed, the set of board kinds is fixed to the nested classes and objects declared here,
 * and each concrete board is a singleton object.
 */
sealed class ProductBoard {

    /**
     * Key that parse compares against the input, ignoring case; each leaf object supplies it
     * through its family constructor.
     */
    abstract val id: String

    companion object {

        @JvmStatic
        fun parse(boardString: String): ProductBoard? {
            // Each family parse returns null on a miss, so the chain falls through to the next
            // family and stops at the first hit. For example, "AF60" gets null from AirMax and is
            // then returned by AirFiber as AF60.
            return AirMax.parse(boardString)
                ?: AirFiber.parse(boardString)
                ?: Wave.parse(boardString)
                ?: EdgeMax.parse(boardString)
                ?: AirCube.parse(boardString)
                ?: Unms.parse(boardString)
                ?: Uisp.parse(boardString)
                ?: UFiber.parse(boardString)
        }
    }

    /**
     * Returns this board if its id matches [boardString], ignoring case.
     */
    internal fun parse(boardString: String): ProductBoard? {
        // The comparison covers the whole string, so "afltu" never matches the "aflturocket" board
        // or the reverse; with ignoreCase true, both "XW" and "xw" yield XW. Being internal, this
        // per-object check stays inside the module while the companion entry point is public.
        return if (id.equals(boardString, true)) this else null
    }

    /**
     * Holds only subfamilies, so its companion parse delegates to each subfamily's parse in turn
     * rather than checking leaf ids itself.
     */
    sealed class AirMax(override val id: String) : ProductBoard() {

        companion object {
            fun parse(boardString: String): ProductBoard? {
                return M.parse(boardString)
                    ?: AC.parse(boardString)
                    ?: AX.parse(boardString)
                    ?: AirGateway.parse(boardString)
                    ?: Installer.parse(boardString)
                    ?: GigaBeam.parse(boardString)
            }
        }

        sealed class M(override val id: String) : AirMax(id) {

            object XW : M("xw")

            object XM : M("xm")

            object TI : M("ti")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return XW.parse(boardString)
                        ?: XM.parse(boardString)
                        ?: TI.parse(boardString)
                }
            }
        }

        /**
         * AC is split into two generations whose leaves share the simple names XC and WA; only the
         * nesting and the ids tell them apart, so "xc" resolves to Gen1.XC and "2xc" to Gen2.XC.
         */
        sealed class AC(override val id: String) : AirMax(id) {

            companion object {
                internal fun parse(boardString: String): ProductBoard? {
                    // Internal here, so callers outside the module reach AC boards only through
                    // AirMax.parse or ProductBoard.parse.
                    return Gen1.parse(boardString) ?: Gen2.parse(boardString)
                }
            }

            sealed class Gen1(override val id: String) : AC(id) {

                object XC : Gen1("xc")

                object WA : Gen1("wa")

                companion object {
                    fun parse(boardString: String): ProductBoard? {
                        return XC.parse(boardString) ?: WA.parse(boardString)
                    }
                }
            }

            sealed class Gen2(override val id: String) : AC(id) {

                object XC : Gen2("2xc")

                object WA : Gen2("2wa")

                companion object {
                    fun parse(boardString: String): ProductBoard? {
                        return XC.parse(boardString) ?: WA.parse(boardString)
                    }
                }
            }
        }

        /**
         * Two objects checked in declaration order; a miss on both returns null so AirMax.parse
         * moves on to AirGateway.
         */
        sealed class AX(override val id: String) : AirMax(id) {

            object LBE : AX("lbe")

            object RAX : AX("rax")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return LBE.parse(boardString) ?: RAX.parse(boardString)
                }
            }
        }

        sealed class GigaBeam(override val id: String) : AirMax(id) {
            object GBE : GigaBeam("gbe")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return GBE.parse(boardString)
                }
            }
        }

        sealed class AirGateway(override val id: String) : AirMax(id) {
            object AirGW : AirGateway("airgw")
            object AirGWP : AirGateway("airgwp")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return AirGW.parse(boardString) ?: AirGWP.parse(boardString)
                }
            }
        }

        sealed class Installer(override val id: String) : AirMax(id) {
            object UBI : Installer("ubi")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return UBI.parse(boardString)
                }
            }
        }
    }


    /**
     * Leaf objects sit directly under AirFiber with no subfamily level, so one companion parse
     * covers all seven ids.
     */
    sealed class AirFiber(override val id: String) : ProductBoard() {

        object GP : AirFiber("gp")

        object GMP : AirFiber("gmp")

        object AFLTU : AirFiber("afltu")

        object XR : AirFiber("xr")

        object AF5XHD : AirFiber("af5xhd")

        object AFLTUROCKET : AirFiber("aflturocket")

        object AF60 : AirFiber("af60")

        companion object {
            fun parse(boardString: String): ProductBoard? {
                // The check order differs from the declaration order. Because ids are compared
                // whole, "af5xhd" is checked first but cannot shadow "afltu" or "aflturocket".
                return AF5XHD.parse(boardString)
                    ?: AFLTU.parse(boardString)
                    ?: AFLTUROCKET.parse(boardString)
                    ?: GP.parse(boardString)
                    ?: GMP.parse(boardString)
                    ?: AF60.parse(boardString)
                    ?: XR.parse(boardString)
            }
        }
    }

    sealed class Wave(override val id: String) : ProductBoard() {

        object MGMP : Wave("mgmp")

        object GMC : Wave("gmc")

        companion object {
            fun parse(boardString: String): ProductBoard? {
                return MGMP.parse(boardString) ?: GMC.parse(boardString)
            }
        }
    }

    /**
     * Nests Router, Switch and Power groups whose companions each chain their own objects, and
     * EdgeMax.parse tries those groups in that order.
     */
    sealed class EdgeMax(override val id: String) : ProductBoard() {

        sealed class Router(override val id: String) : EdgeMax(id) {
            object E50 : EdgeMax("e50")

            object E100 : EdgeMax("e100")

            object E200 : EdgeMax("e200")

            object E300 : EdgeMax("e300")

            object E1000 : EdgeMax("e1000")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return E50.parse(boardString)
                        ?: E100.parse(boardString)
                        ?: E200.parse(boardString)
                        ?: E300.parse(boardString)
                        ?: E1000.parse(boardString)
                }
            }
        }

        sealed class Switch(override val id: String) : EdgeMax(id) {
            object ESWH : EdgeMax("eswh")

            object ESGH : EdgeMax("esgh")

            object ESX : EdgeMax("esx")

            object ESXP : EdgeMax("esxp")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return ESWH.parse(boardString)
                        ?: ESGH.parse(boardString)
                        ?: ESX.parse(boardString)
                        ?: ESXP.parse(boardString)
                }
            }
        }

        sealed class Power(override val id: String) : EdgeMax(id) {

            /**
             * These ids are upper case, which still matches input such as "ep" or "epx" because
             * the comparison ignores case.
             */
            object EP : EdgeMax("EP")

            object EPX : EdgeMax("EPX")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return EP.parse(boardString)
                        ?: EPX.parse(boardString)
                }
            }
        }

        companion object {
            /**
             * The first group to return a non-null board ends the search; a miss in all three
             * returns null to ProductBoard.parse, which then tries AirCube.
             */
            fun parse(boardString: String): ProductBoard? {
                return Router.parse(boardString)
                    ?: Switch.parse(boardString)
                    ?: Power.parse(boardString)
            }
        }
    }

    /**
     * Each Unms group holds one object, so each group parse is a single comparison; "unmslte"
     * reaches Lte.L only after Router and Switch have returned null.
     */
    sealed class Unms(override val id: String) : ProductBoard() {

        sealed class Router(override val id: String) : Unms(id) {

            object R : Router("unmsr")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return R.parse(boardString)
                }
            }
        }

        sealed class Switch(override val id: String) : Unms(id) {

            object S : Switch("unmss")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return S.parse(boardString)
                }
            }
        }

        sealed class Lte(override val id: String) : Unms(id) {
            object L : Lte("unmslte")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return L.parse(boardString)
                }
            }

        }

        companion object {
            fun parse(boardString: String): ProductBoard? {
                return Router.parse(boardString)
                    ?: Switch.parse(boardString)
                    ?: Lte.parse(boardString)
            }
        }
    }

    sealed class Uisp(override val id: String) : ProductBoard() {

        sealed class Router(override val id: String) : Uisp(id) {

            object R : Router("uispr")

            object AlpineV2 : Router("alpinev2")

            object AlpineV2R : Router("alpinev2r")

            object Mt7621 : Router("mt7621")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return R.parse(boardString)
                        ?: AlpineV2.parse(boardString)
                        ?: AlpineV2R.parse(boardString)
                        ?: Mt7621.parse(boardString)
                }
            }
        }

        sealed class Switch(override val id: String) : Uisp(id) {

            object S : Switch("uisps")

            object O : Switch("uispo")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return S.parse(boardString) ?: O.parse(boardString)
                }
            }
        }

        sealed class Power(override val id: String) : Uisp(id) {

            object P : Power("uispp")

            companion object {
                fun parse(boardString: String): ProductBoard? {
                    return P.parse(boardString)
                }
            }
        }

        companion object {
            fun parse(boardString: String): ProductBoard? {
                // Switch and Power are tried before Router, the reverse of declaration order. With
                // distinct ids this changes only the number of comparisons: "uisps" needs one
                // check, while "mt7621" needs seven.
                return Switch.parse(boardString)
                    ?: Power.parse(boardString)
                    ?: Router.parse(boardString)
            }
        }

    }

    /**
     * A single-object family, so its parse is one case-insensitive comparison against "acb".
     */
    sealed class AirCube(override val id: String) : ProductBoard() {
        object ACB : AirCube("acb")

        companion object {
            fun parse(boardString: String): ProductBoard? {
                return ACB.parse(boardString)
            }
        }
    }

    sealed class UFiber(override val id: String) : ProductBoard() {

        object Olt : UFiber("uf-olt")

        object Onu : UFiber("uf-onu")

        companion object {
            fun parse(boardString: String): ProductBoard? {
                // UFiber is the last family tried by ProductBoard.parse. Every object in the tree
                // appears in exactly one parse chain, so an input that matches nothing costs 46
                // comparisons before null is returned.
                return Olt.parse(boardString)?:Onu.parse(boardString)
            }
        }
    }

}
