/*
 * Declares one method that injects dependencies into an IotPePortsFragment.
 */
package com.alvavia.unifihome.ui.iot.ports;

public interface IotPePortsFragment_GeneratedInjector {
  void injectIotPePortsFragment(IotPePortsFragment iotPePortsFragment);
}
