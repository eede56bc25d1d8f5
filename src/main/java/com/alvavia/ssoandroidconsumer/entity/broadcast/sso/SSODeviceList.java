/*
 * Holds SSODevice entries and renders itself as JSON through Gson. The constructor copies the
 * given list into a fresh ArrayList, so later changes to the caller's list are not seen here.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.sso;

import com.google.gson.GsonBuilder;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSODevice;

import java.util.ArrayList;
import java.util.List;

public class SSODeviceList {
    public final ArrayList<SSODevice> devices;

    public SSODeviceList(List<SSODevice> devices) {
        this.devices = new ArrayList<>();
        this.devices.addAll(devices);
    }

    @Override
    public String toString() {
        // A new Gson is built on every call, so the output is always the current devices field as
        // JSON.
        return new GsonBuilder().create().toJson(this);
    }
}
