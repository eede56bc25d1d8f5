/*
 * Declares one method that receives a GuestTabFragment for member injection.
 */
package com.alvavia.unifihome.ui.guest;

public interface GuestTabFragment_GeneratedInjector {
  void injectGuestTabFragment(GuestTabFragment guestTabFragment);
}
