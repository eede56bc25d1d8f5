/*
 * Creates TeleportClientFragmentViewModel instances for Dagger; get resolves a RouterManager from
 * the stored provider and passes it to newInstance, which calls the view model's constructor.
 */
package com.alvavia.unifihome.ui.guest.teleport.client;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportClientFragmentViewModel_Factory implements Factory<TeleportClientFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public TeleportClientFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public TeleportClientFragmentViewModel get() {
    // The provider is read on every get, so each view model receives whatever RouterManager that
    // provider returns at that moment, shared or fresh according to its scope.
    return newInstance(routerManagerProvider.get());
  }

  public static TeleportClientFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new TeleportClientFragmentViewModel_Factory(routerManagerProvider);
  }

  public static TeleportClientFragmentViewModel newInstance(RouterManager routerManager) {
    return new TeleportClientFragmentViewModel(routerManager);
  }
}
