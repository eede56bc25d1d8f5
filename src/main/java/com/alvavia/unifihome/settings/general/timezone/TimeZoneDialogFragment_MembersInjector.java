/*
 * Dagger members injector that fills the fragment's bus field. injectMembers asks the provider for
 * a MainThreadBus on each call and assigns it through injectMBus, which writes the package-visible
 * field directly.
 */
package com.alvavia.unifihome.settings.general.timezone;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeZoneDialogFragment_MembersInjector implements MembersInjector<TimeZoneDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  public TimeZoneDialogFragment_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<TimeZoneDialogFragment> create(Provider<MainThreadBus> mBusProvider) {
    return new TimeZoneDialogFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(TimeZoneDialogFragment instance) {
    // A fresh provider lookup happens per injection; whether it yields a shared bus depends on the
    // binding's scope.
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(TimeZoneDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
