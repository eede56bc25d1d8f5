/*
 * Declares the one method that takes a TeleportServiceContainerActivity and injects its
 * dependencies into it.
 */
package com.alvavia.unifihome.teleport.view;

public interface TeleportServiceContainerActivity_GeneratedInjector {
  void injectTeleportServiceContainerActivity(TeleportServiceContainerActivity activity);
}
