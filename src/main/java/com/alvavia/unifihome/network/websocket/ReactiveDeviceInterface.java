/*
 * Exposes a router's remote API over an AllJoynSession as RxJava 1 sources, working in two
 * directions. Pushed notifications enter through onSignal, which turns a signal name into an item
 * on one of nine subjects; the observe* methods hand out most of those subjects. Requests are lazy
 * Observables or Singles. On each subscription they call a method, read a property or write a
 * property on the session, and pass the subscriber so the session can deliver the reply. Binary
 * arguments travel as Base64-encoded MessagePack through callMethod, while structured ones go to
 * callMethodWithJson as Java or Jackson objects.
 */
package com.alvavia.unifihome.network.websocket;

import android.util.Base64;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.alvavia.unifihome.data.router.iot.IotCommand;
import com.alvavia.unifihome.data.router.model.RegionLock;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.HomeKit;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.json.IotList;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.network.json.ProfileRule;
import com.alvavia.unifihome.network.json.RouterConnectivityStatus;
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule;
import com.alvavia.unifihome.network.json.SpeedTest;
import com.alvavia.unifihome.network.json.SupportInfoData;
import com.alvavia.unifihome.network.json.SupportInfoFile;
import com.alvavia.unifihome.network.json.UbusTput;
import com.alvavia.unifihome.network.json.WiFiChannelInfo;
import com.alvavia.unifihome.network.msgpack.DeviceConfig;
import com.alvavia.unifihome.network.msgpack.DhcpPools;
import com.alvavia.unifihome.network.msgpack.DhcpStaticLeases;
import com.alvavia.unifihome.network.msgpack.FirmwareInfo;
import com.alvavia.unifihome.network.msgpack.MacAddresses;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.PerformanceInfo;
import com.alvavia.unifihome.network.msgpack.PortForwardingRules;
import com.alvavia.unifihome.network.msgpack.RawNetworkConfig;
import com.alvavia.unifihome.network.msgpack.SiteConfig;
import com.alvavia.unifihome.network.msgpack.SystemBoardInfo;
import com.alvavia.unifihome.network.msgpack.UiConfig;
import com.alvavia.unifihome.network.msgpack.UpnpConfig;
import com.alvavia.unifihome.network.msgpack.UsersConfig;
import com.alvavia.unifihome.network.msgpack.WifiChannels;
import com.alvavia.unifihome.network.msgpack.WifiClientBandMap;
import com.alvavia.unifihome.network.msgpack.WifiClientCount;
import com.alvavia.unifihome.network.msgpack.WifiClientInfo;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.msgpack.WifiCountries;
import com.alvavia.unifihome.network.msgpack.WifiInterfaces;
import com.alvavia.unifihome.network.msgpack.WifiRadios;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.network.pojo.PojoOkAnswer;
import com.alvavia.unifihome.network.pojo.PojoPairing;
import com.alvavia.unifihome.network.pojo.PojoProtoClientsList;
import com.alvavia.unifihome.network.pojo.PojoSpeedTest;
import com.alvavia.unifihome.network.pojo.PojoWifiClientRemoved;
import com.alvavia.unifihome.network.pojo.PojoWpsStatus;
import com.alvavia.unifihome.network.pojo.QoSConfig;
import com.alvavia.unifihome.network.pojo.SpeedTestCommand;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.network.websocket.interf.DeviceInterface;
import com.alvavia.unifihome.network.websocket.interf.MagicLinkInterface;
import com.alvavia.unifihome.ui.speedtest.IperfRouterStartListeningResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * One instance serves one session. Apart from the session and mapper references, its only state is
 * the subjects. This class never calls onCompleted or onError on them, so their subscribers see
 * only items.
 */
@SuppressWarnings("ALL")
public class ReactiveDeviceInterface {

    /**
     * These change ticks carry no data: onNext(null) only marks that the signal arrived. These six
     * are BehaviorSubjects, so each replays its latest tick to a new subscriber. A late observer
     * fires once right away if the signal has ever come, and otherwise waits.
     */
    private final BehaviorSubject<Void> mWifiScanSignalQualityChangedSubject = BehaviorSubject.create();
    private final BehaviorSubject<Void> mWifiClientSignalQualityChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mWifiClientCountChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mWifiProtoClientsChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mSlaveListChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mSlaveInfoChanged = BehaviorSubject.create();
    /**
     * Unlike the group above, these PublishSubjects give a subscriber only the signals raised
     * after it subscribed. An event that came earlier is not replayed.
     */
    private final PublishSubject<Void> mScheduledAccessControlConfigChanged = PublishSubject.create();
    /**
     * This is the only subject that carries data: each item is the removed client, parsed from the
     * signal payload in onSignal.
     */
    private final PublishSubject<PojoWifiClientRemoved> mWifiProtoClientRemoved = PublishSubject.create();
    private final PublishSubject<Void> mQosConfigChanged = PublishSubject.create();
    /**
     * Every request below goes through this session. It receives the subscriber and is left to
     * emit the reply or the error for that call.
     */
    private final AllJoynSession mConnectionSession;
    private final ObjectMapper mapper;

    /**
     * Takes the shared Jackson mapper from JsonHelper. The session is stored without a null check,
     * so a null session fails only when a request is subscribed, because every session call sits
     * inside a subscribe lambda.
     */
    public ReactiveDeviceInterface(final AllJoynSession connectionSession) {
        this.mapper = JsonHelper.getObjectMapper();
        this.mConnectionSession = connectionSession;
    }

    /**
     * Dispatches a pushed signal by name to its subject. A subject's onNext runs synchronously on
     * the calling thread, so each subscriber's onNext also runs on that thread unless the
     * subscriber adds observeOn. Only the WifiProtoClientRemoved case reads the payload.
     */
    public void onSignal(String signalKey, int signalId, Object payload) {
        DeviceInterface.Signal signal;
        try {
            // valueOf needs an exact, case-sensitive match with an enum constant name. Any other
            // key, or a null key, throws, and the catch drops the signal silently without writing
            // a log line.
            signal = DeviceInterface.Signal.valueOf(signalKey);
        } catch (Exception e) {
            return;
        }

        switch (signal) {
            case WifiScanSignalQualityChanged:
                // Each tick case does the same thing: it pushes null so listeners learn that the
                // signal came. Nothing about the change itself is passed on.
                mWifiScanSignalQualityChangedSubject.onNext(null);
                break;
            case WifiProtoClientsChanged:
                mWifiProtoClientsChanged.onNext(null);
                break;
            case WifiProtoClientRemoved:
                try {
                    // The cast only checks that the payload is a Map; a non-Map payload throws
                    // ClassCastException here. Generics are erased, so keys or values of other
                    // types pass this point and can only fail later, inside fromMap or in a
                    // subscriber.
                    @SuppressWarnings("unchecked")
                    Map<String, String> payloadMap = (Map<String, String>) payload;
                    mWifiProtoClientRemoved.onNext(PojoWifiClientRemoved.fromMap(payloadMap));
                } catch (Exception e1) {
                    // Parse failures are logged and swallowed instead of being sent with onError.
                    // onError would end the subject for good and block every later removal event.
                    Timber.w(e1, "Client removed parse error");
                }
                break;
            case ScheduledAccessControlConfigChanged:
                mScheduledAccessControlConfigChanged.onNext(null);
                break;
            case WifiClientSignalQualityChanged:
                mWifiClientSignalQualityChanged.onNext(null);
                break;
            case WifiClientCountChanged:
                mWifiClientCountChanged.onNext(null);
                break;
            case SlaveListChanged:
                mSlaveListChanged.onNext(null);
                break;
            case SlaveInfoChanged:
                mSlaveInfoChanged.onNext(null);
                break;
            case Unknown:
            case QosConfigChanged:
                mQosConfigChanged.onNext(null);
                break;
        }
    }

