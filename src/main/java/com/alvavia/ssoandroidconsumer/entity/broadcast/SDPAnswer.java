/*
 * Immutable holder for one SDP answer string, set at construction.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast;

public class SDPAnswer {
    public final String sdp;

    public SDPAnswer(String sdp) {
        this.sdp = sdp;
    }
}
