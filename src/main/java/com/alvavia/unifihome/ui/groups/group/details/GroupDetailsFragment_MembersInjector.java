/*
 * Injects the two fields of a GroupDetailsFragment. injectMembers fetches a MainThreadBus and a
 * GroupDetailsFragmentViewModel.Factory from their providers. It assigns them through the static
 * helpers injectBus and injectViewModelAssistedFactory. The fragment receives a factory rather
 * than a view model because the view model's create method also needs a groupId, which only the
 * caller supplies.
 */
package com.alvavia.unifihome.ui.groups.group.details;

import com.alvavia.unifihome.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailsFragment_MembersInjector implements MembersInjector<GroupDetailsFragment> {
  private final Provider<MainThreadBus> busProvider;

  /**
   * Supplies the factory whose create(groupId) builds the view model.
   */
  private final Provider<GroupDetailsFragmentViewModel.Factory> viewModelAssistedFactoryProvider;

  public GroupDetailsFragment_MembersInjector(Provider<MainThreadBus> busProvider,
      Provider<GroupDetailsFragmentViewModel.Factory> viewModelAssistedFactoryProvider) {
    this.busProvider = busProvider;
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  public static MembersInjector<GroupDetailsFragment> create(Provider<MainThreadBus> busProvider,
      Provider<GroupDetailsFragmentViewModel.Factory> viewModelAssistedFactoryProvider) {
    return new GroupDetailsFragment_MembersInjector(busProvider, viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(GroupDetailsFragment instance) {
    // Each provider is asked once per injection, bus first; neither helper reads the other's
    // field, so their order has no effect on the result.
    injectBus(instance, busProvider.get());
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  /**
   * The field is assigned from this class, so it must stay visible within the package; making it
   * private breaks this class.
   */
  public static void injectBus(GroupDetailsFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }

  /**
   * Like injectBus, this assigns the field directly, so viewModelAssistedFactory must also stay
   * visible within the package.
   */
  public static void injectViewModelAssistedFactory(GroupDetailsFragment instance,
      GroupDetailsFragmentViewModel.Factory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
