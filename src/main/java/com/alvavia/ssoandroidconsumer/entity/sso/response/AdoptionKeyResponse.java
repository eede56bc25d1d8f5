/*
 * Immutable holder for an adoption key returned by the SSO service. It can render itself as JSON
 * for logging.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.response;

import com.google.gson.GsonBuilder;

/**
 * Resulting adoption key
 */
public class AdoptionKeyResponse {
    public final String adoptionKey;

    public AdoptionKeyResponse(String key) {
        this.adoptionKey = key;
    }

    @Override
    public String toString() {
        // A new Gson instance is built on each call. The key appears in the output only when it is
        // non-null.
        return new GsonBuilder().create().toJson(this);
    }
}
