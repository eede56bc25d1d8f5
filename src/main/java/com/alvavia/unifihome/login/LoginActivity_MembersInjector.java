/*
 * Fills a LoginActivity's ssoDelegate and assistedFactory fields from two providers. injectMembers
 * asks each provider for a value on every call. The static inject methods each set one field
 * directly. create builds an injector over the same providers.
 */
package com.alvavia.unifihome.login;

import com.alvavia.unifihome.activity.UbntSsoActivityDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<UbntSsoActivityDelegate> ssoDelegateProvider;

    private final Provider<LoginViewModel.Factory> assistedFactoryProvider;

    public LoginActivity_MembersInjector(Provider<UbntSsoActivityDelegate> ssoDelegateProvider,
            Provider<LoginViewModel.Factory> assistedFactoryProvider) {
        this.ssoDelegateProvider = ssoDelegateProvider;
        this.assistedFactoryProvider = assistedFactoryProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<UbntSsoActivityDelegate> ssoDelegateProvider,
            Provider<LoginViewModel.Factory> assistedFactoryProvider) {
        return new LoginActivity_MembersInjector(ssoDelegateProvider, assistedFactoryProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // Delegate first, then factory; whether each get() returns a new or a shared instance
        // depends on the provider.
        injectSsoDelegate(instance, ssoDelegateProvider.get());
        injectAssistedFactory(instance, assistedFactoryProvider.get());
    }

    public static void injectSsoDelegate(LoginActivity instance,
            UbntSsoActivityDelegate ssoDelegate) {
        instance.ssoDelegate = ssoDelegate;
    }

    public static void injectAssistedFactory(LoginActivity instance,
            LoginViewModel.Factory assistedFactory) {
        instance.assistedFactory = assistedFactory;
    }
}
