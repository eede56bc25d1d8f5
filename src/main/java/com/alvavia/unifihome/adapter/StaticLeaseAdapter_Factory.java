/*
 * Builds StaticLeaseAdapter instances for dependency injection. get constructs a new adapter on
 * each call and then sets its bus from the stored provider. The static helpers expose the same
 * steps without needing a factory instance.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaticLeaseAdapter_Factory implements Factory<StaticLeaseAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public StaticLeaseAdapter_Factory(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public StaticLeaseAdapter get() {
    return provideInstance(mBusProvider);
  }

  public static StaticLeaseAdapter provideInstance(Provider<MainThreadBus> mBusProvider) {
    StaticLeaseAdapter instance = new StaticLeaseAdapter();
    StaticLeaseAdapter_MembersInjector.injectMBus(instance, mBusProvider.get());
    return instance;
  }

  public static StaticLeaseAdapter_Factory create(Provider<MainThreadBus> mBusProvider) {
    return new StaticLeaseAdapter_Factory(mBusProvider);
  }

  /**
   * Constructs the adapter without setting the bus, unlike provideInstance.
   */
  public static StaticLeaseAdapter newStaticLeaseAdapter() {
    return new StaticLeaseAdapter();
  }
}
