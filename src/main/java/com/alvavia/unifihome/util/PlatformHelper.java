/*
 * Identifies device platforms from three kinds of input: platform name strings, BLE advertised
 * service UUIDs, and Wi-Fi setup SSIDs or network hostnames. It also maps between platform names,
 * Platform values and DeviceType. Name strings resolve through platformByPlatformName, an exact
 * lookup, while the boolean checks use prefix or exact regexes. Setup SSIDs are matched with a
 * regex whose first group is a platform name, which then goes through that same lookup; hostnames
 * yield only the name. BLE devices are classified by comparing their advertised UUIDs against
 * per-family lists that each pair a factory UUID with a user UUID, and all shared state is static
 * final, so calls need no particular order.
 */
package com.alvavia.unifihome.util;

import android.text.TextUtils;

import com.cyritro.sweetblue.BleDevice;
import com.alvavia.unifihome.network.DeviceType;
import com.alvavia.unifihome.network.Platform;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class PlatformHelper {

    /**
     * Platform name strings as devices report them. platformByPlatformName compares against these
     * exactly and case-sensitively, and platformNameByPlatform returns one of them per Platform,
     * so editing a value changes both directions.
     */
    private static final String PLATFORM_AMPLIFI_ROUTER = "AFi-R";
    private static final String PLATFORM_AMPLIFI_ROUTER_RX = "AFi-Rx";
    private static final String PLATFORM_AMPLIFI_ROUTER_INS_R_G = "AFi-INS-R-G";
    private static final String PLATFORM_AMPLIFI_ROUTER_INS_R = "AFi-INS-R";
    private static final String PLATFORM_AMPLIFI_ROUTER_BK = "AFi-R-BK";
    private static final String PLATFORM_AMPLIFI_ROUTER_G = "AFi-R-G";
    private static final String PLATFORM_AMPLIFI_ROUTER_HD = "AFi-R-HD";
    private static final String PLATFORM_AMPLIFI_ROUTER_LR = "AFi-R-LR";
    private static final String PLATFORM_AMPLIFI_EXTENDER = "AFi-E";
    private static final String PLATFORM_AMPLIFI_EXTENDER_2 = "AFi-P";
    private static final String PLATFORM_AMPLIFI_EXTENDER_INS_P = "AFi-INS-P";
    private static final String PLATFORM_AMPLIFI_EXTENDER_HD = "AFi-E-HD";
    private static final String PLATFORM_AMPLIFI_EXTENDER_HD_2 = "AFi-P-HD";
    private static final String PLATFORM_AMPLIFI_EXTENDER_LR = "AFi-E-LR";
    private static final String PLATFORM_AMPLIFI_EXTENDER_LR_2 = "AFi-P-LR";
    private static final String PLATFORM_AMPLIFI_EXTENDER_G = "AFi-P-G";
    private static final String PLATFORM_AMPLIFI_EXTENDER_X = "AFi-X";
    private static final String PLATFORM_AMPLIFI_TELEPORT = "AFi-T";
    private static final String PLATFORM_AMPLIFI_MAGICLINK = "AFi-ML";
    private static final String PLATFORM_AMPLIFI_PLUG = "AFi-SP";
    private static final String PLATFORM_AMPLIFI_EXTENDER_AX = "AFi-AX-P";
    private static final String PLATFORM_AMPLIFI_EXTENDER_AX_ALIEN = "AFi-ALN-P";
    private static final String PLATFORM_AMPLIFI_ROUTER_AX = "AFi-AX-R";
    private static final String PLATFORM_AMPLIFI_ROUTER_AX_ALIEN = "AFi-ALN-R";

    /**
     * Power-accessory names. platformByPlatformName maps both AFi-ALN-Power-100W and AFi-ADP to
     * AMPLIFI_ADP_POWER, while the reverse lookup returns only AFi-ALN-Power-100W.
     */
    private static final String PLATFORM_AMPLIFI_POWER = "AFi-ALN-Power-100W";
    private static final String PLATFORM_AMPLIFI_ADAPTER = "AFi-ADP";
    private static final String PLATFORM_AMPLIFI_POWER_ELEMENT = "AFi-ALN-PE";
    private static final String PLATFORM_AMPLIFI_POWER_ELEMENT_EU = "AFi-ALN-PE-EU";

    /**
     * Compared to the whole SSID with equals, so any suffix or case difference misses;
     * platformBySetupSsid and isSetupSsid try these names only after the setup regex fails.
     */
    private static final String ALIEN_SETUP_SSID_HARDCODED = "Alien Setup"; // AX setup ssid
    private static final String HD_SETUP_SSID_HARDCODED = "AmpliFi Setup"; // HD router setup ssid

    /**
     * Service UUIDs advertised over BLE in factory state, one per hardware family. They reach
     * platformByBleDevice through the family lists below and the factory-state check through
     * FACTORY_UUIDS_LIST.
     */
    private static final UUID BLE_SERVICE_UUID_FACTORY_EXTENDER = UUID.fromString("580f838e-0347-4292-a11e-0046bf44a28c");
    private static final UUID BLE_SERVICE_UUID_FACTORY_EXTENDER_HD = UUID.fromString("a1186430-e306-4a21-a7fc-2a8c036f177b");
    private static final UUID BLE_SERVICE_UUID_FACTORY_EXTENDER_PB = UUID.fromString("2d0e6153-8edf-4a02-b6c9-6d5f38bc60f2");
    private static final UUID BLE_SERVICE_UUID_FACTORY_EXTENDER_AX = UUID.fromString("97bf044a-ae79-4662-9556-86be477b4048");
    private static final UUID BLE_SERVICE_UUID_FACTORY_EXTENDER_LR = UUID.fromString("876b2d8e-608b-4b64-a72e-64cd15bd14ec");

    private static final UUID BLE_SERVICE_UUID_FACTORY_ROUTER = UUID.fromString("44ac45ab-9bb7-4f18-81fd-315753713b0d");
    private static final UUID BLE_SERVICE_UUID_FACTORY_ROUTER_INS_G = UUID.fromString("a7300476-8c00-41b3-b678-0b4073cb3b75");
    private static final UUID BLE_SERVICE_UUID_FACTORY_ROUTER_G = UUID.fromString("5296cda4-b87d-4aea-b1bb-daa00b11bb47");
    private static final UUID BLE_SERVICE_UUID_FACTORY_ROUTER_HD = UUID.fromString("680167c4-d19a-41e7-be67-690c12e24aa8");
    private static final UUID BLE_SERVICE_UUID_FACTORY_ROUTER_LR = UUID.fromString("5abc5346-a76a-43e0-8d67-f6a6ec4ada05");
    private static final UUID BLE_SERVICE_UUID_FACTORY_ROUTER_X = UUID.fromString("8e2ac264-c025-404b-8542-4279bb20c9db");
    private static final UUID BLE_SERVICE_UUID_FACTORY_ROUTER_AX = UUID.fromString("f650001a-c7bc-48b8-b4d6-2094df0f9e96");
    private static final UUID BLE_SERVICE_UUID_FACTORY_ROUTER_BK = UUID.fromString("0b70ceea-0094-4264-9ed6-84b8e5ad70af");


    /**
     * User-state counterparts of the factory UUIDs. Each is paired with its factory UUID in a
     * family list, so a device resolves to the same Platform before and after setup.
     */
    private static final UUID BLE_SERVICE_UUID_USER_EXTENDER = UUID.fromString("e6c76e7f-7c85-4beb-800e-068fd3243ae2");
    private static final UUID BLE_SERVICE_UUID_USER_EXTENDER_HD = UUID.fromString("524d7208-e7c3-4e49-bca0-5520a7ea1252");
    private static final UUID BLE_SERVICE_UUID_USER_EXTENDER_PB = UUID.fromString("69276eea-33df-417b-8fd4-cd038daebd3b");
    private static final UUID BLE_SERVICE_UUID_USER_EXTENDER_AX = UUID.fromString("db26a9c5-38f6-469f-b25a-3a0835e8d858");
    private static final UUID BLE_SERVICE_UUID_USER_EXTENDER_LR = UUID.fromString("fb99c030-e82a-4d08-bc09-89afdc97a7fc");

    private static final UUID BLE_SERVICE_UUID_USER_ROUTER = UUID.fromString("c1962abe-9ec0-4c94-bb82-d0df81d0f37d");
    private static final UUID BLE_SERVICE_UUID_USER_ROUTER_INS_G = UUID.fromString("66acdf82-9ce0-4be3-8478-2c1ecba1021f");
    private static final UUID BLE_SERVICE_UUID_USER_ROUTER_G = UUID.fromString("685bfcb6-69ec-4412-9726-ea680836054e");
    private static final UUID BLE_SERVICE_UUID_USER_ROUTER_HD = UUID.fromString("96cbce02-4fff-429a-b153-38ca2166f4fb");
    private static final UUID BLE_SERVICE_UUID_USER_ROUTER_LR = UUID.fromString("67835b2e-c250-44bb-9c2f-9f6b0f33beee");
    private static final UUID BLE_SERVICE_UUID_USER_ROUTER_X = UUID.fromString("29715f63-3ee8-4eb5-8083-57f2c3cc2290");
    private static final UUID BLE_SERVICE_UUID_USER_ROUTER_AX = UUID.fromString("1de8dfb6-798a-4c85-ae3a-d1383f6489d0");
    private static final UUID BLE_SERVICE_UUID_USER_ROUTER_BK = UUID.fromString("e714595f-393c-4e41-8eb5-3f6c18716a7c");

    /**
     * Read only by the factory-state check at the end of the class. A device counts as factory
     * state when any advertised UUID is in this list, so adding or removing an entry changes that
     * answer for every device advertising it.
     */
    private static final List<UUID> FACTORY_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_EXTENDER,
            BLE_SERVICE_UUID_FACTORY_EXTENDER_HD,
            BLE_SERVICE_UUID_FACTORY_EXTENDER_LR,
            BLE_SERVICE_UUID_FACTORY_EXTENDER_PB,
            BLE_SERVICE_UUID_FACTORY_ROUTER_G,
            BLE_SERVICE_UUID_FACTORY_EXTENDER_AX,
            BLE_SERVICE_UUID_FACTORY_ROUTER_AX,
            BLE_SERVICE_UUID_FACTORY_ROUTER,
            BLE_SERVICE_UUID_FACTORY_ROUTER_HD,
            BLE_SERVICE_UUID_FACTORY_ROUTER_LR,
            BLE_SERVICE_UUID_FACTORY_ROUTER_X,
            BLE_SERVICE_UUID_FACTORY_ROUTER_BK,
            BLE_SERVICE_UUID_USER_EXTENDER_PB,
            BLE_SERVICE_UUID_FACTORY_ROUTER_INS_G
    );

    /**
     * Family lists, each holding the factory and the user UUID of one family. platformByBleDevice
     * tests them in a fixed chain and maps a hit to a single Platform value.
     */
    private static final List<UUID> ROUTER_REGULAR_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_ROUTER,
            BLE_SERVICE_UUID_USER_ROUTER
    );

    private static final List<UUID> ROUTER_HD_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_ROUTER_HD,
            BLE_SERVICE_UUID_USER_ROUTER_HD
    );

    private static final List<UUID> ROUTER_LR_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_ROUTER_LR,
            BLE_SERVICE_UUID_USER_ROUTER_LR
    );

    /**
     * A hit in this list yields AMPLIFI_ROUTER_RX in platformByBleDevice.
     */
    private static final List<UUID> ROUTER_X_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_ROUTER_X,
            BLE_SERVICE_UUID_USER_ROUTER_X
    );

    private static final List<UUID> ROUTER_AX_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_ROUTER_AX,
            BLE_SERVICE_UUID_USER_ROUTER_AX
    );

    private static final List<UUID> ROUTER_BK_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_ROUTER_BK,
            BLE_SERVICE_UUID_USER_ROUTER_BK
    );

    private static final List<UUID> ROUTER_G_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_ROUTER_G,
            BLE_SERVICE_UUID_USER_ROUTER_G
    );

    private static final List<UUID> ROUTER_INS_G_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_ROUTER_INS_G,
            BLE_SERVICE_UUID_USER_ROUTER_INS_G
    );

    private static final List<UUID> EXTENDER_REGULAR_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_EXTENDER,
            BLE_SERVICE_UUID_USER_EXTENDER
    );

    private static final List<UUID> EXTENDER_HD_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_EXTENDER_HD,
            BLE_SERVICE_UUID_USER_EXTENDER_HD
    );

    private static final List<UUID> EXTENDER_LR_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_EXTENDER_LR,
            BLE_SERVICE_UUID_USER_EXTENDER_LR
    );

    private static final List<UUID> EXTENDER_AX_UUIDS_LIST = Arrays.asList(
            BLE_SERVICE_UUID_FACTORY_EXTENDER_AX,
            BLE_SERVICE_UUID_USER_EXTENDER_AX
    );

    /**
     * Prefix match: the trailing .* lets any name that starts with an alternative pass. For
     * example, AFi-R-BK and AFi-Rx both match through R. Names beginning AFi-X match both this
     * pattern and the extender pattern.
     */
    private static final Pattern PATTERN_PLATFORM_AMPLIFI_ROUTER = Pattern.compile("^AFi-(R|R-LR|R-HD|X|AX-R|Rx|ALN-R|INS-R-G|INS-R).*$");
    /**
     * Also prefix-based: AFi-P-G passes through P, and AFi-ML and AFi-T pass as well, so a
     * teleport name makes isExtender true too.
     */
    private static final Pattern PATTERN_PLATFORM_AMPLIFI_EXTENDER = Pattern.compile("^AFi-(E|P|E-LR|P-LR|E-HD|P-HD|PB|ML|T|X|AX-P|ALN-P|INS-P).*$");
    /**
     * Anchored at both ends with no wildcard, so only the exact names AFi-ML and AFi-T match; the
     * plug pattern below likewise accepts only AFi-SP.
     */
    private static final Pattern PATTERN_PLATFORM_AMPLIFI_TELEPORT = Pattern.compile("^AFi-(ML|T)$");
    private static final Pattern PATTERN_PLATFORM_AMPLIFI_PLUG = Pattern.compile("^AFi-(SP)$");
    /**
     * Group 1 is the platform name and group 4 is the 12 uppercase hex digits before " Setup". The
     * reluctant (-.+)?? grows only as far as needed. For "AFi-R-HD-0123456789AB Setup", R matches
     * first; skipping the suffix fails because "HD-..." is not 12 hex digits, so the suffix
     * extends to "-HD". That gives group 1 "AFi-R-HD" and group 4 "0123456789AB".
     */
    private static final Pattern PATTERN_AMPLIFI_SETUP = Pattern.compile("^(AFi-(R|XG|E|P|PB|Rx|AX|R-HD|ALN|INS-R-G|INS-R)(-.+)??)-([0-9A-F]{12}) Setup$");
    /**
     * Same grouping as the setup pattern, but with six hex digits and no " Setup" suffix;
     * "AFi-P-HD-A1B2C3" yields group 1 "AFi-P-HD".
     */
    private static final Pattern PATTERN_AMPLIFI_HOSTNAME = Pattern.compile("^(AFi-(R|XG|E|P|PB|Rx|AX|R-HD|ALN|INS-R-G|INS-R)(-.+)??)-([0-9A-F]{6})$"); // network hostname pattern


    /* -----------------------
     * Platform checkers
     * ----------------------- */


    public static boolean isRouter(final String platformName) {
        // Null and empty names return false before the regex runs.
        return platformName != null && !platformName.isEmpty() && PATTERN_PLATFORM_AMPLIFI_ROUTER.matcher(platformName).matches();
    }

    public static boolean isBlackRouter(final String platformName) {
        // Exact equality, so only AFi-R-BK and AFi-R-G count; a name with any further suffix does
        // not.
        return platformName != null && !platformName.isEmpty() && (platformName.equals(PLATFORM_AMPLIFI_ROUTER_BK) || platformName.equals(PLATFORM_AMPLIFI_ROUTER_G));
    }

    public static boolean isGamingRouter(final String platformName) {
        // Null or empty names return false here. Otherwise, a name with no exact entry in
        // platformByPlatformName becomes Platform.UNKNOWN, and the answer comes from that value's
        // isGamingRouter.
        if (TextUtils.isEmpty(platformName)) return false;
        return platformByPlatformName(platformName).isGamingRouter();
    }

    public static boolean isExtender(final String platformName) {
        if (TextUtils.isEmpty(platformName)) return false;
        return PATTERN_PLATFORM_AMPLIFI_EXTENDER.matcher(platformName).matches();
    }

    public static boolean isAmplifiDevice(final String platformName) {
        // True when either prefix pattern matches; a name such as AFi-X-something satisfies both.
        return isRouter(platformName) || isExtender(platformName);
    }

    public static boolean isTeleport(final String platformName) {
        if (TextUtils.isEmpty(platformName)) return false;
        return PATTERN_PLATFORM_AMPLIFI_TELEPORT.matcher(platformName).matches();
    }

    public static boolean isPlug(final String platformName) {
        if (TextUtils.isEmpty(platformName)) return false;
        return PATTERN_PLATFORM_AMPLIFI_PLUG.matcher(platformName).matches();
    }

    /* ---------------------
     * Platform implementations
     * ---------------------*/

    public static String platformNameByPlatform(final Platform platform) {
        // platform must not be null, since a switch on a null enum throws NullPointerException.
        // Some values share a name or use an alternate spelling: AMPLIFI_EXTENDER_HD3 and
        // AMPLIFI_EXTENDER_HD both return AFi-P-HD. AMPLIFI_ROUTER_RX returns AFi-INS-R, which
        // platformByPlatformName maps back to AMPLIFI_ROUTER_RX.
        switch (platform) {

            case AMPLIFI_ROUTER:
                return PLATFORM_AMPLIFI_ROUTER;
            case AMPLIFI_ROUTER_HD:
                return PLATFORM_AMPLIFI_ROUTER_HD;
            case AMPLIFI_ROUTER_LR:
                return PLATFORM_AMPLIFI_ROUTER_LR;
            case AMPLIFI_EXTENDER:
                return PLATFORM_AMPLIFI_EXTENDER;
            case AMPLIFI_EXTENDER_LR:
                return PLATFORM_AMPLIFI_EXTENDER_LR_2;
            case AMPLIFI_EXTENDER_G:
                return PLATFORM_AMPLIFI_EXTENDER_G;
            case AMPLIFI_EXTENDER_AX:
                return PLATFORM_AMPLIFI_EXTENDER_AX_ALIEN;
            case AMPLIFI_EXTENDER_HD3:
            case AMPLIFI_EXTENDER_HD:
                return PLATFORM_AMPLIFI_EXTENDER_HD_2;
            case AMPLIFI_ROUTER_RX:
                return PLATFORM_AMPLIFI_ROUTER_INS_R;
            case AMPLIFI_ROUTER_INS_R_G:
                return PLATFORM_AMPLIFI_ROUTER_INS_R_G;
            case AMPLIFI_EXTENDER_HD_2:
                return PLATFORM_AMPLIFI_EXTENDER_HD_2;
            case AMPLIFI_ROUTER_AX:
                return PLATFORM_AMPLIFI_ROUTER_AX_ALIEN;
            case AMPLIFI_ROUTER_BK:
                return PLATFORM_AMPLIFI_ROUTER_BK;
            case AMPLIFI_ROUTER_G:
                return PLATFORM_AMPLIFI_ROUTER_G;
            case AMPLIFI_ROUTER_EXTENDER_X:
                return PLATFORM_AMPLIFI_EXTENDER_X;
            case AMPLIFI_TELEPORT:
                return PLATFORM_AMPLIFI_TELEPORT;
            case AMPLIFI_PLUG:
                return PLATFORM_AMPLIFI_PLUG;
            case AMPLIFI_ADP_POWER:
                return PLATFORM_AMPLIFI_POWER;
            case AMPLIFI_PE:
                return PLATFORM_AMPLIFI_POWER_ELEMENT;
            case AMPLIFI_PE_EU:
                return PLATFORM_AMPLIFI_POWER_ELEMENT_EU;
            // Values with no case, UNKNOWN among them, give null, so callers must handle a null
            // name.
            default:
                return null;
        }
    }


    public static Platform platformByPlatformName(final String platformName) {
        // Starts as UNKNOWN, so null input and any name without an exact case fall through to it.
        Platform p = Platform.UNKNOWN;

        if (platformName != null) {
            // A String switch compares with equals, so matching is exact and case-sensitive.
            // "AFi-R" maps to AMPLIFI_ROUTER, but "AFi-R-XYZ" or "afi-r" give UNKNOWN, unlike the
            // prefix regex in isRouter.
            switch (platformName) {
                case PLATFORM_AMPLIFI_ROUTER:
                    p = Platform.AMPLIFI_ROUTER;
                    break;
                case PLATFORM_AMPLIFI_ROUTER_HD:
                    p = Platform.AMPLIFI_ROUTER_HD;
                    break;
                case PLATFORM_AMPLIFI_ROUTER_LR:
                    p = Platform.AMPLIFI_ROUTER_LR;
                    break;
                case PLATFORM_AMPLIFI_EXTENDER:
                    p = Platform.AMPLIFI_EXTENDER;
                    break;
                // Two spellings collapse to one value: AFi-E and AFi-P both give AMPLIFI_EXTENDER,
                // and the two LR forms below both give AMPLIFI_EXTENDER_LR.
                case PLATFORM_AMPLIFI_EXTENDER_2:
                    p = Platform.AMPLIFI_EXTENDER;
                    break;
                case PLATFORM_AMPLIFI_EXTENDER_LR:
                    p = Platform.AMPLIFI_EXTENDER_LR;
                    break;
                case PLATFORM_AMPLIFI_EXTENDER_LR_2:
                    p = Platform.AMPLIFI_EXTENDER_LR;
                    break;
                case PLATFORM_AMPLIFI_EXTENDER_G:
                    p = Platform.AMPLIFI_EXTENDER_G;
                    break;
                case PLATFORM_AMPLIFI_EXTENDER_HD:
                    p = Platform.AMPLIFI_EXTENDER_HD;
                    break;
                case PLATFORM_AMPLIFI_EXTENDER_HD_2:
                    p = Platform.AMPLIFI_EXTENDER_HD_2;
                    break;
                case PLATFORM_AMPLIFI_ROUTER_RX:
                case PLATFORM_AMPLIFI_ROUTER_INS_R:
                    p = Platform.AMPLIFI_ROUTER_RX;
                    break;
                case PLATFORM_AMPLIFI_ROUTER_INS_R_G:
                    p = Platform.AMPLIFI_ROUTER_INS_R_G;
                    break;
                case PLATFORM_AMPLIFI_EXTENDER_AX:
                case PLATFORM_AMPLIFI_EXTENDER_AX_ALIEN:
                    p = Platform.AMPLIFI_EXTENDER_AX;
                    break;
                case PLATFORM_AMPLIFI_ROUTER_AX:
                case PLATFORM_AMPLIFI_ROUTER_AX_ALIEN:
                    p = Platform.AMPLIFI_ROUTER_AX;
                    break;
                case PLATFORM_AMPLIFI_ROUTER_BK:
                    p = Platform.AMPLIFI_ROUTER_BK;
                    break;
                case PLATFORM_AMPLIFI_ROUTER_G:
                    p = Platform.AMPLIFI_ROUTER_G;
                    break;
                // AFi-X and AFi-INS-P both give AMPLIFI_ROUTER_EXTENDER_X, which
                // deviceTypeByPlatform classes as a router.
                case PLATFORM_AMPLIFI_EXTENDER_X:
                case PLATFORM_AMPLIFI_EXTENDER_INS_P:
                    p = Platform.AMPLIFI_ROUTER_EXTENDER_X;
                    break;
                case PLATFORM_AMPLIFI_TELEPORT:
                case PLATFORM_AMPLIFI_MAGICLINK:
                    p = Platform.AMPLIFI_TELEPORT;
                    break;
                case PLATFORM_AMPLIFI_PLUG:
                    p = Platform.AMPLIFI_PLUG;
                    break;
                case PLATFORM_AMPLIFI_POWER:
                case PLATFORM_AMPLIFI_ADAPTER:
                    p = Platform.AMPLIFI_ADP_POWER;
                    break;
                case PLATFORM_AMPLIFI_POWER_ELEMENT:
                    p = Platform.AMPLIFI_PE;
                    break;
                case PLATFORM_AMPLIFI_POWER_ELEMENT_EU:
                    p = Platform.AMPLIFI_PE_EU;
                    break;
            }
        }
        return p;
    }

    public static Platform platformByBleDevice(final BleDevice device) {
        // Returns UNKNOWN for a null device and when no advertised UUID belongs to a family list.
        Platform p = Platform.UNKNOWN;
        if (device == null) return p;

        UUID[] advertisedServices = device.getAdvertisedServices();

        for (int i = 0; i < advertisedServices.length; i++) {
            // Stops at the first advertised UUID that hits a family; later UUIDs are not examined,
            // so the order in which the device advertises them decides when several families
            // appear.
            if (p != Platform.UNKNOWN) break;

            UUID uuid = advertisedServices[i];
            // Each family list holds two distinct constants, and no constant appears in two family
            // lists. At most one branch can therefore match a given UUID, and the order of the
            // chain does not change the result.
            if (ROUTER_REGULAR_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_ROUTER;
            } else if (ROUTER_HD_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_ROUTER_HD;
            } else if (ROUTER_LR_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_ROUTER_LR;
            } else if (ROUTER_AX_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_ROUTER_AX;
            } else if (ROUTER_X_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_ROUTER_RX;
            } else if (ROUTER_BK_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_ROUTER_BK;
            } else if (ROUTER_G_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_ROUTER_G;
            } else if (ROUTER_INS_G_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_ROUTER_INS_R_G;
            } else if (EXTENDER_REGULAR_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_EXTENDER;
            } else if (EXTENDER_HD_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_EXTENDER_HD;
            } else if (EXTENDER_AX_UUIDS_LIST.contains(uuid)) {
                p = Platform.AMPLIFI_EXTENDER_AX;
            } else if (EXTENDER_LR_UUIDS_LIST.contains(uuid)) {
                // UUIDs outside all family lists, including both PB constants, leave p at UNKNOWN,
                // and the loop moves to the next one.
                p = Platform.AMPLIFI_EXTENDER_LR;
            }
        }
        return p;
    }

    public static Platform platformBySetupSsid(final String setupSsid) {
        Platform platform = Platform.UNKNOWN;
        // setupSsid must not be null. The regex runs first, and the two hardcoded names are
        // checked only when it fails.
        final Matcher matcher = PlatformHelper.PATTERN_AMPLIFI_SETUP.matcher(setupSsid);
        if (matcher.matches()) {
            try {
                // Group 1 holds the full platform name, including any suffix.
                // "AFi-INS-R-G-0123456789AB Setup" gives "AFi-INS-R-G" and so
                // AMPLIFI_ROUTER_INS_R_G, while a recognised prefix with an unlisted suffix
                // resolves to UNKNOWN.
                final String platformCode = matcher.group(1);
                platform = platformByPlatformName(platformCode);
            } catch (IndexOutOfBoundsException ignore) {
                // default
            }
        } else if (setupSsid.equals(ALIEN_SETUP_SSID_HARDCODED)) {
            platform = Platform.AMPLIFI_ROUTER_AX;
        } else if (setupSsid.equals(HD_SETUP_SSID_HARDCODED)) {
            platform = Platform.AMPLIFI_ROUTER_HD;
        }
        return platform;
    }

    public static String platformNameByHost(final String host) {
        if (host != null) {
            // Returns only the name part without resolving it to a Platform. A null host or a host
            // that does not match gives null.
            Matcher mt = PlatformHelper.PATTERN_AMPLIFI_HOSTNAME.matcher(host);
            if (mt.matches()) {
                try {
                    return mt.group(1);
                } catch (IndexOutOfBoundsException ignore) {
                }
            }
        }
        return null;
    }

    /* ---------------------------------
     * MAC (hardcoded) parsers methods
     *  --------------------------------- */

    public static String getMacFromSetupSsid(final String setupSsid) {
        // setupSsid must not be null. Group 4 is returned as written, twelve uppercase hex
        // characters without separators, e.g. "0123456789AB". Non-matching SSIDs, the two
        // hardcoded setup names included, give "".
        final Matcher matcher = PlatformHelper.PATTERN_AMPLIFI_SETUP.matcher(setupSsid);
        if (matcher.matches()) {
            try {
                final String mac = matcher.group(4);
                if (mac != null && !mac.isEmpty()) {
                    return mac;
                }
            } catch (IndexOutOfBoundsException e) {
                // Logged as a warning rather than rethrown, so the caller still receives the empty
                // result.
                Timber.w(e, "Something wrong with regex");
            }
        }
        return "";
    }

    /* ---------------------------------
     * Static methods
     * --------------------------------- */

    public static boolean isSetupSsid(String ssid) {
        // Accepts either the regex form or one of the two hardcoded names exactly. A null ssid
        // throws from the matcher before the equals checks run.
        return PATTERN_AMPLIFI_SETUP.matcher(ssid).matches() || ssid.equals(ALIEN_SETUP_SSID_HARDCODED) || ssid.equals(HD_SETUP_SSID_HARDCODED);
    }

    public static DeviceType deviceTypeByPlatform(final Platform pt) {
        // pt must not be null, since a switch on a null enum throws NullPointerException.
        // AMPLIFI_ROUTER_EXTENDER_X is grouped with the routers here.
        switch (pt) {
            case AMPLIFI_ROUTER:
            case AMPLIFI_ROUTER_HD:
            case AMPLIFI_ROUTER_LR:
            case AMPLIFI_ROUTER_RX:
            case AMPLIFI_ROUTER_INS_R_G:
            case AMPLIFI_ROUTER_AX:
            case AMPLIFI_ROUTER_BK:
            case AMPLIFI_ROUTER_G:
            case AMPLIFI_ROUTER_EXTENDER_X:
                return DeviceType.ROUTER;
            case AMPLIFI_EXTENDER:
            case AMPLIFI_EXTENDER_LR:
            case AMPLIFI_EXTENDER_AX:
            case AMPLIFI_EXTENDER_HD_2:
            case AMPLIFI_EXTENDER_HD3:
            case AMPLIFI_EXTENDER_HD:
                return DeviceType.EXTENDER;
            // Any Platform without a case, such as UNKNOWN, AMPLIFI_EXTENDER_G, AMPLIFI_TELEPORT,
            // AMPLIFI_PLUG or the power values, maps to DeviceType.UNKNOWN.
            default:
                return DeviceType.UNKNOWN;
        }
    }

    public static DeviceType deviceTypeByBleDevice(final BleDevice device) {
        // A device with no family UUID resolves to an UNKNOWN platform and therefore to
        // DeviceType.UNKNOWN.
        final Platform pt = platformByBleDevice(device);
        return deviceTypeByPlatform(pt);
    }

    public static boolean isAmpliFiFactoryState(final BleDevice bleDevice) {
        // Independent of platformByBleDevice: it only asks whether any advertised UUID is a
        // factory one and returns on the first hit. A device with no advertised services gives
        // false.
        for (UUID uuid : bleDevice.getAdvertisedServices()) {
            if (FACTORY_UUIDS_LIST.contains(uuid)) {
                return true;
            }
        }
        return false;
    }

}
