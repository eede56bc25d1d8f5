/*
 * A Dagger factory that builds AmplifiManager through its constructor and then runs field
 * injection from a second Preferences provider.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifiManager_Factory implements Factory<AmplifiManager> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Preferences> membersPreferencesProvider;

  public AmplifiManager_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<Preferences> membersPreferencesProvider) {
      this.preferencesProvider = preferencesProvider;
      this.membersPreferencesProvider = membersPreferencesProvider;
  }

  /**
   * Each call asks both providers once. If they return different instances, the field ends up
   * holding the one from the members provider, because that injection runs last.
   */
  @Override
  public AmplifiManager get() {
    AmplifiManager instance = newInstance(preferencesProvider.get());
      AmplifiManager_MembersInjector.injectPreferences(instance, membersPreferencesProvider.get());
      return instance;
  }

  public static AmplifiManager_Factory create(
          Provider<Preferences> preferencesProvider,
          Provider<Preferences> membersPreferencesProvider) {
      return new AmplifiManager_Factory(preferencesProvider, membersPreferencesProvider);
  }

  /**
   * Runs only the constructor; the field injection done in get() is skipped here.
   */
  public static AmplifiManager newInstance(Preferences preferences) {
      return new AmplifiManager(preferences);
  }
}
