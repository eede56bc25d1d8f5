/*
 * Fills the bus field of a DevicesByTypeFragment. injectMembers takes a MainThreadBus from the
 * provider and passes it to injectBus, which writes it directly into the field. That write needs
 * the field to be visible from this package.
 */
package com.alvavia.unifihome.ui.devices.type;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesByTypeFragment_MembersInjector implements MembersInjector<DevicesByTypeFragment> {
  private final Provider<MainThreadBus> busProvider;

  public DevicesByTypeFragment_MembersInjector(Provider<MainThreadBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<DevicesByTypeFragment> create(Provider<MainThreadBus> busProvider) {
    return new DevicesByTypeFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(DevicesByTypeFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(DevicesByTypeFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }
}
