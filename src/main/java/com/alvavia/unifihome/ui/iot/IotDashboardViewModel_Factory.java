/*
 * Builds IotDashboardViewModel objects that combine two call-time arguments, a device id and an
 * IotDevice, with a RouterManager taken from Dagger's provider. It does not implement Factory,
 * since get needs arguments; IotDashboardViewModel_Factory_Impl adapts it to the
 * IotDashboardViewModel.Factory interface.
 */
package com.alvavia.unifihome.ui.iot;

import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.network.iot.IotDevice;

import javax.inject.Provider;

public final class IotDashboardViewModel_Factory {
  private final Provider<RouterManager> routerManagerProvider;

  public IotDashboardViewModel_Factory(Provider<RouterManager> routerManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
  }

  public IotDashboardViewModel get(String deviceId, IotDevice device) {
    // The arguments go in the order deviceId, device, routerManager, which matches the
    // constructor.
    return newInstance(deviceId, device, routerManagerProvider.get());
  }

  public static IotDashboardViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider) {
    return new IotDashboardViewModel_Factory(routerManagerProvider);
  }

  public static IotDashboardViewModel newInstance(String deviceId, IotDevice device,
      RouterManager routerManager) {
    return new IotDashboardViewModel(deviceId, device, routerManager);
  }
}
