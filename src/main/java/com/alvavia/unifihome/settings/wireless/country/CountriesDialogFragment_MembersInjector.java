/*
 * Dagger MembersInjector that fills the bus field of a CountriesDialogFragment. It holds one
 * Provider and asks it for a value on each injectMembers call. The static injectMBus also lets a
 * caller set the field directly. It writes to the field without reflection, so mBus must stay
 * non-private.
 */
package com.alvavia.unifihome.settings.wireless.country;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountriesDialogFragment_MembersInjector implements MembersInjector<CountriesDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  public CountriesDialogFragment_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<CountriesDialogFragment> create(Provider<MainThreadBus> mBusProvider) {
    return new CountriesDialogFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(CountriesDialogFragment instance) {
    // Calls get() once per injection, so whether instances are shared depends on the provider's
    // binding.
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(CountriesDialogFragment instance, MainThreadBus mBus) {
    // A plain field write; it needs the protected field to be reachable from this package.
    instance.mBus = mBus;
  }
}
