/*
 * Immutable event carrying one text message in the field string.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.sso;

public class WsTextMessageEvent {
    public final String string;
    public WsTextMessageEvent(String string){
        this.string = string;
    }
}
