/*
 * Declares the one method a Dagger component implements to inject a TeleportClientFragment.
 */
package com.alvavia.unifihome.ui.guest.teleport.client;

public interface TeleportClientFragment_GeneratedInjector {
  void injectTeleportClientFragment(TeleportClientFragment fragment);
}
