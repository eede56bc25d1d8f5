/*
 * Supplies an IotPePortsFragment with its MainThreadBus. The constructor or create stores the
 * provider, and each injectMembers call pulls a bus from it and assigns the fragment's mainBus
 * field directly.
 */
package com.alvavia.unifihome.ui.iot.ports;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IotPePortsFragment_MembersInjector implements MembersInjector<IotPePortsFragment> {
  private final Provider<MainThreadBus> mainBusProvider;

  public IotPePortsFragment_MembersInjector(Provider<MainThreadBus> mainBusProvider) {
    this.mainBusProvider = mainBusProvider;
  }

  public static MembersInjector<IotPePortsFragment> create(
      Provider<MainThreadBus> mainBusProvider) {
    return new IotPePortsFragment_MembersInjector(mainBusProvider);
  }

  @Override
  public void injectMembers(IotPePortsFragment instance) {
    injectMainBus(instance, mainBusProvider.get());
  }

  /**
   * The field is written directly, so it must stay non-private in the fragment.
   */
  public static void injectMainBus(IotPePortsFragment instance, MainThreadBus mainBus) {
    instance.mainBus = mainBus;
  }
}
