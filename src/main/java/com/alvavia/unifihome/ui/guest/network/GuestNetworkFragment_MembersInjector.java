/*
 * Sets a GuestNetworkFragment's bus field to a MainThreadBus. injectMembers fetches the bus from
 * the provider when it runs and passes it to the static injectBus. injectBus writes the field
 * directly and can also be called on its own.
 */
package com.alvavia.unifihome.ui.guest.network;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestNetworkFragment_MembersInjector implements MembersInjector<GuestNetworkFragment> {
  private final Provider<MainThreadBus> busProvider;

  public GuestNetworkFragment_MembersInjector(Provider<MainThreadBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<GuestNetworkFragment> create(Provider<MainThreadBus> busProvider) {
    return new GuestNetworkFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(GuestNetworkFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(GuestNetworkFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }
}
