/*
 * Builds SplashViewModel objects for Dagger. get resolves one AmplifiManager from the stored
 * provider and hands it to the static newInstance, which calls the constructor, so each get call
 * returns a new view model.
 */
package com.alvavia.unifihome.splash;

import com.alvavia.unifihome.data.AmplifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AmplifiManager> amplifiManagerProvider;

  public SplashViewModel_Factory(Provider<AmplifiManager> amplifiManagerProvider) {
    this.amplifiManagerProvider = amplifiManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(amplifiManagerProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AmplifiManager> amplifiManagerProvider) {
    return new SplashViewModel_Factory(amplifiManagerProvider);
  }

  public static SplashViewModel newInstance(AmplifiManager amplifiManager) {
    return new SplashViewModel(amplifiManager);
  }
}
