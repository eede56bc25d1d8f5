/*
 * Builds TeleportFragmentViewModel instances for Dagger, taking a RouterManager from the held
 * provider on each get call and passing it to the view model constructor.
 */
package com.alvavia.unifihome.ui.guest.teleport;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportFragmentViewModel_Factory implements Factory<TeleportFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public TeleportFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public TeleportFragmentViewModel get() {
    // The provider is asked again on every call, so whether instances share one RouterManager
    // depends on how that provider is scoped.
    return newInstance(routerManagerProvider.get());
  }

  public static TeleportFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new TeleportFragmentViewModel_Factory(routerManagerProvider);
  }

  public static TeleportFragmentViewModel newInstance(RouterManager routerManager) {
    return new TeleportFragmentViewModel(routerManager);
  }
}
