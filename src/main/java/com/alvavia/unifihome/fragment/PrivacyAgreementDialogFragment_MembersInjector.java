/*
 * Fills PrivacyAgreementDialogFragment's injected bus field. Each injectMembers call takes a bus
 * from the held provider and passes it to the static injectMBus. injectMBus writes the public
 * field directly and can also be called on its own with a ready bus.
 */
package com.alvavia.unifihome.fragment;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyAgreementDialogFragment_MembersInjector implements MembersInjector<PrivacyAgreementDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  public PrivacyAgreementDialogFragment_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<PrivacyAgreementDialogFragment> create(
      Provider<MainThreadBus> mBusProvider) {
    return new PrivacyAgreementDialogFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(PrivacyAgreementDialogFragment instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(PrivacyAgreementDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
