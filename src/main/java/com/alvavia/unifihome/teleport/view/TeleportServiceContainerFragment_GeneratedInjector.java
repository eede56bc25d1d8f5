/*
 * Declares the one method that takes a TeleportServiceContainerFragment and injects its
 * dependencies into it.
 */
package com.alvavia.unifihome.teleport.view;

public interface TeleportServiceContainerFragment_GeneratedInjector {
  void injectTeleportServiceContainerFragment(TeleportServiceContainerFragment fragment);
}
