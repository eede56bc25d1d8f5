/*
 * Fixes constants for the Bluetooth LE link: sub-protocol bytes, authentication modes, the read
 * and write characteristic UUIDs, and byte sizes for MACs, public keys and nonce padding.
 */
package com.alvavia.unifihome.ble.protocol;

import java.util.Arrays;
import java.util.UUID;

public class BleProtocol {
    public static final byte PROTOCOL_AUTH = 0;
    public static final byte PROTOCOL_MANAGEMENT = 1;
    public static final byte PROTOCOL_ALLJOIN = 2;

    public static final  int AUTH_DEFAULT = 0;
    public static final  int AUTH_DH = 1;

    /**
     * Both UUIDs are parsed once, when the class loads.
     */
    public static UUID READ_UUID = UUID.fromString("d587c47f-ac6e-4388-a31c-e6cd380ba043");
    public static UUID WRITE_UUID = UUID.fromString("9280f26c-a56f-43ea-b769-d5d732e1ac67");

    // Macbytes
    public static final int MAC_BYTES = 16;

    // Publickey
    public static final int PUBLICKEY_BYTES = 32;

    // Nonce Padding
    public static final int NONCE_PADDING_SIZE = 22;
    /**
     * Holds NONCE_PADDING_SIZE bytes, 22, each of them 0 after the static block below runs.
     */
    public static final byte[] NONCE_PADDING = new byte[NONCE_PADDING_SIZE];

    static {
        Arrays.fill(NONCE_PADDING, (byte) 0);
    }
}
