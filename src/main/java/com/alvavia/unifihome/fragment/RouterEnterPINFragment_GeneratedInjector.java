/*
 * Declares the method through which a RouterEnterPINFragment receives its injected dependencies.
 */
package com.alvavia.unifihome.fragment;

public interface RouterEnterPINFragment_GeneratedInjector {
  void injectRouterEnterPINFragment(RouterEnterPINFragment routerEnterPINFragment);
}
