/*
 * Maps a client's vendor, host name and advertised Bonjour services to a device label and icon.
 * Each constant carries a logo drawable id and a list of name strings.
 * findDeviceTitleIconByVendorAndHost picks a dedicated matcher for Apple, Google and Ubiquiti and
 * the Bonjour-based generic matcher for every other vendor. The Apple and Google matchers fall
 * back to the generic one. The matchers return a pair whose second element is a drawable id, or
 * null when nothing is recognised. getBetterDescription keeps only that icon and otherwise falls
 * back to the vendor logo.
 */
package com.alvavia.unifihome.network.pojo.vendor;

import android.text.TextUtils;
import android.util.Pair;

import com.alvavia.catalog.product.UbntProduct;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.util.PlatformHelper;
import com.alvavia.unifihome.util.VendorLookup;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Enum of vendors which we support to map vendor name to icon and display name to user.
 */
public enum Vendor {

    /**
     * The first argument is the logo drawable id, and every later argument is appended in order to
     * names, so one constant can list several spellings of the same vendor.
     */
    UBIQUITI(R.drawable.logo_ubnt_colored, "Ubiquiti", "Ubiquiti", "UBNT"),

    ACER(R.drawable.logo_acer, "Acer"),

    AMAZON(R.drawable.logo_amazon, "Amazon"),

    APPLE(R.drawable.logo_apple, "Apple", "Apple, Inc"),

    ARUBA(R.drawable.logo_aruba, "Aruba"),

    ASUS(R.drawable.logo_asus, "Asus", "ASUS", "ASUSTek Computer Inc",
            "Asus Network Tech, Inc"),

    BENQ(R.drawable.logo_benq, "Benq"),


    BLACKBERRY(R.drawable.logo_blackberry, "BlackBerry RTS"),

    BOSCH(R.drawable.logo_bosch, "Bosch", "Bosch Innovations", "Bosch Security Systems",
            "Bosch Access Systems"),

    CANON(R.drawable.logo_canon, "Canon"),

    DLINK(R.drawable.logo_d_link, "D-Link"),

    EPSON(R.drawable.logo_epson, "Seiko Epson"),

    GE(R.drawable.logo_ge, "General Electric"),

    GOOGLE(R.drawable.logo_google, "Google"),

    GOPRO(R.drawable.logo_go_pro, "GoPro"),

    HONEYWELL(R.drawable.logo_honeywell, "HONEYWELL"),

    HTC(R.drawable.logo_htc, "HTC"),

    HUAWEI(R.drawable.logo_huawei,"Huawei", "Huawei Tech Co, Ltd", "Huawei Device Co, Ltd",
            "Huawei Symantec Tech Co, Ltd"),

    LENOVO(R.drawable.logo_lenovo, "Lenovo", "Lenovo Mobile"),

    LG(R.drawable.logo_lg, "LG", "LGE", "LG Electronics (Mobile Communications)",
            "LG Electronics"),

    MICROSOFT(R.drawable.logo_microsoft, "Microsoft"),

    MOTOROLA(R.drawable.logo_motorola, "Motorola", "Motorola Mobility"),

    NOKIA(R.drawable.logo_nokia, "Nokia"),

    ONEPLUS(R.drawable.logo_oneplus, "OnePlus"),

    OPPO(R.drawable.logo_oppo, "Guangdong Oppo Mobile Telecom"),


    PANASONIC(R.drawable.logo_panasonic, "Panasonic", "Panasonic Mobile"),

    PHILIPS(R.drawable.logo_philips, "Philips", "Philips Lighting", "Philips Broadband Networks"),

    SAMSUNG(R.drawable.logo_samsung, "Samsung", "Samsung Electro-Mechanics(Thailand)",
            "Samsung Electronics Co, Ltd", "Samsung Electro Mechanics Co, Ltd"),

    SONY(R.drawable.logo_sony, "Sony", "Sony Mobile", "Sony Interactive",
            "Sony Mobile Communications Inc", "Sony Interactive Entertainment Inc",
            "Sony Corp"),

    TESLA(R.drawable.logo_tesla, "Tesla"),

    TPLINK(R.drawable.logo_tp_link, "TP-Link"),

