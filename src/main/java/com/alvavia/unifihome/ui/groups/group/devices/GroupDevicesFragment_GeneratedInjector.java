/*
 * Declares one method that receives a GroupDevicesFragment for member injection.
 */
package com.alvavia.unifihome.ui.groups.group.devices;

public interface GroupDevicesFragment_GeneratedInjector {
  void injectGroupDevicesFragment(GroupDevicesFragment groupDevicesFragment);
}
