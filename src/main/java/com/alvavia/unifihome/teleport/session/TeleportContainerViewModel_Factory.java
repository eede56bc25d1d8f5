/*
 * Supplies TeleportContainerViewModel objects for Dagger. get() resolves a TeleportSession and
 * passes it to the view model's constructor through newInstance.
 */
package com.alvavia.unifihome.teleport.session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeleportContainerViewModel_Factory implements Factory<TeleportContainerViewModel> {
  /**
   * Yields the TeleportSession that becomes the view model's only constructor argument.
   */
  private final Provider<TeleportSession> sessionManagerProvider;

  public TeleportContainerViewModel_Factory(Provider<TeleportSession> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public TeleportContainerViewModel get() {
    // Each call builds a new view model around whatever session the provider returns.
    return newInstance(sessionManagerProvider.get());
  }

  public static TeleportContainerViewModel_Factory create(
      Provider<TeleportSession> sessionManagerProvider) {
    return new TeleportContainerViewModel_Factory(sessionManagerProvider);
  }

  public static TeleportContainerViewModel newInstance(TeleportSession sessionManager) {
    return new TeleportContainerViewModel(sessionManager);
  }
}
