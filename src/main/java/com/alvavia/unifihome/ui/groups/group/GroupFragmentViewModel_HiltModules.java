/*
 * Declares two Dagger modules that register GroupFragmentViewModel with Hilt's view-model lookup.
 * KeyModule adds its fully qualified class name to a string set. BindsModule enters the view model
 * into a ViewModel map under that same string.
 */
package com.alvavia.unifihome.ui.groups.group;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupFragmentViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private GroupFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.groups.group.GroupFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key repeats KeyModule's string, so the two have to be changed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.groups.group.GroupFragmentViewModel")
    public abstract ViewModel binds(GroupFragmentViewModel vm);
  }
}
