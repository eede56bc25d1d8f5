/*
 * Lets a Dagger component inject the dependencies of a DiscoveredDevicesDialog.
 */
package com.alvavia.unifihome.ui.device.discovery;

public interface DiscoveredDevicesDialog_GeneratedInjector {
  void injectDiscoveredDevicesDialog(DiscoveredDevicesDialog discoveredDevicesDialog);
}
