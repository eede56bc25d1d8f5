package com.alvavia.ssoandroidconsumer.entity.sso.response;

/**
 * Representation of a SSO success flag
 */
public class SSOSuccessEvent {
    /**
     * Wraps a single success flag.
     */
    public final boolean success;

    public SSOSuccessEvent(boolean success) {
        this.success = success;
    }
}
