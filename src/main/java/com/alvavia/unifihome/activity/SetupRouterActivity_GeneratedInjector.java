/*
 * Declares the method a component calls to fill a SetupRouterActivity's injected fields.
 */
package com.alvavia.unifihome.activity;

/**
 * Entry point through which the generated component injects SetupRouterActivity.
 */
public interface SetupRouterActivity_GeneratedInjector {
  void injectSetupRouterActivity(SetupRouterActivity setupRouterActivity);
}
