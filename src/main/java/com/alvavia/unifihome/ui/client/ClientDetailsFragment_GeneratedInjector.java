/*
 * Declares the one method that takes a ClientDetailsFragment and injects its dependencies into it.
 */
package com.alvavia.unifihome.ui.client;

public interface ClientDetailsFragment_GeneratedInjector {
  void injectClientDetailsFragment(ClientDetailsFragment fragment);
}
