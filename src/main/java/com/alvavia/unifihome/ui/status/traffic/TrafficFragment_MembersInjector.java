/*
 * Fills the mBus field of an already constructed TrafficFragment. injectMembers takes a
 * MainThreadBus from the provider given at construction and assigns it through injectMBus. The
 * static injectMBus writes the field directly, so mBus must stay visible to this package and
 * cannot be private.
 */
package com.alvavia.unifihome.ui.status.traffic;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrafficFragment_MembersInjector implements MembersInjector<TrafficFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  public TrafficFragment_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<TrafficFragment> create(Provider<MainThreadBus> mBusProvider) {
    return new TrafficFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(TrafficFragment instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(TrafficFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
