/*
 * Declares the method the Hilt component uses to inject a GroupFragment.
 */
package com.alvavia.unifihome.ui.groups.group;

public interface GroupFragment_GeneratedInjector {
  void injectGroupFragment(GroupFragment groupFragment);
}
