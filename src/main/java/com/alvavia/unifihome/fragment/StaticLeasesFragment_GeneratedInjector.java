/*
 * Has one method, which takes the fragment instance to inject.
 */
package com.alvavia.unifihome.fragment;

/**
 * Entry point through which the generated component injects StaticLeasesFragment.
 */
public interface StaticLeasesFragment_GeneratedInjector {
  void injectStaticLeasesFragment(StaticLeasesFragment staticLeasesFragment);
}
