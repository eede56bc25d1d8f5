/*
 * Declares two Dagger modules that register AddGroupFragmentViewModel with Hilt's view-model
 * lookup. KeyModule adds the class's fully qualified name to a set of strings. BindsModule puts
 * the view model into a map of ViewModel under that same string.
 */
package com.alvavia.unifihome.ui.groups.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddGroupFragmentViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private AddGroupFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.groups.add.AddGroupFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key repeats the string that KeyModule adds to the set, so changing one without the
     * other makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.groups.add.AddGroupFragmentViewModel")
    public abstract ViewModel binds(AddGroupFragmentViewModel vm);
  }
}
