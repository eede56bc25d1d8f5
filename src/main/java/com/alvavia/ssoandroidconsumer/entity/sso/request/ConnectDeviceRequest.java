package com.alvavia.ssoandroidconsumer.entity.sso.request;

/**
 * Requesting the connection to a device with a specific offer string
 */
public class ConnectDeviceRequest {
    /**
     * The offer string is sent unchanged, and null is not rejected.
     */
    public final String offer;

    public ConnectDeviceRequest(String offer) {
        this.offer = offer;
    }
}
