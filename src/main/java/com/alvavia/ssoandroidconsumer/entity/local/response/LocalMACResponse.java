/*
 * Local websocket reply that carries a device's raw primary MAC. Its type tag is the enum name
 * "MAC_RESPONSE".
 */
package com.alvavia.ssoandroidconsumer.entity.local.response;

import com.alvavia.ssoandroidconsumer.entity.local.LocalWSMessage;

public class LocalMACResponse extends LocalWSMessage {
    /**
     * The field initializer calls the subclass override, so getType must not depend on mac, which
     * is still unassigned at this point.
     */
    public final String type = getType().name();
    public final String mac;

    public LocalMACResponse(String rawPrimaryMac) {
        this.mac = rawPrimaryMac;
    }

    @Override
    protected MessageType getType() {
        return MessageType.MAC_RESPONSE;
    }
}
