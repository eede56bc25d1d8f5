/*
 * Declares one method that receives a GuestNetworkFragment for member injection.
 */
package com.alvavia.unifihome.ui.guest.network;

public interface GuestNetworkFragment_GeneratedInjector {
  void injectGuestNetworkFragment(GuestNetworkFragment guestNetworkFragment);
}
