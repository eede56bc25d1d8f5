/*
 * Declares the hook Dagger uses to inject a DevicesByTypeFragment's members.
 */
package com.alvavia.unifihome.ui.devices.type;

public interface DevicesByTypeFragment_GeneratedInjector {
  void injectDevicesByTypeFragment(DevicesByTypeFragment devicesByTypeFragment);
}
