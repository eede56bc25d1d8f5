/*
 * Builds GroupDetailsFragmentViewModel instances, which need a groupId supplied by the caller as
 * well as the injected RouterManager. get(groupId) takes the RouterManager from the provider and
 * passes both values to newInstance. The class does not implement Dagger's Factory because of that
 * extra argument; GroupDetailsFragmentViewModel_Factory_Impl adapts it instead.
 */
package com.alvavia.unifihome.ui.groups.group.details;

import com.alvavia.unifihome.data.RouterManager;

import javax.inject.Provider;

public final class GroupDetailsFragmentViewModel_Factory {
  private final Provider<RouterManager> routerManagerProvider;

  public GroupDetailsFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  /**
   * groupId is passed through unchecked, so a null reaches the constructor unchanged.
   */
  public GroupDetailsFragmentViewModel get(String groupId) {
    return newInstance(routerManagerProvider.get(), groupId);
  }

  public static GroupDetailsFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new GroupDetailsFragmentViewModel_Factory(routerManagerProvider);
  }

  public static GroupDetailsFragmentViewModel newInstance(RouterManager routerManager,
      String groupId) {
    return new GroupDetailsFragmentViewModel(routerManager, groupId);
  }
}
