/*
 * Declares a single method that receives a RouterActivity for injection.
 */
package com.alvavia.unifihome.activity;

public interface RouterActivity_GeneratedInjector {
  void injectRouterActivity(RouterActivity routerActivity);
}
