/*
 * Immutable event carrying only a tag string, set at construction.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.rtc;

public class DataChannelStateChangeEvent {
    public final String tag;
    public DataChannelStateChangeEvent(String tag){
        this.tag = tag;
    }
}
