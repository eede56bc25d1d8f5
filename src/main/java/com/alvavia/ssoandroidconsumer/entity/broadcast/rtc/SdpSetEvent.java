/*
 * Immutable event carrying only a tag string, set at construction.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.rtc;

public class SdpSetEvent {
    public final String tag;

    public SdpSetEvent(String tag) {
        this.tag = tag;
    }
}
