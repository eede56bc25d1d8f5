/*
 * Builds RuleFragmentViewModel objects from a RouterManager taken from a Provider and a
 * ScheduledAccessControlRule passed in by the caller. The static create wraps the provider. get
 * fetches a RouterManager on each call and hands it, with the rule, to newInstance, which invokes
 * the constructor.
 */
package com.alvavia.unifihome.ui.groups.rule;

import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule;

import javax.inject.Provider;

public final class RuleFragmentViewModel_Factory {
  private final Provider<RouterManager> routerManagerProvider;

  public RuleFragmentViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  public RuleFragmentViewModel get(ScheduledAccessControlRule rule) {
    return newInstance(routerManagerProvider.get(), rule);
  }

  public static RuleFragmentViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new RuleFragmentViewModel_Factory(routerManagerProvider);
  }

  /**
   * Static path that needs no provider, for callers that already hold a RouterManager.
   */
  public static RuleFragmentViewModel newInstance(RouterManager routerManager,
      ScheduledAccessControlRule rule) {
    return new RuleFragmentViewModel(routerManager, rule);
  }
}
