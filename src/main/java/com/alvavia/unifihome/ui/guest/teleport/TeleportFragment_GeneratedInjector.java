/*
 * Declares the one method through which a Dagger component injects a TeleportFragment.
 */
package com.alvavia.unifihome.ui.guest.teleport;

public interface TeleportFragment_GeneratedInjector {
  void injectTeleportFragment(TeleportFragment fragment);
}
