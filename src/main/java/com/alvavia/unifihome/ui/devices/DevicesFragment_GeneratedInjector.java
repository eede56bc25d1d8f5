/*
 * Declares the hook Dagger uses to inject a DevicesFragment's members.
 */
package com.alvavia.unifihome.ui.devices;

public interface DevicesFragment_GeneratedInjector {
  void injectDevicesFragment(DevicesFragment devicesFragment);
}
