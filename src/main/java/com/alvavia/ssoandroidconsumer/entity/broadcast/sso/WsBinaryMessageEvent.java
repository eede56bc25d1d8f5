/*
 * Carries raw bytes and a tag; unlike bytes, tag is not final and can be reassigned.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.sso;

public class WsBinaryMessageEvent {
    public final byte[] bytes;
    public String tag;

    public WsBinaryMessageEvent(byte[] bytes, String tag) {
        this.bytes = bytes;
        this.tag = tag;
    }
}
