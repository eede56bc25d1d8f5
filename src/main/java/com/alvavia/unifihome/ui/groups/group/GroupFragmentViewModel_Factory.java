/*
 * Builds GroupFragmentViewModel instances for Dagger. get() pulls a RouterManager from the stored
 * provider and passes it to the static newInstance, which calls the constructor. create wraps a
 * provider so each request to the graph yields a new view model.
 */
package com.alvavia.unifihome.ui.groups.group;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupFragmentViewModel_Factory implements Factory<GroupFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public GroupFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public GroupFragmentViewModel get() {
    // Each call asks the provider again and returns a new view model; no instance is held between
    // calls.
    return newInstance(routerManagerProvider.get());
  }

  public static GroupFragmentViewModel_Factory create(Provider<RouterManager> routerManagerProvider) {
    return new GroupFragmentViewModel_Factory(routerManagerProvider);
  }

  public static GroupFragmentViewModel newInstance(RouterManager routerManager) {
    return new GroupFragmentViewModel(routerManager);
  }
}
