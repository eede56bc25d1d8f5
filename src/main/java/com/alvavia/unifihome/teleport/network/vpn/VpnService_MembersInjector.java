/*
 * Fills the evostream and network fields of a VpnService that already exists, rather than
 * constructing one. injectMembers resolves the Evostream provider first and then the
 * TeleportNetwork provider. It assigns each value through a static helper that writes the field
 * directly, so those fields must stay reachable from this package.
 */
package com.alvavia.unifihome.teleport.network.vpn;

import com.alvavia.unifihome.teleport.network.TeleportNetwork;
import com.alvavia.unifihome.teleport.network.evostream.Evostream;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpnService_MembersInjector implements MembersInjector<VpnService> {
  private final Provider<Evostream> evostreamProvider;

  private final Provider<TeleportNetwork> networkProvider;

  public VpnService_MembersInjector(Provider<Evostream> evostreamProvider,
      Provider<TeleportNetwork> networkProvider) {
    this.evostreamProvider = evostreamProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<VpnService> create(Provider<Evostream> evostreamProvider,
      Provider<TeleportNetwork> networkProvider) {
    return new VpnService_MembersInjector(evostreamProvider, networkProvider);
  }

  /**
   * The two fields are set only when this runs; until then the service's evostream and network
   * keep whatever values they already held.
   */
  @Override
  public void injectMembers(VpnService instance) {
    injectEvostream(instance, evostreamProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  public static void injectEvostream(VpnService instance, Evostream evostream) {
    instance.evostream = evostream;
  }

  public static void injectNetwork(VpnService instance, TeleportNetwork network) {
    instance.network = network;
  }
}