    VIVO(R.drawable.logo_vivo, "VIVO", "vivo Mobile", "Vivo mobile"),

    VODAFONE(R.drawable.logo_vodafone, "Vodafone", "Vodafone UK", "Vodafone Italia S.p.A",
            "Vodafone Omnitel N.V", "Vodafone Automotive S.p.A"),

    XIAOMI(R.drawable.logo_xiaomi, "Xiaomi", "XIAOMI", "Beijing Xiaomi");

    public final ArrayList<String> names = new ArrayList<>();

    /**
     * Drawable resource id of the vendor's logo; getBetterDescription only treats a value above
     * zero as usable.
     */
    public final int logo;

    /**
     * Copies each varargs name into names one by one, keeping declaration order.
     */
    Vendor(int logo, String... names) {
        this.logo = logo;
        for (int i = 0; i < names.length; i++) {
            this.names.add(names[i]);
        }
    }

    /**
     * Bonjour tags are tested by offersService with substring matching, so a short prefix such as
     * the speaker tags matches any advertised entry that contains it.
     */
    private static final String BONJOUR_APPLE_TV_V2 = "_appletv-v2._tcp";
    private static final String BONJOUR_APPLE_TV = "_airplay._tcp.local";

    private static final String BONJOUR_GOOGLE_CHROMECAST = "_googlecast._tcp.local";
    private static final String BONJOUR_ANDROID_TV = "_androidtvremote."; //_androidtvremote._tcp.local OR _androidtvremote2._tcp.local

    private static final String BONJOUR_SPEAKER_APPLE = "_raop."; //_raop._tcp.local
    private static final String BONJOUR_SPEAKER_SPOTIFY = "_spotify-connect."; //_spotify-connect._tcp.local

    private static final String BONJOUR_NVIDIA_SHIELD = "_nv_shield_remote."; // _nv_shield_remote._tcp.local OR _nv_shield_remote2._tcp.local

    private static final String BONJOUR_GENERIC_PRINTER = "_printer._tcp.local";
    private static final String BONJOUR_GENERIC_SCANNER = "_scanner._tcp.local";

    /**
     * Host tokens are all lower case because findAppleDevice lowercases the host with Locale.US
     * before calling contains.
     */
    static final String TOKEN_IPHONE = "iphone";
    static final String TOKEN_MACBOOK = "macbook";
    static final String TOKEN_MACBOOK_PRO = "macbook pro";
    static final String TOKEN_MBP = "mbp";
    static final String TOKEN_MAC_MINI = "mac mini";
    static final String TOKEN_MAC__MINI = "mac-mini";
    static final String TOKEN_IMAC = "imac";
    static final String TOKEN_IPAD = "ipad";
    static final String TOKEN_TV = "apple tv";
    static final String TOKEN_APPLETV = "apple-tv";

    /**
     * Returns a resource-id pair for a recognised device kind, or null when no matcher recognises
     * the client. A null vendor cannot be switched on, so it goes straight to the generic matcher,
     * which then has no logo for the Nvidia Shield case.
     */
    public static Pair<Integer, Integer> findDeviceTitleIconByVendorAndHost(Vendor vendor, String host, PojoClientInfo pojoClientInfo) {
        if (vendor == null) {
            return findGenericDevice(vendor, host, pojoClientInfo);
        }

        switch (vendor) {
            case APPLE:
                return findAppleDevice(host, pojoClientInfo);
            case GOOGLE:
                return findGoogleDevice(host, pojoClientInfo);
            case UBIQUITI:
                return findUbiquitiProduct(host, pojoClientInfo);
            default:
                return findGenericDevice(vendor, host, pojoClientInfo);
        }
    }

