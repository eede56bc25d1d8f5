/*
 * Names the one-byte codes of a message protocol: message types, interfaces, well-known names,
 * properties, methods and signals. The groups reuse the same small numbers, so 0 is at once
 * MESSAGE_PEERS_FOUND, INTERFACE_DEVICE, WELL_KNOWN_NAME_ROUTER, PROPERTY_NODE_ROLE,
 * METHOD_UBUS_CALL and SIGNAL_WIFI_SCAN_SIGNAL_QUALITY_CHANGED. A code has meaning only together
 * with the group it is read in. The class holds no state or logic.
 */
package com.alvavia.unifihome.ble.protocol;

/**
 * Every constant is a byte, so a new code must lie in 0 to 127 to be written as a plain literal
 * without a cast.
 */
public class AllJoynProtocol {
    /*
    Message types.
     */

    // peers
    public static final byte MESSAGE_PEERS_FOUND = 0;
    /**
     * Message types run 0 to 10 with no gaps; each request kind has a paired result code, and
     * method calls and property gets also have an error code.
     */
    public static final byte MESSAGE_PEERS_LOST = 1;
    // calls, replies, errors
    public static final byte MESSAGE_METHOD_CALL = 2;
    public static final byte MESSAGE_METHOD_RESULT = 3;
    public static final byte MESSAGE_METHOD_ERROR = 4;
    // property get and property get replies
    public static final byte MESSAGE_PROPERTY_GET = 5;
    public static final byte MESSAGE_PROPERTY_GET_RESULT = 6;
    public static final byte MESSAGE_PROPERTY_ERROR = 7;
    // signals
    public static final byte MESSAGE_SIGNAL = 8;
    // property set
    public static final byte MESSAGE_PROPERTY_SET = 9;
    public static final byte MESSAGE_PROPERTY_SET_RESULT = 10;

    /*
    Interfaces
     */
    public static final byte INTERFACE_DEVICE = 0;
    /**
     * Interface codes run 0 to 4.
     */
    public static final byte INTERFACE_ROUTER = 1;
    public static final byte INTERFACE_EXTENDER = 2;
    public static final byte INTERFACE_CLUSTERNODE = 3;
    public static final byte INTERFACE_UNSECURE = 4;

    /*
    Well-known names
    */
    public static final byte WELL_KNOWN_NAME_ROUTER = 0;
    /**
     * Well-known names come in pairs per model line, the router code even and the extender code
     * odd, as 2 and 3 for the LR pair.
     */
    public static final byte WELL_KNOWN_NAME_EXTENDER = 1;
    public static final byte WELL_KNOWN_NAME_ROUTER_LR = 2;
    public static final byte WELL_KNOWN_NAME_EXTENDER_LR = 3;
    public static final byte WELL_KNOWN_NAME_ROUTER_HD = 4;
    public static final byte WELL_KNOWN_NAME_EXTENDER_HD = 5;

    /* Properties */
    public static final byte PROPERTY_NODE_ROLE = 0;
    public static final byte PROPERTY_SYSTEM_NAME = 1;
    public static final byte PROPERTY_MODEL_NAME = 2;
    public static final byte PROPERTY_FRIENDLY_NAME = 3;
    public static final byte PROPERTY_FIRMWARE_UPGRADE_AVAILABLE = 4;
    public static final byte PROPERTY_INTERNAL_NETWORK_ENABLED = 5;
    public static final byte PROPERTY_USER_NETWORK_ENABLED = 6;
    public static final byte PROPERTY_GUEST_NETWORK_ENABLED = 7;
    public static final byte PROPERTY_SINGLE_RADIO = 8;
    public static final byte PROPERTY_ACTIVE_BAND = 9;
    public static final byte PROPERTY_BAND_STEERING_ENABLED = 10;
    public static final byte PROPERTY_WIFI_SIGNAL_QUALITY_SCAN_ENABLED = 11;
    public static final byte PROPERTY_INITIAL_SETUP_DONE = 12;
    public static final byte PROPERTY_PROTOCOL_VERSION = 13;
    public static final byte PROPERTY_COUNTRY = 14;
    public static final byte PROPERTY_TIMEZONE = 15;
    public static final byte PROPERTY_INTERNAL_NETWORK_HIDDEN = 16;
    public static final byte PROPERTY_USER_NETWORK_HIDDEN = 17;
    public static final byte PROPERTY_GUEST_NETWORK_HIDDEN = 18;
    public static final byte PROPERTY_UPTIME = 19;
    /**
     * Property codes run 0 to 19 and then jump to 27 here, so 20 to 26 carry no name in this
     * class.
     */
    public static final byte PROPERTY_ANALYTICS_UUID = 27;

