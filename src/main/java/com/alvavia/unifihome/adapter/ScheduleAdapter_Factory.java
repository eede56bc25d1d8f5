/*
 * Builds ScheduleAdapter instances for Dagger. provideInstance calls the constructor and then
 * assigns the bus from the provider through the members injector. create wraps a provider in a
 * factory whose get does this on each call, while newScheduleAdapter only calls the constructor.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleAdapter_Factory implements Factory<ScheduleAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public ScheduleAdapter_Factory(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public ScheduleAdapter get() {
    return provideInstance(mBusProvider);
  }

  public static ScheduleAdapter provideInstance(Provider<MainThreadBus> mBusProvider) {
    ScheduleAdapter instance = new ScheduleAdapter();
    ScheduleAdapter_MembersInjector.injectMBus(instance, mBusProvider.get());
    return instance;
  }

  public static ScheduleAdapter_Factory create(Provider<MainThreadBus> mBusProvider) {
    return new ScheduleAdapter_Factory(mBusProvider);
  }

  public static ScheduleAdapter newScheduleAdapter() {
    return new ScheduleAdapter();
  }
}
