/*
 * Declares one hook that fills a LoginActivity's injected fields.
 */
package com.alvavia.unifihome.login;

public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity activity);
}
