/*
 * Has one method, which takes the fragment instance to inject.
 */
package com.alvavia.unifihome.fragment;

/**
 * Entry point through which the generated component injects SetupRouterFragment.
 */
public interface SetupRouterFragment_GeneratedInjector {
  void injectSetupRouterFragment(SetupRouterFragment setupRouterFragment);
}
