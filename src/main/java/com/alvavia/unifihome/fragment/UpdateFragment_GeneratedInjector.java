/*
 * Declares the injection method that supplies UpdateFragment's dependencies.
 */
package com.alvavia.unifihome.fragment;

public interface UpdateFragment_GeneratedInjector {
  void injectUpdateFragment(UpdateFragment updateFragment);
}
