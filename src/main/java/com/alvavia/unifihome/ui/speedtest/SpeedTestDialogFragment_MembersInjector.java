/*
 * Sets SpeedTestDialogFragment's one injected field, its MainThreadBus, taking a value from the
 * provider on each injectMembers call. injectMBus assigns the field directly and can also be used
 * on its own.
 */
package com.alvavia.unifihome.ui.speedtest;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedTestDialogFragment_MembersInjector implements MembersInjector<SpeedTestDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  public SpeedTestDialogFragment_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<SpeedTestDialogFragment> create(
      Provider<MainThreadBus> mBusProvider) {
    return new SpeedTestDialogFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(SpeedTestDialogFragment instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(SpeedTestDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
