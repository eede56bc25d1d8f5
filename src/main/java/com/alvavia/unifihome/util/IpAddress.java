/*
 * Turns raw address bytes from the router into InetAddress objects and dotted strings.
 * byteArrayToInetAddr accepts bare or prefixed addresses and listOfBytesToInetAddrs maps it over a
 * list, while the two string helpers take the 5-byte IPv4 form only and return an empty string
 * otherwise.
 */
package com.alvavia.unifihome.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Conversions of the router's raw address bytes: 4 (IPv4) or 16 (IPv6) address bytes, optionally
 * followed by one byte of prefix length.
 */
public class IpAddress {

    private IpAddress() {
    }

    /**
     * The address, without a trailing prefix byte, or null when the bytes hold none.
     */
    public static InetAddress byteArrayToInetAddr(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        byte[] address;
        if (bytes.length == 4 || bytes.length == 16) {
            address = bytes;
        } else if (bytes.length == 5 || bytes.length == 17) {
            address = Arrays.copyOf(bytes, bytes.length - 1);
        } else {
            return null;
        }
        try {
            // getByAddress only wraps the bytes, 4 giving an IPv4 and 16 an IPv6 address; no name
            // lookup happens.
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            Timber.w(e, "Not an address");
            return null;
        }
    }

    /**
     * Every readable address of the list; unreadable entries are skipped.
     */
    public static List<InetAddress> listOfBytesToInetAddrs(List<byte[]> list) {
        // The result is never null: a null list gives an empty list.
        List<InetAddress> addresses = new ArrayList<>();
        if (list == null) {
            return addresses;
        }
        for (byte[] bytes : list) {
            InetAddress address = byteArrayToInetAddr(bytes);
            if (address != null) {
                addresses.add(address);
            }
        }
        return addresses;
    }

    /**
     * "a.b.c.d" of an IPv4 address with prefix (5 bytes), or "" for anything else.
     */
    public static String getIpAddressFromAddress(byte[] addressWithPrefix) {
        // A 17-byte IPv6 address with prefix, or a bare 4-byte address, gives "".
        if (addressWithPrefix == null || addressWithPrefix.length != 5) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                builder.append('.');
            }
            // Java bytes are signed, so the mask is needed: the byte -64 would print as -64
            // instead of 192.
            builder.append(addressWithPrefix[i] & 0xFF);
        }
        return builder.toString();
    }

    /**
     * The dotted network mask of an IPv4 address with prefix (5 bytes): prefix 24 gives
     * "255.255.255.0". "" for anything else.
     */
    public static String getMaskFromAddress(byte[] addressWithPrefix) {
        if (addressWithPrefix == null || addressWithPrefix.length != 5) {
            return "";
        }
        int prefix = addressWithPrefix[4] & 0xFF;
        // An IPv4 prefix above 32 cannot be a mask, so it gives "".
        if (prefix > 32) {
            return "";
        }
        long mask = prefix == 0 ? 0 : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
        return ((mask >> 24) & 0xFF) + "." + ((mask >> 16) & 0xFF) + "." + ((mask >> 8) & 0xFF) + "." + (mask & 0xFF);
    }
}
