/*
 * Declares a single method that receives a ConfigureExtenderActivity for injection.
 */
package com.alvavia.unifihome.activity;

public interface ConfigureExtenderActivity_GeneratedInjector {
  void injectConfigureExtenderActivity(ConfigureExtenderActivity configureExtenderActivity);
}
