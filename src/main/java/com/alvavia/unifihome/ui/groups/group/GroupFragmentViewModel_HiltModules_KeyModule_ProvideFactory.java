/*
 * Exposes the GroupFragmentViewModel key string to Dagger as a Factory<String>. All callers of
 * create() share one stateless instance from the holder class. Each get() calls KeyModule.provide
 * and checks the result, throwing if it is null.
 */
package com.alvavia.unifihome.ui.groups.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * On the JVM, INSTANCE is created on the first call to create(), and class initialization makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final GroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
