/*
 * Declares the one method the Hilt component implements to supply a ConfigureFragment's injected
 * members.
 */
package com.alvavia.unifihome.fragment;

/**
 * Entry point through which the generated component injects ConfigureFragment.
 */
public interface ConfigureFragment_GeneratedInjector {
  void injectConfigureFragment(ConfigureFragment configureFragment);
}
