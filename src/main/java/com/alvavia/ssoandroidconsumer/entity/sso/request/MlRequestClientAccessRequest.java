package com.alvavia.ssoandroidconsumer.entity.sso.request;

/**
 * Requesting client access with a client hint
 */
public class MlRequestClientAccessRequest {
    /**
     * The field name keeps its snake case, matching the serialized key.
     */
    public final String client_hint;

    public MlRequestClientAccessRequest(String client_hint) {
        this.client_hint = client_hint;
    }
}
