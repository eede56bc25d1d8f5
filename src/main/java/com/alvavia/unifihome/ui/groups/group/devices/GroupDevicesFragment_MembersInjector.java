/*
 * Sets a GroupDevicesFragment's viewModelAssistedFactory field, the object the fragment can use to
 * build its view model for a given group id. injectMembers reads the factory from the provider at
 * the moment of injection and passes it to the static injectViewModelAssistedFactory.
 */
package com.alvavia.unifihome.ui.groups.group.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDevicesFragment_MembersInjector implements MembersInjector<GroupDevicesFragment> {
  private final Provider<GroupDevicesFragmentViewModel.Factory> viewModelAssistedFactoryProvider;

  public GroupDevicesFragment_MembersInjector(
      Provider<GroupDevicesFragmentViewModel.Factory> viewModelAssistedFactoryProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  public static MembersInjector<GroupDevicesFragment> create(
      Provider<GroupDevicesFragmentViewModel.Factory> viewModelAssistedFactoryProvider) {
    return new GroupDevicesFragment_MembersInjector(viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(GroupDevicesFragment instance) {
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  /**
   * Writes the fragment's field directly, so that field cannot be private. This method can also be
   * called on its own to set a factory without going through a provider.
   */
  public static void injectViewModelAssistedFactory(GroupDevicesFragment instance,
      GroupDevicesFragmentViewModel.Factory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
