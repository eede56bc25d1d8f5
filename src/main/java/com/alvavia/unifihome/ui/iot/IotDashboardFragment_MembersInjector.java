/*
 * Injects the viewModelAssistedFactory field of an IotDashboardFragment: injectMembers takes an
 * IotDashboardViewModel.Factory from the provider, and the static helper assigns it. The fragment
 * receives a factory rather than a view model because the view model needs a device id and a
 * device supplied when it is created, as IotDashboardViewModel_Factory shows.
 */
package com.alvavia.unifihome.ui.iot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IotDashboardFragment_MembersInjector implements MembersInjector<IotDashboardFragment> {
  private final Provider<IotDashboardViewModel.Factory> viewModelAssistedFactoryProvider;

  public IotDashboardFragment_MembersInjector(
      Provider<IotDashboardViewModel.Factory> viewModelAssistedFactoryProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  public static MembersInjector<IotDashboardFragment> create(
      Provider<IotDashboardViewModel.Factory> viewModelAssistedFactoryProvider) {
    return new IotDashboardFragment_MembersInjector(viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(IotDashboardFragment instance) {
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  public static void injectViewModelAssistedFactory(IotDashboardFragment instance,
      IotDashboardViewModel.Factory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
