/*
 * Immutable reply to an SDP exchange, pairing a success flag with the answer text.
 */
package com.alvavia.ssoandroidconsumer.entity.websocket;

public class WSSDPSuccess {

    public final boolean success;

    public final String answer;

    public WSSDPSuccess(boolean success, String answer) {
        this.success = success;
        this.answer = answer;
    }
}
