/*
 * Immutable event carrying the tag of the opened connection.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.sso;

public class WsOpenedEvent {
    public final String tag;
    public WsOpenedEvent(String tag){
        this.tag = tag;
    }
}
