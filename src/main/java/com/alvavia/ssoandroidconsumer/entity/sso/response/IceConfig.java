/*
 * ICE server settings: a username, a credential and a list of URLs. The class exposes only
 * getters.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.response;

/**
 * Representation of a ICE config
 */
public class IceConfig {
    private String username;
    private String credential;
    private String[] urls;

    public String getUsername() {
        return username;
    }

    public String getCredential() {
        return credential;
    }

    /**
     * Returns the stored array itself, not a copy, so any change a caller makes to it alters this
     * config.
     */
    public String[] getUrls() {
        return urls;
    }
}
