/*
 * Defines a fixed catalog of device models as enum constants, each holding a model string, an
 * ordered set of display names, a ProductType classification, a public flag and an optional sku,
 * all exposed through the Product interface. The constructor arguments carry the identity data.
 * Images, boards, ble services, links, store info and system IDs are looked up again on every
 * property read, from separate tables keyed by the constant itself. A missing table entry becomes
 * an IllegalStateException through nullProduct, so those properties never hand back null.
 * imageFront throws on every read. Constants are declared in ascending, case-sensitive character
 * order of their model strings.
 */
package com.alvavia.catalog.product

/**
 * The five constructor parameters are read-only, and each one overrides a Product member, so
 * callers reach them through the interface without knowing this enum. Every constant here passes
 * isPublic = true, so the flag never tells one constant from another in this enum. The constant
 * identifier is not the model string: it follows the pattern of the model uppercased, with hyphens
 * and spaces turned into underscores. Code that needs the exact model must read model rather than
 * name. For example, PS2_HP has a model starting with a lowercase letter, and TSW_POE_PRO has a
 * model containing a space.
 */
enum class UbntProduct(override val model: String,
                       override val names: Set<String>,
                       override val type: ProductType,
                       override val isPublic: Boolean,
                       override val sku: String?
): Product {
    /**
     * ACB is declared first, so it has ordinal 0 and heads values(). Inserting a constant anywhere
     * shifts the ordinal of every constant after it, which matters to anything that stores or
     * compares ordinals. Its only name is also the second name of ACB_AC and ACB_ISP, so that name
     * alone matches three constants. Of the three, only ACB carries the Unknown member of the
     * family type.
     */
    ACB(model = "ACB", names = linkedSetOf("airCube"), type = AirCube.Unknown, isPublic = true, sku = null),
    /**
     * linkedSetOf keeps insertion order, so the first literal becomes primaryName and the later
     * literal serves only as an alternative match. Swapping the two literals would change the
     * displayed name without changing anything else.
     */
    ACB_AC(model = "ACB-AC", names = linkedSetOf("airCube AC", "airCube"), type = AirCube.AC, isPublic = true, sku = null),
    ACB_ISP(model = "ACB-ISP", names = linkedSetOf("airCube ISP", "airCube"), type = AirCube.ISP, isPublic = true, sku = null),
    /**
     * From AF_11FX through AF5X every constant uses the same type value, so within that run type
     * does not separate one model from another. The AF60 constants below use nested types instead.
     */
    AF_11FX(model = "AF-11FX", names = linkedSetOf("airFiber 11FX"), type = AirFiber.AF, isPublic = true, sku = null),
    AF24(model = "AF24", names = linkedSetOf("airFiber 24", "airFiber 24G"), type = AirFiber.AF, isPublic = true, sku = null),
    AF24HD(model = "AF24HD", names = linkedSetOf("airFiber 24HD"), type = AirFiber.AF, isPublic = true, sku = null),
    AF2X(model = "AF2X", names = linkedSetOf("airFiber 2X"), type = AirFiber.AF, isPublic = true, sku = null),
    AF3X(model = "AF3X", names = linkedSetOf("airFiber 3X"), type = AirFiber.AF, isPublic = true, sku = null),
    AF4X(model = "AF4X", names = linkedSetOf("airFiber 4X"), type = AirFiber.AF, isPublic = true, sku = null),
    AF5(model = "AF5", names = linkedSetOf("airFiber 5"), type = AirFiber.AF, isPublic = true, sku = null),
    AF5U(model = "AF5U", names = linkedSetOf("airFiber 5U"), type = AirFiber.AF, isPublic = true, sku = null),
    AF5X(model = "AF5X", names = linkedSetOf("airFiber 5X"), type = AirFiber.AF, isPublic = true, sku = null),
    /**
     * AF60 and AF60_LR share one nested type, while AF60_HD and AF60_XG share the other, so
     * several models fall under each type. AF60 also lists its own model string among its names.
     */
    AF60(model = "AF60", names = linkedSetOf("airFiber 60", "AF60"), type = AirFiber.AF60.Regular, isPublic = true, sku = null),
    /**
     * The names include spellings with a hyphen and with no spaces. String set membership is an
     * exact, case-sensitive comparison, so each spelling that a caller may supply has to be listed
     * explicitly to be matched.
     */
    AF60_HD(model = "AF60-HD", names = linkedSetOf("airFiber 60 HD", "airFiber-60HD", "AF60HD"), type = AirFiber.AF60.Talyn, isPublic = true, sku = null),
    AF60_LR(model = "AF60-LR", names = linkedSetOf("airFiber 60 LR"), type = AirFiber.AF60.Regular, isPublic = true, sku = null),
    AF60_XG(model = "AF60-XG", names = linkedSetOf("airFiber 60 XG", "airFiber-60XG", "AF60XG"), type = AirFiber.AF60.Talyn, isPublic = true, sku = null),
    /**
     * Every AFI_ constant uses Amplifi.Unknown, so within this run type gives no finer
     * classification, and model is the only field that always differs.
     */
    AFI_ALN_P(model = "AFi-ALN-P", names = linkedSetOf("AmpliFi Alien Mesh point"), type = Amplifi.Unknown, isPublic = true, sku = null),
    AFI_ALN_R(model = "AFi-ALN-R", names = linkedSetOf("AmpliFi Alien Router"), type = Amplifi.Unknown, isPublic = true, sku = null),
    AFI_INS_P(model = "AFi-INS-P", names = linkedSetOf("AmpliFi Instant Mesh Point"), type = Amplifi.Unknown, isPublic = true, sku = null),
    AFI_INS_R(model = "AFi-INS-R", names = linkedSetOf("AmpliFi Instant Router"), type = Amplifi.Unknown, isPublic = true, sku = null),
    /**
     * AFI_P, AFI_P_HD and AFI_R_G all list the same single name. They therefore share primaryName
     * and differ only in model and type-independent lookups.
     */
    AFI_P(model = "AFi-P", names = linkedSetOf("AmpliFi HD Mesh Point"), type = Amplifi.Unknown, isPublic = true, sku = null),
    AFI_P_HD(model = "AFi-P-HD", names = linkedSetOf("AmpliFi HD Mesh Point"), type = Amplifi.Unknown, isPublic = true, sku = null),
    AFI_P_LR(model = "AFi-P-LR", names = linkedSetOf("AmpliFi LR Mesh Point"), type = Amplifi.Unknown, isPublic = true, sku = null),
    /**
     * AFI_R, AFI_R_BK, AFI_R_HD and AFI_R_LR all begin their names with the same literal, so all
     * four return the same primaryName. Their second names, where present, are what set them
     * apart.
     */
    AFI_R(model = "AFi-R", names = linkedSetOf("AmpliFi HD Router", "AmpliFi"), type = Amplifi.Unknown, isPublic = true, sku = null),
    AFI_R_BK(model = "AFi-R-BK", names = linkedSetOf("AmpliFi HD Router"), type = Amplifi.Unknown, isPublic = true, sku = null),
    AFI_R_G(model = "AFi-R-G", names = linkedSetOf("AmpliFi HD Mesh Point"), type = Amplifi.Unknown, isPublic = true, sku = null),
    AFI_R_HD(model = "AFi-R-HD", names = linkedSetOf("AmpliFi HD Router", "AmpliFi HD"), type = Amplifi.Unknown, isPublic = true, sku = null),
    AFI_R_LR(model = "AFi-R-LR", names = linkedSetOf("AmpliFi HD Router", "AmpliFi LR"), type = Amplifi.Unknown, isPublic = true, sku = null),
    /**
     * The last name here is also listed by AG_HP_2G20. AG_HP_5G23 and AG_HP_5G27 share both their
     * first and last names. Matching this run by name therefore needs a tie-break such as model.
     */
    AG_HP_2G16(model = "AG-HP-2G16", names = linkedSetOf("AirGrid M2 HP 2G16", "AG-HP-2G16", "AirGrid M2 HP", "AG2-HP"), type = AirMax.M.M2, isPublic = true, sku = null),
    AG_HP_2G20(model = "AG-HP-2G20", names = linkedSetOf("AirGrid M2 HP 2G20", "AG-HP-2G20", "AG2-HP"), type = AirMax.M.M2, isPublic = true, sku = null),
    AG_HP_5G23(model = "AG-HP-5G23", names = linkedSetOf("AirGrid M5 HP", "AG-HP-5G23", "AG5-HP"), type = AirMax.M.M5, isPublic = true, sku = null),
    AG_HP_5G27(model = "AG-HP-5G27", names = linkedSetOf("AirGrid M5 HP", "AG-HP-5G27", "AG5-HP"), type = AirMax.M.M5, isPublic = true, sku = null),
    AG5(model = "AG5", names = linkedSetOf("AirGrid M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    /**
     * Two of the names differ only in letter case. Because set membership is case-sensitive, both
     * spellings are kept so that either one is found.
     */
    AGW(model = "AGW", names = linkedSetOf("airGateway", "AirGateway"), type = AirMax.AirGateway, isPublic = true, sku = null),
    AGW_INSTALLER(model = "AGW-Installer", names = linkedSetOf("airGateway Pro Installer", "airGateway Installer", "AGW-Installer"), type = AirMax.AirGateway, isPublic = true, sku = null),
    AGW_LR(model = "AGW-LR", names = linkedSetOf("airGateway LR", "AirGateway LR", "Air Gateway LR"), type = AirMax.AirGateway, isPublic = true, sku = null),
    AGW_PRO(model = "AGW-Pro", names = linkedSetOf("airGateway Pro", "AGW-Pro"), type = AirMax.AirGateway, isPublic = true, sku = null),
    /**
     * The model string reappears as the second name, followed by a short token. A names set may
     * therefore contain the model itself, which lets a match against names succeed when a caller
     * supplies the raw model.
     */
    B_DB_AC(model = "B-DB-AC", names = linkedSetOf("Bullet AC", "B-DB-AC", "BAC"), type = AirMax.AC.AC25, isPublic = true, sku = null),
    B2N(model = "B2N", names = linkedSetOf("Bullet M2 HP", "Bullet M2"), type = AirMax.M.M2, isPublic = true, sku = null),
    B2T(model = "B2T", names = linkedSetOf("Bullet M2 Titanium"), type = AirMax.M.M2, isPublic = true, sku = null),
    B36(model = "B36", names = linkedSetOf("NanoBridge M365"), type = AirMax.M.M365, isPublic = true, sku = null),
    /**
     * B5N and BS5_HP start with the same name, so their primaryName values are equal even though
     * their models differ.
     */
    B5N(model = "B5N", names = linkedSetOf("Bullet M5 HP", "Bullet M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    B5T(model = "B5T", names = linkedSetOf("Bullet M5 Titanium"), type = AirMax.M.M5, isPublic = true, sku = null),
    BS5_HP(model = "BS5-HP", names = linkedSetOf("Bullet M5 HP", "Bullet5 HP"), type = AirMax.M.M5, isPublic = true, sku = null),
    /**
     * BZ2 is the first declared constant with a non-null sku. BZ2 and U2S48 carry equal names and
     * an equal sku, as do BZ2LR and U2L48. The sku is therefore not a unique key, and a reverse
     * lookup by sku can yield several constants.
     */
    BZ2(model = "BZ2", names = linkedSetOf("UniFi AP"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP"),
    BZ2LR(model = "BZ2LR", names = linkedSetOf("UniFi AP LR"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-LR"),
    BULLETAC_IP67(model = "BulletAC-IP67", names = linkedSetOf("Bullet AC-IP67", "Bullet AC IP67"), type = AirMax.AC.AC25, isPublic = true, sku = null),
    /**
     * The names hold a spaced and an unspaced spelling of the same text, for the same exact-match
     * reason as the other multi-spelling entries.
     */
    CRM_P(model = "CRM-P", names = linkedSetOf("CRM Point", "CRMPoint"), type = AirMax.Unknown, isPublic = true, sku = null),
    EP_24V_72W(model = "EP-24V-72W", names = linkedSetOf("EdgePower 24V 72W", "EdgePower-24V-72W"), type = EdgeMax.EdgePower, isPublic = true, sku = null),
    EP_54V_150W(model = "EP-54V-150W", names = linkedSetOf("EdgePower 54V 150W"), type = EdgeMax.EdgePower, isPublic = true, sku = null),
    EP_54V_72W(model = "EP-54V-72W", names = linkedSetOf("EdgePower 54V 72W"), type = EdgeMax.EdgePower, isPublic = true, sku = null),
    /**
     * EP_R6 and EP_R8 share one nested type, and EP_S16 uses a sibling type, so the split between
     * these entries is carried by type rather than by names.
     */
    EP_R6(model = "EP-R6", names = linkedSetOf("EdgePoint R6", "EdgePoint Router 6-Port"), type = EdgeMax.EdgePoint.Router, isPublic = true, sku = null),
    EP_R8(model = "EP-R8", names = linkedSetOf("EdgePoint R8", "EdgePoint Router 8-Port"), type = EdgeMax.EdgePoint.Router, isPublic = true, sku = null),
    EP_S16(model = "EP-S16", names = linkedSetOf("EdgePoint S16"), type = EdgeMax.EdgePoint.Switch, isPublic = true, sku = null),
    ER_10X(model = "ER-10X", names = linkedSetOf("EdgeRouter 10X"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ER_12(model = "ER-12", names = linkedSetOf("EdgeRouter 12"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ER_12P(model = "ER-12P", names = linkedSetOf("EdgeRouter 12P"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ER_4(model = "ER-4", names = linkedSetOf("EdgeRouter 4"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ER_6P(model = "ER-6P", names = linkedSetOf("EdgeRouter 6P"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    /**
     * Besides its own name, ER_8 lists the bare family name as a second entry. No other constant
     * lists that exact string, so a lookup by the generic name resolves to ER_8 alone.
     */
    ER_8(model = "ER-8", names = linkedSetOf("EdgeRouter 8", "EdgeRouter"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ER_8_XG(model = "ER-8-XG", names = linkedSetOf("EdgeRouter Infinity"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ER_X(model = "ER-X", names = linkedSetOf("EdgeRouter X"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ER_X_SFP(model = "ER-X-SFP", names = linkedSetOf("EdgeRouter X SFP"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ERLITE_3(model = "ERLite-3", names = linkedSetOf("EdgeRouter Lite", "EdgeRouter Lite 3-Port"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ERPOE_5(model = "ERPoe-5", names = linkedSetOf("EdgeRouter 5 PoE", "EdgeRouter PoE 5-Port", "EdgeRouter PoE"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ERPRO_8(model = "ERPro-8", names = linkedSetOf("EdgeRouter 8 PRO", "EdgeRouter Pro 8-Port", "EdgeRouter Pro"), type = EdgeMax.EdgeRouter, isPublic = true, sku = null),
    ES_10X(model = "ES-10X", names = linkedSetOf("EdgeSwitch 10X"), type = EdgeMax.EdgeSwitch.X, isPublic = true, sku = null),
    ES_10XP(model = "ES-10XP", names = linkedSetOf("EdgeSwitch 10XP"), type = EdgeMax.EdgeSwitch.X, isPublic = true, sku = null),
    ES_12F(model = "ES-12F", names = linkedSetOf("EdgeSwitch 12 Fiber"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    ES_16_150W(model = "ES-16-150W", names = linkedSetOf("EdgeSwitch 16 150W", "EdgeSwitch 16-Port 150W"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    ES_16_XG(model = "ES-16-XG", names = linkedSetOf("EdgeSwitch 16 XG", "EdgeSwitch 16-Port XG"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    /**
     * ES_16XP uses the same nested type as the TSW_ constants further down, not the one shared by
     * ES_10X, ES_10XP and ES_18X. Grouping by type and grouping by model prefix give different
     * results here.
     */
    ES_16XP(model = "ES-16XP", names = linkedSetOf("EdgeSwitch 16XP"), type = EdgeMax.EdgeSwitch.Tough, isPublic = true, sku = null),
    ES_18X(model = "ES-18X", names = linkedSetOf("EdgeSwitch 18X"), type = EdgeMax.EdgeSwitch.X, isPublic = true, sku = null),
    ES_24_250W(model = "ES-24-250W", names = linkedSetOf("EdgeSwitch 24 250W", "EdgeSwitch 24-Port 250W"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    ES_24_500W(model = "ES-24-500W", names = linkedSetOf("EdgeSwitch 24 500W", "EdgeSwitch 24-Port 500W"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    ES_24_LITE(model = "ES-24-Lite", names = linkedSetOf("EdgeSwitch 24 Lite", "EdgeSwitch 24-Port Lite"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    ES_48_500W(model = "ES-48-500W", names = linkedSetOf("EdgeSwitch 48 500W", "EdgeSwitch 48-Port 500W"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    ES_48_750W(model = "ES-48-750W", names = linkedSetOf("EdgeSwitch 48 750W", "EdgeSwitch 48-Port 750W"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    ES_48_LITE(model = "ES-48-Lite", names = linkedSetOf("EdgeSwitch 48 Lite", "EdgeSwitch 48-Port Lite"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    ES_8_150W(model = "ES-8-150W", names = linkedSetOf("EdgeSwitch 8 150W", "EdgeSwitch 8-Port 150W"), type = EdgeMax.EdgeSwitch.Classic, isPublic = true, sku = null),
    /**
     * GBE, GBE_LR and GBE_PLUS share one type value while their names do not overlap, so type
     * groups them but names keep them apart.
     */
    GBE(model = "GBE", names = linkedSetOf("GigaBEAM"), type = AirMax.AC.AC60, isPublic = true, sku = null),
    GBE_LR(model = "GBE-LR", names = linkedSetOf("GigaBEAM LR"), type = AirMax.AC.AC60, isPublic = true, sku = null),
    GBE_PLUS(model = "GBE-Plus", names = linkedSetOf("GigaBeam Plus"), type = AirMax.AC.AC60, isPublic = true, sku = null),
    IS_5AC(model = "IS-5AC", names = linkedSetOf("ISO Station 5AC", "IS-5AC", "I5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    IS_M5(model = "IS-M5", names = linkedSetOf("ISO Station M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    /**
     * Mfi is passed directly as the type value rather than as a nested member, so every constant
     * using it shares that one value with no subtype to tell them apart.
     */
    IWD1U(model = "IWD1U", names = linkedSetOf("Dimmer Switch", "mFi Dimmer Switch"), type = Mfi, isPublic = true, sku = null),
    IWO2U(model = "IWO2U", names = linkedSetOf("In-Wall Outlet", "mFi In-Wall Outlet"), type = Mfi, isPublic = true, sku = null),
    IWS1U(model = "IWS1U", names = linkedSetOf("mSwitch", "mFi mSwitch"), type = Mfi, isPublic = true, sku = null),
    LAP(model = "LAP", names = linkedSetOf("AirRouter"), type = AirMax.M.M2, isPublic = true, sku = null),
    /**
     * The first literal equals the model, so primaryName and model read the same for LAP_120. Its
     * last name is also listed by LBE_5AC_23 and LBE_5AC_GEN2, so that short token matches three
     * constants.
     */
    LAP_120(model = "LAP-120", names = linkedSetOf("LAP-120", "LiteBeam 5AC-16-120", "LiteAP AC", "LiteBeam 5AC 16 120", "LBE-5AC-16-120", "L5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    LAP_GPS(model = "LAP-GPS", names = linkedSetOf("LiteAP GPS"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    LAP_HP(model = "LAP-HP", names = linkedSetOf("AirRouter HP"), type = AirMax.M.M2, isPublic = true, sku = null),
    LB5(model = "LB5", names = linkedSetOf("LiteBeam M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    LBE_5AC_23(model = "LBE-5AC-23", names = linkedSetOf("LiteBeam 5AC 23", "LBE-5AC-23", "L5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    /**
     * Gen2 constants list both the suffixed and the unsuffixed model spelling, so a caller that
     * supplies the shorter form still finds this constant through names. The same pattern repeats
     * in NBE_5AC_GEN2, PBE_5AC_GEN2, PBE_5AC_ISO_GEN2 and RP_5AC_GEN2.
     */
    LBE_5AC_GEN2(model = "LBE-5AC-Gen2", names = linkedSetOf("LiteBeam 5AC", "LiteBeam 5AC Gen2", "LBE-5AC-Gen2", "LBE-5AC", "L5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    LBE_5AC_LR(model = "LBE-5AC-LR", names = linkedSetOf("LiteBeam 5AC LR"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    LBE_5AC_XR(model = "LBE-5AC-XR", names = linkedSetOf("LiteBeam AC XR", "LiteBeam 5AC XR"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    LBE_AX(model = "LBE-AX", names = linkedSetOf("LiteBeam AX"), type = AirMax.AX.AX5, isPublic = true, sku = null),
    /**
     * The two names differ only in the case of one word. As with AGW, both are kept because
     * matching is case-sensitive, and N9N and LM5 follow the same pattern.
     */
    LM2(model = "LM2", names = linkedSetOf("NanoStation loco M2", "NanoStation Loco M2"), type = AirMax.M.M2, isPublic = true, sku = null),
    LM5(model = "LM5", names = linkedSetOf("NanoStation loco M5", "NanoStation Loco M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    LOCO5AC(model = "Loco5AC", names = linkedSetOf("NanoStation 5AC loco", "N5L", "NS-5ACL"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    M2M(model = "M2M", names = linkedSetOf("mPort", "mFi mPort"), type = Mfi, isPublic = true, sku = null),
    M2S(model = "M2S", names = linkedSetOf("mPort Serial", "mFi mPort Serial"), type = Mfi, isPublic = true, sku = null),
    N2B_13(model = "N2B-13", names = linkedSetOf("NanoBeam M2 13"), type = AirMax.M.M2, isPublic = true, sku = null),
    N2N(model = "N2N", names = linkedSetOf("NanoStation M2"), type = AirMax.M.M2, isPublic = true, sku = null),
    N36(model = "N36", names = linkedSetOf("NanoStation M365"), type = AirMax.M.M365, isPublic = true, sku = null),
    /**
     * N5B and N5B_16 begin with the same name, so primaryName is equal for both, and only model
     * and the later names separate them.
     */
    N5B(model = "N5B", names = linkedSetOf("NanoBeam M5 16", "NanoBeam M5", "NanoBeamM5"), type = AirMax.M.M5, isPublic = true, sku = null),
    N5B_16(model = "N5B-16", names = linkedSetOf("NanoBeam M5 16", "NanoBeamM5 16"), type = AirMax.M.M5, isPublic = true, sku = null),
    N5B_19(model = "N5B-19", names = linkedSetOf("NanoBeam M5 19", "NanoBeamM5 19"), type = AirMax.M.M5, isPublic = true, sku = null),
    N5N(model = "N5N", names = linkedSetOf("NanoStation M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    N9N(model = "N9N", names = linkedSetOf("NanoStation loco M900", "NanoStation Loco M900"), type = AirMax.M.M900, isPublic = true, sku = null),
    NB2(model = "NB2", names = linkedSetOf("NanoBridge M2"), type = AirMax.M.M2, isPublic = true, sku = null),
    NB3(model = "NB3", names = linkedSetOf("NanoBridge M3"), type = AirMax.M.M3, isPublic = true, sku = null),
    NB9(model = "NB9", names = linkedSetOf("NanoBridge M900"), type = AirMax.M.M900, isPublic = true, sku = null),
    NBE_2AC_13(model = "NBE-2AC-13", names = linkedSetOf("NanoBeam 2AC 13", "NBE-2AC-13", "N2C"), type = AirMax.AC.AC2, isPublic = true, sku = null),
    /**
     * The short last token here is shared by NBE_5AC_16, NBE_5AC_19, NBE_5AC_GEN2 and NS_5AC, so a
     * lookup by that token returns four constants.
     */
    NBE_5AC_16(model = "NBE-5AC-16", names = linkedSetOf("NanoBeam 5AC 16", "NBE-5AC-16", "N5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    NBE_5AC_19(model = "NBE-5AC-19", names = linkedSetOf("NanoBeam 5AC 19", "NBE-5AC-19", "N5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    NBE_5AC_GEN2(model = "NBE-5AC-Gen2", names = linkedSetOf("NanoBeam 5AC", "NanoBeam 5AC Gen2", "NBE-5AC-Gen2", "NBE-5AC", "N5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    NBM5(model = "NBM5", names = linkedSetOf("NanoBridge M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    NS_5AC(model = "NS-5AC", names = linkedSetOf("NanoStation 5AC", "N5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    NS3(model = "NS3", names = linkedSetOf("NanoStation M3"), type = AirMax.M.M3, isPublic = true, sku = null),
    NVR(model = "NVR", names = linkedSetOf("UniFi NVR", "UniFi NVR BT"), type = Unifi.Video.Recorder, isPublic = true, sku = null),
    /**
     * P1E and P1U differ only in model: their names, type, public flag and sku are identical. P3E
     * with P3U and P6E with P8U repeat the same pairing.
     */
    P1E(model = "P1E", names = linkedSetOf("mPower mini", "mFi mPower mini"), type = Mfi, isPublic = true, sku = null),
    P1U(model = "P1U", names = linkedSetOf("mPower mini", "mFi mPower mini"), type = Mfi, isPublic = true, sku = null),
    P2B_400(model = "P2B-400", names = linkedSetOf("PowerBeam M2 400", "PowerBeamM2 400", "PowerBeam M2"), type = AirMax.M.M2, isPublic = true, sku = null),
    P36(model = "P36", names = linkedSetOf("PowerBridge M365"), type = AirMax.M.M365, isPublic = true, sku = null),
    P3E(model = "P3E", names = linkedSetOf("mPower", "mFi mPower"), type = Mfi, isPublic = true, sku = null),
    P3U(model = "P3U", names = linkedSetOf("mPower", "mFi mPower"), type = Mfi, isPublic = true, sku = null),
    P5B_300(model = "P5B-300", names = linkedSetOf("PowerBeam M5 300", "PowerBeamM5 300", "PowerBeam M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    P5B_300_ISO(model = "P5B-300-ISO", names = linkedSetOf("PowerBeam M5 300-ISO"), type = AirMax.M.M5, isPublic = true, sku = null),
    P5B_400(model = "P5B-400", names = linkedSetOf("PowerBeam M5 400"), type = AirMax.M.M5, isPublic = true, sku = null),
    P5B_400_ISO(model = "P5B-400-ISO", names = linkedSetOf("PowerBeam M5 400-ISO"), type = AirMax.M.M5, isPublic = true, sku = null),
    P5B_620(model = "P5B-620", names = linkedSetOf("PowerBeam M5 620"), type = AirMax.M.M5, isPublic = true, sku = null),
    P6E(model = "P6E", names = linkedSetOf("mPower Pro", "mFi mPower Pro"), type = Mfi, isPublic = true, sku = null),
    P8U(model = "P8U", names = linkedSetOf("mPower Pro", "mFi mPower Pro"), type = Mfi, isPublic = true, sku = null),
    PB3(model = "PB3", names = linkedSetOf("PowerBridge M3"), type = AirMax.M.M3, isPublic = true, sku = null),
    PB5(model = "PB5", names = linkedSetOf("PowerBridge M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    PBE_2AC_400(model = "PBE-2AC-400", names = linkedSetOf("PowerBeam 2AC 400", "PBE-2AC-400", "P2C"), type = AirMax.AC.AC2, isPublic = true, sku = null),
    /**
     * Every PBE_5AC constant ends its names with the same short token. That token cannot tell the
     * 300, 400, 500, 620, ISO and Gen2 variants apart, and callers that need one constant must
     * match on model or a longer name.
     */
    PBE_5AC_300(model = "PBE-5AC-300", names = linkedSetOf("PowerBeam 5AC 300", "PBE-5AC-300", "P5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    PBE_5AC_300_ISO(model = "PBE-5AC-300-ISO", names = linkedSetOf("PowerBeam 5AC 300 ISO", "PBE-5AC-300-ISO", "P5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    PBE_5AC_400(model = "PBE-5AC-400", names = linkedSetOf("PowerBeam 5AC 400", "PBE-5AC-400", "P5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    PBE_5AC_400_ISO(model = "PBE-5AC-400-ISO", names = linkedSetOf("PowerBeam 5AC 400 ISO", "PBE-5AC-400-ISO", "P5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    PBE_5AC_500(model = "PBE-5AC-500", names = linkedSetOf("PowerBeam 5AC 500", "PBE-5AC-500", "P5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    PBE_5AC_500_ISO(model = "PBE-5AC-500-ISO", names = linkedSetOf("PowerBeam 5AC 500 ISO", "PBE-5AC-500-ISO", "P5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    PBE_5AC_620(model = "PBE-5AC-620", names = linkedSetOf("PowerBeam 5AC 620", "PBE-5AC-620", "P5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    PBE_5AC_GEN2(model = "PBE-5AC-Gen2", names = linkedSetOf("PowerBeam 5AC", "PowerBeam 5AC Gen2", "PBE-5AC-Gen2", "PBE-5AC", "P5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    PBE_5AC_ISO_GEN2(model = "PBE-5AC-ISO-Gen2", names = linkedSetOf("PowerBeam 5AC ISO", "PowerBeam 5AC ISO Gen2", "PBE-5AC-ISO-Gen2", "PBE-5AC-ISO", "P5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    PBM10(model = "PBM10", names = linkedSetOf("PowerBridge M10"), type = AirMax.M.M10, isPublic = true, sku = null),
    PS_5AC(model = "PS-5AC", names = linkedSetOf("PrismStation 5AC", "PS-5AC", "P5G"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    /**
     * R2AC lists seven names. The first one, not the model, becomes primaryName, and the model
     * also appears further down as a plain name.
     */
    R2AC(model = "R2AC", names = linkedSetOf("Rocket 2AC Prism", "Rocket 2AC", "Rocket 2AC Prism M", "R2AC-PRISM", "R2AC-PRISM-M", "R2AC", "R2C"), type = AirMax.AC.AC2, isPublic = true, sku = null),
    R2N(model = "R2N", names = linkedSetOf("Rocket M2"), type = AirMax.M.M2, isPublic = true, sku = null),
    /**
     * GPS variants repeat the base constant's name as their first entry, so R2N and R2N_GPS share
     * primaryName. The same holds for R36/R36_GPS, R5N/R5N_GPS, R9N/R9N_GPS and RM3/RM3_GPS.
     */
    R2N_GPS(model = "R2N-GPS", names = linkedSetOf("Rocket M2", "Rocket M2 GPS"), type = AirMax.M.M2, isPublic = true, sku = null),
    R2T(model = "R2T", names = linkedSetOf("Rocket M2 Titanium"), type = AirMax.M.M2, isPublic = true, sku = null),
    R36(model = "R36", names = linkedSetOf("Rocket M365"), type = AirMax.M.M365, isPublic = true, sku = null),
    R36_GPS(model = "R36-GPS", names = linkedSetOf("Rocket M365", "Rocket M365 GPS"), type = AirMax.M.M365, isPublic = true, sku = null),
    R5AC_LITE(model = "R5AC-Lite", names = linkedSetOf("Rocket 5AC Lite", "R5AC-Lite", "R5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    R5AC_PRISM_M(model = "R5AC-PRISM-M", names = linkedSetOf("Rocket 5AC Prism", "Rocket 5AC Prism M", "R5AC-PRISM", "R5AC-PRISM-M", "R5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    R5AC_PTMP(model = "R5AC-PTMP", names = linkedSetOf("Rocket 5AC PTMP", "R5AC-PTMP", "R5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    R5AC_PTP(model = "R5AC-PTP", names = linkedSetOf("Rocket 5AC PTP", "R5AC-PTP", "R5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    R5N(model = "R5N", names = linkedSetOf("Rocket M5"), type = AirMax.M.M5, isPublic = true, sku = null),
    R5N_GPS(model = "R5N-GPS", names = linkedSetOf("Rocket M5", "Rocket M5 GPS"), type = AirMax.M.M5, isPublic = true, sku = null),
    R5T_GPS(model = "R5T-GPS", names = linkedSetOf("Rocket M5 Titanium", "Rocket M5 Titanium GPS"), type = AirMax.M.M5, isPublic = true, sku = null),
    R6N(model = "R6N", names = linkedSetOf("Rocket M6"), type = AirMax.M.M6, isPublic = true, sku = null),
    R9N(model = "R9N", names = linkedSetOf("Rocket M900"), type = AirMax.M.M900, isPublic = true, sku = null),
    R9N_GPS(model = "R9N-GPS", names = linkedSetOf("Rocket M900", "Rocket M900 GPS"), type = AirMax.M.M900, isPublic = true, sku = null),
    RM3(model = "RM3", names = linkedSetOf("Rocket M3"), type = AirMax.M.M3, isPublic = true, sku = null),
    RM3_GPS(model = "RM3-GPS", names = linkedSetOf("Rocket M3", "Rocket M3 GPS"), type = AirMax.M.M3, isPublic = true, sku = null),
    RP_5AC_GEN2(model = "RP-5AC-Gen2", names = linkedSetOf("Rocket Prism 5AC", "Rocket Prism 5AC Gen2", "RP-5AC-Gen2", "RP-5AC", "R5C"), type = AirMax.AC.AC5, isPublic = true, sku = null),
    /**
     * S216150 and US16P150 carry the same sku but differ in model and names. Each S2 constant
     * pairs with a US constant of equal sku in the same way: S224250 with US24P250, S224500 with
     * US24P500, S248500 with US48P500, S248750 with US48P750 and S28150 with US8P150.
     */
    S216150(model = "S216150", names = linkedSetOf("UniFi Switch 16 POE 150W", "UniFi Switch 16 AT-150W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-16-150W"),
    S224250(model = "S224250", names = linkedSetOf("UniFi Switch 24 POE 250W", "UniFi Switch 24 AT-250W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-24-250W"),
    S224500(model = "S224500", names = linkedSetOf("UniFi Switch 24 POE 500W", "UniFi Switch 24 AT-500W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-24-500W"),
    S248500(model = "S248500", names = linkedSetOf("UniFi Switch 48 POE 500W", "UniFi Switch 48 AT-500W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-48-500W"),
    S248750(model = "S248750", names = linkedSetOf("UniFi Switch 48 POE 750W", "UniFi Switch 48 AT-750W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-48-750W"),
    S28150(model = "S28150", names = linkedSetOf("UniFi Switch 8 POE 150W", "UniFi Switch 8 AT-150W", "USC8P150"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-8-150W"),
    /**
     * TSW_5_POE and TSW_POE share their first name, and TSW_8, TSW_8_POE and TSW_POE_PRO share a
     * different first name. primaryName therefore collapses these five models into two display
     * values.
     */
    TSW_5_POE(model = "TSW-5-POE", names = linkedSetOf("EdgeSwitch 5XP", "TOUGHSwitch 5 PoE"), type = EdgeMax.EdgeSwitch.Tough, isPublic = true, sku = null),
    TSW_8(model = "TSW-8", names = linkedSetOf("EdgeSwitch 8XP", "TOUGHSwitch 8"), type = EdgeMax.EdgeSwitch.Tough, isPublic = true, sku = null),
    TSW_8_POE(model = "TSW-8-POE", names = linkedSetOf("EdgeSwitch 8XP", "TOUGHSwitch 8 PoE"), type = EdgeMax.EdgeSwitch.Tough, isPublic = true, sku = null),
    TSW_POE(model = "TSW-PoE", names = linkedSetOf("EdgeSwitch 5XP", "TOUGHSwitch PoE"), type = EdgeMax.EdgeSwitch.Tough, isPublic = true, sku = null),
    TSW_POE_PRO(model = "TSW-PoE PRO", names = linkedSetOf("EdgeSwitch 8XP", "TOUGHSwitch PoE PRO", "TSW-PoE PRO"), type = EdgeMax.EdgeSwitch.Tough, isPublic = true, sku = null),
    U2HSR(model = "U2HSR", names = linkedSetOf("UniFi AP Outdoor+"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-Outdoor+"),
    U2IW(model = "U2IW", names = linkedSetOf("UniFi InWall AP", "UniFi AP In Wall"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-IW"),
    U2L48(model = "U2L48", names = linkedSetOf("UniFi AP LR"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-LR"),
    U2LV2(model = "U2Lv2", names = linkedSetOf("UniFi AP LR", "UniFi AP LR v2"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-LRv2"),
    U2O(model = "U2O", names = linkedSetOf("UniFi AP Outdoor"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-Outdoor"),
    U2S48(model = "U2S48", names = linkedSetOf("UniFi AP"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP"),
    U2SV2(model = "U2Sv2", names = linkedSetOf("UniFi AP", "UniFi AP v2"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAPv2"),
    U5O(model = "U5O", names = linkedSetOf("UniFi AP Outdoor5", "UniFi AP Outdoor 5G"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-Outdoor5"),
    /**
     * For U6EXT, UAL6 and UALR6 the only name is the same string as the sku, so primaryName and
     * sku read alike for them.
     */
    U6EXT(model = "U6EXT", names = linkedSetOf("U6-Extender"), type = Unifi.Networking.Ap, isPublic = true, sku = "U6-Extender"),
    U6IW(model = "U6IW", names = linkedSetOf("Access Point WiFi 6 In-Wall", "U6-IW"), type = Unifi.Networking.Ap, isPublic = true, sku = "U6-IW"),
    U7E(model = "U7E", names = linkedSetOf("UniFi AP AC"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC"),
    U7EDU(model = "U7EDU", names = linkedSetOf("UniFi AP AC EDU"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-EDU"),
    /**
     * U7EV2 repeats U7E's first name and sku, adding only a second name. U7P and U7PG2 likewise
     * share an sku, so sku-based grouping merges each pair.
     */
    U7EV2(model = "U7Ev2", names = linkedSetOf("UniFi AP AC", "UniFi AP AC v2"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC"),
    U7HD(model = "U7HD", names = linkedSetOf("UniFi HD AP", "UniFi AP AC HD"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-HD"),
    U7IW(model = "U7IW", names = linkedSetOf("UniFi AC InWall AP", "UniFi AP AC In Wall"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-IW"),
    U7IWP(model = "U7IWP", names = linkedSetOf("UniFi AC InWall Pro AP", "UniFi AP-AC-In Wall Pro"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-IW-Pro"),
    U7LR(model = "U7LR", names = linkedSetOf("UniFi AP AC LR"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-LR"),
    U7LT(model = "U7LT", names = linkedSetOf("UniFi AP AC Lite"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-Lite"),
    U7MP(model = "U7MP", names = linkedSetOf("UniFi AP AC Mesh Pro"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-M-Pro"),
    U7MSH(model = "U7MSH", names = linkedSetOf("UniFi AP AC Mesh"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-M"),
    U7NHD(model = "U7NHD", names = linkedSetOf("UniFi nanoHD AP", "UniFi AP-NANO-HD"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-nanoHD"),
    U7O(model = "U7O", names = linkedSetOf("UniFi AP AC Outdoor"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-Outdoor"),
    U7P(model = "U7P", names = linkedSetOf("UniFi AP Pro"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-Pro"),
    U7PG2(model = "U7PG2", names = linkedSetOf("UniFi AP AC Pro"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-Pro"),
    U7SHD(model = "U7SHD", names = linkedSetOf("UniFi SHD AP", "UniFi AP-AC-SHD"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-AC-SHD"),
    UAL6(model = "UAL6", names = linkedSetOf("U6-Lite"), type = Unifi.Networking.Ap, isPublic = true, sku = "U6-Lite"),
    UALR6(model = "UALR6", names = linkedSetOf("U6-LR-EA"), type = Unifi.Networking.Ap, isPublic = true, sku = "U6-LR-EA"),
    /**
     * UALR6V2 and UAP6 have identical names, type and sku, and differ only in model.
     */
    UALR6V2(model = "UALR6v2", names = linkedSetOf("U6-LR"), type = Unifi.Networking.Ap, isPublic = true, sku = "U6-LR"),
    UAP6(model = "UAP6", names = linkedSetOf("U6-LR"), type = Unifi.Networking.Ap, isPublic = true, sku = "U6-LR"),
    UAP6MP(model = "UAP6MP", names = linkedSetOf("U6-PRO"), type = Unifi.Networking.Ap, isPublic = true, sku = "U6-Pro"),
    /**
     * The names include the model itself and a shorter form of it after the full name, so either
     * raw form matches through names while primaryName stays the full name.
     */
    UASXG(model = "UASXG", names = linkedSetOf("UniFi Application Server", "UAS", "UASXG"), type = Unifi.Networking.Server, isPublic = true, sku = "UAS-XG"),
    UBB(model = "UBB", names = linkedSetOf("UniFi Building-to-Building Bridge"), type = Unifi.Networking.Switch, isPublic = true, sku = "UBB"),
    UBI(model = "UBI", names = linkedSetOf("Ubiquiti Installer"), type = AirMax.Installer, isPublic = true, sku = null),
    /**
     * UCK, UCK_V2 and UCK_V3 share the same sku and the same first name, so primaryName and sku
     * are equal across all three. The versioned second name exists only on UCK_V2 and UCK_V3.
     */
    UCK(model = "UCK", names = linkedSetOf("UniFi Cloud Key"), type = Unifi.Networking.CloudKey, isPublic = true, sku = "UCK"),
    UCK_V2(model = "UCK-v2", names = linkedSetOf("UniFi Cloud Key", "UniFi Cloud Key v2"), type = Unifi.Networking.CloudKey, isPublic = true, sku = "UCK"),
    UCK_V3(model = "UCK-v3", names = linkedSetOf("UniFi Cloud Key", "UniFi Cloud Key v3"), type = Unifi.Networking.CloudKey, isPublic = true, sku = "UCK"),
    UCKG2(model = "UCKG2", names = linkedSetOf("UniFi Cloud Key Gen2"), type = Unifi.Networking.CloudKey, isPublic = true, sku = "UCK-G2"),
    UCKP(model = "UCKP", names = linkedSetOf("UniFi Cloud Key Gen2 Plus", "UCK-G2-PLUS"), type = Unifi.Networking.CloudKey, isPublic = true, sku = "UCK-G2-Plus"),
    UCXG(model = "UCXG", names = linkedSetOf("UniFi XG AP", "UniFi AP-XG"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-XG"),
    /**
     * The UDA_ constants use the Unknown member of their type family and leave sku null, so
     * nothing but model and names distinguishes them.
     */
    UDA_HUB(model = "UDA-HUB", names = linkedSetOf("UA Hub"), type = Unifi.Networking.Unknown, isPublic = true, sku = null),
    UDA_LITE(model = "UDA-LITE", names = linkedSetOf("UA Lite", "UA-LITE"), type = Unifi.Networking.Unknown, isPublic = true, sku = null),
    UDA_PRO(model = "UDA-PRO", names = linkedSetOf("UA Pro"), type = Unifi.Networking.Unknown, isPublic = true, sku = null),
    UDC48X6(model = "UDC48X6", names = linkedSetOf("USW-Leaf"), type = Unifi.Networking.CloudKey, isPublic = true, sku = "USW-Leaf"),
    /**
     * Among the constants sharing this type, UDM_SE leaves sku null while the others set one.
     * Whether sku is null does not follow from type, and code grouping by type must still handle a
     * null sku.
     */
    UDM(model = "UDM", names = linkedSetOf("UniFi Dream Machine"), type = Unifi.Networking.UDM, isPublic = true, sku = "UDM"),
    UDM_SE(model = "UDM-SE", names = linkedSetOf("UniFi Dream Machine Pro SE"), type = Unifi.Networking.UDM, isPublic = true, sku = null),
    UDMB(model = "UDMB", names = linkedSetOf("UniFi Dream Machine Beacon", "UDM-B"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-BeaconHD"),
    UDMPRO(model = "UDMPRO", names = linkedSetOf("UniFi Dream Machine Pro"), type = Unifi.Networking.UDM, isPublic = true, sku = "UDM-Pro"),
    UDR(model = "UDR", names = linkedSetOf("UniFi Dream Router"), type = Unifi.Networking.UDM, isPublic = true, sku = "UDR"),
    UDW(model = "UDW", names = linkedSetOf("UniFi Dream Wall"), type = Unifi.Networking.UDM, isPublic = true, sku = "UDW"),
    UF_AE(model = "UF-AE", names = linkedSetOf("UFiber ActiveEthernet"), type = UFiber.Onu.Basic, isPublic = true, sku = null),
    UF_INSTANT(model = "UF-Instant", names = linkedSetOf("UFiber Instant"), type = UFiber.Onu.Basic, isPublic = true, sku = null),
    UF_LOCO(model = "UF-LOCO", names = linkedSetOf("UFiber Loco", "UF-LO"), type = UFiber.Onu.Basic, isPublic = true, sku = null),
    UF_NANO(model = "UF-Nano", names = linkedSetOf("UFiber NanoG", "UFiber Nano G", "U-Fiber Nano G", "UFiber Nano", "UF-NG"), type = UFiber.Onu.Basic, isPublic = true, sku = null),
    UF_OLT(model = "UF-OLT", names = linkedSetOf("UFiber OLT"), type = UFiber.Olt, isPublic = true, sku = null),
    UF_OLT4(model = "UF-OLT4", names = linkedSetOf("UFiber OLT 4"), type = UFiber.Olt, isPublic = true, sku = null),
    UF_WIFI(model = "UF-WIFI", names = linkedSetOf("UFiber WiFi"), type = UFiber.Onu.Wifi, isPublic = true, sku = null),
    UFLHD(model = "UFLHD", names = linkedSetOf("UniFi AP AC Flex HD"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-FlexHD"),
    UFP_VIEWPORT(model = "UFP-Viewport", names = linkedSetOf("UFP-Viewport"), type = Unifi.Networking.Unknown, isPublic = true, sku = null),
    UGW3(model = "UGW3", names = linkedSetOf("UniFi Security Gateway", "UniFi Security Gateway 3P"), type = Unifi.Networking.GateWay, isPublic = true, sku = "USG-3P"),
    UGW4(model = "UGW4", names = linkedSetOf("UniFi Security Gateway Pro", "UniFi Security Gateway 4P"), type = Unifi.Networking.GateWay, isPublic = true, sku = "USG-Pro-4"),
    /**
     * UGW8 shares its first name with UGW4, so both return the same primaryName, but only UGW4 has
     * an sku.
     */
    UGW8(model = "UGW8", names = linkedSetOf("UniFi Security Gateway Pro", "UniFi Security Gateway 8P"), type = Unifi.Networking.GateWay, isPublic = true, sku = null),
    UGWXG(model = "UGWXG", names = linkedSetOf("UniFi XG Gateway", "UniFi Security Gateway XG-8"), type = Unifi.Networking.GateWay, isPublic = true, sku = "USG-XG-8"),
    UHDIW(model = "UHDIW", names = linkedSetOf("UniFi InWall AP HD"), type = Unifi.Networking.Ap, isPublic = true, sku = "UAP-IW-HD"),
    /**
     * From ULDAC through ULS every constant uses the same Unknown type and a null sku. Several
     * also share identical names sets, for example ULDAC with ULDAC2 and ULP2AC with ULP2AC2 and
     * ULP2AC3, leaving model as the only differing field.
     */
    ULDAC(model = "ULDAC", names = linkedSetOf("UniFi LED Dimmer", "UniFi LED Dimmer AC"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULDAC2(model = "ULDAC2", names = linkedSetOf("UniFi LED Dimmer", "UniFi LED Dimmer AC"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULDPE(model = "ULDPE", names = linkedSetOf("UniFi LED Dimmer"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULDPE2(model = "ULDPE2", names = linkedSetOf("UniFi LED Dimmer"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULP2AC(model = "ULP2AC", names = linkedSetOf("UniFi LED Panel", "UniFi LED Panel AC"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULP2AC2(model = "ULP2AC2", names = linkedSetOf("UniFi LED Panel", "UniFi LED Panel AC"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULP2AC3(model = "ULP2AC3", names = linkedSetOf("UniFi LED Panel", "UniFi LED Panel AC"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULP2PE(model = "ULP2PE", names = linkedSetOf("UniFi LED Panel", "UniFi LED Panel AT"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULP2PE2(model = "ULP2PE2", names = linkedSetOf("UniFi LED Panel"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULS(model = "ULS", names = linkedSetOf("UniFi Motion Sensor", "UniFi LED Sensor"), type = Unifi.Led.Unknown, isPublic = true, sku = null),
    ULTE(model = "ULTE", names = linkedSetOf("UniFi Redundant WAN over LTE", "U-LTE-US"), type = Unifi.Networking.LTE, isPublic = true, sku = "U-LTE"),
    /**
     * ULTEPEU and ULTEPUS share their first name and sku, so they look alike through primaryName
     * and sku, and only the second name and the model differ.
     */
    ULTEPEU(model = "ULTEPEU", names = linkedSetOf("UniFi Redundant WAN PRO over LTE", "U-LTE-Pro-EU"), type = Unifi.Networking.LTE, isPublic = true, sku = "U-LTE-Pro"),
    ULTEPUS(model = "ULTEPUS", names = linkedSetOf("UniFi Redundant WAN PRO over LTE", "U-LTE-Pro-US"), type = Unifi.Networking.LTE, isPublic = true, sku = "U-LTE-Pro"),
    /**
     * UNVR_4 lists several alternative spellings after the full name. It shares its type with NVR
     * and UNVR_PRO, none of which sets an sku.
     */
    UNVR_4(model = "UNVR-4", names = linkedSetOf("UniFi Protect Network Video Recorder", "UNVR", "UNVR4", "Unifi NVR 4bays"), type = Unifi.Video.Recorder, isPublic = true, sku = null),
    UNVR_PRO(model = "UNVR-Pro", names = linkedSetOf("UniFi Protect Network Video Recorder Pro", "UNVRPRO"), type = Unifi.Video.Recorder, isPublic = true, sku = null),
    /**
     * UP5 and UP5C are equal in names, type and sku, and so are UP5T and UP5TC. Their models
     * differ only by a lowercase suffix letter, which also keeps them in the case-sensitive
     * declaration order.
     */
    UP5(model = "UP5", names = linkedSetOf("UniFi Phone"), type = Unifi.Networking.Phone, isPublic = true, sku = "UVP"),
    UP5C(model = "UP5c", names = linkedSetOf("UniFi Phone"), type = Unifi.Networking.Phone, isPublic = true, sku = "UVP"),
    UP5T(model = "UP5t", names = linkedSetOf("UniFi Phone Pro"), type = Unifi.Networking.Phone, isPublic = true, sku = "UVP-Pro"),
    UP5TC(model = "UP5tc", names = linkedSetOf("UniFi Phone Pro"), type = Unifi.Networking.Phone, isPublic = true, sku = "UVP-Pro"),
    UP7(model = "UP7", names = linkedSetOf("UniFi Phone Executive"), type = Unifi.Networking.Phone, isPublic = true, sku = "UVP-Executive"),
    UP7C(model = "UP7c", names = linkedSetOf("UniFi Phone Executive", "Phone Executive"), type = Unifi.Networking.Phone, isPublic = true, sku = "UVP-Executive"),
    US16P150(model = "US16P150", names = linkedSetOf("UniFi Switch 16 POE 150W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-16-150W"),
    US24(model = "US24", names = linkedSetOf("UniFi Switch 24"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-24-G1"),
    US24P250(model = "US24P250", names = linkedSetOf("UniFi Switch 24 POE 250W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-24-250W"),
    US24P500(model = "US24P500", names = linkedSetOf("UniFi Switch 24 POE 500W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-24-500W"),
    US24PRO(model = "US24PRO", names = linkedSetOf("UniFi Switch Pro 24 PoE"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Pro-24-PoE"),
    US24PRO2(model = "US24PRO2", names = linkedSetOf("UniFi Switch Pro 24"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Pro-24"),
    US48(model = "US48", names = linkedSetOf("UniFi Switch 48"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-48-G1"),
    US48P500(model = "US48P500", names = linkedSetOf("UniFi Switch 48 POE 500W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-48-500W"),
    US48P750(model = "US48P750", names = linkedSetOf("UniFi Switch 48 POE 750W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-48-750W"),
    US48PRO(model = "US48PRO", names = linkedSetOf("UniFi Switch Pro 48 PoE Gen2"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Pro-48-PoE"),
    US48PRO2(model = "US48PRO2", names = linkedSetOf("UniFi Switch Pro 48 Gen2"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Pro-48"),
    US624P(model = "US624P", names = linkedSetOf("UniFi Switch Enterprise 24 PoE"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Enterprise-24-PoE"),
    US648P(model = "US648P", names = linkedSetOf("UniFi Switch Enterprise 48 PoE"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Enterprise-48-PoE"),
    US8(model = "US8", names = linkedSetOf("UniFi Switch 8", "USC8"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-8"),
    US8P150(model = "US8P150", names = linkedSetOf("UniFi Switch 8 POE 150W"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-8-150W"),
    US8P60(model = "US8P60", names = linkedSetOf("UniFi Switch 8 POE 60W", "USC8P60"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-8-60W"),
    USFXG(model = "USFXG", names = linkedSetOf("UniFi Switch Flex XG"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Flex-XG"),
    USL16LP(model = "USL16LP", names = linkedSetOf("UniFi Switch Lite 16 PoE"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Lite-16-PoE"),
    USL16P(model = "USL16P", names = linkedSetOf("UniFi Switch 16 PoE Gen2"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-16-PoE"),
    USL24P(model = "USL24P", names = linkedSetOf("UniFi Switch 24 PoE Gen2"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-24-PoE"),
    USL48P(model = "USL48P", names = linkedSetOf("UniFi Switch 48 PoE Gen2"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-48-PoE"),
    USL8A(model = "USL8A", names = linkedSetOf("UniFi Switch Aggregation"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Aggregation"),
    USL8LP(model = "USL8LP", names = linkedSetOf("UniFi Switch Lite 8 PoE"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Lite-8-PoE"),
    USMINI(model = "USMINI", names = linkedSetOf("USW-Flex-Mini"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-Flex-Mini"),
    USPPDUP(model = "USPPDUP", names = linkedSetOf("SmartPower PDU Pro"), type = Unifi.Networking.Unknown, isPublic = true, sku = "USP-PDU-Pro"),
    USPRPS(model = "USPRPS", names = linkedSetOf("UniFi SmartPower Redundant Power System"), type = Unifi.Networking.Unknown, isPublic = true, sku = "USP-RPS"),
    USW_MINI(model = "USW-Mini", names = linkedSetOf("UniFi Switch Mini"), type = Unifi.Networking.Switch, isPublic = true, sku = null),
    USXG(model = "USXG", names = linkedSetOf("UniFi Switch XG"), type = Unifi.Networking.Switch, isPublic = true, sku = "US-16-XG"),
    USXG24(model = "USXG24", names = linkedSetOf("UniFi Switch EnterpriseXG 24"), type = Unifi.Networking.Switch, isPublic = true, sku = "USW-EnterpriseXG-24"),
    /**
     * Every camera constant from UVC through UVC_G4_PRO has a null sku. All of them except
     * UVC_G4_DOORBELL share the same Unknown video type, so within this run type and sku do not
     * distinguish models.
     */
    UVC(model = "UVC", names = linkedSetOf("UniFi Video Camera"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    /**
     * The model contains a space, so the identifier replaces it with an underscore. Code that
     * rebuilds a model from the constant name would not recover it, and the model property should
     * be read instead.
     */
    UVC_DOME(model = "UVC Dome", names = linkedSetOf("UniFi Video Camera Dome"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_G3(model = "UVC G3", names = linkedSetOf("UniFi Video Camera G3"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_G3_DOME(model = "UVC G3 Dome", names = linkedSetOf("UniFi Video Camera G3 Dome"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_G3_FLEX(model = "UVC G3 Flex", names = linkedSetOf("UniFi Video Camera G3 Flex", "UVC G3 Flex"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_G3_MICRO(model = "UVC G3 Micro", names = linkedSetOf("UniFi Video Camera G3 Micro"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_G3_PRO(model = "UVC G3 Pro", names = linkedSetOf("UniFi Video Camera G3 Pro", "UVC G3 Pro"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_MICRO(model = "UVC Micro", names = linkedSetOf("UniFi Video Camera Micro"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_PRO(model = "UVC Pro", names = linkedSetOf("UniFi Video Camera PRO"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    /**
     * UVC_G3_INS sits after UVC_PRO rather than beside the other G3 constants because its model
     * uses hyphens, and a hyphen sorts after a space in character order.
     */
    UVC_G3_INS(model = "UVC-G3-INS", names = linkedSetOf("UniFi Protect G3 Instant Camera", "UVC G3 Instant"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_G4_BULLET(model = "UVC-G4-Bullet", names = linkedSetOf("UVC-G4-Bullet"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_G4_DOORBELL(model = "UVC-G4-DoorBell", names = linkedSetOf("UniFi Protect G4 Doorbell"), type = Unifi.Video.Doorbell, isPublic = true, sku = null),
    UVC_G4_PRO(model = "UVC-G4-PRO", names = linkedSetOf("UniFi Video Camera G4 Pro"), type = Unifi.Video.Unknown, isPublic = true, sku = null),
    UVC_G4_PTZ(model = "UVC-G4-PTZ", names = linkedSetOf("UniFi Protect G4 PTZ"), type = Unifi.Networking.Unknown, isPublic = true, sku = null),
    /**
     * The UVP constants share the phone type with the UP constants above but leave sku null, so
     * the same type holds constants with and without an sku.
     */
    UVP_FLEX(model = "UVP-FLEX", names = linkedSetOf("UVP Flex"), type = Unifi.Networking.Phone, isPublic = true, sku = null),
    UVP_TOUCH(model = "UVP-TOUCH", names = linkedSetOf("UVP Touch"), type = Unifi.Networking.Phone, isPublic = true, sku = null),
    UVP_TOUCHMAX(model = "UVP-TouchMax", names = linkedSetOf("UniFi VoIP Phone Touch MAX"), type = Unifi.Networking.Phone, isPublic = true, sku = null),
    UXBSDM(model = "UXBSDM", names = linkedSetOf("UniFi WiFi BaseStation XG Black", "UniFi AP-BlackBaseStationXG"), type = Unifi.Networking.Ap, isPublic = true, sku = "UWB-XG-BK"),
    UXGPRO(model = "UXGPRO", names = linkedSetOf("UXG-PRO"), type = Unifi.Networking.GateWay, isPublic = true, sku = "UXG-Pro"),
    UXSDM(model = "UXSDM", names = linkedSetOf("UniFi WiFi BaseStation XG", "UniFi AP-BaseStationXG"), type = Unifi.Networking.Ap, isPublic = true, sku = "UWB-XG"),
    WM_W(model = "WM-W", names = linkedSetOf("WiFiMan Wizard"), type = Unifi.Networking.Unknown, isPublic = true, sku = null),
    /**
     * PS2_HP is declared last because its model starts with a lowercase letter, which sorts after
     * every uppercase letter. The semicolon after it ends the constant list, and the members below
     * must follow it.
     */
    PS2_HP(model = "pS2-HP", names = linkedSetOf("PicoStation M2", "PicoStation2 HP"), type = AirMax.M.M2, isPublic = true, sku = null);

    /**
     * Computed on each read as the first element of names. linkedSetOf preserves insertion order,
     * so this is the first literal in the constant's list; for AF60_HD it is the first of its
     * three names, not the hyphenated spelling after it. An empty names set would make first()
     * throw NoSuchElementException, so every constant needs at least one name.
     */
    override val primaryName: String
        get() = names.first()

    /**
     * Always throws and never returns. The generic T lets a call stand on the right of ?: for any
     * property type, so the Elvis expression type-checks as the non-null property type. A missing
     * table entry thus becomes an IllegalStateException carrying the message, rather than a null
     * reaching callers. Nothing is caught here, so the exception propagates to whoever read the
     * property.
     */
    private fun <T> nullProduct(message: String): T {
        throw IllegalStateException(message)
    }

    /**
     * Same shape as nullProduct: it throws IllegalStateException with the given message and never
     * returns, with T inferred from the call site. Being private, it is called only from
     * imageFront, so that getter fails on whichever constant it is read.
     */
    private fun <T> disabledProduct(message: String): T {
        throw IllegalStateException(message)
    }

    /**
     * Looks up this constant in UbntProductImages.images on every access, with no caching. If the
     * lookup yields null, nullProduct throws. A constant added to the enum without a matching
     * image entry therefore compiles but fails at its first image read.
     */
    override val image: Product.Image
        get() = UbntProductImages.images[this]
            ?: nullProduct("Product catalog generation failed, no images found")

    /**
     * Never produces a value: every read goes straight to disabledProduct and throws
     * IllegalStateException, whatever the constant and whatever the lookup tables hold.
     */
    override val imageFront: Product.Image
        get() = disabledProduct("Generating image front is disabled, enable img_generate_device_front_image to use this feature")

    /**
     * Returns the whole Set<ProductBoard> stored for this constant in UbntProductBoards.boards.
     * Only a null lookup result reaches nullProduct; an empty set present in the table is returned
     * as is. A missing entry and an empty one are therefore distinguishable: the first throws, the
     * second does not.
     */
    override val boards: Set<ProductBoard>
        get() = UbntProductBoards.boards[this]
            ?: nullProduct("Product catalog generation failed, no boards found")

    /**
     * Follows the same rule as boards: a null lookup in UbntProductBleServices.bleServices throws,
     * while an empty set stored for a constant comes back as an empty collection.
     */
    override val bleServices: Set<BleService>
        get() = UbntProductBleServices.bleServices[this]
            ?: nullProduct("Product catalog generation failed, no ble services found")

    /**
     * Resolved per read from UbntProductLinks.links, keyed by this constant. The nullable lookup
     * result is narrowed to Product.Links by the throwing fallback, so the getter's non-null type
     * holds only because nullProduct cannot return.
     */
    override val productLinks: Product.Links
        get() = UbntProductLinks.links[this]
            ?: nullProduct("Product catalog generation failed, no link found")

    /**
     * Read from UbntProductStore.storeInfo for this constant. The constructor sku and this lookup
     * are independent, so a constant with a null sku still needs an entry here or the read throws.
     */
    override val storeInfo: Product.StoreInfo
        get() = UbntProductStore.storeInfo[this]
            ?: nullProduct("Product catalog generation failed, no store info found")

    /**
     * Per-read lookup in UbntSystemIDs.systemIDs. As with boards, an empty set stored there is
     * returned while a missing entry throws. Every fallback in this enum throws the same
     * IllegalStateException type, so the message text is what tells which table had no entry.
     */
    override val systemIDs: Set<String>
        get() = UbntSystemIDs.systemIDs[this]
            ?: nullProduct("Product catalog generattion failed, no system id found")

}
