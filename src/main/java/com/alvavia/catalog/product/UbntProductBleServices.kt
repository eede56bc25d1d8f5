/*
 * Holds a fixed lookup table from each UbntProduct to the Bluetooth LE service entries known for
 * it. Each entry pairs a UUID string with a mode, parsed from "factory" or "default", and a
 * firmware type, parsed from "original" or "u_core". Most products map to an empty set. Those with
 * entries usually carry one factory and one default service, both on original firmware. UCKG2 and
 * UCKP carry all four mode and firmware combinations, and WM_W carries a single default entry. The
 * table is built once, when the object is first used, and every later lookup reads that same map.
 */
package com.alvavia.catalog.product

/**
 * Silences the inspection that would suggest narrowing bleServices to private. The map is the
 * object's only member, so its public visibility is what makes the table reachable at all.
 */
@Suppress("MemberVisibilityCanBePrivate")
object UbntProductBleServices {

    /**
     * Built with hashMapOf, so iterating the map gives no set product order; read it by key
     * instead. Each value is a mutableSetOf, which keeps insertion order, but that order varies
     * from entry to entry: ER_10X lists factory first, while GBE lists default first. Taking the
     * first element therefore yields different modes for different products, so pick a service by
     * its mode and firmware fields. An empty set means the product is listed but has no services;
     * get returns null only for a product with no key. If a product were listed twice, the later
     * pair would replace the earlier one. UAP6 and UAP6MP hold identical UUID pairs. Every
     * BleServiceMode.parse and FirmwareType.parse call runs once, during object initialization,
     * not on each lookup.
     */
    val bleServices: Map<UbntProduct, Set<BleService>> = hashMapOf<UbntProduct, Set<BleService>>(
        UbntProduct.ACB to mutableSetOf(),
        UbntProduct.ACB_AC to mutableSetOf(),
        UbntProduct.ACB_ISP to mutableSetOf(),
        UbntProduct.AF_11FX to mutableSetOf(),
        UbntProduct.AF24 to mutableSetOf(),
        UbntProduct.AF24HD to mutableSetOf(),
        UbntProduct.AF2X to mutableSetOf(),
        UbntProduct.AF3X to mutableSetOf(),
        UbntProduct.AF4X to mutableSetOf(),
        UbntProduct.AF5 to mutableSetOf(),
        UbntProduct.AF5U to mutableSetOf(),
        UbntProduct.AF5X to mutableSetOf(),
        UbntProduct.AF60 to mutableSetOf(
            BleService(
                uuid = "0a81c6c1-f6cf-4295-8163-cdf62d8bee99",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "b663fde6-36e5-47f9-a4fe-1ea3a3d5098f",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.AF60_HD to mutableSetOf(
            BleService(
                uuid = "0ef741b7-5b45-4b43-86c4-fee51b70da9f",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "c9432429-0645-43ff-ae12-12a8d9c9c6d0",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.AF60_LR to mutableSetOf(
            BleService(
                uuid = "1de27764-5338-4fe5-b856-c2b2cc33d821",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "716dc54e-cce4-4e1d-9b40-39e2d4e50ad4",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.AF60_XG to mutableSetOf(
            BleService(
                uuid = "9984640a-4f18-4d70-81a0-214c548ff299",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "f3d8c841-7ffc-4b08-b283-ee32c493afd2",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.AFI_ALN_P to mutableSetOf(),
        UbntProduct.AFI_ALN_R to mutableSetOf(),
        UbntProduct.AFI_INS_P to mutableSetOf(),
        UbntProduct.AFI_INS_R to mutableSetOf(),
        UbntProduct.AFI_P to mutableSetOf(),
        UbntProduct.AFI_P_HD to mutableSetOf(),
        UbntProduct.AFI_P_LR to mutableSetOf(),
        UbntProduct.AFI_R to mutableSetOf(),
        UbntProduct.AFI_R_BK to mutableSetOf(),
        UbntProduct.AFI_R_G to mutableSetOf(),
        UbntProduct.AFI_R_HD to mutableSetOf(),
        UbntProduct.AFI_R_LR to mutableSetOf(),
        UbntProduct.AG_HP_2G16 to mutableSetOf(),
        UbntProduct.AG_HP_2G20 to mutableSetOf(),
        UbntProduct.AG_HP_5G23 to mutableSetOf(),
        UbntProduct.AG_HP_5G27 to mutableSetOf(),
        UbntProduct.AG5 to mutableSetOf(),
        UbntProduct.AGW to mutableSetOf(),
        UbntProduct.AGW_INSTALLER to mutableSetOf(),
        UbntProduct.AGW_LR to mutableSetOf(),
        UbntProduct.AGW_PRO to mutableSetOf(),
        UbntProduct.B_DB_AC to mutableSetOf(),
        UbntProduct.B2N to mutableSetOf(),
        UbntProduct.B2T to mutableSetOf(),
        UbntProduct.B36 to mutableSetOf(),
        UbntProduct.B5N to mutableSetOf(),
        UbntProduct.B5T to mutableSetOf(),
        UbntProduct.BS5_HP to mutableSetOf(),
        UbntProduct.BZ2 to mutableSetOf(),
        UbntProduct.BZ2LR to mutableSetOf(),
        UbntProduct.BULLETAC_IP67 to mutableSetOf(),
        UbntProduct.CRM_P to mutableSetOf(),
        UbntProduct.EP_24V_72W to mutableSetOf(),
        UbntProduct.EP_54V_150W to mutableSetOf(),
        UbntProduct.EP_54V_72W to mutableSetOf(),
        UbntProduct.EP_R6 to mutableSetOf(),
        UbntProduct.EP_R8 to mutableSetOf(),
        UbntProduct.EP_S16 to mutableSetOf(),
        UbntProduct.ER_10X to mutableSetOf(
            BleService(
                uuid = "0b3db31c-db2b-4811-bc2d-8c960f0319fd",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "e6c39d85-3145-41e3-8c35-265bdc213981",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.ER_12 to mutableSetOf(),
        UbntProduct.ER_12P to mutableSetOf(),
        UbntProduct.ER_4 to mutableSetOf(),
        UbntProduct.ER_6P to mutableSetOf(),
        UbntProduct.ER_8 to mutableSetOf(),
        UbntProduct.ER_8_XG to mutableSetOf(),
        UbntProduct.ER_X to mutableSetOf(),
        UbntProduct.ER_X_SFP to mutableSetOf(),
        UbntProduct.ERLITE_3 to mutableSetOf(),
        UbntProduct.ERPOE_5 to mutableSetOf(),
        UbntProduct.ERPRO_8 to mutableSetOf(),
        UbntProduct.ES_10X to mutableSetOf(),
        UbntProduct.ES_10XP to mutableSetOf(),
        UbntProduct.ES_12F to mutableSetOf(),
        UbntProduct.ES_16_150W to mutableSetOf(),
        UbntProduct.ES_16_XG to mutableSetOf(),
        UbntProduct.ES_16XP to mutableSetOf(),
        UbntProduct.ES_18X to mutableSetOf(),
        UbntProduct.ES_24_250W to mutableSetOf(),
        UbntProduct.ES_24_500W to mutableSetOf(),
        UbntProduct.ES_24_LITE to mutableSetOf(),
        UbntProduct.ES_48_500W to mutableSetOf(),
        UbntProduct.ES_48_750W to mutableSetOf(),
        UbntProduct.ES_48_LITE to mutableSetOf(),
        UbntProduct.ES_8_150W to mutableSetOf(),
        UbntProduct.GBE to mutableSetOf(
            BleService(
                uuid = "6796f4de-8a0d-4955-aa21-f8a7534f027a",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "95287a83-ee8d-4266-9e91-708ddde272b4",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.GBE_LR to mutableSetOf(
            BleService(
                uuid = "bff5764b-51ac-47f8-b4d0-0b43766420dd",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "fc3d726b-f843-4be1-a8b6-8594ca887c5a",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.GBE_PLUS to mutableSetOf(
            BleService(
                uuid = "7669789e-738f-44da-8c46-3513553720a5",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "cda15717-383b-42ef-8f1e-7513ff5e4129",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.IS_5AC to mutableSetOf(),
        UbntProduct.IS_M5 to mutableSetOf(),
        UbntProduct.IWD1U to mutableSetOf(),
        UbntProduct.IWO2U to mutableSetOf(),
        UbntProduct.IWS1U to mutableSetOf(),
        UbntProduct.LAP to mutableSetOf(),
        UbntProduct.LAP_120 to mutableSetOf(),
        UbntProduct.LAP_GPS to mutableSetOf(),
        UbntProduct.LAP_HP to mutableSetOf(),
        UbntProduct.LB5 to mutableSetOf(),
        UbntProduct.LBE_5AC_23 to mutableSetOf(),
        UbntProduct.LBE_5AC_GEN2 to mutableSetOf(),
        UbntProduct.LBE_5AC_LR to mutableSetOf(),
        UbntProduct.LBE_5AC_XR to mutableSetOf(
            BleService(
                uuid = "598b0277-2a7c-47e9-a3af-04068b5c7a35",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "15d91100-482c-4c29-b5ba-1458a1026188",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.LBE_AX to mutableSetOf(
            BleService(
                uuid = "582ccb91-54df-4e82-a411-ac988cad5332",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "955da4b9-dce8-4372-b7c8-7e663f153296",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.LM2 to mutableSetOf(),
        UbntProduct.LM5 to mutableSetOf(),
        UbntProduct.LOCO5AC to mutableSetOf(),
        UbntProduct.M2M to mutableSetOf(),
        UbntProduct.M2S to mutableSetOf(),
        UbntProduct.N2B_13 to mutableSetOf(),
        UbntProduct.N2N to mutableSetOf(),
        UbntProduct.N36 to mutableSetOf(),
        UbntProduct.N5B to mutableSetOf(),
        UbntProduct.N5B_16 to mutableSetOf(),
        UbntProduct.N5B_19 to mutableSetOf(),
        UbntProduct.N5N to mutableSetOf(),
        UbntProduct.N9N to mutableSetOf(),
        UbntProduct.NB2 to mutableSetOf(),
        UbntProduct.NB3 to mutableSetOf(),
        UbntProduct.NB9 to mutableSetOf(),
        UbntProduct.NBE_2AC_13 to mutableSetOf(),
        UbntProduct.NBE_5AC_16 to mutableSetOf(),
        UbntProduct.NBE_5AC_19 to mutableSetOf(),
        UbntProduct.NBE_5AC_GEN2 to mutableSetOf(),
        UbntProduct.NBM5 to mutableSetOf(),
        UbntProduct.NS_5AC to mutableSetOf(),
        UbntProduct.NS3 to mutableSetOf(),
        UbntProduct.NVR to mutableSetOf(),
        UbntProduct.P1E to mutableSetOf(),
        UbntProduct.P1U to mutableSetOf(),
        UbntProduct.P2B_400 to mutableSetOf(),
        UbntProduct.P36 to mutableSetOf(),
        UbntProduct.P3E to mutableSetOf(),
        UbntProduct.P3U to mutableSetOf(),
        UbntProduct.P5B_300 to mutableSetOf(),
        UbntProduct.P5B_300_ISO to mutableSetOf(),
        UbntProduct.P5B_400 to mutableSetOf(),
        UbntProduct.P5B_400_ISO to mutableSetOf(),
        UbntProduct.P5B_620 to mutableSetOf(),
        UbntProduct.P6E to mutableSetOf(),
        UbntProduct.P8U to mutableSetOf(),
        UbntProduct.PB3 to mutableSetOf(),
        UbntProduct.PB5 to mutableSetOf(),
        UbntProduct.PBE_2AC_400 to mutableSetOf(),
        UbntProduct.PBE_5AC_300 to mutableSetOf(),
        UbntProduct.PBE_5AC_300_ISO to mutableSetOf(),
        UbntProduct.PBE_5AC_400 to mutableSetOf(),
        UbntProduct.PBE_5AC_400_ISO to mutableSetOf(),
        UbntProduct.PBE_5AC_500 to mutableSetOf(),
        UbntProduct.PBE_5AC_500_ISO to mutableSetOf(),
        UbntProduct.PBE_5AC_620 to mutableSetOf(),
        UbntProduct.PBE_5AC_GEN2 to mutableSetOf(),
        UbntProduct.PBE_5AC_ISO_GEN2 to mutableSetOf(),
        UbntProduct.PBM10 to mutableSetOf(),
        UbntProduct.PS_5AC to mutableSetOf(),
        UbntProduct.R2AC to mutableSetOf(),
        UbntProduct.R2N to mutableSetOf(),
        UbntProduct.R2N_GPS to mutableSetOf(),
        UbntProduct.R2T to mutableSetOf(),
        UbntProduct.R36 to mutableSetOf(),
        UbntProduct.R36_GPS to mutableSetOf(),
        UbntProduct.R5AC_LITE to mutableSetOf(),
        UbntProduct.R5AC_PRISM_M to mutableSetOf(),
        UbntProduct.R5AC_PTMP to mutableSetOf(),
        UbntProduct.R5AC_PTP to mutableSetOf(),
        UbntProduct.R5N to mutableSetOf(),
        UbntProduct.R5N_GPS to mutableSetOf(),
        UbntProduct.R5T_GPS to mutableSetOf(),
        UbntProduct.R6N to mutableSetOf(),
        UbntProduct.R9N to mutableSetOf(),
        UbntProduct.R9N_GPS to mutableSetOf(),
        UbntProduct.RM3 to mutableSetOf(),
        UbntProduct.RM3_GPS to mutableSetOf(),
        UbntProduct.RP_5AC_GEN2 to mutableSetOf(),
        UbntProduct.S216150 to mutableSetOf(),
        UbntProduct.S224250 to mutableSetOf(),
        UbntProduct.S224500 to mutableSetOf(),
        UbntProduct.S248500 to mutableSetOf(),
        UbntProduct.S248750 to mutableSetOf(),
        UbntProduct.S28150 to mutableSetOf(),
        UbntProduct.TSW_5_POE to mutableSetOf(),
        UbntProduct.TSW_8 to mutableSetOf(),
        UbntProduct.TSW_8_POE to mutableSetOf(),
        UbntProduct.TSW_POE to mutableSetOf(),
        UbntProduct.TSW_POE_PRO to mutableSetOf(),
        UbntProduct.U2HSR to mutableSetOf(),
        UbntProduct.U2IW to mutableSetOf(),
        UbntProduct.U2L48 to mutableSetOf(),
        UbntProduct.U2LV2 to mutableSetOf(),
        UbntProduct.U2O to mutableSetOf(),
        UbntProduct.U2S48 to mutableSetOf(),
        UbntProduct.U2SV2 to mutableSetOf(),
        UbntProduct.U5O to mutableSetOf(),
        UbntProduct.U6EXT to mutableSetOf(
            BleService(
                uuid = "c1903f50-9391-44a3-9b27-7b5a370da94f",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "70f9ce41-e4ea-40e7-9ffe-1f42635d3e52",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.U6IW to mutableSetOf(
            BleService(
                uuid = "53860c6c-2ca8-450b-9138-6d8fbb300fb5",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "f06176a5-109f-45f0-9734-8d3be87f6db8",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.U7E to mutableSetOf(),
        UbntProduct.U7EDU to mutableSetOf(),
        UbntProduct.U7EV2 to mutableSetOf(),
        UbntProduct.U7HD to mutableSetOf(),
        UbntProduct.U7IW to mutableSetOf(),
        UbntProduct.U7IWP to mutableSetOf(),
        UbntProduct.U7LR to mutableSetOf(),
        UbntProduct.U7LT to mutableSetOf(),
        UbntProduct.U7MP to mutableSetOf(),
        UbntProduct.U7MSH to mutableSetOf(),
        UbntProduct.U7NHD to mutableSetOf(),
        UbntProduct.U7O to mutableSetOf(),
        UbntProduct.U7P to mutableSetOf(),
        UbntProduct.U7PG2 to mutableSetOf(),
        UbntProduct.U7SHD to mutableSetOf(),
        UbntProduct.UAL6 to mutableSetOf(
            BleService(
                uuid = "1e6e3f47-38e5-429c-a94f-01475e44e9d0",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "5a65862d-604b-4ff1-8177-940aabca7d21",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UALR6 to mutableSetOf(),
        UbntProduct.UALR6V2 to mutableSetOf(
            BleService(
                uuid = "883ff5a6-f60a-4b56-a0a3-9e22bf1b91f2",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "3e6e0806-6562-4a01-b6cd-e3409c5f9627",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UAP6 to mutableSetOf(
            BleService(
                uuid = "892d0802-4ac4-429b-b937-d0e604ebdee7",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "03cb814b-0000-40df-9d6f-7c8271da8a89",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UAP6MP to mutableSetOf(
            BleService(
                uuid = "892d0802-4ac4-429b-b937-d0e604ebdee7",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "03cb814b-0000-40df-9d6f-7c8271da8a89",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UASXG to mutableSetOf(
            BleService(
                uuid = "8eeb0dea-f4cd-4c8a-8e6e-5e385ca18dae",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "6868ac9f-fb18-4f2c-9b01-50ab0743907d",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UBB to mutableSetOf(),
        UbntProduct.UBI to mutableSetOf(),
        UbntProduct.UCK to mutableSetOf(),
        UbntProduct.UCK_V2 to mutableSetOf(),
        UbntProduct.UCK_V3 to mutableSetOf(
            BleService(
                uuid = "054e1ac8-1ad8-4c10-a0de-e55fc4f268e5",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "bc3caa52-e57c-4eb3-a609-ed7310564517",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UCKG2 to mutableSetOf(
            BleService(
                uuid = "45caadb4-6de8-4466-9680-313f1a692594",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "f6ac3f8a-6c0b-4403-a1bc-8bf4b5d13dd8",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("u_core")
            ),
            BleService(
                uuid = "c6c75474-090d-4ed0-813e-c77d3dae9e33",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("u_core")
            ),
            BleService(
                uuid = "78c68045-eba1-40f3-bf5e-52bc7f9ed797",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UCKP to mutableSetOf(
            BleService(
                uuid = "e756dc71-b12c-442c-9c43-efa65ec5fdd8",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("u_core")
            ),
            BleService(
                uuid = "9287211b-af83-4542-97fb-f9a845475309",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "59352787-2e1d-4dcd-874d-d351b6a8938d",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "d5f28bcd-c761-4ae0-a8f2-dfaa7e8bf1c5",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("u_core")
            )
        ),
        UbntProduct.UCXG to mutableSetOf(),
        UbntProduct.UDA_HUB to mutableSetOf(),
        UbntProduct.UDA_LITE to mutableSetOf(),
        UbntProduct.UDA_PRO to mutableSetOf(),
        UbntProduct.UDC48X6 to mutableSetOf(
            BleService(
                uuid = "f04efea7-faf0-4637-afd5-bee983444005",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "f5f0fc99-0867-427c-a231-6a028a104efd",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UDM to mutableSetOf(
            BleService(
                uuid = "d83b80e3-e81f-4f66-879b-779be5f6a693",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "59a52bba-e33b-4739-a82d-7e875c8ded0e",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UDM_SE to mutableSetOf(
            BleService(
                uuid = "0fd8c390-a0e8-4cb2-b93a-7b3051c83c46",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "5b3d311d-d2b0-4091-af46-6de7a90bacf8",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UDMB to mutableSetOf(),
        UbntProduct.UDMPRO to mutableSetOf(
            BleService(
                uuid = "26816cf6-334b-4580-bc3f-f1b72ef5d93e",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "afcad778-a44c-48d2-9b50-dbbaeff1e77a",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UDR to mutableSetOf(
            BleService(
                uuid = "fe33e6b5-25c7-4bba-a6d2-41761765a961",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "ff3d0b52-98ac-4590-b991-c9f90324df9c",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UDW to mutableSetOf(
            BleService(
                uuid = "27f442d2-e082-4548-917c-46ed072babf5",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "1ccfb2de-23cd-4966-802d-2b7237980910",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UF_AE to mutableSetOf(),
        UbntProduct.UF_INSTANT to mutableSetOf(),
        UbntProduct.UF_LOCO to mutableSetOf(),
        UbntProduct.UF_NANO to mutableSetOf(),
        UbntProduct.UF_OLT to mutableSetOf(),
        UbntProduct.UF_OLT4 to mutableSetOf(),
        UbntProduct.UF_WIFI to mutableSetOf(),
        UbntProduct.UFLHD to mutableSetOf(),
        UbntProduct.UFP_VIEWPORT to mutableSetOf(),
        UbntProduct.UGW3 to mutableSetOf(),
        UbntProduct.UGW4 to mutableSetOf(),
        UbntProduct.UGW8 to mutableSetOf(),
        UbntProduct.UGWXG to mutableSetOf(),
        UbntProduct.UHDIW to mutableSetOf(),
        UbntProduct.ULDAC to mutableSetOf(),
        UbntProduct.ULDAC2 to mutableSetOf(),
        UbntProduct.ULDPE to mutableSetOf(),
        UbntProduct.ULDPE2 to mutableSetOf(),
        UbntProduct.ULP2AC to mutableSetOf(),
        UbntProduct.ULP2AC2 to mutableSetOf(),
        UbntProduct.ULP2AC3 to mutableSetOf(),
        UbntProduct.ULP2PE to mutableSetOf(),
        UbntProduct.ULP2PE2 to mutableSetOf(),
        UbntProduct.ULS to mutableSetOf(),
        UbntProduct.ULTE to mutableSetOf(),
        UbntProduct.ULTEPEU to mutableSetOf(),
        UbntProduct.ULTEPUS to mutableSetOf(),
        UbntProduct.UNVR_4 to mutableSetOf(
            BleService(
                uuid = "9fb9ae81-e7fb-49b2-b7f8-dfef4e09e3f4",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "049df97a-5894-408c-bc87-b4872b2a6346",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UNVR_PRO to mutableSetOf(
            BleService(
                uuid = "10b3fc63-28eb-4f7e-b8de-7579cd609cf5",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "575ef462-1589-42ec-941a-3002313393f2",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UP5 to mutableSetOf(),
        UbntProduct.UP5C to mutableSetOf(),
        UbntProduct.UP5T to mutableSetOf(),
        UbntProduct.UP5TC to mutableSetOf(),
        UbntProduct.UP7 to mutableSetOf(),
        UbntProduct.UP7C to mutableSetOf(),
        UbntProduct.US16P150 to mutableSetOf(),
        UbntProduct.US24 to mutableSetOf(),
        UbntProduct.US24P250 to mutableSetOf(),
        UbntProduct.US24P500 to mutableSetOf(),
        UbntProduct.US24PRO to mutableSetOf(),
        UbntProduct.US24PRO2 to mutableSetOf(),
        UbntProduct.US48 to mutableSetOf(),
        UbntProduct.US48P500 to mutableSetOf(),
        UbntProduct.US48P750 to mutableSetOf(),
        UbntProduct.US48PRO to mutableSetOf(),
        UbntProduct.US48PRO2 to mutableSetOf(),
        UbntProduct.US624P to mutableSetOf(),
        UbntProduct.US648P to mutableSetOf(),
        UbntProduct.US8 to mutableSetOf(),
        UbntProduct.US8P150 to mutableSetOf(),
        UbntProduct.US8P60 to mutableSetOf(),
        UbntProduct.USFXG to mutableSetOf(),
        UbntProduct.USL16LP to mutableSetOf(),
        UbntProduct.USL16P to mutableSetOf(),
        UbntProduct.USL24P to mutableSetOf(),
        UbntProduct.USL48P to mutableSetOf(),
        UbntProduct.USL8A to mutableSetOf(),
        UbntProduct.USL8LP to mutableSetOf(),
        UbntProduct.USMINI to mutableSetOf(),
        UbntProduct.USPPDUP to mutableSetOf(),
        UbntProduct.USPRPS to mutableSetOf(),
        UbntProduct.USW_MINI to mutableSetOf(),
        UbntProduct.USXG to mutableSetOf(),
        UbntProduct.USXG24 to mutableSetOf(),
        UbntProduct.UVC to mutableSetOf(),
        UbntProduct.UVC_DOME to mutableSetOf(),
        UbntProduct.UVC_G3 to mutableSetOf(),
        UbntProduct.UVC_G3_DOME to mutableSetOf(),
        UbntProduct.UVC_G3_FLEX to mutableSetOf(),
        UbntProduct.UVC_G3_MICRO to mutableSetOf(
            BleService(
                uuid = "79325618-9184-4039-a4f2-af8c202dd60d",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "021470b2-cf86-40c7-9267-f1c16a1f23dc",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UVC_G3_PRO to mutableSetOf(),
        UbntProduct.UVC_MICRO to mutableSetOf(),
        UbntProduct.UVC_PRO to mutableSetOf(),
        UbntProduct.UVC_G3_INS to mutableSetOf(
            BleService(
                uuid = "7fd44273-4eb5-4724-8c61-ecea476f172a",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "0c430d0c-00ef-4367-bc6f-ca7c51e6b61f",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UVC_G4_BULLET to mutableSetOf(),
        UbntProduct.UVC_G4_DOORBELL to mutableSetOf(),
        UbntProduct.UVC_G4_PRO to mutableSetOf(),
        UbntProduct.UVC_G4_PTZ to mutableSetOf(),
        UbntProduct.UVP_FLEX to mutableSetOf(),
        UbntProduct.UVP_TOUCH to mutableSetOf(),
        UbntProduct.UVP_TOUCHMAX to mutableSetOf(),
        UbntProduct.UXBSDM to mutableSetOf(),
        UbntProduct.UXGPRO to mutableSetOf(
            BleService(
                uuid = "3d8bac06-22b2-4cf0-a974-bb256b4810f5",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            ),
            BleService(
                uuid = "ae1655d6-86ec-4d42-a92d-42cf6a219e76",
                mode = BleServiceMode.parse("factory"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.UXSDM to mutableSetOf(),
        UbntProduct.WM_W to mutableSetOf(
            BleService(
                uuid = "e0373cc2-d3bc-4eac-9c6e-423d0fe5d738",
                mode = BleServiceMode.parse("default"),
                firmware = FirmwareType.parse("original")
            )
        ),
        UbntProduct.PS2_HP to mutableSetOf()
    )

}
