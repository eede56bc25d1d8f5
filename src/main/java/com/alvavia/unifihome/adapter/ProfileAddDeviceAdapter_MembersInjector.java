/*
 * Sets the adapter's mBus field from a provider, either through injectMembers on an existing
 * instance or through the static injectMBus that the factory also calls.
 */
package com.alvavia.unifihome.adapter;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAddDeviceAdapter_MembersInjector implements MembersInjector<ProfileAddDeviceAdapter> {
  private final Provider<MainThreadBus> mBusProvider;

  public ProfileAddDeviceAdapter_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<ProfileAddDeviceAdapter> create(
      Provider<MainThreadBus> mBusProvider) {
    return new ProfileAddDeviceAdapter_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(ProfileAddDeviceAdapter instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(ProfileAddDeviceAdapter instance, MainThreadBus mBus) {
    // Direct assignment works because mBus is package-private and this class is in the adapter's
    // package.
    instance.mBus = mBus;
  }
}
