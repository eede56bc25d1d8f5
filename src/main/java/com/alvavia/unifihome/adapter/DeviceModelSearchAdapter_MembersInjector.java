/*
 * Assigns a bus from the provider into the bus field of an existing DeviceModelSearchAdapter,
 * asking the provider again each time injectMembers runs.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceModelSearchAdapter_MembersInjector implements MembersInjector<DeviceModelSearchAdapter> {
  private final Provider<MainThreadBus> busProvider;

  public DeviceModelSearchAdapter_MembersInjector(Provider<MainThreadBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<DeviceModelSearchAdapter> create(Provider<MainThreadBus> busProvider) {
    return new DeviceModelSearchAdapter_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(DeviceModelSearchAdapter instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Static, so a caller already holding a bus can set the field without building an injector; it
   * writes the field directly.
   */
  public static void injectBus(DeviceModelSearchAdapter instance, MainThreadBus bus) {
    instance.bus = bus;
  }
}
