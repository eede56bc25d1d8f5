/*
 * Hilt entry point through which the component injects this fragment's fields.
 */
package com.alvavia.unifihome.reporticon;

public interface PickDeviceVendorDialogFragment_GeneratedInjector {
  void injectPickDeviceVendorDialogFragment(PickDeviceVendorDialogFragment pickDeviceVendorDialogFragment);
}
