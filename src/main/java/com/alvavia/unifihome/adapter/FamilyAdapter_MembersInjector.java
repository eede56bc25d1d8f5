/*
 * Assigns a bus from the provider into an existing FamilyAdapter, asking the provider again each
 * time injectMembers runs.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyAdapter_MembersInjector implements MembersInjector<FamilyAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public FamilyAdapter_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<FamilyAdapter> create(Provider<MainThreadBus> mBusProvider) {
    return new FamilyAdapter_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(FamilyAdapter instance) {
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * Static so the factory can reuse it without an injector instance; it writes the field directly.
   */
  public static void injectMBus(FamilyAdapter instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
