/*
 * Immutable event holding one token string, set at construction.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.google;

public class GoogleTokenSuccessEvent {
    public final String token;

    public GoogleTokenSuccessEvent(String token) {
        this.token = token;
    }
}
