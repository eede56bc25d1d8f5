/*
 * Builds AccountViewModel instances for Dagger. get() pulls a UbntSsoManager from the stored
 * provider on each call and hands it to newInstance, which calls the constructor. The static
 * create() wraps a provider in a new factory.
 */
package com.alvavia.unifihome.ui.account;

import com.alvavia.unifihome.network.sso.UbntSsoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<UbntSsoManager> ssoManagerProvider;

  public AccountViewModel_Factory(Provider<UbntSsoManager> ssoManagerProvider) {
    this.ssoManagerProvider = ssoManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    // The provider is asked again on every get(), so whether two view models share a manager
    // depends on how UbntSsoManager is bound.
    return newInstance(ssoManagerProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<UbntSsoManager> ssoManagerProvider) {
    return new AccountViewModel_Factory(ssoManagerProvider);
  }

  /**
   * Static, so code that already holds a UbntSsoManager can build the view model without going
   * through a provider.
   */
  public static AccountViewModel newInstance(UbntSsoManager ssoManager) {
    return new AccountViewModel(ssoManager);
  }
}
