/*
 * Declares the method the Hilt component uses to inject a GroupSelectDevicesFragment.
 */
package com.alvavia.unifihome.ui.groups.add;

public interface GroupSelectDevicesFragment_GeneratedInjector {
  void injectGroupSelectDevicesFragment(GroupSelectDevicesFragment groupSelectDevicesFragment);
}
