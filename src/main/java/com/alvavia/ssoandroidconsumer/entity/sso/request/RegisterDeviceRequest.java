package com.alvavia.ssoandroidconsumer.entity.sso.request;

/**
 * Requesting the adoption of a new device
 */
public class RegisterDeviceRequest {
    public final String adoptionKey;
    public final String mac;

    /**
     * The constructor parameter key becomes the adoptionKey field.
     */
    public RegisterDeviceRequest(String key, String mac) {
        this.adoptionKey = key;
        this.mac = mac;
    }
}
