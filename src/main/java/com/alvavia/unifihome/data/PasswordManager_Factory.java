/*
 * A Dagger factory that makes a PasswordManager from the provider's Preferences, using constructor
 * injection only with no member-injection step.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordManager_Factory implements Factory<PasswordManager> {
  private final Provider<Preferences> preferencesProvider;

  public PasswordManager_Factory(Provider<Preferences> preferencesProvider) {
      this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PasswordManager get() {
    // Each call constructs a new PasswordManager; this class caches nothing.
    return newInstance(preferencesProvider.get());
  }

  public static PasswordManager_Factory create(Provider<Preferences> preferencesProvider) {
      return new PasswordManager_Factory(preferencesProvider);
  }

  public static PasswordManager newInstance(Preferences preferences) {
      return new PasswordManager(preferences);
  }
}
