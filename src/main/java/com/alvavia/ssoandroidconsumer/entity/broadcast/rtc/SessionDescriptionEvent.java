/*
 * Pairs a WebRTC SessionDescription with a tag string; both fields are final and set at
 * construction.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.rtc;

import org.webrtc.SessionDescription;

public class SessionDescriptionEvent {
    public final SessionDescription sessionDescription;
    public final String tag;

    public SessionDescriptionEvent(SessionDescription sessionDescription, String tag) {
        this.sessionDescription = sessionDescription;
        this.tag = tag;
    }
}
