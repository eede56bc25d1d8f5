/*
 * Carries a tag and the exception that came with the close; both are final.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.sso;

public class WsClosedEvent {
    public final String tag;
    public final Exception ex;
    public WsClosedEvent(String tag, Exception ex){
        this.tag = tag;
        this.ex = ex;
    }
}