    /*
    Methods
     */
    public static final byte METHOD_UBUS_CALL = 0;
    public static final byte METHOD_GET_MAC_ADDRESSES = 1;
    public static final byte METHOD_GET_RAW_WIFI_CONFIG = 2;
    public static final byte METHOD_SET_RAW_WIFI_CONFIG = 3;
    public static final byte METHOD_GET_WIFI_CONFIG = 4;
    public static final byte METHOD_SET_WIFI_CONFIG = 5;
    public static final byte METHOD_GET_SYSTEM_BOARD_INFO = 6;
    public static final byte METHOD_GET_FIRMWARE_INFO = 7;
    public static final byte METHOD_UPGRADE_FIRMWARE = 8;
    public static final byte METHOD_REBOOT = 9;
    public static final byte METHOD_GET_WIFI_SCAN_SIGNAL_QUALITY = 10;
    public static final byte METHOD_GET_WIFI_CLIENT_SIGNAL_QUALITY = 11;
    public static final byte METHOD_GET_SITE_WIFI_CONFIG = 12;
    public static final byte METHOD_SET_SITE_WIFI_CONFIG = 13;
    public static final byte METHOD_SET_INITIAL_CONFIG = 14;
    public static final byte METHOD_INET_CHECK = 15;
    public static final byte METHOD_SET_AUTH_USER_NAME = 16;
    public static final byte METHOD_GET_NETWORK_CONFIG = 17;
    public static final byte METHOD_SET_NETWORK_CONFIG = 18;
    public static final byte METHOD_GET_USERS_CONFIG = 19;
    public static final byte METHOD_SET_USERS_CONFIG = 20;
    public static final byte METHOD_GET_PEER_LIST = 21;
    public static final byte METHOD_GET_PEER_WIFI_SIGNAL_QULITY = 22;

    /**
     * Continues the run of method codes at 23, straight after 22.
     */
    public static final byte METHOD_FACTORY_RESET = 23;

    public static final byte METHOD_GET_WIFI_COUNTRIES = 24;
    public static final byte METHOD_START_WIFI_SIGNAL_QUALITY_SCAN = 25;
    public static final byte METHOD_STOP_WIFI_SIGNAL_QUALITY_SCAN = 26;
    public static final byte METHOD_SET_UI_CONFIG = 27;
    public static final byte METHOD_AUTH_SCRIPT_MSGPACK = 28;
    public static final byte METHOD_GET_WIFI_SCAN_INFO = 29;
    public static final byte METHOD_GET_WPA_SUPPLICANT_STATUS = 30;
    public static final byte METHOD_RESTART_WPA_SUPPLICANT = 31;
    /**
     * After 31 the method codes jump to 40 here, and METHOD_SET_PEER_CAPS_MSGPACK at the end of
     * the class adds 59, so method numbers are not contiguous.
     */
    public static final byte METHOD_GET_PAIRING_MSGPACK = 40;

    /* Signals */
    public static final byte SIGNAL_WIFI_SCAN_SIGNAL_QUALITY_CHANGED = 0;
    public static final byte SIGNAL_WIFI_CLIENT_SIGNAL_QUALITY_CHANGED = 1;
    public static final byte SIGNAL_WIFI_CONFIG_CHANGED = 2;
    public static final byte SIGNAL_NETWORK_CONFIG_CHANGED = 3;
    public static final byte SIGNAL_USERS_CONFIG_CHANGED = 4;
    public static final byte SIGNAL_PEER_LIST_CHANGED = 5;
    public static final byte SIGNAL_PEER_WIFI_SIGNAL_QUALITY_CHANGED = 6;
    public static final byte SIGNAL_WIFI_CLIENT_COUNT_CHANGED = 7;
    public static final byte SIGNAL_INITIAL_SETUP_DONE_CHANGED = 8;

    /**
     * Though placed after the signals, this belongs to the METHOD_ group, with value 59.
     */
    public static final byte METHOD_SET_PEER_CAPS_MSGPACK = 59;

}
