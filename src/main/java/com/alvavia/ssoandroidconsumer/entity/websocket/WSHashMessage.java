/*
 * Immutable message carrying a single hash string, set once at construction.
 */
package com.alvavia.ssoandroidconsumer.entity.websocket;

public class WSHashMessage {

    public final String hash;

    public WSHashMessage(String hash) {
        this.hash = hash;
    }
}
