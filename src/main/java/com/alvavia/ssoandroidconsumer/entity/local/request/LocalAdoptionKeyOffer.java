/*
 * Outgoing websocket message offering an adoption key to a local device. It carries the key and a
 * type tag set to the enum name "ADOPTION_KEY_OFFER".
 */
package com.alvavia.ssoandroidconsumer.entity.local.request;

import com.alvavia.ssoandroidconsumer.entity.local.LocalWSMessage;

public class LocalAdoptionKeyOffer extends LocalWSMessage {
    /**
     * Set during construction by calling the overridden getType(). This works only because getType
     * returns a constant and reads no fields.
     */
    public final String type = getType().name();
    public final String adoptionKey;

    public LocalAdoptionKeyOffer(String adoptionKey) {
        this.adoptionKey = adoptionKey;
    }

    @Override
    protected MessageType getType() {
        return MessageType.ADOPTION_KEY_OFFER;
    }
}
