/*
 * Declares the method the Hilt component uses to inject a GroupManageRulesFragment.
 */
package com.alvavia.unifihome.ui.groups.add;

public interface GroupManageRulesFragment_GeneratedInjector {
  void injectGroupManageRulesFragment(GroupManageRulesFragment groupManageRulesFragment);
}
