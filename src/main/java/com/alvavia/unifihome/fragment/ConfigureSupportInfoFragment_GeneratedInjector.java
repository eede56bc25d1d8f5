/*
 * Declares the method an injector calls to fill a ConfigureSupportInfoFragment's injected members.
 */
package com.alvavia.unifihome.fragment;

public interface ConfigureSupportInfoFragment_GeneratedInjector {
  void injectConfigureSupportInfoFragment(ConfigureSupportInfoFragment configureSupportInfoFragment);
}
