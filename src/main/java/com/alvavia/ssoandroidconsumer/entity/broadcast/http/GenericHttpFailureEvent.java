/*
 * Event holding a failure message; HttpRequester posts it when a GET fails.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.http;

public class GenericHttpFailureEvent {
    private final String message;

    public GenericHttpFailureEvent(String message) {
        this.message = message;
    }
}
