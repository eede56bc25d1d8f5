package com.alvavia.unifihome.util;

import com.alvavia.unifihome.network.msgpack.option.NetProtocol;
import com.alvavia.unifihome.network.msgpack.option.WifiEncryption;

import java.util.Locale;

/**
 * App-wide constants; the private constructor keeps it from being instantiated.
 */
public final class Constants {

/* App configuration */

    /**
     * Report missing device push URL
     */
    public static final String MISSING_MODEL_REPORT_URL_PROD = "https://trace.svc.vendor.example/traces";

    /**
     * Help URL
     */
    public static final String URL_HELP = "https://help.product.example/";


    /**
     * Alien web URL
     */
    public static final String URL_ALIEN_WEB = "https://product.example/alien/?utm_source=app";

    /**
     * Homepage URL
     */
    public static final String URL_HOMEPAGE = "https://product.example/";

    /**
     * Terms & Conditions URL
     */
    public static final String URL_TC = "https://www.vendor.example/legal/termsofservice/";
    /**
     * Maximum time to perform a WebSocket call.
     */
    public static final int TIMEOUT_WS_SESSION = 1000;

    /**
     * WebSocket call retry counter.
     */
    public static final int RETRY_COUNT_WS = 5;
    /**
     * The ISO country code for "International", YY
     */
    public static final String COUNTRY_ISO_INTERNATIONAL = "YY";
    /**
     * The ISO country code for "United states", US
     */
    public static final String COUNTRY_US = "US";

    /* Macros */

    /**
     * Display hidden password
     */
    public static final int TEXT_PASSWORD_HIDEN = 524417;
    /**
     * Display visible password
     */
    public static final int TEXT_PASSWORD_VISIBLE = 524433;
    /**
     * Website to lookup country for current IP.
     */
    public static final String GEOIP_LOOKUP_URL = "https://www.vendor.example/update/product/check/?ip=%s&mode=json&d=geoip";
    /**
     * Process was finished successfully.
     */
    public static final int ACTIVITY_RESULT_CODE_REBOOT = 1;

    /**
     * Process wasn't finished successfully and reset was requested.
     */
    public static final int ACTIVITY_RESULT_CODE_RESET = 2;

    /**
     * Request code for Configure activity.
     */
    public static final int ACTIVITY_REQUEST_CODE_CONFIGURE = 42;

    /**
     * Font used in views.
     */
    public static final String FONT_LATO_BOLD = "fonts/Lato-Bold.ttf";
    /**
     * Device object key to pass it between {@link Activity} intents as {@link Bundle} object.
     */
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    /**
     * Site configuration object key as for {@link Activity} intents as {@link Bundle} object.
     */
    public static final String EXTRA_SITE_CONFIG = "EXTRA_SITE_CONFIG";
    /**
     * User configuration object key as for {@link Activity} intents as {@link Bundle} object.
     */
    public static final String EXTRA_USERS_CONFIG = "EXTRA_USERS_CONFIG";
    /**
     * Network configuration object key as for {@link Activity} intents as {@link Bundle} object.
     */
    public static final String EXTRA_NETWORK_CONFIG = "EXTRA_NETWORK_CONFIG";
    /**
     * WiFi configuration object key as for {@link Activity} intents as {@link Bundle} object.
     */
    public static final String EXTRA_WIFI_CONFIG = "EXTRA_WIFI_CONFIG";

    /**
     * WiFi network id key as for {@link Activity} intents as {@link Bundle} object.
     */
    public static final String EXTRA_WIFI_NETWORK_ID = "EXTRA_WIFI_NETWORK_ID";

    /**
     * WiFi radios key as for {@link Activity} intents as {@link Bundle} object.
     */
    public static final String EXTRA_WIFI_RADIOS = "EXTRA_WIFI_RADIOS";

    /**
     * Device config object key as for {@link Activity} intents as {@link Bundle} object.
     */
    public static final String EXTRA_DEVICE_CONFIG = "EXTRA_DEVICE_CONFIG";
    /**
     * List of device mac addresses to exclude from possible system mac address (e.g. if some device
     * has multiple macs, but in Controller has only one, then the other is system one).
     */
    public static final String EXTRA_MAC_ADDRESSES = "EXTRA_MAC_ADDRESSES";
    /**
     * UI Config
     */
    public static final String EXTRA_UI_CONFIG = "EXTRA_UI_CONFIG";
    /**
     * Extra from device list to indicate to go directly to site dashboard from Home page
     */
    public static final String EXTRA_GO_TO_SITE = "EXTRA_GO_TO_SITE";

