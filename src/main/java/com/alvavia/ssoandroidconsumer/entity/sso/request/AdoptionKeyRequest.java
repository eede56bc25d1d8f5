package com.alvavia.ssoandroidconsumer.entity.sso.request;

/**
 * Requesting an adoption key for later receiving a device
 */
public class AdoptionKeyRequest {
    /**
     * The MAC the adoption key is requested for, stored as given.
     */
    public final String mac;

    public AdoptionKeyRequest(String mac) {
        this.mac = mac;
    }
}
