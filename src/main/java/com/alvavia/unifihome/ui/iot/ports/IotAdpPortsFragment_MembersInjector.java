/*
 * Supplies an IotAdpPortsFragment with its MainThreadBus. The constructor or create stores the
 * provider, and each injectMembers call pulls a bus from it and assigns the fragment's mainBus
 * field directly.
 */
package com.alvavia.unifihome.ui.iot.ports;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IotAdpPortsFragment_MembersInjector implements MembersInjector<IotAdpPortsFragment> {
  private final Provider<MainThreadBus> mainBusProvider;

  public IotAdpPortsFragment_MembersInjector(Provider<MainThreadBus> mainBusProvider) {
    this.mainBusProvider = mainBusProvider;
  }

  public static MembersInjector<IotAdpPortsFragment> create(
      Provider<MainThreadBus> mainBusProvider) {
    return new IotAdpPortsFragment_MembersInjector(mainBusProvider);
  }

  @Override
  public void injectMembers(IotAdpPortsFragment instance) {
    injectMainBus(instance, mainBusProvider.get());
  }

  /**
   * The field is written directly, so it must stay non-private in the fragment.
   */
  public static void injectMainBus(IotAdpPortsFragment instance, MainThreadBus mainBus) {
    instance.mainBus = mainBus;
  }
}
