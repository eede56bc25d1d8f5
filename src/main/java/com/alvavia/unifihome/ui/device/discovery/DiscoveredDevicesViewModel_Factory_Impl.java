/*
 * Implements DiscoveredDevicesViewModel.Factory by forwarding create(showModeSwitch) to the held
 * DiscoveredDevicesViewModel_Factory.
 */
package com.alvavia.unifihome.ui.device.discovery;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoveredDevicesViewModel_Factory_Impl implements DiscoveredDevicesViewModel.Factory {
  private final DiscoveredDevicesViewModel_Factory delegateFactory;

  // Package-private constructor; code outside the package obtains an instance through the static
  // create.
  DiscoveredDevicesViewModel_Factory_Impl(DiscoveredDevicesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DiscoveredDevicesViewModel create(boolean showModeSwitch) {
    return delegateFactory.get(showModeSwitch);
  }

  public static Provider<DiscoveredDevicesViewModel.Factory> create(
      DiscoveredDevicesViewModel_Factory delegateFactory) {
    // InstanceFactory wraps a single Impl, so every get on the returned provider yields that same
    // factory object.
    return InstanceFactory.create(new DiscoveredDevicesViewModel_Factory_Impl(delegateFactory));
  }
}
