/*
 * Builds GroupSelectDeviceFragmentViewModel instances for Dagger. get() takes a RouterManager from
 * the held provider and passes it to the static newInstance, which runs the constructor. create
 * wraps the provider so the graph can hand out a new view model on each request.
 */
package com.alvavia.unifihome.ui.groups.add;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupSelectDeviceFragmentViewModel_Factory implements Factory<GroupSelectDeviceFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public GroupSelectDeviceFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public GroupSelectDeviceFragmentViewModel get() {
    // The provider is asked again on every call, and a separate view model is returned each time.
    return newInstance(routerManagerProvider.get());
  }

  public static GroupSelectDeviceFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new GroupSelectDeviceFragmentViewModel_Factory(routerManagerProvider);
  }

  public static GroupSelectDeviceFragmentViewModel newInstance(RouterManager routerManager) {
    return new GroupSelectDeviceFragmentViewModel(routerManager);
  }
}
