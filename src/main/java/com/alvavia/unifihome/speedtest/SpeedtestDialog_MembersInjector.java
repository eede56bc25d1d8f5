/*
 * Dagger members injector that assigns SpeedtestDialog's mBus field from a MainThreadBus provider
 * on each injectMembers call; the static injectMBus sets a bus the caller already holds.
 */
package com.alvavia.unifihome.speedtest;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedtestDialog_MembersInjector implements MembersInjector<SpeedtestDialog> {
  private final Provider<MainThreadBus> mBusProvider;

  public SpeedtestDialog_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<SpeedtestDialog> create(Provider<MainThreadBus> mBusProvider) {
    return new SpeedtestDialog_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(SpeedtestDialog instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(SpeedtestDialog instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