    /**
     * Change stream for mesh slaves. subscribeOn(Schedulers.io()) only moves the act of
     * subscribing onto the io pool; ticks still arrive on whatever thread calls onSignal.
     */
    public Observable<Void> observeSlaveListChanged() {
        return mSlaveListChanged.subscribeOn(Schedulers.io());
    }

    /**
     * Fires on the SlaveInfoChanged signal. Because a BehaviorSubject backs it, a subscriber gets
     * the latest tick at once if the signal has ever arrived.
     */
    public Observable<Void> observeSlaveInfoChanged() {
        return mSlaveInfoChanged.subscribeOn(Schedulers.io());
    }

    /**
     * Ticks on WifiScanSignalQualityChanged. No scan data rides on the item, so a subscriber must
     * request the data separately, for example with getWifiScanSignalQuality.
     */
    public Observable<Void> observeWifiScanSignalQualityChanged() {
        return mWifiScanSignalQualityChangedSubject.subscribeOn(Schedulers.io());
    }

    /**
     * Ticks on WifiClientSignalQualityChanged and replays the last tick like the other
     * BehaviorSubject streams. The values themselves come from getWifiClientSignalQuality.
     */
    public Observable<Void> observeWifiClientSignalQualityChanged() {
        return mWifiClientSignalQualityChanged.subscribeOn(Schedulers.io());
    }

    /**
     * Ticks on WifiClientCountChanged. No count rides on the item; getWifiClientCount reads the
     * count.
     */
    public Observable<Void> observeWifiClientCountChanged() {
        return mWifiClientCountChanged.subscribeOn(Schedulers.io());
    }

