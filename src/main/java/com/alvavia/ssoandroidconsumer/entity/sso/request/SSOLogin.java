/*
 * Credentials for an SSO login, held as two immutable strings.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.request;

/**
 * Structure needed for SSO login
 */
public class SSOLogin {
    public final String user;
    public final String password;

    public SSOLogin(String user, String password) {
        this.user = user;
        this.password = password;
    }
}
