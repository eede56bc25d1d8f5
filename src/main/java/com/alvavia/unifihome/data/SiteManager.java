/*
 * Keeps one merged, live list of devices built from local discovery, SSO-reported devices and the
 * tunnel state, and republishes it to any number of observers. The constructor subscribes once to
 * the three sources with combineLatest. Each triple is merged by sCombineObservables, throttled to
 * one list per 500 ms and delivered on the Android main thread into mSubscriber. mSubscriber
 * stores the list in mResults and pushes it into the BehaviorSubject, which every observe method
 * reads. flush empties the list and restarts the discovery sources.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.sso.UbntSsoDevice;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.teleport.network.TeleportNetwork;
import com.alvavia.unifihome.teleport.network.vpn.TunnelInfo;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

@Singleton
public class SiteManager {
  /**
   * Merges one snapshot: local discovery devices are kept only while the tunnel reports
   * disconnected, then each SSO device is added unless a kept device has the same MAC by exact,
   * case-sensitive equals. E.g. local [A], SSO [A, B]: disconnected gives [A local, B], connected
   * gives [A, B] from SSO alone.
   */
  private static final Func3<List<UbntDevice>, List<UbntSsoDevice>, TunnelInfo, List<UbntDevice>> sCombineObservables = (wsUbntDevices, ssoUbntDevices, tunnelInfo) -> {
    Timber.d("ssoDevices: " + ssoUbntDevices);
    final List<UbntDevice> ubntDevices = new ArrayList<>();
    if (tunnelInfo.isDisconnected()) ubntDevices.addAll(wsUbntDevices);
    // Filter ubntDevices which already has same mac address on wsUbntDevices
    ubntDevices.addAll(ssoUbntDevices.stream().filter(ubntSsoDevice -> ubntDevices.stream().noneMatch(wsUbntDevice -> wsUbntDevice.macAddress().equals(ubntSsoDevice.macAddress()))).collect(Collectors.toList()));
    return ubntDevices;
  };
  private final WifiDiscovery mWifiDiscovery;
  private final UbntDiscoveryNew mUbntDiscovery;
  private final UbntSsoManager mSsoManager;
  private final TeleportNetwork mTeleportNetwork;
  /**
   * Replays the latest list to each new subscriber; it is seeded with the empty mResults, so
   * observers get an empty list before any discovery result.
   */
  private final BehaviorSubject<List<UbntDevice>> mSubject;
  /**
   * Bridges the combined stream into mSubject, forwarding completion and errors too, which ends
   * the subject for current and later observers alike.
   */
  private final Subscriber<List<UbntDevice>> mSubscriber;

  private Subscription mSubscription;

  private List<UbntDevice> mResults;

  @Inject
  public SiteManager(WifiDiscovery wifiDiscovery, UbntDiscoveryNew ubntDiscovery, UbntSsoManager ssoManager, TeleportNetwork teleportNetwork) {
    // The callbacks use mSubject, which is assigned a few lines below. They can only fire after
    // subscribe() at the end of the constructor, and by then mSubject is set.
    mSubscriber = new Subscriber<List<UbntDevice>>() {
      @Override
      public void onCompleted() {
        Timber.d("mSubscriber onCompleted");
        mSubject.onCompleted();
      }

      @Override
      public void onError(Throwable e) {
        Timber.d("mSubscriber onError");
        mSubject.onError(e);
      }

      @Override
      public void onNext(List<UbntDevice> ubntDevices) {
        Timber.d("mSubscriber onNext " + ubntDevices);
        // mResults becomes the very list instance just emitted, and flush clears this same object.
        mResults = ubntDevices;
        mSubject.onNext(mResults);
      }
    };
    mResults = new ArrayList<>();
    mSubject = BehaviorSubject.create(mResults);
    mWifiDiscovery = wifiDiscovery;
    mUbntDiscovery = ubntDiscovery;
    mSsoManager = ssoManager;
    mTeleportNetwork = teleportNetwork;

    subscribe();
  }

  public Observable<List<UbntDevice>> observe() {
    Timber.d("observe");
    // The replayed latest list is delivered on an io thread. Later lists arrive on whichever
    // thread calls onNext on the subject, which for combined results is the main thread.
    return mSubject.subscribeOn(Schedulers.io());
  }

  public Observable<List<UbntDevice>> observeSetupDoneList() {
    // Each list is reduced to WS and WEBRTC devices; an empty list is still emitted when none
    // match.
    return mSubject.map(devices -> devices.stream().filter(ubntDevice -> ubntDevice.type() == UbntDevice.Type.WS || ubntDevice.type() == UbntDevice.Type.WEBRTC).collect(Collectors.toList()))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Emits the first device in each list whose MAC matches case-insensitively: a WS device by MAC
   * alone, a WEBRTC device only if it also reports connected. Null entries and other types are
   * skipped. Lists with no match map to null and are dropped by the filter. A null macAddress
   * throws once a WS or WEBRTC device is checked.
   */
  public Observable<UbntDevice> observeSetupDoneDevice(String macAddress) {
    return mSubject.map(devices -> {
      for (UbntDevice ubntDevice : devices) {
        if (ubntDevice == null) continue;
        switch (ubntDevice.type()) {
          case WS: {
            if (macAddress.equalsIgnoreCase(ubntDevice.macAddress())) {
              return ubntDevice;
            }
            break;
          }
          case WEBRTC: {
            // Any WEBRTC-typed device that is not a UbntSsoDevice throws ClassCastException here.
            final UbntSsoDevice device = (UbntSsoDevice) ubntDevice;
            if (device.isConnected() && macAddress.equalsIgnoreCase(device.macAddress())) {
              return ubntDevice;
            }
            break;
          }
        }
      }
      return null;
    }).filter(Objects::nonNull).subscribeOn(Schedulers.io());
  }

  /**
   * Publishes the emptied list at once so observers clear their view. With reset, the Wi-Fi
   * receiver is re-registered and a new scan is started before both discovery sources are flushed.
   * The next combined result replaces the empty list.
   */
  public void flush(boolean reset) {
    mResults.clear();
    mSubject.onNext(mResults);

    if (reset) {
      mWifiDiscovery.unregisterBroadcastReceiver();
      mWifiDiscovery.registerBroadcastReceiver();
      mWifiDiscovery.triggerScan();
    }

    mWifiDiscovery.flush();
    mUbntDiscovery.flush();
  }

  private void subscribe() {
    Timber.d("subscribe");
    // combineLatest emits only after all three sources have produced a value; until then observers
    // see only the seeded empty list. distinctUntilChanged drops repeated equal local lists.
    // throttleLast keeps the last merge in each 500 ms window. The RxJava 3 tunnel stream is
    // bridged to RxJava 1, keeping only the latest value under backpressure.
    mSubscription = Observable.combineLatest(
        mUbntDiscovery.observeSetupDoneAmplifi().distinctUntilChanged(),
        mSsoManager.observeAvailableDevices(),
        RxJavaInterop.toV1Observable(emitter -> mTeleportNetwork.getTunnelInfoRx().subscribe(emitter), BackpressureStrategy.LATEST),
        sCombineObservables)
        .throttleLast(500, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mSubscriber);
  }
}
