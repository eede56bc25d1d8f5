/*
 * Assigns the injected bus to an existing ScheduleAdapter. injectMembers asks the provider for a
 * bus on each call, while the static injectMBus writes a given bus straight into the
 * package-private field, which is why that field cannot be private.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleAdapter_MembersInjector implements MembersInjector<ScheduleAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public ScheduleAdapter_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<ScheduleAdapter> create(Provider<MainThreadBus> mBusProvider) {
    return new ScheduleAdapter_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(ScheduleAdapter instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(ScheduleAdapter instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
