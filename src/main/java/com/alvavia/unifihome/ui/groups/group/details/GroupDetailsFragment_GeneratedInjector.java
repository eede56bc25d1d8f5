/*
 * Declares the method the Hilt component uses to inject a GroupDetailsFragment.
 */
package com.alvavia.unifihome.ui.groups.group.details;

public interface GroupDetailsFragment_GeneratedInjector {
  void injectGroupDetailsFragment(GroupDetailsFragment groupDetailsFragment);
}
