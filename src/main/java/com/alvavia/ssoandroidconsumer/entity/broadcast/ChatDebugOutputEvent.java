/*
 * Event carrying one line of text for the chat debug output.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast;

public class ChatDebugOutputEvent {
    public final String content;

    public ChatDebugOutputEvent(String content){
        this.content = content;
    }
}
