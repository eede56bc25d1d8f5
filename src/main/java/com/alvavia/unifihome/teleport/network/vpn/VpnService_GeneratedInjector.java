package com.alvavia.unifihome.teleport.network.vpn;

/**
 * Generated Dagger injector for {@link VpnService}.
 */
public interface VpnService_GeneratedInjector {
  /**
   * Assigns the injected fields of an already created service.
   */
  void injectVpnService(VpnService vpnService);
}
