/*
 * Declares how to connect to a BLE AmpliFi device, reporting to a subscriber and returning a
 * Subscription.
 */
package com.alvavia.unifihome.activity;

import com.alvavia.unifihome.ble.AmpliFi;

import rx.Subscriber;
import rx.Subscription;

public interface BleActivityInterface {

    Subscription connectBleDevice(Subscriber<AmpliFi> bleConnectedSubscriber);
}
