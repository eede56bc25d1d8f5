/*
 * Declares one method that injects dependencies into an IotAdpPortsFragment.
 */
package com.alvavia.unifihome.ui.iot.ports;

public interface IotAdpPortsFragment_GeneratedInjector {
  void injectIotAdpPortsFragment(IotAdpPortsFragment iotAdpPortsFragment);
}
