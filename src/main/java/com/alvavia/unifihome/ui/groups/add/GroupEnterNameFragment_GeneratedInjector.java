/*
 * Declares the method the Hilt component uses to inject a GroupEnterNameFragment.
 */
package com.alvavia.unifihome.ui.groups.add;

public interface GroupEnterNameFragment_GeneratedInjector {
  void injectGroupEnterNameFragment(GroupEnterNameFragment groupEnterNameFragment);
}
