/*
 * Gives Dagger the GroupSelectDeviceFragmentViewModel key string as a Factory<String>. create()
 * returns one shared, stateless instance held lazily by InstanceHolder. Each get() calls
 * KeyModule.provide again and checks the result, throwing if it is null.
 */
package com.alvavia.unifihome.ui.groups.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupSelectDeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupSelectDeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupSelectDeviceFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * On the JVM, INSTANCE is built on the first call to create(), and class initialization keeps
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final GroupSelectDeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupSelectDeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
