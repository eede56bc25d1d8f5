/*
 * Immutable message asking for an SDP exchange: it carries an offer, user id, device id and STUN
 * host, and its action always equals the public constant, so other code can match on it.
 */
package com.alvavia.ssoandroidconsumer.entity.websocket;

public class WSSDPExchangeAction {

    public final static String SDP_EXCHANGE_ACTION = "sdpExchange";

    public final String action = SDP_EXCHANGE_ACTION;
    public final String offer;

    public final String userId;

    public final String deviceId;

    public final String stunHost;

    public WSSDPExchangeAction(String offer, String userId, String deviceId, String stunHost) {
        this.offer = offer;
        this.userId = userId;
        this.deviceId = deviceId;
        this.stunHost = stunHost;
    }
}
