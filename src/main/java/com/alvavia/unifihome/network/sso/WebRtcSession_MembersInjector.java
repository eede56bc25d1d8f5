/*
 * Dagger members injector that sets the mSsoManager field of a WebRtcSession, asking the provider
 * on each injectMembers call; the static injectMSsoManager lets callers assign an instance they
 * already hold.
 */
package com.alvavia.unifihome.network.sso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebRtcSession_MembersInjector implements MembersInjector<WebRtcSession> {
  private final Provider<UbntSsoManager> mSsoManagerProvider;

  public WebRtcSession_MembersInjector(Provider<UbntSsoManager> mSsoManagerProvider) {
    this.mSsoManagerProvider = mSsoManagerProvider;
  }

  public static MembersInjector<WebRtcSession> create(Provider<UbntSsoManager> mSsoManagerProvider) {
    return new WebRtcSession_MembersInjector(mSsoManagerProvider);
  }

  @Override
  public void injectMembers(WebRtcSession instance) {
    injectMSsoManager(instance, mSsoManagerProvider.get());
  }

  public static void injectMSsoManager(WebRtcSession instance, UbntSsoManager mSsoManager) {
    instance.mSsoManager = mSsoManager;
  }
}
