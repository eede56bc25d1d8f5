/*
 * Sets the ssoManager field of a TeleportConnectFragment. injectMembers calls get on the stored
 * UbntSsoManager provider every time it runs and passes the result to the static injectSsoManager,
 * which assigns the field directly.
 */
package com.alvavia.unifihome.teleport.connect;

import com.alvavia.unifihome.network.sso.UbntSsoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeleportConnectFragment_MembersInjector implements MembersInjector<TeleportConnectFragment> {
  private final Provider<UbntSsoManager> ssoManagerProvider;

  public TeleportConnectFragment_MembersInjector(Provider<UbntSsoManager> ssoManagerProvider) {
    this.ssoManagerProvider = ssoManagerProvider;
  }

  public static MembersInjector<TeleportConnectFragment> create(
      Provider<UbntSsoManager> ssoManagerProvider) {
    return new TeleportConnectFragment_MembersInjector(ssoManagerProvider);
  }

  @Override
  public void injectMembers(TeleportConnectFragment instance) {
    injectSsoManager(instance, ssoManagerProvider.get());
  }

  /**
   * Static, so the field can be set without building the injector, for example with a prepared
   * UbntSsoManager.
   */
  public static void injectSsoManager(TeleportConnectFragment instance,
      UbntSsoManager ssoManager) {
    instance.ssoManager = ssoManager;
  }
}
