/*
 * Fills TeleportFragment's bus field with a MainThreadBus: injectMembers fetches one from the
 * provider and hands it to the static injectBus, which assigns the field directly.
 */
package com.alvavia.unifihome.ui.guest.teleport;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeleportFragment_MembersInjector implements MembersInjector<TeleportFragment> {
  private final Provider<MainThreadBus> busProvider;

  public TeleportFragment_MembersInjector(Provider<MainThreadBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<TeleportFragment> create(Provider<MainThreadBus> busProvider) {
    return new TeleportFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(TeleportFragment instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns directly with no null check, so the field must be visible to this package.
   */
  public static void injectBus(TeleportFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }
}
