/*
 * Builds Teleport objects for Dagger from two providers, one for the API data source and one for
 * the preferences data source. get() resolves the API provider first and then the preferences
 * provider. It passes both values to newInstance, which calls the Teleport constructor. create is
 * the static entry point that stores the two providers.
 */
package com.alvavia.unifihome.teleport.network.teleport;

import com.alvavia.unifihome.teleport.network.teleport.api.TeleportApiDataSource;
import com.alvavia.unifihome.teleport.network.teleport.prefs.TeleportPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Teleport_Factory implements Factory<Teleport> {
  private final Provider<TeleportApiDataSource> apiProvider;

  private final Provider<TeleportPrefsDataSource> prefsProvider;

  public Teleport_Factory(Provider<TeleportApiDataSource> apiProvider,
      Provider<TeleportPrefsDataSource> prefsProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Teleport get() {
    return newInstance(apiProvider.get(), prefsProvider.get());
  }

  public static Teleport_Factory create(Provider<TeleportApiDataSource> apiProvider,
      Provider<TeleportPrefsDataSource> prefsProvider) {
    return new Teleport_Factory(apiProvider, prefsProvider);
  }

  public static Teleport newInstance(TeleportApiDataSource api, TeleportPrefsDataSource prefs) {
    return new Teleport(api, prefs);
  }
}
