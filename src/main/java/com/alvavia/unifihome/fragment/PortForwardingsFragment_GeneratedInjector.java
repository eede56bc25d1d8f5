/*
 * Declares the single hook that fills a PortForwardingsFragment's injected fields.
 */
package com.alvavia.unifihome.fragment;

public interface PortForwardingsFragment_GeneratedInjector {
  void injectPortForwardingsFragment(PortForwardingsFragment portForwardingsFragment);
}
