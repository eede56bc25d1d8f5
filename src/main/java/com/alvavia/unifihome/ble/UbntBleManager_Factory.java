/*
 * Dagger factory for UbntBleManager: get fetches a BleManager from the provider on each call and
 * builds a new manager through newInstance, which calls the injected constructor.
 */
package com.alvavia.unifihome.ble;

import com.cyritro.sweetblue.BleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UbntBleManager_Factory implements Factory<UbntBleManager> {
  private final Provider<BleManager> bleManagerProvider;

  public UbntBleManager_Factory(Provider<BleManager> bleManagerProvider) {
    this.bleManagerProvider = bleManagerProvider;
  }

  @Override
  public UbntBleManager get() {
    return newInstance(bleManagerProvider.get());
  }

  public static UbntBleManager_Factory create(Provider<BleManager> bleManagerProvider) {
    return new UbntBleManager_Factory(bleManagerProvider);
  }

  public static UbntBleManager newInstance(BleManager bleManager) {
    return new UbntBleManager(bleManager);
  }
}
