package com.alvavia.unifihome.ble.auth;

/**
 * Holds a fixed 32-byte key; the class cannot be instantiated.
 */
public class DefaultAuth {

    private DefaultAuth() {
        // Hide constructor
    }

    // Placeholder: set the 32-byte default key here
    public static final byte[] DEFAULT_KEY = new byte[32];
}
