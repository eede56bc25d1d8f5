/*
 * Maps hardware product identifiers to the three document links the catalog can show for each one.
 * A single object holds one map, built from a long literal list of pairs, where each UbntProduct
 * key points to a Product.Links carrying a nullable qsgUrl, spesUrl and catalogUrl. Callers read
 * the map by key. A product can be missing from the map, which makes a lookup return null. It can
 * also be present with some or all of its three URLs set to null, so code using the result must
 * handle both cases. Many products share the same URL strings, for example one datasheet covering
 * a whole family.
 */
package com.alvavia.catalog.product

/**
 * [Product.Links] for each product
 */
object UbntProductLinks {
    /**
     * The map is filled once, when the object is first used, and is never changed afterwards
     * through this Map-typed property. hashMapOf keeps no insertion order, so iterating links will
     * not follow the alphabetical listing below. If a key were written twice, the later pair would
     * silently replace the earlier one. For example, links[UbntProduct.AF5] and
     * links[UbntProduct.AF5U] return separate Links objects whose three URLs are identical
     * strings. links[UbntProduct.ACB] returns a Links whose fields are all null, while a key with
     * no entry returns null itself. To add or update a product, add or edit its pair here.
     */
    val links: Map<UbntProduct, Product.Links> = hashMapOf(
        UbntProduct.ACB to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.ACB_AC to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airCube/airCube_AC_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/aircube/airCube_DS.pdf",
            catalogUrl = "https://vendor.example/accessories/aircube/"
        ),
        UbntProduct.ACB_ISP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airCube/airCube_ISP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/aircube/airCube_DS.pdf",
            catalogUrl = "https://vendor.example/accessories/aircube/"
        ),
        UbntProduct.AF_11FX to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-11FX_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_AF-11FX_DS.pdf",
            catalogUrl = "https://vendor.example/airfiber/airfiber-11fx/"
        ),
        UbntProduct.AF24 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF24_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_DS.pdf",
            catalogUrl = "https://vendor.example/airfiber/airfiber24/"
        ),
        UbntProduct.AF24HD to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-24HD_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_DS.pdf",
            catalogUrl = "https://vendor.example/airfiber/airfiber24-hd/"
        ),
        UbntProduct.AF2X to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-2X_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_X_DS.pdf",
            catalogUrl = "https://vendor.example/airfiber/airfiberx/"
        ),
        UbntProduct.AF3X to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-3X_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_X_DS.pdf",
            catalogUrl = "https://vendor.example/airfiber/airfiberx/"
        ),
        UbntProduct.AF4X to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-4X_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_AF-4X_DS.pdf",
            catalogUrl = "https://vendor.example/airfiber/airfiberx/"
        ),
        UbntProduct.AF5 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF5_AF5U_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_DS.pdf",
            catalogUrl = "https://vendor.example/airfiber/airfiber5/"
        ),
        UbntProduct.AF5U to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF5_AF5U_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_DS.pdf",
            catalogUrl = "https://vendor.example/airfiber/airfiber5/"
        ),
        UbntProduct.AF5X to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airfiber/airFiber_AF-5X_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airfiber/airFiber_X_DS.pdf",
            catalogUrl = "https://vendor.example/airfiber/airfiberx/"
        ),
        UbntProduct.AF60 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.AF60_HD to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qig/af60-hd",
            spesUrl = "https://dl.legacy-vendor.example/ds/af60-hd_ds",
            catalogUrl = null
        ),
        UbntProduct.AF60_LR to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.AF60_XG to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.AFI_ALN_P to Product.Links(
            qsgUrl = "https://meshrouter.example/qsg/AFi-ALN-R/",
            spesUrl = null,
            catalogUrl = "https://meshrouter.example/alien"
        ),
        UbntProduct.AFI_ALN_R to Product.Links(
            qsgUrl = "https://meshrouter.example/qsg/AFi-ALN-R/",
            spesUrl = null,
            catalogUrl = "https://meshrouter.example/alien"
        ),
        UbntProduct.AFI_INS_P to Product.Links(
            qsgUrl = "https://meshrouter.example/guides/AFi-INS",
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Instant_Datasheet.pdf",
            catalogUrl = "https://meshrouter.example/instant/"
        ),
        UbntProduct.AFI_INS_R to Product.Links(
            qsgUrl = "https://meshrouter.example/guides/AFi-INS",
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Instant_Datasheet.pdf",
            catalogUrl = "https://meshrouter.example/instant/"
        ),
        UbntProduct.AFI_P to Product.Links(
            qsgUrl = "https://meshrouter.example/docs/AFi-P-HD_QSG.pdf",
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Datasheet.pdf",
            catalogUrl = "https://www.meshrouter.example/explore.html"
        ),
        UbntProduct.AFI_P_HD to Product.Links(
            qsgUrl = null,
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Datasheet.pdf",
            catalogUrl = "https://www.meshrouter.example/explore.html"
        ),
        UbntProduct.AFI_P_LR to Product.Links(
            qsgUrl = "https://meshrouter.example/docs/AFi-P-HD_QSG.pdf",
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Datasheet.pdf",
            catalogUrl = "https://www.meshrouter.example/explore.html"
        ),
        UbntProduct.AFI_R to Product.Links(
            qsgUrl = "https://meshrouter.example/docs/AmpliFi_AFi-R_QSG.pdf",
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Datasheet.pdf",
            catalogUrl = "https://www.meshrouter.example/explore.html"
        ),
        UbntProduct.AFI_R_BK to Product.Links(
            qsgUrl = "https://meshrouter.example/docs/AmpliFi_AFi-R_QSG.pdf",
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Datasheet.pdf",
            catalogUrl = "https://www.meshrouter.example/explore.html"
        ),
        UbntProduct.AFI_R_G to Product.Links(
            qsgUrl = "https://meshrouter.example/docs/AFi-P-HD_QSG.pdf",
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Datasheet.pdf",
            catalogUrl = "https://www.meshrouter.example/explore.html"
        ),
        UbntProduct.AFI_R_HD to Product.Links(
            qsgUrl = "https://meshrouter.example/docs/AmpliFi_AFi-R_QSG.pdf",
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Datasheet.pdf",
            catalogUrl = "https://www.meshrouter.example/explore.html"
        ),
        UbntProduct.AFI_R_LR to Product.Links(
            qsgUrl = "https://meshrouter.example/docs/AmpliFi_AFi-R_QSG.pdf",
            spesUrl = "https://meshrouter.example/docs/AmpliFi_Datasheet.pdf",
            catalogUrl = "https://www.meshrouter.example/explore.html"
        ),
        UbntProduct.AG_HP_2G16 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airgrid/airGrid_AG-HP-2G16_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airgridm/airGrid_HP.pdf",
            catalogUrl = "https://vendor.example/airmax/airgridm/"
        ),
        UbntProduct.AG_HP_2G20 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airgrid/airGrid_AG-HP-2G20_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airgridm/airGrid_HP.pdf",
            catalogUrl = "https://vendor.example/airmax/airgridm/"
        ),
        UbntProduct.AG_HP_5G23 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airgrid/airGrid_AG-HP-5G23_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airgridm/airGrid_HP.pdf",
            catalogUrl = "https://vendor.example/airmax/airgridm/"
        ),
        UbntProduct.AG_HP_5G27 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airgrid/airGrid_AG-HP-5G27_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airgridm/airGrid_HP.pdf",
            catalogUrl = "https://vendor.example/airmax/airgridm/"
        ),
        UbntProduct.AG5 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = "https://vendor.example/airmax/airgridm/"),
        UbntProduct.AGW to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airgateway/airGateway_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airgateway/airGateway_DS.pdf",
            catalogUrl = "https://vendor.example/accessories/airgateway/"
        ),
        UbntProduct.AGW_INSTALLER to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airgateway/airGateway_AG-PRO-INS_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airgateway/airGateway_Pro_Installer_DS.pdf",
            catalogUrl = "https://vendor.example/accessories/airgateway/"
        ),
        UbntProduct.AGW_LR to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airgateway/airGateway_LR_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airgateway/airGateway_DS.pdf",
            catalogUrl = "https://vendor.example/accessories/airgateway/"
        ),
        UbntProduct.AGW_PRO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/airgateway/airGateway_PRO_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/airgateway/airGateway_DS.pdf",
            catalogUrl = "https://vendor.example/accessories/airgateway/"
        ),
        UbntProduct.B_DB_AC to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/bullet_ac/Bullet-AC_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/bullet_ac/Bullet_AC_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/bullet-ac/"
        ),
        UbntProduct.B2N to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Combo/Bullet_Pico_Loco_NS_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/bulletm/bm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/bulletm/"
        ),
        UbntProduct.B2T to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/bullet/Bullet-M-Ti_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/bulletm/BulletM_Ti_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/bulletm/"
        ),
        UbntProduct.B36 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M3_M365_M9_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobridgem/"
        ),
        UbntProduct.B5N to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Combo/Bullet_Pico_Loco_NS_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/bulletm/bm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/bulletm/"
        ),
        UbntProduct.B5T to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/bullet/Bullet-M-Ti_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/bulletm/BulletM_Ti_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/bulletm/"
        ),
        UbntProduct.BS5_HP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Combo/Bullet_Pico_Loco_NS_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/bulletm/bm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/bulletm/"
        ),
        UbntProduct.BZ2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap/"
        ),
        UbntProduct.BZ2LR to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap/"
        ),
        UbntProduct.BULLETAC_IP67 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.CRM_P to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/crmpoint/CRM_Point_CRM-P_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/crmpoint/CRM_Point_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.EP_24V_72W to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/ep-24v-72w",
            spesUrl = "https://dl.legacy-vendor.example/ds/EdgePower",
            catalogUrl = "https://www.vendor.example/accessories/edgepower-24v/"
        ),
        UbntProduct.EP_54V_150W to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgePower_EP-54V-150W_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/ds/EdgePower",
            catalogUrl = "https://vendor.example/accessories/edgepower/"
        ),
        UbntProduct.EP_54V_72W to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/ep-54v-72w",
            spesUrl = "https://dl.legacy-vendor.example/ds/EdgePower",
            catalogUrl = "https://www.vendor.example/accessories/edgepower-54v/"
        ),
        UbntProduct.EP_R6 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgePoint_EP-R6_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgePoint_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgepoint/"
        ),
        UbntProduct.EP_R8 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgePoint_EP-R8_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgePoint_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgepoint/"
        ),
        UbntProduct.EP_S16 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgePoint_EP-S16_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgePoint_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgepoint/"
        ),
        UbntProduct.ER_10X to Product.Links(
            qsgUrl = "https://www.vendor.example/downloads/qsg/er-10x",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
            catalogUrl = "https://www.vendor.example/edgemax/edgerouter-10x/"
        ),
        UbntProduct.ER_12 to Product.Links(
            qsgUrl = "https://www.vendor.example/downloads/qsg/er-12",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
            catalogUrl = "https://www.vendor.example/edgemax/edgerouter-12/"
        ),
        UbntProduct.ER_12P to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-12P_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
            catalogUrl = "https://www.vendor.example/edgemax/edgerouter-12/"
        ),
        UbntProduct.ER_4 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-4__QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_ER-4_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgerouter-4/"
        ),
        UbntProduct.ER_6P to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-6P_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_ER-4_ER-6P_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgerouter-6p/"
        ),
        UbntProduct.ER_8 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-8_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgerouter/"
        ),
        UbntProduct.ER_8_XG to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-8-XG_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_ER-8-XG_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgerouter-infinity/"
        ),
        UbntProduct.ER_X to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-X_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_X_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgerouter-x/"
        ),
        UbntProduct.ER_X_SFP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ER-X-SFP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_X_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgerouter-x-sfp/"
        ),
        UbntProduct.ERLITE_3 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_Lite_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgerouter-lite/"
        ),
        UbntProduct.ERPOE_5 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_PoE_5_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgerouter-poe/"
        ),
        UbntProduct.ERPRO_8 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeRouter_ERPro-8_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeRouter_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgerouter-pro/"
        ),
        UbntProduct.ES_10X to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/ES-10X_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/ds/edgeswitch_x_ds",
            catalogUrl = "https://www.vendor.example/edgemax/edgeswitch-10x"
        ),
        UbntProduct.ES_10XP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/ES-10XP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/ds/edgeswitch_x_ds",
            catalogUrl = "https://www.vendor.example/edgemax/edgeswitch-10xp"
        ),
        UbntProduct.ES_12F to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-12F_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_ES-12F_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-12f/"
        ),
        UbntProduct.ES_16_150W to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-16-150W_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch/"
        ),
        UbntProduct.ES_16_XG to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-16-XG_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_ES-16-XG_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-16-xg/"
        ),
        UbntProduct.ES_16XP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-16XP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
            catalogUrl = "https://www.legacy-vendor.example/edgemax/edgeswitch-xp/"
        ),
        UbntProduct.ES_18X to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.ES_24_250W to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-24_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch/"
        ),
        UbntProduct.ES_24_500W to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-24_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch/"
        ),
        UbntProduct.ES_24_LITE to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-24-Lite_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_Lite_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-lite/"
        ),
        UbntProduct.ES_48_500W to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-48_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch/"
        ),
        UbntProduct.ES_48_750W to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-48_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch/"
        ),
        UbntProduct.ES_48_LITE to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-48-Lite_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_Lite_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-lite/"
        ),
        UbntProduct.ES_8_150W to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-8-150W_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-8-150w/"
        ),
        UbntProduct.GBE to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.GBE_LR to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.GBE_PLUS to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.IS_5AC to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/IsoStation/IsoStation_5AC_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/IsoStation/IsoStation_5AC_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/isostation-ac/"
        ),
        UbntProduct.IS_M5 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/IsoStation/IsoStation_M5_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/IsoStation/IsoStation_M5_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/isostation-m/"
        ),
        UbntProduct.IWD1U to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.IWO2U to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.IWS1U to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.LAP to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.LAP_120 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/LiteBeam_ac/LiteBeam_LBE-5AC-16-120_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/liteap-ac/"
        ),
        UbntProduct.LAP_GPS to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/lap-gps",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/LiteAP_ac/LiteAP_AC_DS.pdf",
            catalogUrl = "https://www.vendor.example/airmax/liteap-ac/"
        ),
        UbntProduct.LAP_HP to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.LB5 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/litebeam/LiteBeam_LBE-M5-23_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_ds.pdf",
            catalogUrl = "https://vendor.example/airmax/litebeam-m5/"
        ),
        UbntProduct.LBE_5AC_23 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/LiteBeam_ac/LBE-5AC-23_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_ds.pdf",
            catalogUrl = "https://vendor.example/airmax/litebeam-ac/"
        ),
        UbntProduct.LBE_5AC_GEN2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/LiteBeam_Gen2/LiteBeam_5AC-Gen2_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_AC_Gen2_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/litebeam-ac-gen2/"
        ),
        UbntProduct.LBE_5AC_LR to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/lbe-5ac-lr",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/LiteBeam/LiteBeam_AC_Gen2_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/litebeam-ac-gen2/"
        ),
        UbntProduct.LBE_5AC_XR to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.LBE_AX to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.LM2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanostationm/"
        ),
        UbntProduct.LM5 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanostationm/"
        ),
        UbntProduct.LOCO5AC to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoStation_ac/NS-5ACL_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/NanoStation_AC/NanoStation_AC_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/nanostation-ac/"
        ),
        UbntProduct.M2M to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.M2S to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.N2B_13 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/nanobeam/NBE-M2-13_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanobeam/NanoBeam_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobeamm/"
        ),
        UbntProduct.N2N to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanostationm/"
        ),
        UbntProduct.N36 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanostationm/"
        ),
        UbntProduct.N5B to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/nanobeam/NBE_M5_16_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanobeam/NanoBeam_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobeamm/"
        ),
        UbntProduct.N5B_16 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/nanobeam/NBE_M5_16_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanobeam/NanoBeam_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobeamm/"
        ),
        UbntProduct.N5B_19 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/nanobeam/NBE_M5_19_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanobeam/NanoBeam_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobeamm/"
        ),
        UbntProduct.N5N to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanostationm/"
        ),
        UbntProduct.N9N to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanostationm/"
        ),
        UbntProduct.NB2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M2_M5_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobridgem/"
        ),
        UbntProduct.NB3 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M3_M365_M9_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobridgem/"
        ),
        UbntProduct.NB9 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M3_M365_M9_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobridgem/"
        ),
        UbntProduct.NBE_2AC_13 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoBeam_Gen2/NanoBeam_2AC-13_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/NanoBeam_ac/NanoBeam_2AC_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobeam-ac-gen2/"
        ),
        UbntProduct.NBE_5AC_16 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoBeam_ac/NanoBeam_NBE-5AC-16_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/NanoBeam_ac/NanoBeam_ac_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.NBE_5AC_19 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoBeam_ac/NanoBeam_NBE-5AC-19_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/NanoBeam_ac/NanoBeam_ac_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.NBE_5AC_GEN2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoBeam_Gen2/NanoBeam_5AC-Gen2_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/NanoBeam_ac/NanoBeam_AC_Gen2_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobeam-ac-gen2/"
        ),
        UbntProduct.NBM5 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/nanobridge/NanoBridge_M2_M5_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanobridgem/nbm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanobridgem/"
        ),
        UbntProduct.NS_5AC to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoStation_ac/NS-5AC_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/NanoStation_AC/NanoStation_AC_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/nanostation-ac/"
        ),
        UbntProduct.NS3 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/NanoStation_M/NanoStation_M_Loco_M_multilingual_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/nanostationm/nsm_ds_web.pdf",
            catalogUrl = "https://vendor.example/airmax/nanostationm/"
        ),
        UbntProduct.NVR to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifivideo/UniFi_NVR.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-video/unifi-nvr/"
        ),
        UbntProduct.P1E to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.P1U to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.P2B_400 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/powerbeam/PowerBeam_PBE-M2-400_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/powerbeam/PowerBeam_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam/"
        ),
        UbntProduct.P36 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBridge_M/PowerBridge_Combo_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/powerbridgem/pbm365_datasheet.pdf",
            catalogUrl = null
        ),
        UbntProduct.P3E to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.P3U to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.P5B_300 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/powerbeam/PowerBeam_M5-300_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/powerbeam/PowerBeam_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam/"
        ),
        UbntProduct.P5B_300_ISO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_ISO/PBE-M5-300-ISO_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ISO/PowerBeam_ISO_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-m5-iso/"
        ),
        UbntProduct.P5B_400 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/powerbeam/PowerBeam_PBE-M5-400_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/powerbeam/PowerBeam_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam/"
        ),
        UbntProduct.P5B_400_ISO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_ISO/PBE-M5-400-ISO_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ISO/PowerBeam_ISO_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-m5-iso/"
        ),
        UbntProduct.P5B_620 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/powerbeam/PowerBeam_PBE-M5-620_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/powerbeam/PowerBeam_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam/"
        ),
        UbntProduct.P6E to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.P8U to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.PB3 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBridge_M/PowerBridge_Combo_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/powerbridgem/pbm3_datasheet.pdf",
            catalogUrl = null
        ),
        UbntProduct.PB5 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBridge_M/PowerBridge_Combo_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/pbm5_datasheet.pdf",
            catalogUrl = null
        ),
        UbntProduct.PBE_2AC_400 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_Gen2/PowerBeam_2AC-400_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam_PBE-2AC-400_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-ac-gen2/"
        ),
        UbntProduct.PBE_5AC_300 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_ac/PowerBeam_PBE-5AC-300_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam5ac_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.PBE_5AC_300_ISO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_ac_ISO/PBE-5AC-300-ISO_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_ac_ISO_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-ac-iso/"
        ),
        UbntProduct.PBE_5AC_400 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_ac/PowerBeam_PBE-5AC-400_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam5ac_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.PBE_5AC_400_ISO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_ac_ISO/PBE-5AC-400-ISO_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_ac_ISO_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-ac-iso/"
        ),
        UbntProduct.PBE_5AC_500 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_ac/PowerBeam_PBE-5AC-500_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam5ac_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-ac/"
        ),
        UbntProduct.PBE_5AC_500_ISO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_ac_ISO/PBE-5AC-500-ISO_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_ac_ISO_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-ac-iso/"
        ),
        UbntProduct.PBE_5AC_620 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_ac/PowerBeam_PBE-5AC-620_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac/PowerBeam5ac_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-ac/"
        ),
        UbntProduct.PBE_5AC_GEN2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBeam_Gen2/PowerBeam_5AC-Gen2_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_AC_Gen2_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-ac-gen2/"
        ),
        UbntProduct.PBE_5AC_ISO_GEN2 to Product.Links(
            qsgUrl = null,
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PowerBeam_ac_ISO/PowerBeam_AC_Gen2_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/powerbeam-ac-iso/"
        ),
        UbntProduct.PBM10 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PowerBridge_M/PowerBridge_M10_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/powerbridgem/PowerBridge_M10_datasheet.pdf",
            catalogUrl = null
        ),
        UbntProduct.PS_5AC to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/PrismStation/PrismStation_5AC__QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/PrismStation/PrismStation_AC__DS.pdf",
            catalogUrl = "https://vendor.example/airmax/prismstation-ac/"
        ),
        UbntProduct.R2AC to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_R2AC/Rocket_R2AC_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/RocketAC/Rocket_R2AC_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocket-prism-ac/"
        ),
        UbntProduct.R2N to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.R2N_GPS to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.R2T to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_TI/Rocket_M_Ti_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.R36 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.R36_GPS to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.R5AC_LITE to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/RocketAC/Rocket_R5AC-Lite_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/RocketAC/Rocket5ac_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocket-ac/"
        ),
        UbntProduct.R5AC_PRISM_M to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/RocketAC/Rocket_R5AC-PRISM_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/RocketAC/Rocket_ac_Prism_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocket-prism-ac/"
        ),
        UbntProduct.R5AC_PTMP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/RocketAC/Rocket_R5AC-PTMP_QSG.pdf",
            spesUrl = null,
            catalogUrl = "https://vendor.example/airmax/rocket-ac/"
        ),
        UbntProduct.R5AC_PTP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/RocketAC/Rocket_R5AC-PTP_QSG.pdf",
            spesUrl = null,
            catalogUrl = "https://vendor.example/airmax/rocket-ac/"
        ),
        UbntProduct.R5N to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.R5N_GPS to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.R5T_GPS to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_TI/Rocket_M_Ti_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.R6N to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.R9N to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.R9N_GPS to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.RM3 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.RM3_GPS to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Rocket_M/RocketM_Series_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/rocketm/RocketM_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocketm/"
        ),
        UbntProduct.RP_5AC_GEN2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/RocketPrism_Gen2/Rocket_Prism_5AC-Gen2_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/RocketAC/Rocket_Prism_AC_Gen2_DS.pdf",
            catalogUrl = "https://vendor.example/airmax/rocket-prism-ac/"
        ),
        UbntProduct.S216150 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-16-150W_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-16-150w/"
        ),
        UbntProduct.S224250 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-24_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-poe/"
        ),
        UbntProduct.S224500 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-24_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-poe/"
        ),
        UbntProduct.S248500 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-48_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-poe/"
        ),
        UbntProduct.S248750 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-48_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-poe/"
        ),
        UbntProduct.S28150 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-8-150W_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-8-150w/"
        ),
        UbntProduct.TSW_5_POE to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-5XP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-xp/"
        ),
        UbntProduct.TSW_8 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-8XP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-xp/"
        ),
        UbntProduct.TSW_8_POE to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-8XP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-xp/"
        ),
        UbntProduct.TSW_POE to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-5XP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-xp/"
        ),
        UbntProduct.TSW_POE_PRO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/edgemax/EdgeSwitch_ES-8XP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/edgemax/EdgeSwitch_XP_DS.pdf",
            catalogUrl = "https://vendor.example/edgemax/edgeswitch-xp/"
        ),
        UbntProduct.U2HSR to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_Outdoor+_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap-outdoor/"
        ),
        UbntProduct.U2IW to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAP-IW_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.U2L48 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap/"
        ),
        UbntProduct.U2LV2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap/"
        ),
        UbntProduct.U2O to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_Outdoor_QSG.pdf",
            spesUrl = null,
            catalogUrl = "https://vendor.example/unifi/unifi-ap-outdoor/"
        ),
        UbntProduct.U2S48 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap/"
        ),
        UbntProduct.U2SV2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap/"
        ),
        UbntProduct.U5O to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAP-Outdoor-5_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap-outdoor/"
        ),
        UbntProduct.U6EXT to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.U6IW to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.U7E to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC_QSG.pdf",
            spesUrl = null,
            catalogUrl = null
        ),
        UbntProduct.U7EDU to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-EDU_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap-ac-edu/"
        ),
        UbntProduct.U7EV2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC_QSG.pdf",
            spesUrl = null,
            catalogUrl = null
        ),
        UbntProduct.U7HD to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAP-AC-HD_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_UAP-AC-HD_DS.pdf",
            catalogUrl = "https://unifi-hd.legacy-vendor.example/"
        ),
        UbntProduct.U7IW to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAP-AC-IW_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
            catalogUrl = "https://inwall.legacy-vendor.example/"
        ),
        UbntProduct.U7IWP to Product.Links(
            qsgUrl = null,
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
            catalogUrl = "https://inwall.legacy-vendor.example/"
        ),
        UbntProduct.U7LR to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-LR_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap-ac-lr/"
        ),
        UbntProduct.U7LT to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-Lite_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap-ac-lite/"
        ),
        UbntProduct.U7MP to Product.Links(
            qsgUrl = "http://dl-origin.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-M-PRO_QSG.pdf",
            spesUrl = "http://dl-origin.legacy-vendor.example/datasheets/unifi/UniFi_AC_Mesh_DS.pdf",
            catalogUrl = "https://unifi-mesh.legacy-vendor.example/"
        ),
        UbntProduct.U7MSH to Product.Links(
            qsgUrl = "http://dl-origin.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-M_QSG.pdf",
            spesUrl = "http://dl-origin.legacy-vendor.example/datasheets/unifi/UniFi_AC_Mesh_DS.pdf",
            catalogUrl = "https://unifi-mesh.legacy-vendor.example/"
        ),
        UbntProduct.U7NHD to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UAP-nanoHD_QSG.pdf",
            spesUrl = "http://dl.legacy-vendor.example/datasheets/unifi/UniFi_nanoHD_AP_DS.pdf",
            catalogUrl = "https://unifi-nanohd.legacy-vendor.example/"
        ),
        UbntProduct.U7O to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi-AP-AC-Outdoor_QSG.pdf",
            spesUrl = null,
            catalogUrl = null
        ),
        UbntProduct.U7P to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP_Pro_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap/"
        ),
        UbntProduct.U7PG2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_AP-AC-Pro_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_AC_APs_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap-ac-pro/"
        ),
        UbntProduct.U7SHD to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UAP-AC-SHD_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_UAP-AC-SHD_DS.pdf",
            catalogUrl = "https://unifi-shd.legacy-vendor.example/"
        ),
        UbntProduct.UAL6 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UALR6 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UALR6V2 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UAP6 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UAP6MP to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UASXG to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_UAS_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_XG_Server_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-routing/unifi-xg-server/"
        ),
        UbntProduct.UBB to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UBI to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/uinstaller/U-Installer_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/uinstaller/U-Installer__DS.pdf",
            catalogUrl = "https://vendor.example/accessories/u-installer/"
        ),
        UbntProduct.UCK to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_Cloud_Key_UC-CK_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-cloud-key/"
        ),
        UbntProduct.UCK_V2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_Cloud_Key_UC-CK_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-cloud-key/"
        ),
        UbntProduct.UCK_V3 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UniFi_Cloud_Key_UC-CK_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-cloud-key/"
        ),
        UbntProduct.UCKG2 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UCK-G2_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_G2_DS.pdf",
            catalogUrl = "https://unifi-protect.legacy-vendor.example/cloud-key-gen2"
        ),
        UbntProduct.UCKP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/UCK-G2-PLUS_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Cloud_Key_G2_Plus_DS.pdf",
            catalogUrl = "https://unifi-protect.legacy-vendor.example/cloud-key-gen2"
        ),
        UbntProduct.UCXG to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/uap-xg.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_XG_AP_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-ap-xg/"
        ),
        UbntProduct.UDA_HUB to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UDA_LITE to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UDA_PRO to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UDC48X6 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UDM to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/UDM",
            spesUrl = "https://dl.legacy-vendor.example/ds/udm_ds",
            catalogUrl = "https://unifi-network.vendor.example/dreammachine"
        ),
        UbntProduct.UDM_SE to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qig/udm-pro-se",
            spesUrl = "https://dl.legacy-vendor.example/ds/udm-pro-se_ds.pdf",
            catalogUrl = "https://unifi-network.vendor.example/dreammachine"
        ),
        UbntProduct.UDMB to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UDMPRO to Product.Links(
            qsgUrl = "https://dl.vendor.example/qig/udm-pro",
            spesUrl = "https://dl.legacy-vendor.example/ds/udm-pro",
            catalogUrl = "https://unifi-network.vendor.example/dreammachine"
        ),
        UbntProduct.UDR to Product.Links(
            qsgUrl = "https://dl.vendor.example/qig/udr",
            spesUrl = "https://dl.vendor.example/ds/udr_ds.pdf",
            catalogUrl = "https://unifi-network.vendor.example/dreammachine"
        ),
        UbntProduct.UDW to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UF_AE to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UF_INSTANT to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UF_LOCO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/ufiber/UF-LOCO_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/ufiber/UFiber_GPON_DS.pdf",
            catalogUrl = "https://vendor.example/ufiber/ufiber-loco/"
        ),
        UbntProduct.UF_NANO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/ufiber/UF-Nano_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/ufiber/UFiber_GPON_DS.pdf",
            catalogUrl = "https://vendor.example/ufiber/ufiber-nano-g/"
        ),
        UbntProduct.UF_OLT to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/ufiber/UF-OLT_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/ufiber/UFiber_GPON_DS.pdf",
            catalogUrl = "https://vendor.example/ufiber/ufiber-olt/"
        ),
        UbntProduct.UF_OLT4 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/ufiber/UF-OLT-4_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/ufiber/UFiber_GPON_DS.pdf",
            catalogUrl = "https://vendor.example/ufiber/ufiber-olt-4/"
        ),
        UbntProduct.UF_WIFI to Product.Links(
            qsgUrl = "https://dl.vendor.example/qsg/UF-WIFI",
            spesUrl = "https://dl.legacy-vendor.example/ds/uf_gpon",
            catalogUrl = "https://www.vendor.example/ufiber/ufiber-wifi"
        ),
        UbntProduct.UFLHD to Product.Links(
            qsgUrl = "http://dl.vendor.example/qsg/uap-flexhd.pdf",
            spesUrl = "http://dl.vendor.example/datasheets/unifi/UniFi_FlexHD_AP_DS.pdf",
            catalogUrl = "https://unifi-flexhd.vendor.example/"
        ),
        UbntProduct.UFP_VIEWPORT to Product.Links(
            qsgUrl = "https://dl.vendor.example/qsg/UFP-VIEWPORT/",
            spesUrl = "https://dl.vendor.example/ds/ufp-viewport-ds.pdf",
            catalogUrl = null
        ),
        UbntProduct.UGW3 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/USG_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Security_Gateway_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-routing/usg/"
        ),
        UbntProduct.UGW4 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/USG-PRO-4_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Security_Gateway_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-routing/unifi-security-gateway-pro-4/"
        ),
        UbntProduct.UGW8 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/USG-PRO-4_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Security_Gateway_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-routing/unifi-security-gateway-pro-4/"
        ),
        UbntProduct.UGWXG to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi/USG-XG-8_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_XG_Gateway_DS.pdf",
            catalogUrl = "https://unifi-xg.legacy-vendor.example/usg-xg-8"
        ),
        UbntProduct.UHDIW to Product.Links(
            qsgUrl = "https://dl.vendor.example/qsg/UAP-IW-HD/",
            spesUrl = "https://dl.vendor.example/ds/uap-iw-hd_ds",
            catalogUrl = null
        ),
        UbntProduct.ULDAC to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/qsg/udim-at",
            spesUrl = "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
            catalogUrl = "https://unifi-led.legacy-vendor.example/"
        ),
        UbntProduct.ULDAC2 to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/qsg/udim-at",
            spesUrl = "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
            catalogUrl = "https://unifi-led.legacy-vendor.example/"
        ),
        UbntProduct.ULDPE to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/qsg/udim-at",
            spesUrl = "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
            catalogUrl = "https://unifi-led.legacy-vendor.example/"
        ),
        UbntProduct.ULDPE2 to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/qsg/udim-at",
            spesUrl = "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
            catalogUrl = "https://unifi-led.legacy-vendor.example/"
        ),
        UbntProduct.ULP2AC to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/qsg/uled-at",
            spesUrl = "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
            catalogUrl = "https://unifi-led.legacy-vendor.example/"
        ),
        UbntProduct.ULP2AC2 to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/qsg/uled-at",
            spesUrl = "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
            catalogUrl = "https://unifi-led.legacy-vendor.example/"
        ),
        UbntProduct.ULP2AC3 to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/qsg/uled-at",
            spesUrl = "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
            catalogUrl = "https://unifi-led.legacy-vendor.example/"
        ),
        UbntProduct.ULP2PE to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/qsg/uled-at",
            spesUrl = "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
            catalogUrl = "https://unifi-led.legacy-vendor.example/"
        ),
        UbntProduct.ULP2PE2 to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/qsg/uled-at",
            spesUrl = "http://dl.legacy-vendor.example/ds/unifi_led_ds.pdf",
            catalogUrl = "https://unifi-led.legacy-vendor.example/"
        ),
        UbntProduct.ULS to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = "https://unifi-led.legacy-vendor.example/"),
        UbntProduct.ULTE to Product.Links(
            qsgUrl = "https://dl.vendor.example/qsg/U-LTE/",
            spesUrl = "http://dl.legacy-vendor.example/ds/u-lte_ds.pdf",
            catalogUrl = null
        ),
        UbntProduct.ULTEPEU to Product.Links(
            qsgUrl = "https://dl.vendor.example/qsg/U-LTE/",
            spesUrl = "http://dl.legacy-vendor.example/ds/u-lte_ds.pdf",
            catalogUrl = null
        ),
        UbntProduct.ULTEPUS to Product.Links(
            qsgUrl = "https://dl.vendor.example/qsg/U-LTE/",
            spesUrl = "http://dl.legacy-vendor.example/ds/u-lte_ds.pdf",
            catalogUrl = null
        ),
        UbntProduct.UNVR_4 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UNVR_PRO to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UP5 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifi_voip/UVP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-voip/uvp/"
        ),
        UbntProduct.UP5C to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifi_voip/UVP_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-voip/uvp/"
        ),
        UbntProduct.UP5T to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifi_voip/UVP-Pro_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-voip/uvp/"
        ),
        UbntProduct.UP5TC to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifi_voip/UVP-Pro_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-voip/uvp/"
        ),
        UbntProduct.UP7 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifi_voip/UVP-Executive_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-voip/uvp-executive/"
        ),
        UbntProduct.UP7C to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifi_voip/UVP-Executive_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-voip/uvp-executive/"
        ),
        UbntProduct.US16P150 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-16-150W_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-16-150w/"
        ),
        UbntProduct.US24 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_Switch_US-24_US-48_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_US-24_US-48_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-2448/"
        ),
        UbntProduct.US24P250 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-24_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-poe/"
        ),
        UbntProduct.US24P500 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-24_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-poe/"
        ),
        UbntProduct.US24PRO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/USW-Pro-24-POE/",
            spesUrl = "https://dl.legacy-vendor.example/ds/usw_pro_poe_ds",
            catalogUrl = "https://switch.vendor.example/gen2/"
        ),
        UbntProduct.US24PRO2 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.US48 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_Switch_US-24_US-48_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_US-24_US-48_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-2448/"
        ),
        UbntProduct.US48P500 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-48_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-poe/"
        ),
        UbntProduct.US48P750 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_PoE_Switch_US-48_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-poe/"
        ),
        UbntProduct.US48PRO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/USW-Pro-48-POE/",
            spesUrl = "https://dl.legacy-vendor.example/ds/usw_pro_poe_ds",
            catalogUrl = "https://switch.vendor.example/gen2/"
        ),
        UbntProduct.US48PRO2 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.US624P to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qig/enterprise-24-poe",
            spesUrl = "https://cdn.shopify.com/s/files/1/1439/1668/files/UniFi_Switch_Enterprise_24_PoE_Datasheet.pdf?v=1617116961",
            catalogUrl = null
        ),
        UbntProduct.US648P to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.US8 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-8_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_8_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-8/"
        ),
        UbntProduct.US8P150 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-8-150W_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_PoE_Switch.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-8-150w/"
        ),
        UbntProduct.US8P60 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/US-8-60W_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_8_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-8/"
        ),
        UbntProduct.USFXG to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qig/flex-xg",
            spesUrl = "https://dl.legacy-vendor.example/ds/usw-flex-xg_ds",
            catalogUrl = null
        ),
        UbntProduct.USL16LP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qig/usw-lite-16-poe",
            spesUrl = "https://dl.legacy-vendor.example/ds/usw-lite-16-poe.pdf",
            catalogUrl = null
        ),
        UbntProduct.USL16P to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/USW-16-POE",
            spesUrl = "https://dl.legacy-vendor.example/ds/usw_poe_ds",
            catalogUrl = "https://switch.vendor.example/gen2/"
        ),
        UbntProduct.USL24P to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/USW-24-POE",
            spesUrl = "https://dl.legacy-vendor.example/ds/usw_poe_ds",
            catalogUrl = "https://switch.vendor.example/gen2/"
        ),
        UbntProduct.USL48P to Product.Links(
            qsgUrl = null,
            spesUrl = null,
            catalogUrl = "https://switch.vendor.example/gen2/"
        ),
        UbntProduct.USL8A to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qig/usw-aggregation",
            spesUrl = "https://dl.legacy-vendor.example/ds/usw-aggregation-ds.pdf",
            catalogUrl = null
        ),
        UbntProduct.USL8LP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qig/usw-lite-8-poe",
            spesUrl = "https://dl.legacy-vendor.example/ds/usw-lite-8-poe.pdf",
            catalogUrl = null
        ),
        UbntProduct.USMINI to Product.Links(
            qsgUrl = "http://dl-origin.legacy-vendor.example/qsg/USW-Flex-Mini/",
            spesUrl = "http://dl.vendor.example/ds/usw-flex-mini_ds.pdf",
            catalogUrl = null
        ),
        UbntProduct.USPPDUP to Product.Links(
            qsgUrl = "https://dl.vendor.example/qig/usp-pro-pdu",
            spesUrl = "https://dl.legacy-vendor.example/ds/usp-pdu-pro_ds",
            catalogUrl = null
        ),
        UbntProduct.USPRPS to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.USW_MINI to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.USXG to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/UniFi_Switch/UniFi_Switch_US-16-XG_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Switch_US-16-XG_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-switching/unifi-switch-16-xg/"
        ),
        UbntProduct.USXG24 to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UVC to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifivideo/UVC_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.UVC_DOME to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifivideo/UVC_Dome_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.UVC_G3 to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifivideo/UVC-G3_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-video/unifi-video-camera-g3/"
        ),
        UbntProduct.UVC_G3_DOME to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifivideo/UVC-G3-DOME_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-video/unifi-video-camera-g3-dome/"
        ),
        UbntProduct.UVC_G3_FLEX to Product.Links(
            qsgUrl = "http://dl.legacy-vendor.example/guides/unifivideo/UVC-G3_Flex_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
            catalogUrl = "https://unifi-video.legacy-vendor.example/g3-flex"
        ),
        UbntProduct.UVC_G3_MICRO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifivideo/UVC-G3-Micro_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-video/unifi-video-camera-g3-micro/"
        ),
        UbntProduct.UVC_G3_PRO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifivideo/UVC-G3-PRO_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_Video_G3_DS.pdf",
            catalogUrl = "https://vendor.example/unifi-video/unifi-video-camera-g3-pro/"
        ),
        UbntProduct.UVC_MICRO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifivideo/UVC-Micro_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.UVC_PRO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifivideo/UVC-PRO_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFI_Video_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.UVC_G3_INS to Product.Links(
            qsgUrl = "https://dl.vendor.example/qig/uvc-g3-ins",
            spesUrl = "https://dl.legacy-vendor.example/ds/uvc-g3-ins_ds.pdf",
            catalogUrl = null
        ),
        UbntProduct.UVC_G4_BULLET to Product.Links(
            qsgUrl = "https://dl.vendor.example/qsg/UVC-G4-BULLET/",
            spesUrl = "https://dl.vendor.example/ds/uvc-g4-bullet-ds.pdf",
            catalogUrl = null
        ),
        UbntProduct.UVC_G4_DOORBELL to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qig/g4-doorbell",
            spesUrl = "http://dl.vendor.example/ds/uvc-g4-doorbell-ds.pdf",
            catalogUrl = null
        ),
        UbntProduct.UVC_G4_PRO to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/UVC-G4-PRO/UVC-G4-PRO_EN.html",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UVC-G4-PRO_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.UVC_G4_PTZ to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UVP_FLEX to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UVP_TOUCH to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/unifi_voip/UVP-Pro_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_VoIP_Phone_DS.pdf",
            catalogUrl = null
        ),
        UbntProduct.UVP_TOUCHMAX to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UXBSDM to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/uwb-xg-bk.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_WiFi_BaseStation_XG_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-wifi-basestation-xg/"
        ),
        UbntProduct.UXGPRO to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.UXSDM to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/qsg/uwb-xg.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/unifi/UniFi_WiFi_BaseStation_XG_DS.pdf",
            catalogUrl = "https://vendor.example/unifi/unifi-wifi-basestation-xg/"
        ),
        UbntProduct.WM_W to Product.Links(qsgUrl = null, spesUrl = null, catalogUrl = null),
        UbntProduct.PS2_HP to Product.Links(
            qsgUrl = "https://dl.legacy-vendor.example/guides/Combo/Bullet_Pico_Loco_NS_QSG.pdf",
            spesUrl = "https://dl.legacy-vendor.example/datasheets/picostationm/picom2hp_DS.pdf",
            catalogUrl = null
        )
    )
}
