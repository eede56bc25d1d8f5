/*
 * Carries a tag and the exception behind the failure; the parameter ex is stored as exception.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.sso;

public class WsFailureEvent {
    public final String tag;
    public final Exception exception;
    public WsFailureEvent(String tag, Exception ex){
        this.tag = tag;
        this.exception = ex;
    }
}
