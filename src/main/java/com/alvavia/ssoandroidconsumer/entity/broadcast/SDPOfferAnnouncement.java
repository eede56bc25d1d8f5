/*
 * Immutable holder for one SDP offer string, set at construction.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast;

public class SDPOfferAnnouncement {
    public final String sdp;

    public SDPOfferAnnouncement(String sdp) {
        this.sdp = sdp;
    }
}
