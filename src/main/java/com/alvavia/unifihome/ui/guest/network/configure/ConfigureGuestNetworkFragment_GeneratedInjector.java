/*
 * Declares one method that receives a ConfigureGuestNetworkFragment for member injection.
 */
package com.alvavia.unifihome.ui.guest.network.configure;

public interface ConfigureGuestNetworkFragment_GeneratedInjector {
  void injectConfigureGuestNetworkFragment(ConfigureGuestNetworkFragment configureGuestNetworkFragment);
}
