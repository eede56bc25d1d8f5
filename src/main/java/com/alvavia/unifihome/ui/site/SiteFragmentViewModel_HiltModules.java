/*
 * Registers SiteFragmentViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into a map keyed by the class's fully qualified name, and KeyModule adds that same name to a set
 * of keys. The two strings are identical, so the key and the map entry refer to the same view
 * model.
 */
package com.alvavia.unifihome.ui.site;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SiteFragmentViewModel_HiltModules {
  private SiteFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.site.SiteFragmentViewModel")
    public abstract ViewModel binds(SiteFragmentViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.site.SiteFragmentViewModel";
    }
  }
}
