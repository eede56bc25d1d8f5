/*
 * Immutable request header with content type fixed to JSON; type becomes "request" when omitted or
 * passed as null, so it is never null.
 */
package com.alvavia.ssoandroidconsumer.entity.websocket;

public class WSRequestHeader {

    public final String contentType = "application/json";

    public final int requestId;

    public final String type;

    public WSRequestHeader(int requestId) {
        this.requestId = requestId;
        this.type = "request";
    }

    public WSRequestHeader(int requestId, String type) {
        this.requestId = requestId;
        this.type = type != null ? type : "request";
    }
}
