/*
 * Hands the view-model key string from KeyModule.provide to Dagger as a Factory<String>. One
 * shared, stateless instance comes from the holder class. Each get() rebuilds the string and
 * passes it through a null check that throws if provide ever returns null.
 */
package com.alvavia.unifihome.ui.groups.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddGroupFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * On the JVM, INSTANCE is created on the first call to create(), and class initialization makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddGroupFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
