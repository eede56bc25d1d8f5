/*
 * Immutable result of registering a device. The constructor normalizes the license text and stores
 * the other values exactly as given.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.response;

/**
 * Result of a device registration request
 */
public class DeviceRegistrationResponse {
    public final String deviceId;
    public final String license;
    public final String authKey;
    public final String ownerId;

    public DeviceRegistrationResponse(String deviceId, String rawLicense, String authKey, String ownerId) {
        this.deviceId = deviceId;
        this.license = rawLicense.replace("\\u003d", "=").replace("=", "=");
        this.authKey = authKey;
        this.ownerId = ownerId;
    }
}
