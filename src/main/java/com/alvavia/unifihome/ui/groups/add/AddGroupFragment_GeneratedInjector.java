/*
 * Declares the method the Hilt component uses to inject an AddGroupFragment.
 */
package com.alvavia.unifihome.ui.groups.add;

public interface AddGroupFragment_GeneratedInjector {
  void injectAddGroupFragment(AddGroupFragment addGroupFragment);
}
