/*
 * Adapts IotDashboardViewModel_Factory to the IotDashboardViewModel.Factory interface:
 * create(deviceId, device) forwards both arguments to the delegate's get, which adds the
 * RouterManager.
 */
package com.alvavia.unifihome.ui.iot;

import com.alvavia.unifihome.network.iot.IotDevice;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IotDashboardViewModel_Factory_Impl implements IotDashboardViewModel.Factory {
  private final IotDashboardViewModel_Factory delegateFactory;

  IotDashboardViewModel_Factory_Impl(IotDashboardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IotDashboardViewModel create(String deviceId, IotDevice device) {
    return delegateFactory.get(deviceId, device);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned Provider hands out that same adapter
   * on every get.
   */
  public static Provider<IotDashboardViewModel.Factory> create(IotDashboardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IotDashboardViewModel_Factory_Impl(delegateFactory));
  }
}
