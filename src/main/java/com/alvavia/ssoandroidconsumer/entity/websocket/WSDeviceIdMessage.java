/*
 * Holds a device id, read directly or through its getter.
 */
package com.alvavia.ssoandroidconsumer.entity.websocket;

public class WSDeviceIdMessage {

    public String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
