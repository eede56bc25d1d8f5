/*
 * Dagger Factory for UbntSsoActivityDelegate. get() creates an instance with the no-argument
 * constructor and then sets its manager and preferences fields from the two providers, so those
 * fields are still unset while the constructor runs.
 */
package com.alvavia.unifihome.activity;

import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UbntSsoActivityDelegate_Factory implements Factory<UbntSsoActivityDelegate> {
  private final Provider<UbntSsoManager> mSsoManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public UbntSsoActivityDelegate_Factory(Provider<UbntSsoManager> mSsoManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.mSsoManagerProvider = mSsoManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UbntSsoActivityDelegate get() {
    UbntSsoActivityDelegate instance = newInstance();
    UbntSsoActivityDelegate_MembersInjector.injectMSsoManager(instance, mSsoManagerProvider.get());
    UbntSsoActivityDelegate_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static UbntSsoActivityDelegate_Factory create(
      Provider<UbntSsoManager> mSsoManagerProvider, Provider<Preferences> preferencesProvider) {
    return new UbntSsoActivityDelegate_Factory(mSsoManagerProvider, preferencesProvider);
  }

  // Returns an instance whose fields are not yet injected.
  public static UbntSsoActivityDelegate newInstance() {
    return new UbntSsoActivityDelegate();
  }
}
