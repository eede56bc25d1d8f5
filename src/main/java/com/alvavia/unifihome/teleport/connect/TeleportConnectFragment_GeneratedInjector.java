/*
 * Declares the one method a component implements to inject a TeleportConnectFragment.
 */
package com.alvavia.unifihome.teleport.connect;

public interface TeleportConnectFragment_GeneratedInjector {
  void injectTeleportConnectFragment(TeleportConnectFragment teleportConnectFragment);
}
