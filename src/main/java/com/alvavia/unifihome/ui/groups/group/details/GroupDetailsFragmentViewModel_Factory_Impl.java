/*
 * Adapts GroupDetailsFragmentViewModel_Factory to the GroupDetailsFragmentViewModel.Factory
 * interface. Code holding that interface calls create(groupId) and gets a view model built with
 * the injected RouterManager and that id.
 */
package com.alvavia.unifihome.ui.groups.group.details;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GroupDetailsFragmentViewModel_Factory_Impl implements GroupDetailsFragmentViewModel.Factory {
  private final GroupDetailsFragmentViewModel_Factory delegateFactory;

  GroupDetailsFragmentViewModel_Factory_Impl(GroupDetailsFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GroupDetailsFragmentViewModel create(String groupId) {
    // Forwards the call directly to the delegate; a new view model is built on each call.
    return delegateFactory.get(groupId);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get() on the returned provider yields that
   * same adapter object.
   */
  public static Provider<GroupDetailsFragmentViewModel.Factory> create(
      GroupDetailsFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GroupDetailsFragmentViewModel_Factory_Impl(delegateFactory));
  }
}