    /**
     * Device object key to pass this object between {@link Activity} intents as {@link Bundle}
     * object.
     */
    public static final String EXTRA_MASTER_DEVICE = "EXTRA_MASTER_DEVICE";
    /**
     * Setup mapping UUID key. Master device UUID is sent with setup intent.
     */
    public static final String EXTRA_SETUP_UUID = "EXTRA_SETUP_UUID";
    /**
     * Extra to inform that device list was launched from home page
     */
    public static final String EXTRA_FROM_DEVICE_LIST = "EXTRA_FROM_DEVICE_LIST";
    /**
     * Add devices page extra if we come from a different WiFi login
     */
    public static final String EXTRA_FROM_DIFF_WIFI_LOGIN = "EXTRA_FROM_DIFF_WIFI_LOGIN";
    /**
     * URL to open in browser.
     */
    public static final String EXTRA_URL = "EXTRA_URL";
    /**
     * Channel pre-alpha
     */
    public static final String CHANNEL_PREALPHA = "pre-alpha";
    /**
     * Maximum timeout for WiFi connection after which an error is shown to the user.
     */
    public static final int TIMEOUT_WIFI_CONNECTION = 20;
    /**
     * Upper bounds on user-entered names and passwords.
     */
    public static final int MAX_DEVICE_NAME_LENGTH = 63;
    public static final int MAX_SSID_LENGTH = 32;
    /**
     * Three characters shorter than MAX_SSID_LENGTH.
     */
    public static final int MAX_EXTRA_SSID_LENGTH = 29;
    public static final int MAX_WPA2_PASSWORD_LENGTH = 63;
    /**
     * Boolean determining whether the setup feedback screen is enabled.
     */
    public static final boolean SETUP_FEEDBACK_ENABLED = false;
    /**
     * Boolean determining whether to show the dog ear over the customize icon in network settings.
     */
    public static final boolean SETUP_FEEDBACK_DOG_EAR_ENABLED = true;
    /**
     * The URL to retrieve static device database from.
     */
    public static final String STATIC_ICON_DATABASE_JSON_URL = "https://static.vendor.example/fingerprint/0/devicelist.json";
    /**
     * The URI where each small PNG image can be found. The small images are found at {id}_101x101.png
     */
    public static final String STATIC_DEVICE_IMAGE_BASE_101 = "https://static.vendor.example/fingerprint/0/%d_101x101.png";
    /**
     * The URI where each larger PNG image can be found. The large images are found at {id}_257x257.png
     */
    public static final String STATIC_DEVICE_IMAGE_BASE_257 = "https://static.vendor.example/fingerprint/0/%d_257x257.png";
    /**
     * Fixed items for spinner related to device's security type
     */
    public static final String[] WIFI_ENCRYPTION_ITEMS = {WifiEncryption.None.toString(), WifiEncryption.Psk.toString(), WifiEncryption.Psk2.toString()};
    /**
     * Fixed items for spinner related to device's security type, this is including WPA3
     */
    public static final String[] WIFI_ENCRYPTION_ITEMS_WITH_WPA3 = {WifiEncryption.None.toString(), WifiEncryption.Psk.toString(), WifiEncryption.Psk2.toString(), WifiEncryption.SaeMixed.toString(), WifiEncryption.Sae.toString()};
    /**
     * Fixed items for spinner related to device's type
     */
    public static final String[] NETWORK_TYPE_ITEMS = {NetProtocol.Dhcp.toString(), NetProtocol.Static.toString(), NetProtocol.PPPoE.toString()};
    /**
     * Fixed items for spinner related to IPv6 type
     */
    public static final String[] IPV6_TYPE_ITEMS = {NetProtocol.Dhcp6.toString(), NetProtocol._6to4.toString()};
    /**
     * Timeout to automatically shutdown when the app is removed with the recents screen.
     */
    public static final int TIMEOUT_APP_SHUTDOWN = 10;

    private Constants() {
    }

    /**
     * Returns URL for a icon of {@code iconId} 101x101 size.
     *
     * @param iconId id of the device icon
     * @return url for icon of size 101x101
     */
    public static String getIconURLSmall(int iconId) {
        // Locale.US keeps the id in ASCII digits whatever the device locale, so the URL stays
        // valid; the %d is replaced by iconId.
        return String.format(Locale.US, STATIC_DEVICE_IMAGE_BASE_101, iconId);
    }

    /**
     * Returns URL for a icon of {@code iconId} 257x257 size.
     *
     * @param iconId id of the device icon
     * @return url for icon of size 257x257
     */
    public static String getIconURLBig(int iconId) {
        return String.format(Locale.US, STATIC_DEVICE_IMAGE_BASE_257, iconId);
    }

    /**
     * @return Report missing device push URL.
     */
    public static String getReportMissingModelURL() {
        return MISSING_MODEL_REPORT_URL_PROD;
    }
}
