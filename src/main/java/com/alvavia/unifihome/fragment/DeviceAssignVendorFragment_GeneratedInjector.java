/*
 * Declares the Hilt injection method for DeviceAssignVendorFragment.
 */
package com.alvavia.unifihome.fragment;

public interface DeviceAssignVendorFragment_GeneratedInjector {
  void injectDeviceAssignVendorFragment(DeviceAssignVendorFragment deviceAssignVendorFragment);
}
