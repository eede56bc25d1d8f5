/*
 * Holds a MAC address as bytes and converts it to the forms the router protocol needs. Parsing,
 * text output and MessagePack packing all go through MsgPackHelper, while the legacy-firmware
 * variant works on the text alone.
 */
package com.alvavia.unifihome.util;

import com.alvavia.unifihome.network.msgpack.MsgPackHelper;

/**
 * A MAC address as its six bytes.
 */
public class MACAddress {

    /**
     * Set only through valueOf, which throws instead of storing a null result; never handed out
     * directly.
     */
    private final byte[] bytes;

    private MACAddress(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Parses "aa:bb:cc:dd:ee:ff" (':', '.' or '-' separated). A malformed address throws.
     */
    public static MACAddress valueOf(String mac) {
        byte[] bytes = MsgPackHelper.parseMacAddress(mac);
        if (bytes == null) {
            throw new IllegalArgumentException("No MAC address");
        }
        return new MACAddress(bytes);
    }

    public byte[] toBytes() {
        // Callers get a copy, so they cannot change the stored address.
        return bytes.clone();
    }

    /**
     * MessagePack array holding this address as its one binary element.
     */
    public byte[] toMsgPackArrayWithOneElement() {
        return MsgPackHelper.packMACInArray(bytes);
    }

    /**
     * The address under which routers with legacy firmware show up: the same MAC with the
     * locally administered bit of the first octet set. The form (separators, case) of the input is
     * kept; input that is not a MAC comes back unchanged.
     */
    public static String getVariationForLegacyFirmwares(String mac) {
        // A null or one-character string comes back unchanged, since it has no full first octet.
        if (mac == null || mac.length() < 2) {
            return mac;
        }
        int firstOctet;
        try {
            // The first two characters are read as hex: "a8:..." gives 168; "zz:..." fails and is
            // returned as is.
            firstOctet = Integer.parseInt(mac.substring(0, 2), 16);
        } catch (NumberFormatException e) {
            return mac;
        }
        // OR with 0x02 sets the locally administered bit: "00" becomes "02", "a8" becomes "aa",
        // and "02" stays "02".
        String octet = String.format("%02x", firstOctet | 0x02);
        // If either of the first two characters is upper case, the new octet is too, so "A8-..."
        // becomes "AA-...".
        if (Character.isUpperCase(mac.charAt(0)) || Character.isUpperCase(mac.charAt(1))) {
            octet = octet.toUpperCase();
        }
        return octet + mac.substring(2);
    }

    @Override
    public String toString() {
        // The text form is whatever MsgPackHelper's byte overload of parseMacAddress produces.
        return MsgPackHelper.parseMacAddress(bytes);
    }
}
