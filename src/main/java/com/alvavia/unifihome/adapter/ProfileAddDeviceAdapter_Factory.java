/*
 * Builds adapters for dependency injection. get and provideInstance construct a new adapter on
 * each call and then assign its mBus from the provider through the members injector.
 * newProfileAddDeviceAdapter only runs the constructor.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAddDeviceAdapter_Factory implements Factory<ProfileAddDeviceAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public ProfileAddDeviceAdapter_Factory(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public ProfileAddDeviceAdapter get() {
    // Nothing is cached here, so every get returns a fresh adapter.
    return provideInstance(mBusProvider);
  }

  public static ProfileAddDeviceAdapter provideInstance(Provider<MainThreadBus> mBusProvider) {
    ProfileAddDeviceAdapter instance = new ProfileAddDeviceAdapter();
    ProfileAddDeviceAdapter_MembersInjector.injectMBus(instance, mBusProvider.get());
    return instance;
  }

  public static ProfileAddDeviceAdapter_Factory create(Provider<MainThreadBus> mBusProvider) {
    return new ProfileAddDeviceAdapter_Factory(mBusProvider);
  }

  public static ProfileAddDeviceAdapter newProfileAddDeviceAdapter() {
    return new ProfileAddDeviceAdapter();
  }
}
