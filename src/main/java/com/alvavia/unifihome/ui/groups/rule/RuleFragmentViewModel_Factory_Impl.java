/*
 * Exposes the delegate factory through the RuleFragmentViewModel.Factory interface, so
 * create(rule) forwards unchanged to delegateFactory.get(rule). The static create wraps a single
 * adapter in Dagger's InstanceFactory, so the returned Provider hands back that same object on
 * each get.
 */
package com.alvavia.unifihome.ui.groups.rule;

import com.alvavia.unifihome.network.json.ScheduledAccessControlRule;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RuleFragmentViewModel_Factory_Impl implements RuleFragmentViewModel.Factory {
  private final RuleFragmentViewModel_Factory delegateFactory;

  RuleFragmentViewModel_Factory_Impl(RuleFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RuleFragmentViewModel create(ScheduledAccessControlRule rule) {
    return delegateFactory.get(rule);
  }

  public static Provider<RuleFragmentViewModel.Factory> create(
      RuleFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RuleFragmentViewModel_Factory_Impl(delegateFactory));
  }
}
