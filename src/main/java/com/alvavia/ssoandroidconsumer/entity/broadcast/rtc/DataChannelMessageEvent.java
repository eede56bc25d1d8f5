/*
 * Carries a tag and a raw byte array; the array reference is stored as given, not copied.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.rtc;

public class DataChannelMessageEvent {
    public final String tag;
    public final byte[] data;

    public DataChannelMessageEvent(String tag, byte[] data) {
        this.tag = tag;
        this.data = data;
    }
}
