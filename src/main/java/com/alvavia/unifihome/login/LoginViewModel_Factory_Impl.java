/*
 * Adapts LoginViewModel_Factory to the LoginViewModel.Factory interface by forwarding create to
 * get. The static create wraps one adapter in an InstanceFactory, so the returned provider hands
 * out that same adapter every time.
 */
package com.alvavia.unifihome.login;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoginViewModel_Factory_Impl implements LoginViewModel.Factory {
    private final LoginViewModel_Factory delegateFactory;

    LoginViewModel_Factory_Impl(LoginViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public LoginViewModel create(LoginViewModel.LoginViewModelContract contract) {
        return delegateFactory.get(contract);
    }

    public static Provider<LoginViewModel.Factory> create(LoginViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new LoginViewModel_Factory_Impl(delegateFactory));
    }
}
