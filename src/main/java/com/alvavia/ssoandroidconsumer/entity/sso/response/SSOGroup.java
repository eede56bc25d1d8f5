package com.alvavia.ssoandroidconsumer.entity.sso.response;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * Representation of a group entity
 */
public class SSOGroup {
    /**
     * unique id
     */
    public String id;
    /**
     * unique name
     */
    public String uniqueName;
    /**
     * name
     */
    public String name;
    /**
     * creation date
     */
    public String createdAt;
    /**
     * modification date
     */
    public String updatedAt;
    /**
     * related user id
     */
    public String userId;
    /**
     * related device ids
     */
    public String[] devices;

    /**
     * Check, whether passed device id is contained in the list of devices
     *
     * @param deviceId the id to look for
     * @return true - contained, false - not contained
     */
    public boolean containsDevice(String deviceId) {
        if (this.devices != null) {
            for (String id : this.devices) {
                // Null entries are skipped, and matching ignores case. A null deviceId never
                // matches.
                if (id != null && id != null && id.equalsIgnoreCase(deviceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Retrieving all of the device ids except of the passed one
     *
     * @param deviceId the device id that shall be excluded
     * @return list of remaining device ids
     */
    public ArrayList<String> devicesExcept(String deviceId) {
        ArrayList<String> deviceList = new ArrayList<>();
        if (this.devices != null) {
            for (String id : this.devices) {
                // Called on deviceId, so a null argument throws NullPointerException whenever
                // devices is non-null. Null entries are kept in the result.
                if (!deviceId.equalsIgnoreCase(id)) {
                    deviceList.add(id);
                }
            }
        }
        return deviceList;
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
