/*
 * Dagger factory that supplies the FragmentActivity held by an ActivityModule: get() passes the
 * module to provideInstance, which calls proxyActivity, where module.activity() is read and a null
 * result is rejected with a NullPointerException carrying the message below.
 */
package com.alvavia.unifihome.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<FragmentActivity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideInstance(module);
  }

  public static FragmentActivity provideInstance(ActivityModule module) {
    return proxyActivity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public static FragmentActivity proxyActivity(ActivityModule instance) {
    // Each call asks the module again, and nothing is cached in this factory.
    return Preconditions.checkNotNull(
        instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
