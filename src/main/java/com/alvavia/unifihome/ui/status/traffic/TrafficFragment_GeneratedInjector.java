/*
 * Declares the call that fills a TrafficFragment's injected dependencies.
 */
package com.alvavia.unifihome.ui.status.traffic;

public interface TrafficFragment_GeneratedInjector {
  void injectTrafficFragment(TrafficFragment trafficFragment);
}
