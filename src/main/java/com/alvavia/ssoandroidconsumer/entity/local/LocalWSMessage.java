package com.alvavia.ssoandroidconsumer.entity.local;

/**
 * Base class for the messages exchanged with local devices over the websocket.
 */
public abstract class LocalWSMessage {
    /**
     * Each subclass reads its type in a field initializer, so the result must be a constant that
     * does not depend on subclass fields.
     */
    protected abstract MessageType getType();

    public enum MessageType {
        MAC_REQUEST,
        MAC_RESPONSE,
        ADOPTION_KEY_OFFER
    }
}
