/*
 * Declares the one method a component implements to inject a TeleportDashboardFragment.
 */
package com.alvavia.unifihome.teleport.dashboard;

public interface TeleportDashboardFragment_GeneratedInjector {
  void injectTeleportDashboardFragment(TeleportDashboardFragment teleportDashboardFragment);
}
