/*
 * Builds AddGroupFragmentViewModel instances for Dagger. get() asks the held provider for a
 * RouterManager and passes it to the static newInstance, which calls the constructor. create wraps
 * a provider so the graph can hand out a fresh view model on each request.
 */
package com.alvavia.unifihome.ui.groups.add;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddGroupFragmentViewModel_Factory implements Factory<AddGroupFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public AddGroupFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public AddGroupFragmentViewModel get() {
    // Each call asks the provider again and builds a new view model; nothing is kept here between
    // calls.
    return newInstance(routerManagerProvider.get());
  }

  public static AddGroupFragmentViewModel_Factory create(Provider<RouterManager> routerManagerProvider) {
    return new AddGroupFragmentViewModel_Factory(routerManagerProvider);
  }

  public static AddGroupFragmentViewModel newInstance(RouterManager routerManager) {
    return new AddGroupFragmentViewModel(routerManager);
  }
}
