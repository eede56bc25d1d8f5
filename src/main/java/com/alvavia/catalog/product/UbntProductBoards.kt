/*
 * Maps each UbntProduct constant to the set of ProductBoard values it may be built on, as one
 * fixed lookup table. The table is built once, when the object is first used, and is then only
 * read through its read-only Map type. Callers look up a product with boards[product] and go
 * through the returned set. An empty set means the product is listed but has no board. A null
 * result means the product has no entry at all. Most listed products have one board, a few have
 * two, and many have none.
 */
package com.alvavia.catalog.product

/**
 * Because this is an object, the JVM builds the map once, in class initialisation, the first time
 * boards is read. Every caller then shares that single instance, so no code path ever rebuilds or
 * copies the table. The set values are shared too. For example, every lookup of UbntProduct.LM2
 * returns the same set object.
 */
object UbntProductBoards {
    /**
     * hashMapOf builds a HashMap, so looking up a product is a hash lookup. Going through the
     * map's entries does not follow the order written here. If a product key appeared twice, the
     * later pair would silently replace the earlier one. setOf() with no arguments gives an empty
     * set. With arguments, it gives a set that keeps the order written, so
     * boards[UbntProduct.LBE_AX] yields AX.RAX and then AX.LBE, and boards[UbntProduct.R2T] yields
     * M.TI and then M.XW. Boards repeat across products, for example M.XM under dozens of keys.
     * Finding the products for a given board therefore means scanning or inverting this map.
     */
    val boards: Map<UbntProduct, Set<ProductBoard>> = hashMapOf(
            UbntProduct.ACB to setOf(
            ),
            UbntProduct.ACB_AC to setOf(
                    ProductBoard.AirCube.ACB
            ),
            UbntProduct.ACB_ISP to setOf(
                    ProductBoard.AirCube.ACB
            ),
            UbntProduct.AF_11FX to setOf(
                    ProductBoard.AirFiber.AF5XHD
            ),
            UbntProduct.AF24 to setOf(
            ),
            UbntProduct.AF24HD to setOf(
            ),
            UbntProduct.AF2X to setOf(
            ),
            UbntProduct.AF3X to setOf(
            ),
            UbntProduct.AF4X to setOf(
            ),
            UbntProduct.AF5 to setOf(
            ),
            UbntProduct.AF5U to setOf(
            ),
            UbntProduct.AF5X to setOf(
            ),
            UbntProduct.AF60 to setOf(
                    ProductBoard.AirFiber.GP
            ),
            UbntProduct.AF60_HD to setOf(
                    ProductBoard.AirFiber.AF60
            ),
            UbntProduct.AF60_LR to setOf(
                    ProductBoard.AirFiber.GP,
                    ProductBoard.AirFiber.GMP
            ),
            UbntProduct.AF60_XG to setOf(
                    ProductBoard.AirFiber.AF60
            ),
            UbntProduct.AFI_ALN_P to setOf(
            ),
            UbntProduct.AFI_ALN_R to setOf(
            ),
            UbntProduct.AFI_INS_P to setOf(
            ),
            UbntProduct.AFI_INS_R to setOf(
            ),
            UbntProduct.AFI_P to setOf(
            ),
            UbntProduct.AFI_P_HD to setOf(
            ),
            UbntProduct.AFI_P_LR to setOf(
            ),
            UbntProduct.AFI_R to setOf(
            ),
            UbntProduct.AFI_R_BK to setOf(
            ),
            UbntProduct.AFI_R_G to setOf(
            ),
            UbntProduct.AFI_R_HD to setOf(
            ),
            UbntProduct.AFI_R_LR to setOf(
            ),
            UbntProduct.AG_HP_2G16 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.AG_HP_2G20 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.AG_HP_5G23 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.AG_HP_5G27 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.AG5 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.AGW to setOf(
                    ProductBoard.AirMax.AirGateway.AirGW
            ),
            UbntProduct.AGW_INSTALLER to setOf(
                    ProductBoard.AirMax.AirGateway.AirGWP
            ),
            UbntProduct.AGW_LR to setOf(
                    ProductBoard.AirMax.AirGateway.AirGW
            ),
            UbntProduct.AGW_PRO to setOf(
                    ProductBoard.AirMax.AirGateway.AirGWP
            ),
            UbntProduct.B_DB_AC to setOf(
                    ProductBoard.AirMax.AC.Gen2.WA
            ),
            UbntProduct.B2N to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.B2T to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.B36 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.B5N to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.B5T to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.BS5_HP to setOf(
            ),
            UbntProduct.BZ2 to setOf(
            ),
            UbntProduct.BZ2LR to setOf(
            ),
            UbntProduct.BULLETAC_IP67 to setOf(
                    ProductBoard.AirMax.AC.Gen2.WA
            ),
            UbntProduct.CRM_P to setOf(
            ),
            UbntProduct.EP_24V_72W to setOf(
                    ProductBoard.EdgeMax.Power.EPX
            ),
            UbntProduct.EP_54V_150W to setOf(
                    ProductBoard.EdgeMax.Power.EP
            ),
            UbntProduct.EP_54V_72W to setOf(
                    ProductBoard.EdgeMax.Power.EPX
            ),
            UbntProduct.EP_R6 to setOf(
                    ProductBoard.EdgeMax.Router.E50
            ),
            UbntProduct.EP_R8 to setOf(
                    ProductBoard.EdgeMax.Router.E200
            ),
            UbntProduct.EP_S16 to setOf(
            ),
            UbntProduct.ER_10X to setOf(
                    ProductBoard.EdgeMax.Router.E50
            ),
            UbntProduct.ER_12 to setOf(
                    ProductBoard.EdgeMax.Router.E300
            ),
            UbntProduct.ER_12P to setOf(
                    ProductBoard.EdgeMax.Router.E300
            ),
            UbntProduct.ER_4 to setOf(
                    ProductBoard.EdgeMax.Router.E300
            ),
            UbntProduct.ER_6P to setOf(
                    ProductBoard.EdgeMax.Router.E300
            ),
            UbntProduct.ER_8 to setOf(
                    ProductBoard.EdgeMax.Router.E200
            ),
            UbntProduct.ER_8_XG to setOf(
                    ProductBoard.EdgeMax.Router.E1000
            ),
            UbntProduct.ER_X to setOf(
                    ProductBoard.EdgeMax.Router.E50
            ),
            UbntProduct.ER_X_SFP to setOf(
                    ProductBoard.EdgeMax.Router.E50
            ),
            UbntProduct.ERLITE_3 to setOf(
                    ProductBoard.EdgeMax.Router.E100
            ),
            UbntProduct.ERPOE_5 to setOf(
                    ProductBoard.EdgeMax.Router.E100
            ),
            UbntProduct.ERPRO_8 to setOf(
                    ProductBoard.EdgeMax.Router.E200
            ),
            UbntProduct.ES_10X to setOf(
                    ProductBoard.EdgeMax.Switch.ESX
            ),
            UbntProduct.ES_10XP to setOf(
                    ProductBoard.EdgeMax.Switch.ESX
            ),
            UbntProduct.ES_12F to setOf(
                    ProductBoard.EdgeMax.Switch.ESWH
            ),
            UbntProduct.ES_16_150W to setOf(
                    ProductBoard.EdgeMax.Switch.ESWH
            ),
            UbntProduct.ES_16_XG to setOf(
                    ProductBoard.EdgeMax.Switch.ESGH
            ),
            UbntProduct.ES_16XP to setOf(
                    ProductBoard.EdgeMax.Switch.ESXP
            ),
            UbntProduct.ES_18X to setOf(
                    ProductBoard.EdgeMax.Switch.ESX
            ),
            UbntProduct.ES_24_250W to setOf(
                    ProductBoard.EdgeMax.Switch.ESWH
            ),
            UbntProduct.ES_24_500W to setOf(
                    ProductBoard.EdgeMax.Switch.ESWH
            ),
            UbntProduct.ES_24_LITE to setOf(
                    ProductBoard.EdgeMax.Switch.ESWH
            ),
            UbntProduct.ES_48_500W to setOf(
                    ProductBoard.EdgeMax.Switch.ESWH
            ),
            UbntProduct.ES_48_750W to setOf(
                    ProductBoard.EdgeMax.Switch.ESWH
            ),
            UbntProduct.ES_48_LITE to setOf(
                    ProductBoard.EdgeMax.Switch.ESWH
            ),
            UbntProduct.ES_8_150W to setOf(
                    ProductBoard.EdgeMax.Switch.ESWH
            ),
            UbntProduct.GBE to setOf(
                    ProductBoard.AirMax.GigaBeam.GBE
            ),
            UbntProduct.GBE_LR to setOf(
                    ProductBoard.AirMax.GigaBeam.GBE
            ),
            UbntProduct.GBE_PLUS to setOf(
                    ProductBoard.AirMax.GigaBeam.GBE
            ),
            UbntProduct.IS_5AC to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.IS_M5 to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.IWD1U to setOf(
            ),
            UbntProduct.IWO2U to setOf(
            ),
            UbntProduct.IWS1U to setOf(
            ),
            UbntProduct.LAP to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.LAP_120 to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.LAP_GPS to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.LAP_HP to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.LB5 to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.LBE_5AC_23 to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.LBE_5AC_GEN2 to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.LBE_5AC_LR to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.LBE_5AC_XR to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.LBE_AX to setOf(
                    ProductBoard.AirMax.AX.RAX,
                    ProductBoard.AirMax.AX.LBE
            ),
            UbntProduct.LM2 to setOf(
                    ProductBoard.AirMax.M.XM,
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.LM5 to setOf(
                    ProductBoard.AirMax.M.XM,
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.LOCO5AC to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.M2M to setOf(
            ),
            UbntProduct.M2S to setOf(
            ),
            UbntProduct.N2B_13 to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.N2N to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.N36 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.N5B to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.N5B_16 to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.N5B_19 to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.N5N to setOf(
                    ProductBoard.AirMax.M.XM,
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.N9N to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.NB2 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.NB3 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.NB9 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.NBE_2AC_13 to setOf(
                    ProductBoard.AirMax.AC.Gen2.WA
            ),
            UbntProduct.NBE_5AC_16 to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.NBE_5AC_19 to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.NBE_5AC_GEN2 to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC,
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.NBM5 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.NS_5AC to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.NS3 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.NVR to setOf(
            ),
            UbntProduct.P1E to setOf(
            ),
            UbntProduct.P1U to setOf(
            ),
            UbntProduct.P2B_400 to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.P36 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.P3E to setOf(
            ),
            UbntProduct.P3U to setOf(
            ),
            UbntProduct.P5B_300 to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.P5B_300_ISO to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.P5B_400 to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.P5B_400_ISO to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.P5B_620 to setOf(
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.P6E to setOf(
            ),
            UbntProduct.P8U to setOf(
            ),
            UbntProduct.PB3 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.PB5 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.PBE_2AC_400 to setOf(
                    ProductBoard.AirMax.AC.Gen2.WA
            ),
            UbntProduct.PBE_5AC_300 to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.PBE_5AC_300_ISO to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.PBE_5AC_400 to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.PBE_5AC_400_ISO to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.PBE_5AC_500 to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.PBE_5AC_500_ISO to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.PBE_5AC_620 to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.PBE_5AC_GEN2 to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.PBE_5AC_ISO_GEN2 to setOf(
                    ProductBoard.AirMax.AC.Gen1.WA
            ),
            UbntProduct.PBM10 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.PS_5AC to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.R2AC to setOf(
                    ProductBoard.AirMax.AC.Gen2.XC
            ),
            UbntProduct.R2N to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.R2N_GPS to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.R2T to setOf(
                    ProductBoard.AirMax.M.TI,
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.R36 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.R36_GPS to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.R5AC_LITE to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.R5AC_PRISM_M to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.R5AC_PTMP to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.R5AC_PTP to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.R5N to setOf(
                    ProductBoard.AirMax.M.XM,
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.R5N_GPS to setOf(
                    ProductBoard.AirMax.M.XM,
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.R5T_GPS to setOf(
                    ProductBoard.AirMax.M.TI,
                    ProductBoard.AirMax.M.XW
            ),
            UbntProduct.R6N to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.R9N to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.R9N_GPS to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.RM3 to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.RM3_GPS to setOf(
                    ProductBoard.AirMax.M.XM
            ),
            UbntProduct.RP_5AC_GEN2 to setOf(
                    ProductBoard.AirMax.AC.Gen1.XC
            ),
            UbntProduct.S216150 to setOf(
            ),
            UbntProduct.S224250 to setOf(
            ),
            UbntProduct.S224500 to setOf(
            ),
            UbntProduct.S248500 to setOf(
            ),
            UbntProduct.S248750 to setOf(
            ),
            UbntProduct.S28150 to setOf(
            ),
            UbntProduct.TSW_5_POE to setOf(
                    ProductBoard.EdgeMax.Switch.ESXP
            ),
            UbntProduct.TSW_8 to setOf(
                    ProductBoard.EdgeMax.Switch.ESXP
            ),
            UbntProduct.TSW_8_POE to setOf(
                    ProductBoard.EdgeMax.Switch.ESXP
            ),
            UbntProduct.TSW_POE to setOf(
                    ProductBoard.EdgeMax.Switch.ESXP
            ),
            UbntProduct.TSW_POE_PRO to setOf(
                    ProductBoard.EdgeMax.Switch.ESXP
            ),
            UbntProduct.U2HSR to setOf(
            ),
            UbntProduct.U2IW to setOf(
            ),
            UbntProduct.U2L48 to setOf(
            ),
            UbntProduct.U2LV2 to setOf(
            ),
            UbntProduct.U2O to setOf(
            ),
            UbntProduct.U2S48 to setOf(
            ),
            UbntProduct.U2SV2 to setOf(
            ),
            UbntProduct.U5O to setOf(
            ),
            UbntProduct.U6EXT to setOf(
            ),
            UbntProduct.U6IW to setOf(
            ),
            UbntProduct.U7E to setOf(
            ),
            UbntProduct.U7EDU to setOf(
            ),
            UbntProduct.U7EV2 to setOf(
            ),
            UbntProduct.U7HD to setOf(
            ),
            UbntProduct.U7IW to setOf(
            ),
            UbntProduct.U7IWP to setOf(
            ),
            UbntProduct.U7LR to setOf(
            ),
            UbntProduct.U7LT to setOf(
            ),
            UbntProduct.U7MP to setOf(
            ),
            UbntProduct.U7MSH to setOf(
            ),
            UbntProduct.U7NHD to setOf(
            ),
            UbntProduct.U7O to setOf(
            ),
            UbntProduct.U7P to setOf(
            ),
            UbntProduct.U7PG2 to setOf(
            ),
            UbntProduct.U7SHD to setOf(
            ),
            UbntProduct.UAL6 to setOf(
            ),
            UbntProduct.UALR6 to setOf(
            ),
            UbntProduct.UALR6V2 to setOf(
            ),
            UbntProduct.UAP6 to setOf(
            ),
            UbntProduct.UAP6MP to setOf(
            ),
            UbntProduct.UASXG to setOf(
            ),
            UbntProduct.UBB to setOf(
            ),
            UbntProduct.UBI to setOf(
                    ProductBoard.AirMax.Installer.UBI
            ),
            UbntProduct.UCK to setOf(
            ),
            UbntProduct.UCK_V2 to setOf(
            ),
            UbntProduct.UCK_V3 to setOf(
            ),
            UbntProduct.UCKG2 to setOf(
            ),
            UbntProduct.UCKP to setOf(
            ),
            UbntProduct.UCXG to setOf(
            ),
            UbntProduct.UDA_HUB to setOf(
            ),
            UbntProduct.UDA_LITE to setOf(
            ),
            UbntProduct.UDA_PRO to setOf(
            ),
            UbntProduct.UDC48X6 to setOf(
            ),
            UbntProduct.UDM to setOf(
            ),
            UbntProduct.UDM_SE to setOf(
            ),
            UbntProduct.UDMB to setOf(
            ),
            UbntProduct.UDMPRO to setOf(
            ),
            UbntProduct.UDR to setOf(
            ),
            UbntProduct.UDW to setOf(
            ),
            UbntProduct.UF_AE to setOf(
            ),
            UbntProduct.UF_INSTANT to setOf(
            ),
            UbntProduct.UF_LOCO to setOf(
            ),
            UbntProduct.UF_NANO to setOf(
            ),
            UbntProduct.UF_OLT to setOf(
                    ProductBoard.UFiber.Olt
            ),
            UbntProduct.UF_OLT4 to setOf(
                    ProductBoard.UFiber.Olt
            ),
            UbntProduct.UF_WIFI to setOf(
            ),
            UbntProduct.UFLHD to setOf(
            ),
            UbntProduct.UFP_VIEWPORT to setOf(
            ),
            UbntProduct.UGW3 to setOf(
            ),
            UbntProduct.UGW4 to setOf(
            ),
            UbntProduct.UGW8 to setOf(
            ),
            UbntProduct.UGWXG to setOf(
            ),
            UbntProduct.UHDIW to setOf(
            ),
            UbntProduct.ULDAC to setOf(
            ),
            UbntProduct.ULDAC2 to setOf(
            ),
            UbntProduct.ULDPE to setOf(
            ),
            UbntProduct.ULDPE2 to setOf(
            ),
            UbntProduct.ULP2AC to setOf(
            ),
            UbntProduct.ULP2AC2 to setOf(
            ),
            UbntProduct.ULP2AC3 to setOf(
            ),
            UbntProduct.ULP2PE to setOf(
            ),
            UbntProduct.ULP2PE2 to setOf(
            ),
            UbntProduct.ULS to setOf(
            ),
            UbntProduct.ULTE to setOf(
            ),
            UbntProduct.ULTEPEU to setOf(
            ),
            UbntProduct.ULTEPUS to setOf(
            ),
            UbntProduct.UNVR_4 to setOf(
            ),
            UbntProduct.UNVR_PRO to setOf(
            ),
            UbntProduct.UP5 to setOf(
            ),
            UbntProduct.UP5C to setOf(
            ),
            UbntProduct.UP5T to setOf(
            ),
            UbntProduct.UP5TC to setOf(
            ),
            UbntProduct.UP7 to setOf(
            ),
            UbntProduct.UP7C to setOf(
            ),
            UbntProduct.US16P150 to setOf(
            ),
            UbntProduct.US24 to setOf(
            ),
            UbntProduct.US24P250 to setOf(
            ),
            UbntProduct.US24P500 to setOf(
            ),
            UbntProduct.US24PRO to setOf(
            ),
            UbntProduct.US24PRO2 to setOf(
            ),
            UbntProduct.US48 to setOf(
            ),
            UbntProduct.US48P500 to setOf(
            ),
            UbntProduct.US48P750 to setOf(
            ),
            UbntProduct.US48PRO to setOf(
            ),
            UbntProduct.US48PRO2 to setOf(
            ),
            UbntProduct.US624P to setOf(
            ),
            UbntProduct.US648P to setOf(
            ),
            UbntProduct.US8 to setOf(
            ),
            UbntProduct.US8P150 to setOf(
            ),
            UbntProduct.US8P60 to setOf(
            ),
            UbntProduct.USFXG to setOf(
            ),
            UbntProduct.USL16LP to setOf(
            ),
            UbntProduct.USL16P to setOf(
            ),
            UbntProduct.USL24P to setOf(
            ),
            UbntProduct.USL48P to setOf(
            ),
            UbntProduct.USL8A to setOf(
            ),
            UbntProduct.USL8LP to setOf(
            ),
            UbntProduct.USMINI to setOf(
            ),
            UbntProduct.USPPDUP to setOf(
            ),
            UbntProduct.USPRPS to setOf(
            ),
            UbntProduct.USW_MINI to setOf(
            ),
            UbntProduct.USXG to setOf(
            ),
            UbntProduct.USXG24 to setOf(
            ),
            UbntProduct.UVC to setOf(
            ),
            UbntProduct.UVC_DOME to setOf(
            ),
            UbntProduct.UVC_G3 to setOf(
            ),
            UbntProduct.UVC_G3_DOME to setOf(
            ),
            UbntProduct.UVC_G3_FLEX to setOf(
            ),
            UbntProduct.UVC_G3_MICRO to setOf(
            ),
            UbntProduct.UVC_G3_PRO to setOf(
            ),
            UbntProduct.UVC_MICRO to setOf(
            ),
            UbntProduct.UVC_PRO to setOf(
            ),
            UbntProduct.UVC_G3_INS to setOf(
            ),
            UbntProduct.UVC_G4_BULLET to setOf(
            ),
            UbntProduct.UVC_G4_DOORBELL to setOf(
            ),
            UbntProduct.UVC_G4_PRO to setOf(
            ),
            UbntProduct.UVC_G4_PTZ to setOf(
            ),
            UbntProduct.UVP_FLEX to setOf(
            ),
            UbntProduct.UVP_TOUCH to setOf(
            ),
            UbntProduct.UVP_TOUCHMAX to setOf(
            ),
            UbntProduct.UXBSDM to setOf(
            ),
            UbntProduct.UXGPRO to setOf(
            ),
            UbntProduct.UXSDM to setOf(
            ),
            UbntProduct.WM_W to setOf(
            ),
            UbntProduct.PS2_HP to setOf(
                    ProductBoard.AirMax.M.XM
            )
    )
}
