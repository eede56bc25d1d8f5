/*
 * Converts and parses MAC address text. It formats raw bytes as hex, pulls a 12-digit MAC from the
 * end of a service name or from a setup SSID, and inserts or strips separators. Most helpers
 * return an empty string for null or empty input rather than throwing. The exceptions are
 * stripMacAddress, which throws InvalidMacAddressException on text that does not match the
 * pattern, and shortenMacAddressToLast3Places, which catches that.
 */
package com.alvavia.unifihome.util;

import java.util.regex.Pattern;

public class Address {

    /**
     * Accepts six hex pairs, each of the first five optionally followed by ':', '.' or '-', so
     * "aa:bb:cc:dd:ee:ff", "AA-BB-CC-DD-EE-FF" and "aabbccddeeff" all match.
     */
    private static final Pattern MAC_ADDRESS_PATTERN = Pattern.compile("^([0-9A-Fa-f]{2}[:\\.\\-]?){5}([0-9A-Fa-f]{2})$");
    private static int MAC_ADDRESS_BYTES = 6;
    /**
     * Hex digits in a MAC written without separators: 6 bytes times 2 digits gives 12.
     */
    private static int MAC_ADDRESS_LENGTH = MAC_ADDRESS_BYTES * 2;

    private Address() {
    }

    public static String getMacAddressStringUppercase(byte[] macAddress) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < macAddress.length; i++) {
            // A Byte formatted with %02X prints as unsigned, so the byte -1 becomes "FF" and 10
            // becomes "0A". Bytes {0x0A, -1} give "0AFF".
            result.append(String.format("%02X", macAddress[i]));
        }
        return result.toString();
    }

    public static String getMacAddressStringLowercaseWithCollons(byte[] macAddress) {
        StringBuilder macBuilder = new StringBuilder();
        for (int i = 0; i < macAddress.length; i++) {
            // A colon follows every byte except the last, so {0x0A, -1} gives "0a:ff".
            String suffix = (i < macAddress.length - 1) ? ":" : "";
            macBuilder.append(String.format("%02x%s", macAddress[i], suffix));
        }
        return macBuilder.toString();
    }

    /**
     * Gets the MAC address from SSID of an unconfigured access point.
     *
     * @param ssid SSID of the unconfigured access point
     * @return MAC address of the access point as "AABBCCDDEEFF" or empty string
     */
    public static String getMacFromSsid(String ssid) {
        if (ssid == null || ssid.isEmpty()) {
            return "";
        }

        // Non-empty SSIDs are passed on to PlatformHelper, which does the extraction.
        return PlatformHelper.getMacFromSetupSsid(ssid);
    }

    /**
     * Gets the MAC address from SSID of an unconfigured access point.
     *
     * @param ssid SSID of the unconfigured access point
     * @return MAC address of the access point as "aa:bb:cc:dd:ee:ff" or empty string
     */
    public static String getMacFromSsidForDisplay(String ssid) {
        String macWithoutColons = getMacFromSsid(ssid);

        // The helper's result is checked again, so an empty extraction yields "" instead of being
        // passed to addColons.
        if (macWithoutColons == null || macWithoutColons.isEmpty()) {
            return "";
        }

        return addColons(macWithoutColons).toLowerCase();
    }

    public static String getMacFromService(String service) {

        // Inputs shorter than 12 characters cannot hold a full MAC and return "" rather than
        // letting substring throw.
        if (service == null || service.isEmpty() || service.length() < MAC_ADDRESS_LENGTH) {
            return "";
        }

        // Takes the last 12 characters, so "device-AABBCCDDEEFF" yields "AABBCCDDEEFF". No hex
        // check is done on them.
        return service.substring(service.length() - MAC_ADDRESS_LENGTH, service.length());
    }

    public static String getMacFromServiceForDisplay(String service) {
        String mac = getMacFromService(service);

        if (mac == null || mac.isEmpty()) {
            return "";
        }

        return addColons(mac).toLowerCase();
    }

    public static String addColons(String mac) {
        if (mac == null || mac.isEmpty()) {
            return "";
        }

        // Only exactly 12 characters are split into pairs. Any other length, for example text that
        // already has colons, is returned unchanged.
        if (mac.length() == MAC_ADDRESS_LENGTH) {
            StringBuilder builderWithColons = new StringBuilder();

            builderWithColons.append(mac.charAt(0));
            builderWithColons.append(mac.charAt(1));
            // Pairs after the first get a leading colon: "AABBCCDDEEFF" becomes
            // "AA:BB:CC:DD:EE:FF".
            for (int i = 1; i < MAC_ADDRESS_BYTES; i++) {
                builderWithColons.append(":");
                builderWithColons.append(mac.charAt(2 * i));
                builderWithColons.append(mac.charAt(2 * i + 1));
            }

            return builderWithColons.toString();
        } else {
            return mac;
        }
    }

    public static String getMacWithoutColons(String mac) {
        if (mac == null || mac.isEmpty()) {
            return "";
        }

        return mac.replaceAll(":", "");
    }

    public static String stripMacAddress(String mac) throws InvalidMacAddressException {
        // Validation happens before stripping, so the result is always 12 hex digits. A null
        // argument makes matcher throw NullPointerException rather than the custom exception.
        if (!MAC_ADDRESS_PATTERN.matcher(mac).matches()) {
            throw new InvalidMacAddressException(mac);
        }
        // Removes every ':', '.' or '-', so "aa.bb.cc.dd.ee.ff" becomes "aabbccddeeff".
        return mac.replaceAll("[:\\.\\-]?", "");
    }

    public static String shortenMacAddressToLast3Places(String bssid) {
        try {
            String mac = stripMacAddress(bssid);
            // Skipping the first 6 of the 12 digits keeps the last three bytes:
            // "aa:bb:cc:dd:ee:ff" becomes "DDEEFF".
            return mac.substring(MAC_ADDRESS_BYTES).toUpperCase();
        } catch (Exception ignored) {
            return "";
        }
    }

    public static class InvalidMacAddressException extends RuntimeException {

        /**
         * The constructor is private, so only Address can create this unchecked exception. Its
         * message includes the rejected text.
         */
        private InvalidMacAddressException(String address) {
            super("Given adddress doesn't match MAC address pattern. Address: '" + address + "'");
        }
    }
}
