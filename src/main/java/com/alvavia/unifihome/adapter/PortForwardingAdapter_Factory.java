/*
 * Builds PortForwardingAdapter instances for the dependency graph: get constructs one with no
 * arguments and then assigns its bus, asking the provider again on every call.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortForwardingAdapter_Factory implements Factory<PortForwardingAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public PortForwardingAdapter_Factory(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public PortForwardingAdapter get() {
    return provideInstance(mBusProvider);
  }

  public static PortForwardingAdapter provideInstance(Provider<MainThreadBus> mBusProvider) {
    PortForwardingAdapter instance = new PortForwardingAdapter();
    // The bus is set only after construction, so the constructor cannot use it.
    PortForwardingAdapter_MembersInjector.injectMBus(instance, mBusProvider.get());
    return instance;
  }

  public static PortForwardingAdapter_Factory create(Provider<MainThreadBus> mBusProvider) {
    return new PortForwardingAdapter_Factory(mBusProvider);
  }

  public static PortForwardingAdapter newPortForwardingAdapter() {
    // Returns an adapter whose bus field is not assigned here; a caller must inject it separately.
    return new PortForwardingAdapter();
  }
}
