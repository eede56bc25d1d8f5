/*
 * Assigns a bus from the provider into an existing PortForwardingAdapter, asking the provider
 * again each time injectMembers runs.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortForwardingAdapter_MembersInjector implements MembersInjector<PortForwardingAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public PortForwardingAdapter_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<PortForwardingAdapter> create(
      Provider<MainThreadBus> mBusProvider) {
    return new PortForwardingAdapter_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(PortForwardingAdapter instance) {
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * Static so the factory can set the field without an injector instance; it writes the field
   * directly.
   */
  public static void injectMBus(PortForwardingAdapter instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
