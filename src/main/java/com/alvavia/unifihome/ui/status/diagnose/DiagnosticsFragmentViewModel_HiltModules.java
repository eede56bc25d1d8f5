/*
 * Registers DiagnosticsFragmentViewModel with Hilt's view model lookup. BindsModule puts the
 * injected view model into a map of ViewModel keyed by its fully qualified class name, and
 * KeyModule adds that same name to a set of strings. Keeping the two strings equal is what pairs
 * the set entry with the map entry.
 */
package com.alvavia.unifihome.ui.status.diagnose;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DiagnosticsFragmentViewModel_HiltModules {
  private DiagnosticsFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragmentViewModel")
    public abstract ViewModel binds(DiagnosticsFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.status.diagnose.DiagnosticsFragmentViewModel";
    }
  }
}
