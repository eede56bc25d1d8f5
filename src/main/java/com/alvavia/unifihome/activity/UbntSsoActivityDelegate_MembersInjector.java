/*
 * Fills the two injectable fields of a UbntSsoActivityDelegate from Providers given at
 * construction. injectMembers takes one value from each Provider and passes it to a static setter,
 * which just assigns the field.
 */
package com.alvavia.unifihome.activity;

import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UbntSsoActivityDelegate_MembersInjector implements MembersInjector<UbntSsoActivityDelegate> {
  private final Provider<UbntSsoManager> mSsoManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public UbntSsoActivityDelegate_MembersInjector(Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.mSsoManagerProvider = mSsoManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that matches the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<UbntSsoActivityDelegate> create(
      Provider<UbntSsoManager> mSsoManagerProvider, Provider<Preferences> preferencesProvider) {
    return new UbntSsoActivityDelegate_MembersInjector(mSsoManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(UbntSsoActivityDelegate instance) {
    // get() is called again on every injection, so whether the delegate shares an instance with
    // others depends on each Provider's scoping, not on this class.
    injectMSsoManager(instance, mSsoManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMSsoManager(UbntSsoActivityDelegate instance,
      UbntSsoManager mSsoManager) {
    instance.mSsoManager = mSsoManager;
  }

  public static void injectPreferences(UbntSsoActivityDelegate instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
