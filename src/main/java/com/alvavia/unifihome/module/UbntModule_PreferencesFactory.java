/*
 * Supplies Preferences to the Dagger graph: get() resolves the UbntApplication from its provider
 * and passes it to the module's preferences method, wrapped in a null check. The static create and
 * provideInstance methods let other code build or call this factory without an instance. Each
 * get() calls the module again, so any reuse of one Preferences object is up to the module or the
 * graph.
 */
package com.alvavia.unifihome.module;

import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.util.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UbntModule_PreferencesFactory implements Factory<Preferences> {
  private final UbntModule module;
  private final Provider<UbntApplication> ubntApplicationProvider;

  public UbntModule_PreferencesFactory(UbntModule module, Provider<UbntApplication> ubntApplicationProvider) {
    this.module = module;
    this.ubntApplicationProvider = ubntApplicationProvider;
  }

  @Override
  public Preferences get() {
    return provideInstance(module, ubntApplicationProvider);
  }

  public static Preferences provideInstance(UbntModule module, Provider<UbntApplication> ubntApplicationProvider) {
    return proxyPreferences(module, ubntApplicationProvider.get());
  }

  public static UbntModule_PreferencesFactory create(UbntModule module,
      Provider<UbntApplication> ubntApplicationProvider) {
    return new UbntModule_PreferencesFactory(module, ubntApplicationProvider);
  }

  public static Preferences proxyPreferences(UbntModule instance, UbntApplication ubntApplication) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.preferences(ubntApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
