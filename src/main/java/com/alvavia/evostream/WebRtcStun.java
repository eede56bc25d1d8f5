/*
 * Holds one ICE server's url and credentials in final fields, which the constructor sets once and
 * nothing changes afterwards.
 */
package com.alvavia.evostream;

/**
 * A STUN or TURN server handed to the native NAT traversal; username and password are empty for
 * a plain STUN server.
 */
public class WebRtcStun {
    public final String url;
    public final String username;
    public final String password;

    public WebRtcStun(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }
}
