/*
 * Handshake message body: every instance has action fixed to "handshake", and the four-argument
 * constructor fills all fields except type, which stays null until assigned.
 */
package com.alvavia.ssoandroidconsumer.entity.websocket;

public class WSHandshake {

    public final String action = "handshake";

    public String type;

    public String license;

    public String name;

    public String challenge;

    public String deviceId;

    public WSHandshake() {

    }

    public WSHandshake(String deviceId, String license, String name, String challenge) {
        this.deviceId = deviceId;
        this.license = license;
        this.name = name;
        this.challenge = challenge;
    }
}
