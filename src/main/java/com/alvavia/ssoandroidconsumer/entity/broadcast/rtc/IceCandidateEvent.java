/*
 * Pairs a WebRTC IceCandidate with a tag string; both fields are final and set at construction.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.rtc;

import org.webrtc.IceCandidate;

public class IceCandidateEvent {
    public final IceCandidate iceCandidate;
    public final String tag;

    public IceCandidateEvent(IceCandidate iceCandidate, String tag) {
        this.iceCandidate = iceCandidate;
        this.tag = tag;
    }
}
