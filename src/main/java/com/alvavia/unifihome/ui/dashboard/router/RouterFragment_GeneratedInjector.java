/*
 * Declares the one method that takes a RouterFragment and injects its dependencies into it.
 */
package com.alvavia.unifihome.ui.dashboard.router;

public interface RouterFragment_GeneratedInjector {
  void injectRouterFragment(RouterFragment fragment);
}
