/*
 * Basic device information as nullable fields. Each snake_case field name is the same as its JSON
 * key, and toString writes the object back to JSON.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.response;

import com.google.gson.GsonBuilder;

/**
 * Basic info of the ML device.
 */
public class MlDeviceInfo {
    public Boolean success;
    public String platform;
    public String base_platform;
    public String primary_mac;
    public String friendly_name;
    /**
     * Boxed, so this stays null rather than 0 when no version was given.
     */
    public Integer protocol_version;

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
