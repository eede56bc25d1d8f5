/*
 * Builds DiagnosticsFragmentViewModel instances for Dagger. Each get() call takes a RouterManager
 * from the provider passed in at construction and hands it to the view model constructor through
 * newInstance. create() wraps a provider in a new factory, and newInstance can be used directly
 * when a RouterManager is already at hand.
 */
package com.alvavia.unifihome.ui.status.diagnose;

import com.alvavia.unifihome.data.RouterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiagnosticsFragmentViewModel_Factory implements Factory<DiagnosticsFragmentViewModel> {
  private final Provider<RouterManager> routerManagerProvider;

  public DiagnosticsFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  @Override
  public DiagnosticsFragmentViewModel get() {
    return newInstance(routerManagerProvider.get());
  }

  public static DiagnosticsFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new DiagnosticsFragmentViewModel_Factory(routerManagerProvider);
  }

  public static DiagnosticsFragmentViewModel newInstance(RouterManager routerManager) {
    return new DiagnosticsFragmentViewModel(routerManager);
  }
}
