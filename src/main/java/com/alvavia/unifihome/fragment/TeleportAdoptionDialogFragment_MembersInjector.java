/*
 * Fills TeleportAdoptionDialogFragment's bus field from a provider. injectMembers asks the
 * provider for a value on every call, so each injected fragment gets whatever the provider returns
 * at that moment.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the bus into TeleportAdoptionDialogFragment.
 */
public final class TeleportAdoptionDialogFragment_MembersInjector implements MembersInjector<TeleportAdoptionDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  public TeleportAdoptionDialogFragment_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<TeleportAdoptionDialogFragment> create(Provider<MainThreadBus> mBusProvider) {
    return new TeleportAdoptionDialogFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(TeleportAdoptionDialogFragment instance) {
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * The static form writes the field without an injector instance; the field must stay visible to
   * this class for the assignment to compile.
   */
  public static void injectMBus(TeleportAdoptionDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
