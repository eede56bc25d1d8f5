/*
 * Builds SiteListAdapter instances for dependency injection. get creates a new adapter on every
 * call and sets its bus from the provider. newSiteListAdapter only constructs one, without setting
 * the bus.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteListAdapter_Factory implements Factory<SiteListAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public SiteListAdapter_Factory(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public SiteListAdapter get() {
    return provideInstance(mBusProvider);
  }

  public static SiteListAdapter provideInstance(Provider<MainThreadBus> mBusProvider) {
    SiteListAdapter instance = new SiteListAdapter();
    // The bus is set after the constructor has run.
    SiteListAdapter_MembersInjector.injectMBus(instance, mBusProvider.get());
    return instance;
  }

  public static SiteListAdapter_Factory create(Provider<MainThreadBus> mBusProvider) {
    return new SiteListAdapter_Factory(mBusProvider);
  }

  public static SiteListAdapter newSiteListAdapter() {
    return new SiteListAdapter();
  }
}
