/*
 * A device entry as received from the SSO service. It covers identity, ownership, connection state
 * and a free-form data map, and toString serializes every non-null field, the private map
 * included.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.response;

import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * Representation of a received device
 */
public class SSODevice {
    /**
     * the auth key for the device
     */
    public String authKey;
    public boolean isUpdating;
    public String name;
    public String license;
    /**
     * Primitive, so a missing value reads as 0. connectedSince is boxed and stays null instead.
     */
    public long lastSeen;
    public String mac;
    public String id;
    public String localIp;
    public boolean isConnected;
    public Long connectedSince;
    public String owner;
    public boolean isOwnedByUser;
    public String type;
    private Map<String, Object> data;

    /**
     * Returns the stored map itself, which may be null.
     */
    public Map<String, Object> data() {
        return data;
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
