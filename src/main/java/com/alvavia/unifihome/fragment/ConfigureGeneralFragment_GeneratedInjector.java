/*
 * Declares the single method by which the component fills ConfigureGeneralFragment's injected
 * fields.
 */
package com.alvavia.unifihome.fragment;

/**
 * Entry point through which the generated component injects ConfigureGeneralFragment.
 */
public interface ConfigureGeneralFragment_GeneratedInjector {
  void injectConfigureGeneralFragment(ConfigureGeneralFragment configureGeneralFragment);
}
