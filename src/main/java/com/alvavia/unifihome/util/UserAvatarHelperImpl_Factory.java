/*
 * Dagger factory that builds UserAvatarHelperImpl objects. Each get() pulls a UbntSsoManager from
 * its provider and constructs a new helper with it. The static newInstance builds one directly
 * from a manager the caller already holds.
 */
package com.alvavia.unifihome.util;

import com.alvavia.unifihome.network.sso.UbntSsoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAvatarHelperImpl_Factory implements Factory<UserAvatarHelperImpl> {
  private final Provider<UbntSsoManager> ubntSsoManagerProvider;

  public UserAvatarHelperImpl_Factory(Provider<UbntSsoManager> ubntSsoManagerProvider) {
    this.ubntSsoManagerProvider = ubntSsoManagerProvider;
  }

  @Override
  public UserAvatarHelperImpl get() {
    return newInstance(ubntSsoManagerProvider.get());
  }

  public static UserAvatarHelperImpl_Factory create(
      Provider<UbntSsoManager> ubntSsoManagerProvider) {
    return new UserAvatarHelperImpl_Factory(ubntSsoManagerProvider);
  }

  public static UserAvatarHelperImpl newInstance(UbntSsoManager ubntSsoManager) {
    return new UserAvatarHelperImpl(ubntSsoManager);
  }
}
