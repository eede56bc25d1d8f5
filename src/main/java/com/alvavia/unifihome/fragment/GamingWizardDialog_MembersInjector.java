/*
 * Dagger members injector for GamingWizardDialog: each injectMembers call takes one MainThreadBus
 * from the provider and writes it into the dialog's mBus field through the static injectMBus,
 * which callers holding their own bus can also use directly.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamingWizardDialog_MembersInjector implements MembersInjector<GamingWizardDialog> {
  private final Provider<MainThreadBus> mBusProvider;

  public GamingWizardDialog_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<GamingWizardDialog> create(Provider<MainThreadBus> mBusProvider) {
    return new GamingWizardDialog_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(GamingWizardDialog instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(GamingWizardDialog instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
