/*
 * Declares the one method a Dagger component implements to inject an IotDashboardFragment.
 */
package com.alvavia.unifihome.ui.iot;

public interface IotDashboardFragment_GeneratedInjector {
  void injectIotDashboardFragment(IotDashboardFragment fragment);
}
