/*
 * Fills the bus field of a GroupManageRulesFragment. injectMembers takes a MainThreadBus from the
 * provider and hands it to the static injectBus, which assigns the field directly. The static
 * helper can also be called on its own with a bus the caller already holds.
 */
package com.alvavia.unifihome.ui.groups.add;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManageRulesFragment_MembersInjector implements MembersInjector<GroupManageRulesFragment> {
  private final Provider<MainThreadBus> busProvider;

  public GroupManageRulesFragment_MembersInjector(Provider<MainThreadBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<GroupManageRulesFragment> create(Provider<MainThreadBus> busProvider) {
    return new GroupManageRulesFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(GroupManageRulesFragment instance) {
    // The provider is asked once per injection, so injecting twice may set a different bus object.
    injectBus(instance, busProvider.get());
  }

  /**
   * The field is assigned from this class, so it must stay visible within the package; making it
   * private breaks this class.
   */
  public static void injectBus(GroupManageRulesFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }
}
