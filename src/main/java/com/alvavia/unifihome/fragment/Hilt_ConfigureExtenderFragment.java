/*
 * Injects ConfigureExtenderFragment, once per instance, through the component inherited from
 * SavableConfigureFragment.
 */
package com.alvavia.unifihome.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode
 * transformation.
 */
public abstract class Hilt_ConfigureExtenderFragment extends SavableConfigureFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    // Overrides without calling super.inject, so only this subclass's injector runs; the flag
    // skips every call after the first.
    if (!injected) {
      injected = true;
      ((ConfigureExtenderFragment_GeneratedInjector) this.generatedComponent()).injectConfigureExtenderFragment(UnsafeCasts.<ConfigureExtenderFragment>unsafeCast(this));
    }
  }
}
