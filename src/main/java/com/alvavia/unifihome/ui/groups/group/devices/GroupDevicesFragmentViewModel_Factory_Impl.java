/*
 * Adapts the delegate factory to the GroupDevicesFragmentViewModel.Factory interface, so
 * create(groupId) forwards unchanged to delegateFactory.get(groupId). The static create wraps one
 * such adapter in Dagger's InstanceFactory, giving a Provider that returns that same adapter
 * object on every get.
 */
package com.alvavia.unifihome.ui.groups.group.devices;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GroupDevicesFragmentViewModel_Factory_Impl implements GroupDevicesFragmentViewModel.Factory {
  private final GroupDevicesFragmentViewModel_Factory delegateFactory;

  GroupDevicesFragmentViewModel_Factory_Impl(GroupDevicesFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GroupDevicesFragmentViewModel create(String groupId) {
    return delegateFactory.get(groupId);
  }

  public static Provider<GroupDevicesFragmentViewModel.Factory> create(
      GroupDevicesFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GroupDevicesFragmentViewModel_Factory_Impl(delegateFactory));
  }
}
