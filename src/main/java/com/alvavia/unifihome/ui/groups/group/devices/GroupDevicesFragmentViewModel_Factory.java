/*
 * Builds GroupDevicesFragmentViewModel objects from a RouterManager drawn from a Provider and a
 * group id supplied by the caller. The static create wraps the provider. get feeds both values
 * into newInstance, which calls the constructor directly.
 */
package com.alvavia.unifihome.ui.groups.group.devices;

import com.alvavia.unifihome.data.RouterManager;

import javax.inject.Provider;

public final class GroupDevicesFragmentViewModel_Factory {
  private final Provider<RouterManager> routerManagerProvider;

  public GroupDevicesFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  /**
   * Asks the provider for a RouterManager on every call, so whether view models share one depends
   * on how that provider is scoped.
   */
  public GroupDevicesFragmentViewModel get(String groupId) {
    return newInstance(routerManagerProvider.get(), groupId);
  }

  public static GroupDevicesFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new GroupDevicesFragmentViewModel_Factory(routerManagerProvider);
  }

  public static GroupDevicesFragmentViewModel newInstance(RouterManager routerManager,
      String groupId) {
    return new GroupDevicesFragmentViewModel(routerManager, groupId);
  }
}
