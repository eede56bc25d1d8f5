/*
 * Sets AmplifiManager's package-visible preferences field from a provider. It can be used as a
 * MembersInjector or through the static injectPreferences that AmplifiManager_Factory calls.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmplifiManager_MembersInjector
    implements MembersInjector<AmplifiManager> {
  private final Provider<Preferences> preferencesProvider;

  public AmplifiManager_MembersInjector(Provider<Preferences> preferencesProvider) {
      this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AmplifiManager> create(
          Provider<Preferences> preferencesProvider) {
      return new AmplifiManager_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AmplifiManager instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * A direct field write, so it has to be in the same package as AmplifiManager. Because it is
   * static, the factory can inject without creating an injector.
   */
  public static void injectPreferences(AmplifiManager instance, Preferences preferences) {
      instance.preferences = preferences;
  }
}