    /**
     * Takes the platform from the packet first, otherwise from the Ubiquiti fingerprint, and looks
     * it up in the product catalog. If that yields no product, it retries with a platform derived
     * from the host name. On a match the pair holds the product name (or host when that name is
     * empty) and the product image id; otherwise the result is null. pojoClientInfo must not be
     * null.
     */
    private static Pair<Integer, Integer> findUbiquitiProduct(String host, PojoClientInfo pojoClientInfo) {
        Integer icon = UBIQUITI.logo;

        // Starts empty so that, when neither source supplies a platform, the catalog lookup is
        // skipped and only the host-name fallback runs.
        String platform = "";
        if (pojoClientInfo.packet() != null && pojoClientInfo.packet().platform() != null) {
            platform = pojoClientInfo.packet().platform();
        } else if (pojoClientInfo.fingerprint() != null && pojoClientInfo.fingerprint().ubnt() != null) {
            platform = pojoClientInfo.fingerprint().ubnt().platformName();
        }

        UbntProduct product = null;
        if (!TextUtils.isEmpty(platform)) {
            product = findUbntProductByPlatform(platform);
        }
        if (product == null) {
            // The fallback uses pojoClientInfo.hostName(), not the host argument. A null platform
            // name leaves product null, so the method returns null.
            String platformName = PlatformHelper.platformNameByHost(pojoClientInfo.hostName());
            if (platformName != null) {
                product = findUbntProductByPlatform(platformName);
            }
        }

        if (product != null) {
            icon = product.getImage().getNodpiResID();
            host = TextUtils.isEmpty(product.name()) ? host : product.name();
            return new Pair(host, icon);
        }
        return null;
    }

    /**
     * True when any entry contains tag as a substring; a null or empty list gives false. For
     * example, the printer tag matches an entry "_printer._tcp.local".
     */
    private static boolean offersService(String tag, ArrayList<String> services) {
        if (services == null) return false;
        if (services.isEmpty()) return false;
        for (String s : services) {
            if (s.contains(tag)) return true;
        }
        return false;
    }

    /**
     * A Chromecast Bonjour service wins. Otherwise the generic matcher runs with GOOGLE, so its
     * logo is available for the Nvidia Shield case.
     */
    private static Pair<Integer, Integer> findGoogleDevice(String host, PojoClientInfo pojoClientInfo) {
        if (pojoClientInfo.fingerprint() != null
                && pojoClientInfo.fingerprint().bonjour() != null
                && offersService(BONJOUR_GOOGLE_CHROMECAST, pojoClientInfo.fingerprint().bonjour().services())) {
            return new Pair<>(R.string.device_google_chromecast, R.drawable.ic_chromecast_48dp_black);
        } else {
            return findGenericDevice(GOOGLE, host, pojoClientInfo);
        }
    }

    /**
     * Checks services in a fixed priority: printer or scanner, then Apple or Spotify speaker, then
     * Nvidia Shield, then Android TV. A device advertising both a printer and a speaker service is
     * therefore labelled a printer. Only the Nvidia case uses the vendor logo, which is null for a
     * null vendor. host is not consulted. Without Bonjour data, or with no match, the result is
     * null.
     */
    private static Pair<Integer, Integer> findGenericDevice(Vendor vendor, String host, PojoClientInfo pojoClientInfo) {
        Integer icon = vendor != null ? vendor.logo : null;

        if (pojoClientInfo != null &&
                pojoClientInfo.fingerprint() != null &&
                pojoClientInfo.fingerprint().bonjour() != null) {
            final ArrayList<String> services = pojoClientInfo.fingerprint().bonjour().services();
            if (offersService(BONJOUR_GENERIC_PRINTER, services) || (offersService(BONJOUR_GENERIC_SCANNER, services))) {
                return new Pair<>(R.string.device_generic_printer, R.drawable.ic_printer_48dp_black);
            } else if (offersService(BONJOUR_SPEAKER_APPLE, services) || offersService(BONJOUR_SPEAKER_SPOTIFY, services)) {
                return new Pair<>(R.string.device_generic_speaker, R.drawable.ic_speaker_48dp_black);
            } else if (offersService(BONJOUR_NVIDIA_SHIELD, services)) {
                return new Pair<>(R.string.device_nvidia_shield, icon);
            } else if (offersService(BONJOUR_ANDROID_TV, services)) {
                return new Pair<>(R.string.device_android_tv, R.drawable.ic_tv_48dp_black);
            }
        }

        return null;
    }

