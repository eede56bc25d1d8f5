/*
 * Fills a RuleFragment's viewModelAssistedFactory field with a RuleFragmentViewModel.Factory, the
 * object that builds the fragment's view model from a rule. injectMembers fetches the factory from
 * its provider each time it runs and then delegates to the static setter.
 */
package com.alvavia.unifihome.ui.groups.rule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuleFragment_MembersInjector implements MembersInjector<RuleFragment> {
  private final Provider<RuleFragmentViewModel.Factory> viewModelAssistedFactoryProvider;

  public RuleFragment_MembersInjector(
      Provider<RuleFragmentViewModel.Factory> viewModelAssistedFactoryProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  public static MembersInjector<RuleFragment> create(
      Provider<RuleFragmentViewModel.Factory> viewModelAssistedFactoryProvider) {
    return new RuleFragment_MembersInjector(viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(RuleFragment instance) {
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  /**
   * Writes straight to the fragment's field, so that field cannot be private.
   */
  public static void injectViewModelAssistedFactory(RuleFragment instance,
      RuleFragmentViewModel.Factory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
