/*
 * Builds DiscoveredDevicesViewModel instances that need a value known only at call time. The
 * RouterManager and UbntBleManager come from held providers, while showModeSwitch is passed to
 * get. newInstance is the plain constructor call that get uses, and it can also be called with
 * explicit arguments.
 */
package com.alvavia.unifihome.ui.device.discovery;

import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.RouterManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoveredDevicesViewModel_Factory {
  private final Provider<RouterManager> routerManagerProvider;

  private final Provider<UbntBleManager> ubntBleManagerProvider;

  public DiscoveredDevicesViewModel_Factory(Provider<RouterManager> routerManagerProvider,
      Provider<UbntBleManager> ubntBleManagerProvider) {
    this.routerManagerProvider = routerManagerProvider;
    this.ubntBleManagerProvider = ubntBleManagerProvider;
  }

  public DiscoveredDevicesViewModel get(boolean showModeSwitch) {
    // Each call reads both providers again, then forwards the caller's flag unchanged.
    return newInstance(routerManagerProvider.get(), ubntBleManagerProvider.get(), showModeSwitch);
  }

  public static DiscoveredDevicesViewModel_Factory create(
      Provider<RouterManager> routerManagerProvider,
      Provider<UbntBleManager> ubntBleManagerProvider) {
    return new DiscoveredDevicesViewModel_Factory(routerManagerProvider, ubntBleManagerProvider);
  }

  public static DiscoveredDevicesViewModel newInstance(RouterManager routerManager,
      UbntBleManager ubntBleManager, boolean showModeSwitch) {
    return new DiscoveredDevicesViewModel(routerManager, ubntBleManager, showModeSwitch);
  }
}
