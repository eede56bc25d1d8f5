/*
 * Pairs a WebRTC DataChannel with a tag string, both fixed at construction.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.rtc;

import org.webrtc.DataChannel;

public class DataChannelEvent {
    public final DataChannel dataChannel;
    public final String tag;

    public DataChannelEvent(DataChannel dataChannel, String tag){
        this.dataChannel = dataChannel;
        this.tag = tag;
    }
}
