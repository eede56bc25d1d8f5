/*
 * Declares the call that fills a HealthTabFragment's injected dependencies.
 */
package com.alvavia.unifihome.ui.status;

public interface HealthTabFragment_GeneratedInjector {
  void injectHealthTabFragment(HealthTabFragment healthTabFragment);
}