    /**
     * Returns null for a null or blank host without looking at services. Order matters: "macbook
     * pro" and "mbp" are tested before "macbook" because the former contains the latter. For
     * example, "Office-MacBook-Pro" lowercases to "office-macbook-pro", which lacks "macbook pro"
     * (hyphen, not space) and "mbp", so it is labelled a plain MacBook.
     */
    private static Pair<Integer, Integer> findAppleDevice(String host, PojoClientInfo pojoClientInfo) {
        if (host == null || host.trim().length() == 0) {
            return null;
        }

        host = host.toLowerCase(Locale.US);
        if (host.contains(TOKEN_IMAC)) {
            return new Pair<>(R.string.device_apple_imac, R.drawable.ic_apple_imac_48dp_black);
        } else if (host.contains(TOKEN_MACBOOK_PRO) || host.contains(TOKEN_MBP)) {
            return new Pair<>(R.string.device_apple_macbook_pro, R.drawable.ic_apple_macbook_48dp_black);
        } else if (host.contains(TOKEN_MACBOOK)) {
            return new Pair<>(R.string.device_apple_macbook, R.drawable.ic_apple_macbook_48dp_black);
        } else if (host.contains(TOKEN_IPHONE)) {
            return new Pair<>(R.string.device_apple_iphone, R.drawable.ic_apple_iphone_48dp_black);
        } else if (host.contains(TOKEN_MAC_MINI) || host.contains(TOKEN_MAC__MINI)) {
            return new Pair<>(R.string.device_apple_macmini, R.drawable.ic_apple_mac_mini_48dp_black);
        } else if (host.contains(TOKEN_IPAD)) {
            return new Pair<>(R.string.device_apple_ipad, R.drawable.ic_apple_ipad_47dp_black);
        } else if (host.contains(TOKEN_TV) || host.contains(TOKEN_APPLETV)) {
            return new Pair<>(R.string.device_apple_tv, R.drawable.ic_apple_tv_48dp_black);
        } else if (pojoClientInfo.fingerprint() != null
                && pojoClientInfo.fingerprint().bonjour() != null) {
            // Reached only when no host token matched. An AirPlay or Apple TV v2 service marks an
            // Apple TV; anything else falls to the generic matcher with the Apple logo.
            final ArrayList<String> services = pojoClientInfo.fingerprint().bonjour().services();
            if (offersService(BONJOUR_APPLE_TV, services) || offersService(BONJOUR_APPLE_TV_V2, services)) {
                return new Pair<>(R.string.device_apple_tv, R.drawable.ic_apple_tv_48dp_black);
            } else {
                return findGenericDevice(APPLE, host, pojoClientInfo);
            }
        } else {
            return findGenericDevice(APPLE, host, pojoClientInfo);
        }
    }

    /**
     * @return String value is the description of the device. Integer value is the image resource id.
     * Both can be null if we don't know any better.
     */
    public static Pair<String, Integer> getBetterDescription(PojoClientInfo pojoClientInfo) {
        Vendor vendor = VendorLookup.vendorNameToVendor(pojoClientInfo.company());
        // Starts from the vendor logo; a null vendor or a logo id of zero or less gives no image.
        Integer image = vendor != null && vendor.logo > 0 ? vendor.logo : null;
        String descriptionString = null;

        // Only the icon half of the matcher's pair is used, and descriptionString stays null on
        // every path here. A successful match replaces the vendor logo even when its icon is null,
        // as in the Nvidia case with no vendor. For example, an Apple company with host
        // "Office-iPad" yields the iPad drawable; with no match, the Apple logo is kept.
        Pair<Integer, Integer> deviceTitleIcon = findDeviceTitleIconByVendorAndHost(vendor, pojoClientInfo.hostName(), pojoClientInfo);
        if (deviceTitleIcon != null) {
            descriptionString = null;
            image = deviceTitleIcon.second;
        }

        return new Pair<>(descriptionString, image);
    }

    /**
     * Scans every UbntProduct linearly, comparing model names case-insensitively. The first match
     * in declaration order wins, and null means none matched.
     */
    private static UbntProduct findUbntProductByPlatform(String platform) {
        for (UbntProduct product : UbntProduct.values()) {
            if (product.getModel().equalsIgnoreCase(platform)) {
                return product;
            }
        }

        return null;
    }
}