    /**
     * The name says clients, but the stream is backed by mWifiProtoClientsChanged, which the
     * WifiProtoClientsChanged signal drives. getWifiProtoClients reads the list itself.
     */
    public Observable<Void> observeWifiClientsChanged() {
        return mWifiProtoClientsChanged.subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the tick streams, items here carry the parsed removed client. Because a
     * PublishSubject backs it, a removal signalled before subscribing is lost, and payloads that
     * fail to parse never reach this stream.
     */
    public Observable<PojoWifiClientRemoved> observeWifiClientRemoved() {
        return mWifiProtoClientRemoved.subscribeOn(Schedulers.io());
    }

    /**
     * Backed by a PublishSubject, so a subscriber gets only the config-change ticks raised after
     * it subscribed. An earlier tick is not replayed.
     */
    public Observable<Void> observeScheduledAccessControlConfigChanged() {
        return mScheduledAccessControlConfigChanged.subscribeOn(Schedulers.io());
    }

    public Observable<MacAddresses> getMacAddresses() {
        // This line is logged once each time the method is called. The inner line logs again each
        // time the Observable is subscribed, which is when the request is actually sent.
        Timber.d("getMacAddresses");
        // Observable.create defers the remote call until subscription. Every new subscriber
        // triggers a separate request, so sharing one result needs an operator such as cache or
        // share downstream.
        return Observable.create(
                subscriber -> {
                    Timber.d("getMacAddresses call");
                    try {
                        // The subscriber itself is passed to the session, which is left to emit
                        // the reply. This method neither waits for the reply nor parses it.
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetMacAddresses, subscriber);
                    } catch (IOException e) {
                        // Only an IOException thrown while the call is being issued is caught here
                        // and turned into onError. The request is not retried.
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the Wi-Fi interfaces with a bare Device method call that takes no argument. The log
     * text says getRawWifiConfig, so this call's log lines are found under that name.
     */
    public Observable<WifiInterfaces> getWifiInterfaces() {
        Timber.d("getRawWifiConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getRawWifiConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiInterfaces, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Same no-argument call shape, here for GetWifiRadios. It also logs as getRawWifiConfig, so
     * its log lines read the same as those of getWifiInterfaces.
     */
    public Observable<WifiRadios> getWifiRadios() {
        Timber.d("getRawWifiConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getRawWifiConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiRadios, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Issues GetNetworkInterfaces with no argument and types the reply as RawNetworkConfig.
     * getNetworkConfig instead sends a nil argument to GetNetworkConfig and yields NetworkConfig.
     */
    public Observable<RawNetworkConfig> getNetworkInterfaces() {
        Timber.d("getRawNetworkConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getRawNetworkConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetNetworkInterfaces, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Fetches the users config with no argument. setUsersConfig sends a body back as Base64
     * MessagePack.
     */
    public Observable<UsersConfig> getUsersConfig() {
        Timber.d("getUsersConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getUsersConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetUsersConfig, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Site config read with no argument. Its log lines say getUsersConfig, so they share their
     * text with the users config request.
     */
    public Observable<SiteConfig> getSiteConfig() {
        Timber.d("getUsersConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getUsersConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetSiteConfig, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Board information request with no argument. SystemBoardInfo is only the declared element
     * type; nothing in this method converts the reply.
     */
    public Observable<SystemBoardInfo> getSystemBoardInfo() {
        Timber.d("getSystemBoardInfo");
        return Observable.create(
                subscriber -> {
                    Timber.d("getSystemBoardInfo call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetSystemBoardInfo, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Firmware information read with no argument. Its subscribe-time log line reads
     * getSystemBoardInfo.
     */
    public Observable<FirmwareInfo> getFirmwareInfo() {
        Timber.d("getFirmwareInfo");
        return Observable.create(
                subscriber -> {
                    Timber.d("getSystemBoardInfo call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetFirmwareInfo, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Get Wifi channels information
     */
    @Deprecated
    public Observable<WifiChannels> getWifiChannels() {
        // Still issues GetWifiChannels with no argument. getWifiChannelsInfo below calls
        // GetWifiChannelsInfo instead and yields a map of channel lists.
        Timber.d("getWifiChannels");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiChannels call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiChannels, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Get Wifi channels information
     */
    public Observable<Map<String, List<WiFiChannelInfo>>> getWifiChannelsInfo() {
        // Nothing is logged when this method is called; the only log line is written on
        // subscription. The result is keyed by string, and each key holds a list of
        // WiFiChannelInfo.
        return Observable.create(subscriber -> {
            Timber.d("Get WiFi channels info");
            try {
                mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiChannelsInfo, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Requests the country list with no argument. The selected country is a separate property,
     * read by getCountry and written by setCountry.
     */
    public Observable<WifiCountries> getWifiCountries() {
        Timber.d("getWifiCountries");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiCountries call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiCountries, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Performance info read with no argument. resetStatistics with resetPerf set to true sends the
     * "perf" entry to ResetStatistics.
     */
    public Observable<PerformanceInfo> getPerformanceInfo() {
        Timber.d("getPerformanceInfo");
        return Observable.create(
                subscriber -> {
                    Timber.d("getPerformanceInfo call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetPerformanceInfo, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Starts a speed test through the SpeedTestRun method, with no argument and a Boolean reply.
     * The observeSpeedTest* calls further down use the SpeedTest method with a SpeedTestCommand
     * instead. The log text here reads getWifiClientCount.
     */
    public Observable<Boolean> speedTestRun() {
        Timber.d("getWifiClientCount");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientCount call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SpeedTestRun, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the speed test status through SpeedTestGetStatus, typed SpeedTest.
     * observeSpeedTestGetStatus yields PojoSpeedTest instead.
     */
    public Observable<SpeedTest> speedTestGetStatus() {
        Timber.d("getWifiClientCount");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientCount call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SpeedTestGetStatus, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the port forwarding rules with no argument. The add, set and delete calls that follow
     * take their argument as MessagePack bytes that the caller has already packed.
     */
    public Observable<PortForwardingRules> getPortForwardingConfig() {
        Timber.d("getWifiClientCount");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientCount call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetPortForwardingConfig, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Sends the caller's bytes unchanged except for Base64 encoding. Flag 0 is Base64.DEFAULT,
     * which wraps the output with line breaks. A null payload makes encodeToString throw inside
     * the subscribe lambda, and this catch does not handle it because it is not an IOException.
     */
    public Observable<Boolean> addPortForwardingConfig(final byte[] payload) {
        Timber.d("addPortForwardingConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("addPortForwardingConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.AddPortForwardingRules, subscriber, Base64.encodeToString(payload, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Sends the given encoded body to SetPortForwardingConfig. No MessagePack packing happens
     * here, so the payload must already be packed.
     */
    public Observable<Boolean> setPortForwardingConfig(final byte[] payload) {
        Timber.d("setPortForwardingConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setPortForwardingConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetPortForwardingConfig, subscriber, Base64.encodeToString(payload, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Deletion also takes bytes rather than typed ids, so the caller packs the
     * DeletePortForwardingRules argument itself.
     */
    public Observable<Boolean> deletePortForwardingConfig(final byte[] payload) {
        Timber.d("deletePortForwardingConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("deletePortForwardingConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.DeletePortForwardingRules, subscriber, Base64.encodeToString(payload, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the DHCP static leases with no argument. Its log lines say getWifiClientCount.
     */
    public Observable<DhcpStaticLeases> getDhcpStaticLeases() {
        Timber.d("getWifiClientCount");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientCount call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetDhcpStaticLeases, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Adds leases through AddDhcpStaticLeases. As with the port forwarding calls, the reply is
     * typed Boolean.
     */
    public Observable<Boolean> addDhcpStaticLease(final byte[] payload) {
        Timber.d("addDhcpStaticLease");
        return Observable.create(
                subscriber -> {
                    Timber.d("addDhcpStaticLease call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.AddDhcpStaticLeases, subscriber, Base64.encodeToString(payload, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes through SetDhcpStaticLeases, using the same Base64 path as addDhcpStaticLease.
     */
    public Observable<Boolean> setDhcpStaticLeases(final byte[] payload) {
        Timber.d("setDhcpStaticLeases");
        return Observable.create(
                subscriber -> {
                    Timber.d("setDhcpStaticLeases call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetDhcpStaticLeases, subscriber, Base64.encodeToString(payload, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Deletes leases through DeleteDhcpStaticLeases. The caller's MessagePack bytes decide the
     * argument's shape.
     */
    public Observable<Boolean> deleteDhcpStaticLeases(final byte[] payload) {
        Timber.d("deleteDhcpStaticLeases");
        return Observable.create(
                subscriber -> {
                    Timber.d("deleteDhcpStaticLeases call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.DeleteDhcpStaticLeases, subscriber, Base64.encodeToString(payload, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }
    /**
     * Reads the DHCP pools with no argument. setDhcpPools writes them back with the same Base64
     * MessagePack encoding.
     */
    public Observable<DhcpPools> getDhcpPools() {
        Timber.d("getWifiClientCount");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientCount call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetDhcpPools, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Stops the signal quality scan with a bare call. startWifiSignalQualityScan, by contrast,
     * takes an optional channel list.
     */
    public Observable<Boolean> stopWifiSignalQualityScan() {
        Timber.d("getWifiClientCount");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientCount call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.StopWifiSignalQualityScan, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Unlike the no-argument reads above, these config reads send an argument: a MessagePack nil,
     * Base64-encoded, which packNull builds anew on each subscription.
     */
    public Observable<DeviceConfig> getDeviceConfig() {
        Timber.d("getDeviceConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getDeviceConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetDeviceConfig, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Wi-Fi config read, also sent with the nil argument. The matching write, setWifiConfig, emits
     * raw bytes rather than a Boolean.
     */
    public Observable<WifiConfig> getWifiConfig() {
        Timber.d("getWifiConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiConfig, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Network config read with the nil argument. getNetworkInterfaces is the no-argument request
     * typed RawNetworkConfig.
     */
    public Observable<NetworkConfig> getNetworkConfig() {
        Timber.d("getNetworkConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getNetworkConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetNetworkConfig, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * The argument here is an array of two nils rather than a single nil, from
     * packArrayOfTwoNulls. getWifiClientInfo sends the same array when no role is given.
     */
    public Observable<WifiClientBandMap> getWifiScanSignalQuality() {
        Timber.d("getWifiScanSignalQuality");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiScanSignalQuality call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiScanSignalQuality, subscriber, Base64.encodeToString(MsgPackHelper.packArrayOfTwoNulls(), 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Shares the WifiClientBandMap result type with the scan read but sends a single nil instead
     * of two.
     */
    public Observable<WifiClientBandMap> getWifiClientSignalQuality() {
        Timber.d("getWifiClientSignalQuality");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientSignalQuality call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiClientSignalQuality, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the Wi-Fi client count with a nil argument. observeWifiClientCountChanged ticks on the
     * matching change signal.
     */
    public Observable<WifiClientCount> getWifiClientCount() {
        Timber.d("getWifiClientCount");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientCount call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiClientCount, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * @param channels  Integer list of channel numbers to scan, or null to send no channel list
     */
    public Observable<Boolean> startWifiSignalQualityScan(final List<Integer> channels) {
        Timber.d("getWifiClientCount");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientCount call");
                    try {
                        // A null list sends a MessagePack nil, while an empty list goes through
                        // packArray and is sent as an empty array. The two therefore differ on the
                        // wire.
                        if (channels == null) {
                            mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.StartWifiSignalQualityScan, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), 0));
                        } else {
                            mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.StartWifiSignalQualityScan, subscriber, Base64.encodeToString(MsgPackHelper.packArray(channels), 0));
                        }
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Pairing info read with no argument. This method logs only at subscription, not when it is
     * called.
     */
    public Observable<PojoPairing> getPairing() {
        return Observable.create(
                subscriber -> {
                    Timber.d("getPairing call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetPairing, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Sends the firmware upgrade command as soon as the Observable is subscribed. As with every
     * create-based call here, subscribing twice sends the command twice.
     */
    public Observable<Boolean> upgradeFirmware() {
        Timber.d("upgradeFirmware");
        return Observable.create(
                subscriber -> {
                    Timber.d("upgradeFirmware call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.UpgradeFirmware, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * The reboot is sent on subscription, once per subscriber. Nothing here waits for the device
     * to come back.
     */
    public Observable<Boolean> reboot() {
        Timber.d("reboot");
        return Observable.create(
                subscriber -> {
                    Timber.d("reboot call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.Reboot, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * The factory reset is sent on each subscription. This class has no confirmation step before
     * it.
     */
    public Observable<Boolean> factoryReset() {
        Timber.d("factoryReset");
        return Observable.create(
                subscriber -> {
                    Timber.d("factoryReset call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.FactoryReset, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Runs the InetCheck method with no argument and yields InetCheck.
     */
    public Observable<InetCheck> getInetCheck() {
        Timber.d("getInetCheck");
        return Observable.create(
                subscriber -> {
                    Timber.d("getInetCheck call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.InetCheck, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * UPnP config read with no argument. Its subscribe-time log line says getUiConfig.
     */
    public Observable<UpnpConfig> getUpnpConfig() {
        Timber.d("getUpnpConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getUiConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetUpnpConfig, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * The only request on the MagicLink interface. It goes through callMethodWithJson with an
     * empty string argument. Only here is the IOException message also logged at error level
     * before onError.
     */
    public Observable<RouterConnectivityStatus> getRouterConnectivityStatus() {
        Timber.d("getRouterConnectivityStatus");
        return Observable.create(
            subscriber -> {
                Timber.d("getRouterConnectivityStatus call");
                try {
                    mConnectionSession.callMethodWithJson(
                                      AllJoynInterface.MagicLink,
                                      MagicLinkInterface.Method.RtGetConnectivityStatus,
                                      subscriber,
                                      ""
                    );
                } catch (IOException e) {
                    Timber.e(e.getMessage());
                    subscriber.onError(e);
                }
            }
        );
    }

    /**
     * UI config read with no argument. setUiConfig writes a body back as raw bytes.
     */
    public Observable<UiConfig> getUiConfig() {
        Timber.d("getUiConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("getUiConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetUiConfig, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Starts support info generation with a null JSON argument. It also passes an extra value, 2 *
     * 60 = 120, to the session, which no other call in this class supplies. The reply is typed
     * SupportInfoFile.
     */
    public Observable<SupportInfoFile> generateSupportInfo() {
        Timber.d("GenerateSupportInfo");
        return Observable.create(
                subscriber -> {
                    Timber.d("getUiConfig call");
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.GenerateSupportInfo, subscriber, null, 2 * 60);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    public Observable<SupportInfoData> downloadSupportInfo(String file, long offset) {
        Timber.d("GenerateSupportInfo");
        return Observable.create(
                subscriber -> {
                    Timber.d("getUiConfig call");
                    try {
                        // Builds the argument anew on each subscription, so a resubscribed
                        // Observable resends the same file and offset. For example, file "a" at
                        // offset 4096 sends {"file": "a", "offset": 4096}.
                        ObjectNode rootNode = JsonNodeFactory.instance.objectNode();
                        rootNode.put("file", file);
                        rootNode.put("offset", offset);
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.DownloadSupportInfo, subscriber, rootNode);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Generic pass-through: bytes go in and the raw reply bytes come out, unparsed.
     * observeUbusTput and observeUbusMacTable build their payloads with packUbusCall and parse the
     * bytes emitted here.
     */
    public Observable<byte[]> ubusCall(final byte[] payload) {
        Timber.d("ubusCall");
        return Observable.create(
                subscriber -> {
                    Timber.d("ubusCall call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.UbusCall, subscriber, Base64.encodeToString(payload, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }
    /**
     * @param resetPerf Set true if you want reset perfomance statistics
     * @param resetSpeedTest Set true if you want reset speedtest results
     * @return Changed object
     */
    public Observable<Changed> resetStatistics(final boolean resetPerf, final  boolean resetSpeedTest) {
        Timber.d("resetStatistics");
        return Observable.create(
                subscriber -> {
                    Timber.d("resetStatistics call");
                    // The list is built at subscription from the two flags, always in the same
                    // order. Both true sends ["perf", "speedtest"], and only resetSpeedTest sends
                    // ["speedtest"]. Both false still makes the call, with an empty list.
                    final List<String> resetValues = new ArrayList<>(2);
                    if (resetPerf) {
                        resetValues.add("perf");
                    }
                    if (resetSpeedTest){
                        resetValues.add("speedtest");
                    }
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.ResetStatistics, subscriber, resetValues);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes the radio settings from the given bytes. Unlike setWifiInterfaces, the reply is typed
     * Boolean. It logs as setRawWifiConfig.
     */
    public Observable<Boolean> setWifiRadios(final byte[] body) {
        Timber.d("setRawWifiConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setRawWifiConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetWifiRadios, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes the interfaces and emits the reply as raw bytes for the caller to decode. It also
     * logs as setRawWifiConfig.
     */
    public Observable<byte[]> setWifiInterfaces(final byte[] body) {
        Timber.d("setRawWifiConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setRawWifiConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetWifiInterfaces, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Device config write with a Boolean reply. The matching read, getDeviceConfig, sends a nil
     * argument.
     */
    public Observable<Boolean> setDeviceConfig(final byte[] body) {
        Timber.d("setDeviceConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setDeviceConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetDeviceConfig, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Wi-Fi config write whose reply is emitted as bytes, not as Boolean.
     */
    public Observable<byte[]> setWifiConfig(final byte[] body) {
        Timber.d("setWifiConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setWifiConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetWifiConfig, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Network interfaces write. It logs as setRawNetworkConfig and emits the raw reply bytes.
     */
    public Observable<byte[]> setNetworkInterfaces(final byte[] body) {
        Timber.d("setRawNetworkConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setRawNetworkConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetNetworkInterfaces, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Network config write that emits bytes. It pairs with getNetworkConfig, which sends the nil
     * argument.
     */
    public Observable<byte[]> setNetworkConfig(final byte[] body) {
        Timber.d("setNetworkConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setNetworkConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetNetworkConfig, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Users config write with a Boolean reply, encoded like the other set calls.
     */
    public Observable<Boolean> setUsersConfig(final byte[] body) {
        Timber.d("setUsersConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setUsersConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetUsersConfig, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Site config write with a Boolean reply, using the same Base64 encoding with flag 0.
     */
    public Observable<Boolean> setSiteConfig(final byte[] body) {
        Timber.d("setSiteConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setSiteConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetSiteConfig, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * DHCP pool write with a Boolean reply. Its log lines read getWifiClientCount.
     */
    public Observable<Boolean> setDhcpPools(final byte[] payload) {
        Timber.d("getWifiClientCount");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiClientCount call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetDhcpPools, subscriber, Base64.encodeToString(payload, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * UI config write. The caller supplies the MessagePack body.
     */
    public Observable<Boolean> setUiConfig(final byte[] body) {
        Timber.d("setUiConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setUiConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetUiConfig, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * UPnP config write with a Boolean reply.
     */
    public Observable<Boolean> setUpnpConfig(final byte[] body) {
        Timber.d("setUpnpConfig");
        return Observable.create(
                subscriber -> {
                    Timber.d("setUpnpConfig call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.SetUpnpConfig, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Property reads use getProperty rather than callMethod. The element type, String here, is
     * whatever the session emits for UniqueName; this class applies no conversion.
     */
    public Observable<String> getUniqueName() {
        Timber.d("getUniqueName");
        return Observable.create(
                subscriber -> {
                    Timber.d("getUniqueName call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.UniqueName, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * PlatformName property read, emitted as String.
     */
    public Observable<String> getPlatformName() {
        Timber.d("getPlatformName");
        return Observable.create(
                subscriber -> {
                    Timber.d("getPlatformName call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.PlatformName, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * SystemName read. Its subscribe-time log says getFriendlyName.
     */
    public Observable<String> getSystemName() {
        Timber.d("getSystemName");
        return Observable.create(
                subscriber -> {
                    Timber.d("getFriendlyName call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.SystemName, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * ModelName read. Its logs reuse the getSystemName and getFriendlyName text.
     */
    public Observable<String> getModelName() {
        Timber.d("getSystemName");
        return Observable.create(
                subscriber -> {
                    Timber.d("getFriendlyName call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.ModelName, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * BoardName read, with the same reused log text.
     */
    public Observable<String> getBoardName() {
        Timber.d("getSystemName");
        return Observable.create(
                subscriber -> {
                    Timber.d("getFriendlyName call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.BoardName, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * BoardRevision read as Integer. This one and the next few property reads write no log lines.
     */
    public Observable<Integer> getBoardRevision() {
        return Observable.create(
                subscriber -> {
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.BoardRevision, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * InitialSetupDone read as Boolean.
     */
    public Observable<Boolean> getInitialSetupDone() {
        return Observable.create(
                subscriber -> {
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.InitialSetupDone, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * ProtocolVersion read as Integer.
     */
    public Observable<Integer> getProtocolVersion() {
        return Observable.create(
                subscriber -> {
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.ProtocolVersion, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }
    public Observable<Integer> getPlatformModification() {
        // Built with unsafeCreate instead of create. In RxJava 1 both take the same OnSubscribe
        // lambda, so the property is still read once per subscription.
        return Observable.unsafeCreate(
                subscriber -> {
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.PlatformModification, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    public Single<RegionLock> getRegionLock() {
        // A Single over the raw String property. map converts the value with
        // RegionLock.Companion.from, and any exception thrown by from arrives as the Single's
        // error after the read itself succeeded.
        return Single.<String>create(subscriber -> {
            try {
                mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.RegionLock, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        })
                .map(RegionLock.Companion::from);
    }

    /**
     * FirmwareUpgradeAvailable read as Boolean, with no logging.
     */
    public Observable<Boolean> getFirmwareUpgradeAvailable() {
        return Observable.create(
                subscriber -> {
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.FirmwareUpgradeAvailable, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * SingleRadio read as Boolean. Its log text reuses getSystemName and getFriendlyName.
     */
    public Observable<Boolean> getSingleRadio() {
        Timber.d("getSystemName");
        return Observable.create(
                subscriber -> {
                    Timber.d("getFriendlyName call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.SingleRadio, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * FriendlyName read. setFriendlyName writes the same property.
     */
    public Observable<String> getFriendlyName() {
        Timber.d("getFriendlyName");
        return Observable.create(
                subscriber -> {
                    Timber.d("getFriendlyName call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.FriendlyName, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the InitialSetupNetworkEnabled flag. setInitialSetupNetworkEnabled writes it.
     */
    public Observable<Boolean> getInitialSetupNetworkEnabled() {
        Timber.d("getInitialSetupNetworkEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("getInitialSetupNetworkEnabled call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.InitialSetupNetworkEnabled, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the InternalNetworkEnabled flag as Boolean.
     */
    public Observable<Boolean> getInternalNetworkEnabled() {
        Timber.d("getInternalNetworkEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("getInternalNetworkEnabled call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.InternalNetworkEnabled, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the UserNetworkEnabled flag as Boolean.
     */
    public Observable<Boolean> getUserNetworkEnabled() {
        Timber.d("getUserNetworkEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("getUserNetworkEnabled call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.UserNetworkEnabled, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the GuestNetworkEnabled flag as Boolean.
     */
    public Observable<Boolean> getGuestNetworkEnabled() {
        Timber.d("getGuestNetworkEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("getGuestNetworkEnabled call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.GuestNetworkEnabled, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * ActiveBand is read as WifiBand, but setActiveBand writes a byte, so the caller converts
     * between the two.
     */
    public Observable<WifiBand> getActiveBand() {
        Timber.d("getActiveBand");
        return Observable.create(
                subscriber -> {
                    Timber.d("getActiveBand call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.ActiveBand, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the BandSteeringEnabled flag.
     */
    public Observable<Boolean> getBandSteeringEnabled() {
        Timber.d("getBandSteeringEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("getBandSteeringEnabled call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.BandSteeringEnabled, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the RouterSteeringEnabled flag.
     */
    public Observable<Boolean> getRouterSteeringEnabled() {
        Timber.d("getRouterSteeringEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("getRouterSteeringEnabled call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.RouterSteeringEnabled, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the WifiSignalQualityScanEnabled flag.
     */
    public Observable<Boolean> getWifiSignalQualityScanEnabled() {
        Timber.d("getWifiSignalQualityScanEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWifiSignalQualityScanEnabled call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.WifiSignalQualityScanEnabled, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the country as a String. setCountry writes the same property.
     */
    public Observable<String> getCountry() {
        Timber.d("getCountry");
        return Observable.create(
                subscriber -> {
                    Timber.d("getCountry call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.Country, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the WanBlocked flag. setWanBlocked writes it.
     */
    public Observable<Boolean> getWanBlocked() {
        Timber.d("getWanBlocked");
        return Observable.create(
                subscriber -> {
                    Timber.d("getWanBlocked call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.WanBlocked, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the UserApPaused flag. setUserApPaused writes it.
     */
    public Observable<Boolean> getUserApPaused() {
        Timber.d("getUserApPaused");
        return Observable.create(
                subscriber -> {
                    Timber.d("getUserApPaused call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.UserApPaused, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * onErrorReturn maps any failure, whether an IOException here or an error from the session, to
     * 0 and then completes. A caller therefore cannot tell a failed read from zero wired clients.
     */
    public Observable<Integer> getEthClientCount() {
        Timber.d("getEthClientCount");
        return Observable.<Integer>create(
                subscriber -> {
                    Timber.d("getEthClientCount call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.EthClientCount, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        ).onErrorReturn(throwable -> 0);
    }

    /**
     * Reads the Uuid property as a String.
     */
    public Observable<String> getAnalyticsUuid() {
        Timber.d("getAnalyticsUuid");
        return Observable.create(
                subscriber -> {
                    Timber.d("getAnalyticsUuid call");
                    try {
                        mConnectionSession.getProperty(AllJoynInterface.Device, DeviceInterface.Property.Uuid, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Set new friendly name of router
     *
     * @param value The new name
     * @return Void
     */
    public Observable<Void> setFriendlyName(final String value) {
        // The value is captured when this method is called and written on each subscription.
        // Because the Observable is typed Void, it only signals completion or error.
        Timber.d("setFriendlyName");
        return Observable.create(
                subscriber -> {
                    Timber.d("setFriendlyName call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.FriendlyName, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Boolean property write. Like the other setters, it sends nothing until subscribed.
     */
    public Observable<Void> setInitialSetupNetworkEnabled(final boolean value) {
        Timber.d("setInitialSetupNetworkEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("setInitialSetupNetworkEnabled call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.InitialSetupNetworkEnabled, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes InternalNetworkEnabled on subscription.
     */
    public Observable<Void> setInternalNetworkEnabled(final boolean value) {
        Timber.d("setInternalNetworkEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("setInternalNetworkEnabled call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.InternalNetworkEnabled, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes UserNetworkEnabled on subscription.
     */
    public Observable<Void> setUserNetworkEnabled(final boolean value) {
        Timber.d("setUserNetworkEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("setUserNetworkEnabled call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.UserNetworkEnabled, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes GuestNetworkEnabled on subscription.
     */
    public Observable<Void> setGuestNetworkEnabled(final boolean value) {
        Timber.d("setGuestNetworkEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("setGuestNetworkEnabled call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.GuestNetworkEnabled, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Passes the byte as given, so mapping a WifiBand to a byte is left to the caller.
     */
    public Observable<Void> setActiveBand(final byte value) {
        Timber.d("setActiveBand");
        return Observable.create(
                subscriber -> {
                    Timber.d("setActiveBand call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.ActiveBand, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes BandSteeringEnabled on subscription.
     */
    public Observable<Void> setBandSteeringEnabled(final boolean value) {
        Timber.d("setBandSteeringEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("setBandSteeringEnabled call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.BandSteeringEnabled, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes RouterSteeringEnabled on subscription.
     */
    public Observable<Void> setRouterSteeringEnabled(final boolean value) {
        Timber.d("setRouterSteeringEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("setRouterSteeringEnabled call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.RouterSteeringEnabled, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes WifiSignalQualityScanEnabled on subscription.
     */
    public Observable<Void> setWifiSignalQualityScanEnabled(final boolean value) {
        Timber.d("setWifiSignalQualityScanEnabled");
        return Observable.create(
                subscriber -> {
                    Timber.d("setWifiSignalQualityScanEnabled call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.WifiSignalQualityScanEnabled, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Typed Observable<Object> rather than Void like the other setters. The country string is sent
     * as given.
     */
    public Observable<Object> setCountry(final String value) {
        Timber.d("setCountry");
        return Observable.create(
                subscriber -> {
                    Timber.d("setCountry call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.Country, subscriber, value);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Set wan blocked
     *
     * @param blocked True or false
     * @return Void
     */
    public Observable<Void> setWanBlocked(final boolean blocked) {
        // The flag is logged when this method is called; the property write happens on
        // subscription.
        Timber.d("setWanBlocked: " + blocked);
        return Observable.create(
                subscriber -> {
                    Timber.d("setWanBlocked call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.WanBlocked, subscriber, blocked);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Pause or resume User AP
     *
     * @param apPaused True or false
     * @return Void
     */
    public Observable<Void> setUserApPaused(final boolean apPaused) {
        // Like setWanBlocked, logs the flag value at call time and writes it on subscription.
        Timber.d("setUserApPaused: " + apPaused);
        return Observable.create(
                subscriber -> {
                    Timber.d("setUserApPaused call");
                    try {
                        mConnectionSession.setProperty(AllJoynInterface.Device, DeviceInterface.Property.UserApPaused, subscriber, apPaused);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Composes ubusCall: packUbusCall builds a request naming perfd, tput and the JSON argument
     * string {"port":-1}, and parseUbusTput turns the reply bytes into a map. The packing runs
     * once, when this method is called, so every subscription resends the same bytes.
     */
    public Observable<Map<String, UbusTput>> observeUbusTput() {
        return ubusCall(MsgPackHelper.packUbusCall("perfd", "tput", "{\"port\":-1}"))
                .map(MsgPackHelper::parseUbusTput);
    }

    /**
     * Same route through ubusCall, using the two-argument packUbusCall with no JSON argument.
     * parseUbusMacMap yields a string-to-string map, and map delivers a parser exception as
     * onError.
     */
    public Observable<Map<String, String>> observeUbusMacTable() {
        return ubusCall(MsgPackHelper.packUbusCall("perfd", "mac-table"))
                .map(MsgPackHelper::parseUbusMacMap);
    }

    /**
     * Get info about Wi-Fi clients, for all interfaces when the role is null
     *
     * @param interfaceDirection interface role to query, or null
     */
    public Observable<WifiClientInfo> getWifiClientInfo(WifiInterfaceRole interfaceDirection) {
        return Observable.create(
                subscriber -> {
                    try {
                        final byte[] body;
                        // With no role, the argument is the array of two nils. With a role R, it
                        // becomes a two-element array whose first element is a one-element array
                        // holding the role and whose second is nil, that is [[R], nil].
                        if (interfaceDirection == null) {
                            body = MsgPackHelper.packArrayOfTwoNulls();
                        } else {
                            body = MsgPackHelper.packArrayOfArrays(new Object[][]{new Object[]{interfaceDirection}, null});
                        }
                        Timber.d("PAYLOAD " + body);

                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetWifiClientInfo, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Get the slave list. Without arguments all slaves are queried,
     * otherwise only the given slaves with detail level 3.
     * @param slaves *optional: slave addresses to query
     */
    public Observable<IotList> getIotList(String... slaves) {
        return Observable.create(subscriber -> {
            try {
                // With no slaves given, this makes a bare call with no argument. Otherwise it
                // sends a JSON map; for example, getIotList("a") sends {"slaves": ["a"],
                // "detail_level": 3}. An explicit null array throws at slaves.length.
                if (slaves.length == 0) {
                    mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetSlaveList, subscriber);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("slaves", slaves);
                    params.put("detail_level", 3);
                    mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.GetSlaveList, subscriber, params);
                }
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Send a slave management command.
     *
     * @param command command serialized to JSON
     */
    public Single<Changed> manageIot(IotCommand command) {
        return Single.create(subscriber -> {
            try {
                // command.getAsJson() is evaluated inside the try on each subscription, so the
                // JSON reflects the command's state at that moment.
                mConnectionSession.callMethodWithJson(AllJoynInterface.Device,
                        DeviceInterface.Method.ManageSlaves,
                        subscriber,
                        command.getAsJson()
                );
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Byte-payload scheduled access control call with a Boolean reply. The JSON calls below are
     * typed per operation.
     */
    public Observable<Boolean> scheduledAccessControl(final byte[] body) {
        Timber.d("scheduledAccessControl");
        return Observable.create(
                subscriber -> {
                    Timber.d("scheduledAccessControl call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.ScheduledAccessControl, subscriber, Base64.encodeToString(body, 0));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * commandKeys is handed to the session as given, so its JSON shape is up to the caller.
     * getScheduledAccessControlProfiles2 builds the same argument from a list of ids.
     */
    public Observable<Map<String, Profile>> getScheduledAccessControlProfiles(final Object commandKeys) {
        return Observable.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.GetScheduledAccessControlProfiles, subscriber, commandKeys);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    public Single<Map<String, Profile>> getScheduledAccessControlProfiles2(final List<Integer> profileIds) {
        return Single.create(
                subscriber -> {
                    try {
                        Map<String, Object> commandKeys = new HashMap<>();
                        // Null or empty ids leave the map empty, which sends {}. Otherwise it
                        // sends {"keys": ids}; for example, [1, 2] sends {"keys": [1, 2]}.
                        if (profileIds != null && !profileIds.isEmpty())
                            commandKeys.put("keys", profileIds);

                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.GetScheduledAccessControlProfiles, subscriber, commandKeys);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Sends the string-keyed map of profiles to add as one JSON argument. The reply is typed
     * Changed.
     */
    public Single<Changed> addScheduledAccessControlProfiles(final Map<String, Profile> profiles) {
        return Single.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.AddScheduledAccessControlProfiles, subscriber, profiles);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * The ids to delete are passed as an Object, so any shape the session can serialize is
     * accepted.
     */
    public Single<Changed> deleteScheduledAccessControlProfiles(final Object profilesIds) {
        return Single.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.DeleteScheduledAccessControlProfiles, subscriber, profilesIds);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Modifies profiles with the caller's object as the JSON argument. The reply is a Single of
     * Changed.
     */
    public Single<Changed> modifyScheduledAccessControlProfiles(final Object profiles) {
        return Single.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.ModifyScheduledAccessControlProfiles, subscriber, profiles);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads the access control devices. The reply is a string-keyed map of AccessControlDevice.
     */
    public Single<Map<String, AccessControlDevice>> getScheduledAccessControlDevices(final Object devices) {
        return Single.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.GetScheduledAccessControlDevices, subscriber, devices);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Adds devices, with the caller's object serialized as the argument.
     */
    public Single<Changed> addScheduledAccessControlDevices(final Object devices) {
        return Single.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.AddScheduledAccessControlDevices, subscriber, devices);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Unlike its Single-typed neighbours, this delete returns an Observable and logs both at call
     * time and at subscription.
     */
    public Observable<Changed> deleteScheduledAccessControlDevices(final Object devices) {
        Timber.d("deleteScheduledAccessControlDevices");
        return Observable.create(
                subscriber -> {
                    Timber.d("deleteScheduledAccessControlDevices call");
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.DeleteScheduledAccessControlDevices, subscriber, devices);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Modifies devices as a Single of Changed.
     */
    public Single<Changed> modifyScheduledAccessControlDevices(final Object devices) {
        return Single.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.ModifyScheduledAccessControlDevices, subscriber, devices);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Reads rules as a string-keyed map of ProfileRule. getScheduledAccessControlRules2 reads a
     * list instead.
     */
    public Observable<Map<String, ProfileRule>> getScheduledAccessControlRules(final Object rules) {
        return Observable.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.GetScheduledAccessControlRules, subscriber, rules);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    public Single<List<ScheduledAccessControlRule>> getScheduledAccessControlRules2(final Object rules) {
        return Single.create(
                subscriber -> {
                    try {
                        // The only call in this class that hands the session two method constants
                        // together, GetScheduledAccessControlRules and
                        // GetScheduledAccessControlRules2. The reply is typed as a list of
                        // ScheduledAccessControlRule.
                        mConnectionSession.callMethodWithJson(
                                AllJoynInterface.Device,
                                DeviceInterface.Method.GetScheduledAccessControlRules,
                                DeviceInterface.Method.GetScheduledAccessControlRules2,
                                subscriber,
                                rules
                        );
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Adds rules as a Single of Changed.
     */
    public Single<Changed> addScheduledAccessControlRules(final Object rules) {
        return Single.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.AddScheduledAccessControlRules, subscriber, rules);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Deletes rules through an Observable, logging at call time and at subscription, like
     * deleteScheduledAccessControlDevices.
     */
    public Observable<Changed> deleteScheduledAccessControlRules(final Object rulesId) {
        Timber.d("deleteScheduledAccessControlRules");
        return Observable.create(
                subscriber -> {
                    Timber.d("deleteScheduledAccessControlRules call");
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.DeleteScheduledAccessControlRules, subscriber, rulesId);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Modifies rules with the caller's object as the argument.
     */
    public Single<Changed> modifyScheduledAccessControlRules(final Object rules) {
        return Single.create(
                subscriber -> {
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.ModifyScheduledAccessControlRules, subscriber, rules);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Get list of all clients using pairing protocols.
     */
    public Observable<PojoProtoClientsList> getWifiProtoClients(Object params) {
        Timber.d("getWifiProtoClients");
        return Observable.create(
            subscriber -> {
                try {
                    // Catches every Exception, not just IOException, and logs it with its stack
                    // trace before onError. Failures raised while building the call therefore also
                    // reach this stream.
                    mConnectionSession.callMethodWithJson(
                            AllJoynInterface.Device,
                            DeviceInterface.Method.GetWifiProtoClients,
                            subscriber,
                            params
                    );
                }
                catch (Exception e) {
                    Timber.e(e, "Exception while getting getWifiProtoClients");
                    subscriber.onError(e);
                }
            }
        );
    }

    /**
     * Despite the observe prefix, this sends a command: StartWifiProtoClientInteraction with the
     * caller's params. It uses the same broad catch as getWifiProtoClients.
     */
    public Observable<Void> observeAcceptTeleportPairing(Object params) {
        return Observable.create(
            subscriber -> {
                try {
                    mConnectionSession.callMethodWithJson(
                            AllJoynInterface.Device,
                            DeviceInterface.Method.StartWifiProtoClientInteraction,
                            subscriber,
                            params
                    );
                }
                catch (Exception e) {
                    Timber.e(e, "Exception while starting interaction");
                    subscriber.onError(e);
                }
            }
        );
    }

    /**
     * QoS config read with no argument, typed QoSConfig.
     */
    public Observable<QoSConfig> observeGetQoSConfig() {
        return Observable.create(
                subscriber -> {
                    Timber.d("getQoS call");
                    try {
                        mConnectionSession.callMethod(AllJoynInterface.Device, DeviceInterface.Method.GetQosConfig, subscriber);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Writes the QoS config by handing the QoSConfig object to callMethodWithJson. The reply is
     * typed Changed.
     */
    public Observable<Changed> observeSetQoSConfig(final QoSConfig config) {
        return Observable.create(
                subscriber -> {
                    Timber.d("setQoS call");
                    try {
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.SetQosConfig, subscriber, config);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /*
       SpeedTest
     */

    /**
     * Set params and run new speed test
     */
    public Observable<Changed> observeSpeedTestStart(
            final boolean useSpeedTestLimits,
            final boolean useMlab,
            final boolean useUbiquiti) {
        return Observable.create(
                subscriber -> {
                    Timber.d("speedtest start");
                    try {
                        // The command is built on each subscription in this order: the limits
                        // flag, then test(), then at most one server choice. Mlab wins when both
                        // server flags are true, and with both false neither server method is
                        // called. For example, (true, false, true) sets limits, calls test and
                        // calls useUbiquiti.
                        SpeedTestCommand argObject = new SpeedTestCommand().setLimits(useSpeedTestLimits);
                        argObject.test();
                        if (useMlab) {
                            argObject.useMlab();
                        } else if (useUbiquiti) {
                            argObject.useUbiquiti();
                        }
                        mConnectionSession.callMethodWithJson(
                                AllJoynInterface.Device,
                                DeviceInterface.Method.SpeedTest,
                                subscriber,
                                argObject
                        );
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    public Observable<PojoSpeedTest> observeSpeedTestGetStatus() {
        return Observable.create(
                subscriber -> {
                    Timber.d("speedtest get status");
                    try {
                        // Uses the same SpeedTest method as the start call. getStatus() selects
                        // the action, and the reply is typed PojoSpeedTest.
                        SpeedTestCommand argObject = new SpeedTestCommand();
                        argObject.getStatus();
                        mConnectionSession.callMethodWithJson(
                                AllJoynInterface.Device,
                                DeviceInterface.Method.SpeedTest,
                                subscriber,
                                argObject
                        );
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    public Observable<List<PojoSpeedTest>> observeSpeedTestGetHistory() {
        return Observable.create(
                subscriber -> {
                    Timber.d("speedtest get history");
                    try {
                        // History action on the SpeedTest method. The reply is typed as a list of
                        // PojoSpeedTest.
                        SpeedTestCommand argObject = new SpeedTestCommand();
                        argObject.getHistory();
                        mConnectionSession.callMethodWithJson(
                                AllJoynInterface.Device,
                                DeviceInterface.Method.SpeedTest,
                                subscriber,
                                argObject
                        );
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    public Observable<Changed> observeSpeedTestClearHistory() {
        return Observable.create(
                subscriber -> {
                    Timber.d("speedtest clear history");
                    try {
                        // clearHistory action on the SpeedTest method. The reply is typed Changed.
                        SpeedTestCommand argObject = new SpeedTestCommand();
                        argObject.clearHistory();
                        mConnectionSession.callMethodWithJson(
                                AllJoynInterface.Device,
                                DeviceInterface.Method.SpeedTest,
                                subscriber,
                                argObject
                        );
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    /**
     * Activate Wi-Fi Protected Setup mode.
     */
    public Observable<PojoOkAnswer> observeWpsPushButtonActivate() {
        // Bare call with no argument. The reply is typed PojoOkAnswer.
        return Observable.create(subscriber -> {
            Timber.d("WpsPushButtonActivate");
            try {
                mConnectionSession.callMethod(
                        AllJoynInterface.Device,
                        DeviceInterface.Method.WpsPushButtonActivate,
                        subscriber
                );
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Cancel Wi-Fi Protected Setup mode early.
     */
    public Observable<PojoOkAnswer> observeWpsPushButtonCancel() {
        // Bare call with no argument. The reply is typed PojoOkAnswer, like the activate call.
        return Observable.create(subscriber -> {
            Timber.d("WpsPushButtonCancel");
            try {
                mConnectionSession.callMethod(
                        AllJoynInterface.Device,
                        DeviceInterface.Method.WpsPushButtonCancel,
                        subscriber
                );
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Get state of Wi-Fi Protected Setup button module.
     */
    public Observable<PojoWpsStatus> observeWpsPushButtonStatus() {
        // Bare call with no argument, yielding PojoWpsStatus.
        return Observable.create(subscriber -> {
            Timber.d("WpsPushButtonStatus");
            try {
                mConnectionSession.callMethod(
                        AllJoynInterface.Device,
                        DeviceInterface.Method.WpsPushButtonStatus,
                        subscriber
                );
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<IperfRouterStartListeningResult> observeRunIperf() {
        return Observable.create(subscriber -> {
                    Timber.d("RunIperf");
                    try {
                        // The argument is {"timeout": 30, "args": ["-s"]}. -s is iperf's server
                        // mode flag, so the router runs iperf as a server.
                        ObjectNode argObject = JsonNodeFactory.instance.objectNode();
                        argObject.put("timeout", 30);
                        argObject.set("args", JsonNodeFactory.instance.arrayNode().add("-s"));
                        mConnectionSession.callMethodWithJson(
                                AllJoynInterface.Device,
                                DeviceInterface.Method.RunIperf,
                                subscriber,
                                argObject
                        );
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    public Observable<HomeKit> observeHomeKitStatus() {
        return Observable.create(
                subscriber -> {
                    Timber.d("observeHomeKitStatus");
                    try {
                        // Sends {"action": "get_status"}. Both HomeKit calls use the same HomeKit
                        // method and differ only in this map.
                        Map<String, Object> commandKeys = new HashMap<>();  commandKeys.put("action", "get_status");
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.HomeKit, subscriber, commandKeys);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

    public Observable<Changed> observeDisableHomeKit() {
        return Observable.create(
                subscriber -> {
                    Timber.d("observeDisableHomeKit");
                    try {
                        // Sends {"action": "manage_service", "administratively_enabled": false}.
                        // The flag is fixed at false in this method.
                        Map<String, Object> commandKeys = new HashMap<>();  commandKeys.put("action", "manage_service");
                        commandKeys.put("administratively_enabled", false);
                        mConnectionSession.callMethodWithJson(AllJoynInterface.Device, DeviceInterface.Method.HomeKit, subscriber, commandKeys);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
        );
    }

}
