/*
 * Builds FamilyAdapter instances for the dependency graph: get constructs one with no arguments
 * and then sets its bus, asking the provider on every call.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyAdapter_Factory implements Factory<FamilyAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public FamilyAdapter_Factory(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public FamilyAdapter get() {
    return provideInstance(mBusProvider);
  }

  public static FamilyAdapter provideInstance(Provider<MainThreadBus> mBusProvider) {
    FamilyAdapter instance = new FamilyAdapter();
    // The bus is assigned only after construction, so the constructor cannot use it.
    FamilyAdapter_MembersInjector.injectMBus(instance, mBusProvider.get());
    return instance;
  }

  public static FamilyAdapter_Factory create(Provider<MainThreadBus> mBusProvider) {
    return new FamilyAdapter_Factory(mBusProvider);
  }

  public static FamilyAdapter newFamilyAdapter() {
    // Returns an adapter whose bus field is not assigned here.
    return new FamilyAdapter();
  }
}
