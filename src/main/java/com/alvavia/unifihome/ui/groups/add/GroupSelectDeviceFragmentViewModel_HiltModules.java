/*
 * Declares two Dagger modules that register GroupSelectDeviceFragmentViewModel with Hilt's
 * view-model lookup. KeyModule adds the class's fully qualified name to a string set. BindsModule
 * puts the view model into a ViewModel map under that identical string.
 */
package com.alvavia.unifihome.ui.groups.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupSelectDeviceFragmentViewModel_HiltModules {
  /**
   * Only groups the nested modules and is never instantiated.
   */
  private GroupSelectDeviceFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alvavia.unifihome.ui.groups.add.GroupSelectDeviceFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay equal to the string that KeyModule.provide returns, or the set entry and
     * the map entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.alvavia.unifihome.ui.groups.add.GroupSelectDeviceFragmentViewModel")
    public abstract ViewModel binds(GroupSelectDeviceFragmentViewModel vm);
  }
}
