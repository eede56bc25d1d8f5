/*
 * Connects to one router and turns its session calls into RxJava 1 streams of app models: clients,
 * profiles, dashboard, firmware updates, Wi-Fi, WAN, DHCP and mesh data. observeRouter builds a
 * RouterImpl per subscription and opens a WebRTC or websocket session. It reads the protocol
 * version before handing the router to the subscriber. Almost every public method either wraps
 * calls on mSession, zips several of them and folds the results with a private parse method, or
 * forwards to one of the three helper interfaces. mSession and mProtocolVersion are set only by
 * connect, so session-backed calls must wait until the router has been emitted. Inner
 * subscriptions are collected in mCompositeSubscription so that unsubscribing from observeRouter
 * stops them together.
 */
package com.alvavia.unifihome.data.router;

import android.net.Uri;
import android.util.Base64;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.data.RouterClusterNodeInterface;
import com.alvavia.unifihome.data.RouterDeviceInterface;
import com.alvavia.unifihome.data.RouterMagiclinkInterface;
import com.alvavia.unifihome.data.router.iot.IotCommand;
import com.alvavia.unifihome.data.router.model.AmplifiDevices;
import com.alvavia.unifihome.data.router.model.ClientsData;
import com.alvavia.unifihome.data.router.model.Device;
import com.alvavia.unifihome.data.router.model.DevicesData;
import com.alvavia.unifihome.data.router.model.EthernetPort;
import com.alvavia.unifihome.data.router.model.ExtendersInfo;
import com.alvavia.unifihome.data.router.model.RegionLock;
import com.alvavia.unifihome.data.router.model.RouterDashboard;
import com.alvavia.unifihome.data.router.model.RouterDataPortForwardings;
import com.alvavia.unifihome.data.router.model.RouterDataStaticLeases;
import com.alvavia.unifihome.data.router.model.RouterDataWifi;
import com.alvavia.unifihome.data.router.model.RouterUsage;
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettings;
import com.alvavia.unifihome.data.router.wifi.AdvancedWiFiSettingsBlock;
import com.alvavia.unifihome.db.Oui;
import com.alvavia.unifihome.network.DeviceType;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.PlatformModification;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.error.UbntError;
import com.alvavia.unifihome.network.iot.IotDevice;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.json.AvailableUpdates;
import com.alvavia.unifihome.network.json.AvailableUpdatesNode;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.ClientInfoList;
import com.alvavia.unifihome.network.json.EthernetPortInfo;
import com.alvavia.unifihome.network.json.FactoryPairingStateMapWrapper;
import com.alvavia.unifihome.network.json.FwUpdateStatus;
import com.alvavia.unifihome.network.json.HomeKit;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.json.IotList;
import com.alvavia.unifihome.network.json.MagicLinkConnectivityStatus;
import com.alvavia.unifihome.network.json.MagicLinkInvite;
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlProfile;
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlRule;
import com.alvavia.unifihome.network.json.PerfdUsage;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.network.json.ProfileDevice;
import com.alvavia.unifihome.network.json.ProfileRule;
import com.alvavia.unifihome.network.json.RegisteredNodeList;
import com.alvavia.unifihome.network.json.RouterConnectivityStatus;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.json.RtModifyClient;
import com.alvavia.unifihome.network.json.RtModifyClientResponse;
import com.alvavia.unifihome.network.json.ScheduledAccessControlDevice;
import com.alvavia.unifihome.network.json.ScheduledAccessControlProfile;
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule;
import com.alvavia.unifihome.network.json.SpeedTest;
import com.alvavia.unifihome.network.json.SupportInfoData;
import com.alvavia.unifihome.network.json.SupportInfoFile;
import com.alvavia.unifihome.network.json.UbusTput;
import com.alvavia.unifihome.network.json.WiFiChannelInfo;
import com.alvavia.unifihome.network.msgpack.DeviceConfig;
import com.alvavia.unifihome.network.msgpack.DhcpPool;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.PeerList;
import com.alvavia.unifihome.network.msgpack.PerformanceInfo;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.RawNetworkConfig;
import com.alvavia.unifihome.network.msgpack.SiteConfig;
import com.alvavia.unifihome.network.msgpack.UpnpConfig;
import com.alvavia.unifihome.network.msgpack.WifiClientCount;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.msgpack.WifiRadios;
import com.alvavia.unifihome.network.msgpack.option.DistributedConfigOption;
import com.alvavia.unifihome.network.msgpack.option.InetReason;
import com.alvavia.unifihome.network.msgpack.option.NetworkInterfaceConfigOption;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.network.pojo.FingerprintEntry;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;
import com.alvavia.unifihome.network.pojo.PojoDhcpStaticLease;
import com.alvavia.unifihome.network.pojo.PojoDiagnostic;
import com.alvavia.unifihome.network.pojo.PojoGuest;
import com.alvavia.unifihome.network.pojo.PojoNetworkConfig;
import com.alvavia.unifihome.network.pojo.PojoOkAnswer;
import com.alvavia.unifihome.network.pojo.PojoPairing;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.network.pojo.PojoPerformanceInfo;
import com.alvavia.unifihome.network.pojo.PojoPortForwarding;
import com.alvavia.unifihome.network.pojo.PojoProtoClientsList;
import com.alvavia.unifihome.network.pojo.PojoSpeedTest;
import com.alvavia.unifihome.network.pojo.PojoUiConfig;
import com.alvavia.unifihome.network.pojo.PojoWifiClientDetails;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfo;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfoBandMap;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfoRoleMap;
import com.alvavia.unifihome.network.pojo.PojoWifiClientItem;
import com.alvavia.unifihome.network.pojo.PojoWifiClientRemoved;
import com.alvavia.unifihome.network.pojo.PojoWpsClientConnected;
import com.alvavia.unifihome.network.pojo.PojoWpsStatus;
import com.alvavia.unifihome.network.pojo.QoSConfig;
import com.alvavia.unifihome.network.sso.UbntSsoDevice;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.sso.WebRtcSession;
import com.alvavia.unifihome.network.websocket.AllJoynSession;
import com.alvavia.unifihome.network.websocket.ReactiveClusterNodeInterface;
import com.alvavia.unifihome.network.websocket.ReactiveDeviceInterface;
import com.alvavia.unifihome.network.websocket.ReactiveFwUpdateInterface;
import com.alvavia.unifihome.network.websocket.ReactiveUnsecureInterface;
import com.alvavia.unifihome.network.websocket.WebSocketSession;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.ui.client.ClientDetails;
import com.alvavia.unifihome.ui.speedtest.IperfRouterStartListeningResult;
import com.alvavia.unifihome.util.IpAddress;
import com.alvavia.unifihome.util.PlatformHelper;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.Validator;
import com.alvavia.unifihome.util.logger.Logger;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Pair;
import kotlin.Unit;

import okio.Buffer;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import rx.Notification;
import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * Implements both the app-facing Router API and SessionProvider. Instances are only created
 * through observeRouter, which owns their life cycle. Most results are delivered on the Android
 * main thread, while the network work runs on the io scheduler.
 */
public class RouterImpl implements Router, SessionProvider {

    /**
     * Key of the LAN entry in the network interface map and in the DHCP pool map; used by
     * sixStepOneLiner, the DHCP readers and observeSaveDhcp.
     */
    private static final String LAN = "lan";
    /**
     * ubus command and sub-command that observeUsage packs into a single ubusCall to read usage
     * statistics.
     */
    private static final String UBUS_CMD_PERFD = "perfd";
    private static final String UBUS_SUBCMD_USAGE = "usage";

    /**
     * Collects every long-running inner subscription. It is cleared by mSubscription and by
     * unsubscribe(). In RxJava 1, a CompositeSubscription that has been unsubscribed immediately
     * unsubscribes anything added later, so streams built after teardown end at once.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private final WifiDiscovery mWifiDiscovery;
    private final UbntSsoManager mSsoManager;
    private final PasswordManager mPasswordManager;
    private final LazySodiumAndroid sodiumAndroid;
    /**
     * The device this router talks to; its MAC is the key used to find the local node in
     * registered node lists, and standalone() picks between device-level and cluster-level calls
     * throughout.
     */
    private final UbntDevice mDevice;
    /**
     * Latest peers and offline nodes produced by fetchPeers. It starts as null and flush() resets
     * it to null; observeExtenders treats null as "router only".
     */
    private BehaviorSubject<RouterDevices> mPeerDevicesSubject = BehaviorSubject.create((RouterDevices) null);

    /**
     * Protocol version reported by the device; stays 0 until connect receives it, and every
     * ProtocolVersion.supports check in this class reads it.
     */
    private int mProtocolVersion;
    /**
     * Subscription to the session stream made in connect, also kept here so the teardown in
     * mSubscription can end it directly.
     */
    private Subscription mWebSocketSessionSubscription;
    /**
     * Seeded with a RouterDevices holding only the router, then fed by observeExtenders. An error
     * or completion from that stream terminates this subject.
     */
    private BehaviorSubject<RouterDevices> mRouterDevicesSubject;
    /**
     * Current session, or null before the first session and after the session stream errors or
     * completes. Methods that check it fail with IllegalStateException while it is null.
     */
    private AllJoynSession mSession;
    /**
     * The observeRouter subscriber; it receives this router once the protocol version is known,
     * and the session's error or completion.
     */
    private Subscriber<? super RouterImpl> mSubscriber;
    /**
     * Helper interfaces built with this router, to which many observe methods delegate.
     */
    private RouterDeviceInterface mRouterDeviceInterface = new RouterDeviceInterface(this);
    private RouterClusterNodeInterface mRouterClusterNodeInterface = new RouterClusterNodeInterface(this);
    private RouterMagiclinkInterface mRouterMagiclinkInterface = new RouterMagiclinkInterface(this);
    /**
     * Set only when a main device other than mDevice is given; if it is a WebRTC device, connect
     * opens the session through it instead of directly to mDevice.
     */
    private UbntDevice mMasterDevice;
    /**
     * Created in initBlocks after the protocol version is known. The advanced Wi-Fi getters and
     * setters use it, so they depend on connect having succeeded.
     */
    private AdvancedWiFiSettingsBlock advancedWiFiSettingsBlock;
    /**
     * Teardown attached to the observeRouter subscriber: unsubscribing from the router stream
     * stops all inner work and the session subscription.
     */
    private Subscription mSubscription = Subscriptions.create(() -> {
        Timber.d("call unsubscribe");
        mCompositeSubscription.unsubscribe();
        if (mWebSocketSessionSubscription != null) {
            mWebSocketSessionSubscription.unsubscribe();
        }
    });

    /**
     * Each subscription creates a fresh RouterImpl and starts connecting. The stream emits the
     * router once per session that reports a protocol version, and it ends when the session stream
     * ends or errors.
     */
    public static Observable<RouterImpl> observeRouter(WifiDiscovery wifiDiscovery, UbntSsoManager ssoManager, PasswordManager passwordManager, LazySodiumAndroid sodiumAndroid, UbntDevice ubntDevice, UbntDevice ubntMainDevice) {
        return Observable.create(subscriber -> {
            if (ubntDevice == null) {
                subscriber.onError(new Throwable("Device is null"));
            }
            final RouterImpl router = new RouterImpl(wifiDiscovery, ssoManager, passwordManager, sodiumAndroid, ubntDevice, ubntMainDevice, subscriber);
            // The teardown is attached before connect() so that unsubscribing while the session is
            // still being opened also stops it.
            subscriber.add(router.mSubscription);
            router.connect();
        });
    }

    /**
     * Only stores collaborators; no network work happens until connect().
     */
    private RouterImpl(WifiDiscovery wifiDiscovery, UbntSsoManager ssoManager, PasswordManager passwordManager, LazySodiumAndroid sodiumAndroid, UbntDevice ubntDevice, UbntDevice mainDevice, final Subscriber<? super RouterImpl> subscriber) {
        mWifiDiscovery = wifiDiscovery;
        mSsoManager = ssoManager;
        mPasswordManager = passwordManager;
        this.sodiumAndroid = sodiumAndroid;
        mDevice = ubntDevice;
        // A main device equal to the target is ignored, so the relayed WebRTC path is used only
        // when reaching a different node through the main one.
        if (mainDevice != null && !mainDevice.equals(ubntDevice)) {
            mMasterDevice = mainDevice;
        }
        mSubscriber = subscriber;

        // The subject starts with the router alone so early subscribers get a value before any
        // peers are fetched.
        mRouterDevicesSubject = BehaviorSubject.create(new RouterDevices().router(ubntDevice));
    }

    @Override
    public boolean supportsIperf() {
        // Needs all three: a device, an AX router platform and a protocol version with iperf
        // support. Before connect stores the version, the check runs against 0.
        return mDevice != null && mDevice.platform().isAxRouter() && ProtocolVersion.supports(mProtocolVersion, ProtocolVersion.SUPPORTS_IPERF);
    }

    @Override
    public boolean supports(final int protocolVersion) {
        // Compares the version reported by this router's session with the feature version given by
        // the caller.
        return ProtocolVersion.supports(protocolVersion(), protocolVersion);
    }

    @Override
    public void flush() {
        // Clears the Wi-Fi discovery cache and the peer state, then asks the router again. The
        // null pushed below makes observeExtenders emit a router-only RouterDevices until the new
        // peer list arrives.
        Timber.d("flush");
        mWifiDiscovery.flush();
        mPeerDevicesSubject.onNext(null);
        fetchPeers();
    }

    @Override
    public void unsubscribe() {
        // Ends everything in the composite, which includes the session subscription added in
        // connect.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public boolean isAlien() {
        // False when there is no device; otherwise true only if the device platform is an AX
        // router.
        return Optional.ofNullable(device())
                .map(UbntDevice::platform)
                .map(Platform::isAxRouter)
                .orElse(false);
    }

    @Override
    public boolean isAlienFamily() {
        // Same null handling as isAlien, but checks the wider alien family of platforms.
        return Optional.ofNullable(device())
                .map(UbntDevice::platform)
                .map(Platform::isAlienFamily)
                .orElse(false);
    }

    /**
     * Picks how to reach the device. If the main device is WebRTC, the session is relayed through
     * it to mDevice. If mDevice itself is WebRTC, it is reached directly. Otherwise a websocket
     * session is opened with the password manager and libsodium.
     */
    private void connect() {
        // Master device is where we will connect to via WebRTC
        Observable<? extends AllJoynSession> sessionObservable = (mMasterDevice != null && mMasterDevice.type() == UbntDevice.Type.WEBRTC) ?
                WebRtcSession.observeSession(mSsoManager, (UbntSsoDevice) mMasterDevice, mDevice)
                : mDevice.type() == UbntDevice.Type.WEBRTC ?
                WebRtcSession.observeSession(mSsoManager, (UbntSsoDevice) mDevice)
                : WebSocketSession.observeSession(mDevice, mPasswordManager, sodiumAndroid)
                .doOnNext(new Action1<WebSocketSession>() {
                    @Override
                    public void call(WebSocketSession webSocketSession) {
                        // Runs for websocket sessions only. The work it starts is scheduled on the
                        // io scheduler, and its result is only logged.
                        sixStepOneLiner();
                    }
                });

        // For each session: store it, ask for the protocol version, then set up. The order inside
        // the success handler matters. The version is stored before initBlocks and before the
        // router is emitted, so supports() and the Wi-Fi block see the real version. The peer
        // signal, extender observation and peer fetch all come after, because they rely on
        // mSession and the version.
        Subscription subscription = mWebSocketSessionSubscription = sessionObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(session -> {
                    Timber.d("New session %s", session);
                    mSession = session;
                })
                .flatMap(this::getVersion)
                .subscribe(version -> {
                    // Assigned before anything else in this handler so the setup steps below read
                    // the new version.
                    mProtocolVersion = version;
                    initBlocks();
                    // From here on, callers may use the session-backed methods of this router.
                    mSubscriber.onNext(this);
                    subscribeToPeerSignal();
                    observeExtenders();
                    fetchPeers();
                }, e -> {
                    // A failure while opening the session or reading its version clears the
                    // session, so later calls fail with IllegalStateException, and ends the router
                    // stream with the error.
                    Timber.e(e, "Error connecting");
                    mSession = null;
                    mSubscriber.onError(e);
                }, () -> {
                    // When the session stream completes, the session is dropped and the router
                    // stream completes too.
                    mSession = null;
                    mSubscriber.onCompleted();
                });

        // Kept in the composite so unsubscribe() also stops the session.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Reads the protocol version on the io scheduler and delivers it on the main thread, so the
     * setup in connect runs on the main thread.
     */
    private Observable<Integer> getVersion(AllJoynSession session) {
        return session.getDeviceInterface().getProtocolVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each peer-list-changed signal triggers a full fetchPeers. Errors are only logged, so after
     * an error the peer list is no longer refreshed by signals.
     */
    private void subscribeToPeerSignal() {
        if (mSession == null) {
            return;
        }

        Subscription subscription = mSession.getClusterNodeInterface().observePeerListChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Timber.d("observePeerListChanged onNext");
                    fetchPeers();
                }, e -> {
                    Timber.e(e, "observePeerListChanged onError");
                }, () -> {
                    Timber.d("observePeerListChanged onCompleted");
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Must run after mProtocolVersion is set because the block is created for that version; it
     * shares the composite so it is torn down with the router.
     */
    private void initBlocks() {
        advancedWiFiSettingsBlock = AdvancedWiFiSettingsBlock.Companion.create(this, mCompositeSubscription, mProtocolVersion);
    }

    /**
     * Pairs the live peer list with the registered node list. Registered nodes that are not
     * routers and are missing from the live list are marked offline. Example: registered {router
     * R, extender A, extender B} and live peers {A} give peers [A] and offline [B with online
     * false]. Silently returns when there is no session.
     */
    private void fetchPeers() {
        if (mSession == null) {
            return;
        }
        // zip emits one RouterDevices per pair of results, so each call produces at most one
        // update of the peer subject.
        Subscription subscription = Observable.zip(
                mSession.getClusterNodeInterface().getPeerList()
                        .map(getDevices()),
                // If we fetch via the registered node list, the peers will return the UbntDevice with the name set
                mSession.getClusterNodeInterface().getRegisteredNodeList(mProtocolVersion).map(nodes -> {
                    List<UbntDevice> registeredDevices = new ArrayList<>();
                    for (PojoPeer peer : nodes.nodes().values()) {
                        UbntDevice adminDevice = new UbntDevice().with(peer);
                        registeredDevices.add(adminDevice);
                    }
                    return registeredDevices;
                }), (peerList, registeredDevices) -> {
                    List<UbntDevice> offlineDevices = new ArrayList<>();
                    for (UbntDevice registeredDevice : registeredDevices) {
                        if (registeredDevice.deviceType() == DeviceType.ROUTER) {
                            continue; // We can skip the router here because we exclude it anyway
                        }
                        boolean online = false;
                        // The inner loop does not stop at the first match; a registered device
                        // counts as online if any live peer has the same MAC, compared
                        // case-sensitively.
                        for (UbntDevice peer : peerList) {
                            if (registeredDevice.macAddress().equals(peer.macAddress())) {
                                online = true;
                            }
                        }
                        if (!online) {
                            offlineDevices.add(registeredDevice.online(false));
                        }

                    }
                    // The peer list is kept in full; only registered nodes that were not found
                    // become offline entries.
                    return new RouterDevices().peers(peerList).offline(offlineDevices);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ubntDevices -> {
                    // Feeds observeExtenders, which combines this with the discovered extenders.
                    mPeerDevicesSubject.onNext(ubntDevices);
                }, e -> {
                    // Errors are only logged, so the subject keeps its previous value.
                    Timber.d("fetchPeers onError " + e);
                }, () -> {
                    Timber.d("fetchPeers onCompleted");
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public Observable<PlatformModification> getPlatformModification() {
        // defer reads mSession when the stream is subscribed, not when this method is called, so a
        // stream built before connect works once the session exists.
        return Observable.defer(() -> {
            AllJoynSession session = mSession;
            if (session == null) {
                return Observable.error(new IllegalStateException("No session"));
            }
            return session.getDeviceInterface().getPlatformModification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(result -> {
                        Timber.d("Getting platform modification result %s", result);
                        // The raw result from the device interface is converted into the app's
                        // PlatformModification model.
                        return PlatformModification.from(result);
                    });
        });
    }

    /**
     * Emits whenever either the discovered extenders list changes (duplicates suppressed by
     * distinctUntilChanged) or the peer subject emits, once both have emitted at least once.
     */
    private void observeExtenders() {
        Subscription subscription = Observable.combineLatest(
                mWifiDiscovery.observeExtenders().distinctUntilChanged(),
                mPeerDevicesSubject,
                (extendersList, peerDevices) -> {
                    // Null comes from the subject's initial value or from flush().
                    if (peerDevices == null) {
                        return new RouterDevices().router(mDevice);
                    }
                    // Sets the router on the peer result and merges in the locally discovered
                    // extenders.
                    return peerDevices.router(mDevice).setup(extendersList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(routerDevices -> mRouterDevicesSubject.onNext(routerDevices), e -> {
                    Timber.d("mSubscriber onError " + e);
                    mRouterDevicesSubject.onError(e);
                }, () -> {
                    Timber.d("mSubscriber onCompleted");
                    mRouterDevicesSubject.onCompleted();
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Maps each peer in the list to a UbntDevice, keeping the list order; used by fetchPeers and
     * available to other code as a static function.
     */
    public static Func1<PeerList, List<UbntDevice>> getDevices() {
        return peerList -> {
            List<UbntDevice> devices = new ArrayList<>();
            for (PojoPeer peer : peerList.getPeers()) {
                UbntDevice ubntDevice = new UbntDevice().with(peer);
                devices.add(ubntDevice);
            }
            return devices;
        };
    }

    @Override
    public Observable<File> downloadSupportInfo() {
        return Observable.<File>create(subscriber -> {
            // Unlike the deferred getters, the session is checked at subscription time, and its
            // absence is reported as an error.
            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            try {
                // getExternalCacheDir can return null, for example when shared storage is
                // unavailable, so it is checked before any network traffic.
                File directory = UbntApplication.getInstance().getExternalCacheDir();
                if (directory == null) {
                    subscriber.onError(new Exception("Cache directory not available"));
                    return;
                }

                Buffer buffer = new Buffer();
                // The generate call tells the size, remote file name and MD5 of the file to
                // download.
                SupportInfoFile supportInfoFile = mSession.getDeviceInterface().generateSupportInfo().toBlocking().single();
                // The current buffer size is the next offset, so each request continues where the
                // last chunk ended. Example: for a 2500-byte file with 1024-byte chunks, the
                // offsets are 0, 1024 and 2048, and the loop stops at 2500. If the subscriber
                // unsubscribes, the loop stops early.
                while (buffer.size() < supportInfoFile.getSize()
                        && !subscriber.isUnsubscribed()) {
                    SupportInfoData supportInfoData = mSession.getDeviceInterface().downloadSupportInfo(supportInfoFile.getFile(), buffer.size()).toBlocking().single();
                    // Flag 0 is Base64.DEFAULT; each chunk is decoded before appending, so the
                    // size compared above is in decoded bytes.
                    buffer.write(Base64.decode(supportInfoData.getData(), 0));
                    Timber.d("download onNext: " + buffer.size() + "/" + supportInfoFile.getSize());
                }

                // okio's hex() is lowercase, so the router's checksum string must match in
                // lowercase. A partial buffer from an early stop fails this check.
                if (!buffer.md5().hex().equals(supportInfoFile.getMd5Sum())) {
                    subscriber.onError(new Exception("Downloaded data corrupted"));
                } else {
                    // Reading the array drains the buffer, so the checksum above must be taken
                    // first.
                    byte[] bytes = buffer.readByteArray();
                    // The file is named after the last path segment of the remote path, so the
                    // router's directory layout does not leak into the cache directory.
                    String name = Uri.parse(supportInfoFile.getFile()).getLastPathSegment();
                    File outputFile = new File(directory, name);
                    FileOutputStream outputStream = new FileOutputStream(outputFile);
                    outputStream.write(bytes);
                    outputStream.close();
                    // One file is emitted, then the stream completes.
                    subscriber.onNext(outputFile);
                    subscriber.onCompleted();
                }
            } catch (Throwable e) {
                // Any failure, including exceptions thrown by the blocking session calls, ends the
                // stream with that error.
                subscriber.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Compares the LAN gateway in the network config with the address of the LAN interface. If
     * they differ, it writes a network config whose LAN gateway is the LAN address. The boolean it
     * emits (whether a write happened) is only logged.
     */
    private void sixStepOneLiner() {
        // Not stored in mCompositeSubscription, so unsubscribe() does not cancel this work once
        // started.
        Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Without a session it reports false instead of failing.
                    if (mSession == null) {
                        subscriber.onNext(false);
                        return;
                    }
                    // The cluster network config is read first; its LAN gateway is the value that
                    // may be replaced.
                    NetworkConfig networkConfig = observeNetworkConfig().toBlocking().first();
                    byte[] lanGateway = networkConfig.getLanGatewayBytes();
                    // Only the 5-byte form is handled; any other length leaves the config
                    // unchanged.
                    if (lanGateway.length != 5) {
                        Timber.d("sixStepOneLiner nok lanGateway: " + lanGateway.length);
                        subscriber.onNext(false);
                        return;
                    }
                    RawNetworkConfig rawNetworkConfig = mSession.getDeviceInterface().getNetworkInterfaces().toBlocking().first();
                    // The LAN interface address in the same byte form is what the gateway is
                    // compared against and set to.
                    byte[] lanAddrBytes = rawNetworkConfig.getInterfaceByName(LAN).getAddressAsBytes();

                    // An empty address means there is nothing to set, so it stops here.
                    if (lanAddrBytes.length == 0) {
                        Timber.d("LAN address invalid");
                        subscriber.onNext(false);
                        return;
                    }

                    // Byte-by-byte equality means the config is already as wanted and no write is
                    // sent.
                    if (Arrays.equals(lanGateway, lanAddrBytes)) {
                        Timber.d("sixStepOneLiner gateways EQUAL");
                        subscriber.onNext(false);
                        return;
                    }

                    // Set new lan gateway
                    NetworkConfig networkConfigNew = new NetworkConfig();
                    // A fresh NetworkConfig is filled with only the LAN gateway before being
                    // serialized as the payload.
                    networkConfigNew.setLanGateway(lanAddrBytes);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    MessagePacker messagePacker = MessagePack.newDefaultPacker(byteArrayOutputStream);
                    try {
                        // Envelope: a two-element array holding a one-entry map with the
                        // LastUpdateTimestamp option in microseconds, followed by the serialized
                        // config. Example: a currentTimeMillis of 1,500 becomes 1,500,000.
                        // observeSaveNetwork builds the same envelope.
                        messagePacker
                                .packArrayHeader(2)
                                .packMapHeader(1)
                                .packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
                                .packLong(System.currentTimeMillis() * 1000L)
                                .writePayload(networkConfigNew.serializeToMsgPack());
                        messagePacker.close();
                        Util.logByteArray(byteArrayOutputStream.toByteArray());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Blocks on the io thread until the cluster node accepts the new config.
                    mSession.getClusterNodeInterface().setNetworkConfig(byteArrayOutputStream.toByteArray()).toBlocking().first();

                    // True means a new gateway was sent.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure, including from the blocking reads, is passed on and then logged
                    // as a warning by the subscriber below.
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        value -> Timber.d("sixStepOneLiner onNext: " + value),
                        error -> Timber.w(error, "sixStepOneLiner failed"),
                        () -> Timber.d("sixStepOneLiner completed")
                );
    }

    /**
     * Produces Wi-Fi clients tagged with the node, band and interface role they are connected to.
     * A standalone device is asked directly; otherwise the cluster is asked for all nodes.
     */
    private Observable<List<PojoWifiClientItem>> observeWifiClients() {
        return Observable.create(subscriber -> {

            // Each Wi-Fi client result is paired with a registered node list so parseClients can
            // find the node each client belongs to.
            Subscription subscription = Observable.zip(
                    mDevice.standalone()
                            ? mRouterDeviceInterface.observeWifiClientInfo(null)
                            : mRouterClusterNodeInterface.observeWifiClientInfo(null),
                    mRouterClusterNodeInterface.observeRegisteredNodeList(), this::parseClients)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(wifiClientItems -> {
                        Timber.d("getWifiClients onNext");
                        subscriber.onNext(wifiClientItems);
                    }, e -> {
                        Timber.e(e, "getWifiClients onError");
                        subscriber.onError(e);
                    }, () -> {
                        subscriber.onCompleted();
                    });
            // The inner subscription is kept in the composite and is also cancelled when the
            // caller unsubscribes.
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> subscription.unsubscribe()));
        });

    }

    /**
     * Flattens client info into one list. In standalone mode every client belongs to mDevice.
     * Otherwise all routers come first and then all extenders, each looked up by its MAC in the
     * client map.
     */
    private List<PojoWifiClientItem> parseClients(PojoWifiClientInfo clientsInfo, RegisteredNodeList nodeList) {
        List<PojoWifiClientItem> wifiClients = new ArrayList<>();
        List<PojoPeer> routers = nodeList.getRouters();
        List<PojoPeer> extenders = nodeList.getExtenders();
        // Standalone devices are not looked up in the node list; the first entry of the client map
        // is taken as theirs.
        if (mDevice.standalone()) {
            addPeerClients(wifiClients, mDevice, clientsInfo);
        } else {
            // Routers are processed before extenders, so their clients come first in the result.
            for (PojoPeer peer : routers) {
                addPeerClients(wifiClients, peer, clientsInfo);
            }
            for (PojoPeer peer : extenders) {
                addPeerClients(wifiClients, peer, clientsInfo);
            }
        }

        return wifiClients;
    }

    /**
     * For a standalone device: takes the first band map of the client info, whatever its key, and
     * attributes it to a peer built from the device's MAC, name, IP and platform name. An empty
     * client map leaves the list unchanged.
     */
    private static List<PojoWifiClientItem> addPeerClients(List<PojoWifiClientItem> clients, UbntDevice device, PojoWifiClientInfo clientsInfo) {
        Map<String, PojoWifiClientInfoBandMap> devices = clientsInfo.getDevices();
        if (!devices.values().isEmpty()) {
            // Only the first value of the map is used; any other entries are ignored.
            PojoWifiClientInfoBandMap clientsBand = devices.values().iterator().next();
            PojoPeer peer = new PojoPeer()
                    .macAddress(device.macAddress())
                    .name(device.friendlyName())
                    .ipAddress(device.ipAddress())
                    .platformName(PlatformHelper.platformNameByPlatform(device.platform()));
            clients = addPeerClients(clients, peer, clientsBand);
        }
        return clients;
    }

    /**
     * Looks up this peer's band map by exact MAC key; a peer with no entry adds nothing.
     */
    private static List<PojoWifiClientItem> addPeerClients(List<PojoWifiClientItem> clients, PojoPeer peer, PojoWifiClientInfo clientsInfo) {
        return clientsInfo.getDevices().containsKey(peer.macAddress())
                ? addPeerClients(clients, peer, clientsInfo.getDevices().get(peer.macAddress())) : clients;
    }

    /**
     * Walks band, then interface role, then clients, and appends one item per client on one of the
     * four client-facing roles. Other roles are skipped. Example: on 5 GHz, UserNetwork [c1, c2]
     * and a role outside the four [c3] add two items, c1 and c2, tagged 5 GHz and UserNetwork. The
     * given list is changed in place and also returned.
     */
    private static List<PojoWifiClientItem> addPeerClients(List<PojoWifiClientItem> clients, PojoPeer peer, PojoWifiClientInfoBandMap clientsBand) {
        // A peer present in the map with a null value contributes nothing.
        if (clientsBand != null) {
            List<PojoWifiClientItem> peerClients = new ArrayList<>();
            for (WifiBand band : clientsBand.getBands().keySet()) {
                PojoWifiClientInfoRoleMap clientsRoles = clientsBand.getBands().get(band);
                if (clientsRoles != null) {
                    for (WifiInterfaceRole role : clientsRoles.getInterfaces().keySet()) {
                        if (role == WifiInterfaceRole.UserNetwork
                                || role == WifiInterfaceRole.GuestNetwork
                                || role == WifiInterfaceRole.DeviceSpecificNetwork
                                || role == WifiInterfaceRole.IotNetwork) {
                            List<PojoWifiClientDetails> roleClients = clientsRoles.getInterfaces().get(role);
                            if (roleClients != null && !roleClients.isEmpty()) {
                                for (PojoWifiClientDetails wifiClient : roleClients) {
                                    PojoWifiClientItem clientItem = new PojoWifiClientItem()
                                            .device(peer)
                                            .band(band)
                                            .wifiClient(wifiClient)
                                            .wifiInterfaceRole(role);
                                    peerClients.add(clientItem);
                                }
                            }
                        }
                    }
                }
            }
            // Collected per peer first, then appended in one step, keeping the peer's clients
            // together in the result.
            clients.addAll(peerClients);
        }

        return clients;
    }

    /**
     * Combines eight sources into the current client list. Custom info and fingerprint failures
     * are replaced by empty maps so they do not fail the result. Any other source failing fails
     * the whole stream. zip emits once per set of values, so the number of results follows the
     * source with the fewest emissions.
     */
    @Override
    public Observable<List<PojoClientInfo>> observeClientInfo() {
        return Observable.zip(
                mRouterClusterNodeInterface.observeClientInfo(), observeWifiClients(),
                mRouterDeviceInterface.observeTput(), mRouterDeviceInterface.observeMacTable(),
                mRouterClusterNodeInterface.observeGetEthernetPortInfo(),
                mRouterClusterNodeInterface.observeRegisteredNodeList(),
                observeGetClientCustomInfo().onErrorReturn(throwable -> {
                    Timber.w("Error loading custom data for observeClientInfo: %s", throwable.getMessage());
                    return new HashMap<>();
                }),
                observeGetFingerprint().onErrorReturn(throwable -> {
                    Timber.w("Error loading fingerprint for observeClientInfo: %s", throwable.getMessage());
                    return new HashMap<>();
                }),
                this::parseClientInfo);
    }

    /**
     * Builds PojoClientInfo entries with Wi-Fi or Ethernet details, vendor names and fingerprints.
     * It then links Ethernet clients to the node and port they hang off and copies that port's
     * bitrates.
     */
    private List<PojoClientInfo> parseClientInfo(ClientInfoList clientInfoList, List<PojoWifiClientItem> wifiClientItems,
                                                 Map<String, UbusTput> ubusTputMap, Map<String, String> macTableMap,
                                                 Map<String, Map<String, EthernetPortInfo>> ethernetPortInfoMap,
                                                 RegisteredNodeList nodeList, Map<String, FingerprintEntry> fingerprintMap,
                                                 Map<String, FingerprintEntry> customFingerprintMap) {
        List<PojoClientInfo> clients = new ArrayList<>();
        // With no client info from the cluster, clients are built from the Wi-Fi items alone.
        if (clientInfoList == null || clientInfoList.clientInfoList().isEmpty()) {
            PojoClientInfo clientInfo;
            for (final PojoWifiClientItem wifiClientItem : wifiClientItems) {
                clientInfo = PojoClientInfo.create(wifiClientItem);
                clientInfo.company(Oui.getCompany(clientInfo.macAddress()));
                clients.add(clientInfo);
            }
        } else {
            for (final PojoClientInfo clientInfo : clientInfoList.clientInfoList()) {
                // A wireless client is kept only if a Wi-Fi item has its MAC. It is added once per
                // matching item, so two matching items add the same object twice, holding the last
                // item's Wi-Fi data. Clients whose connection is neither wireless nor Ethernet are
                // dropped.
                if (clientInfo.connection() == PojoClientInfo.Connection.WIRELESS) {
                    for (final PojoWifiClientItem wifiClientItem : wifiClientItems) {
                        if (clientInfo.macAddress().equals(wifiClientItem.wifiClient().macAddress())) {
                            clientInfo.setWifiClient(wifiClientItem);
                            clientInfo.company(Oui.getCompany(clientInfo.macAddress()));
                            clients.add(clientInfo);
                        }
                    }
                } else if (clientInfo.connection() == PojoClientInfo.Connection.ETHERNET) {

                    // Ports 1 to 4 reported by the client info are used directly. For 0, 5 and
                    // above, or negative values, the MAC table is consulted. There, an entry such
                    // as "port-3" gives 3, an unparsable entry gives -1 and a missing entry leaves
                    // the port number unset.
                    if (clientInfo.port() != 0 && clientInfo.port() < 5) {
                        clientInfo.ethPortNr(clientInfo.port());
                    } else {
                        String portStr = macTableMap.get(clientInfo.macAddress());
                        if (portStr != null) {
                            int port = -1;
                            try {
                                port = Integer.valueOf(portStr.replace("port-", ""));
                            } catch (Exception e) {
                                Timber.e(e, "Wrong");
                            }
                            clientInfo.ethPortNr(port);
                        }
                    }

                    clientInfo.company(Oui.getCompany(clientInfo.macAddress()));
                    clients.add(clientInfo);
                }

            }
        }

        // Determine UbntDevice for backlink..
        PojoPeer mainRouter = null;
        // The first router is the fallback parent for Ethernet clients. With no routers the first
        // extender is used, and with neither it stays null.
        List<PojoPeer> routers = nodeList.getRouters();
        if (routers.size() > 0) {
            mainRouter = routers.get(0);
        } else {
            List<PojoPeer> extenders = nodeList.getExtenders();
            if (extenders.size() > 0) {
                mainRouter = extenders.get(0);
            }
        }

        for (PojoClientInfo client : clients) {

            String clientMac = client.macAddress();
            // Fingerprints are merged for every client, wired or wireless, using the router map
            // first and the custom map second.
            client.fingerprint(mergeTwoFingerprintRecords(fingerprintMap.get(clientMac), customFingerprintMap.get(clientMac)));
            if (client.connection() == PojoClientInfo.Connection.ETHERNET) {
                int port = client.port();
                // This test reads port() rather than the port number set above, so port 0 also
                // takes part.
                if (port >= 0) {
                    String devRemoteMac;
                    // Parent node is the peer MAC reported with the client when present, otherwise
                    // the fallback node chosen above.
                    if (client.peerMac() != null) { // When available, prefer peer MAC sent by the peers directly
                        devRemoteMac = client.peerMac();
                    } else { // Fallback on MAC Address of main router node
                        devRemoteMac = Optional.ofNullable(mainRouter).map(PojoPeer::macAddress).orElse(null);
                    }
                    PojoPeer mainRouterByRemoteMac = nodeList.getPeer(devRemoteMac);
                    client.parentMac(devRemoteMac);
                    client.device(mainRouterByRemoteMac);
                    // Port info is keyed per node by names such as "eth-2" for port 2.
                    String ethString = "eth-" + port;
                    Map<String, EthernetPortInfo> thisDeviceEthernetPortInfo = ethernetPortInfoMap.get(devRemoteMac);
                    EthernetPortInfo ethernetPortInfo;
                    // When the node or port has no info, rx and tx keep their previous values and
                    // only a warning is logged.
                    if (thisDeviceEthernetPortInfo != null && thisDeviceEthernetPortInfo.get(ethString) != null) {

                        ethernetPortInfo = thisDeviceEthernetPortInfo.get(ethString);
                        if (ethernetPortInfo != null) {
                            client.ethernetPortInfo(ethernetPortInfo);
                            // Kbps times 1024 in int arithmetic: 1000 Kbps gives rx 1,024,000. A
                            // null rate gives 0. Rates above 2,097,151 Kbps exceed int range and
                            // wrap.
                            int rx = Optional.ofNullable(ethernetPortInfo.getRxBitrateKbps()).orElse(0) * 1024;
                            int tx = Optional.ofNullable(ethernetPortInfo.getTxBitrateKbps()).orElse(0) * 1024;
                            client.rx(rx);
                            client.tx(tx);
                        }
                    } else {
                        Timber.w("Something went wrong while finding the right Eth port info for : " + devRemoteMac + " and " + ethString);
                    }
                }
            }
        }

        return clients;
    }

    /**
     * Builds the local node, extender info and IoT device list in one Single. Each source is a
     * session call or helper stream made when the Single is subscribed.
     */
    @Override
    public Single<AmplifiDevices> observeAmplifiDevices() {
        return Single.create(subscriber -> {
            // Peer list, registered nodes, IoT slaves, uptime and friendly name are combined into
            // one value.
            Subscription subscription = Observable.zip(
                    mSession.getClusterNodeInterface().getPeerList(),
                    mRouterClusterNodeInterface.observeRegisteredNodeList(),
                    mRouterDeviceInterface.observeGetSlaveList(),
                    mSession.getUnsecureInterface().getUptime(),
                    mSession.getDeviceInterface().getFriendlyName(),
                    (peerList, registeredNodeList, iotList, uptime, friendlyName) -> {

                        PojoPeer device = null;
                        if (registeredNodeList != null) {
                            // The local node is the registered entry keyed by this device's MAC;
                            // without it the result carries a null device.
                            device = registeredNodeList.nodes().get(mDevice.macAddress());
                        }
                        if (device != null) {
                            device.uptime(uptime);
                            device.name(friendlyName);
                        }
                        // Copied so that adding offline entries does not change the slave list
                        // returned by the session.
                        List<IotDevice> iotDevices = new ArrayList<>(iotList.getSlaves());
                        // Check if we have to add offline IoT devices
                        for (Map.Entry<String, PojoPeer> entry : registeredNodeList.nodes().entrySet()) {
                            Platform platform = entry.getValue().platform();
                            if (platform.isIotDevice()) {
                                // A registered IoT node counts as online if any online slave has
                                // the same MAC, ignoring case; otherwise an offline placeholder
                                // with its registered name and platform is added.
                                if (iotDevices.stream().noneMatch(iotDevice -> iotDevice.getMac().equalsIgnoreCase(entry.getKey()))) {
                                    iotDevices.add(IotDevice.createOffline(entry.getKey(), entry.getValue().name(), platform));
                                }
                            }
                        }

                        return new AmplifiDevices(device, ExtendersInfo.create(peerList, registeredNodeList, mDevice.standalone()), iotDevices);
                    }
            )
                    .toSingle()
                    .subscribe(subscriber);

            // Cancelled either by router teardown or by the caller unsubscribing.
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    @Override
    public Observable<Void> observeAmplifiDevicesChanged() {
        // Emits once for every peer list change, registered node list change or IoT slave list
        // change; callers use it as a refresh trigger.
        return Observable.unsafeCreate(subscriber -> {
            Subscription subscription = Observable.merge(mRouterClusterNodeInterface.observePeerListChanged(),
                    mRouterClusterNodeInterface.observeRegisteredNodeListChanged(),
                    mSession.getDeviceInterface().observeSlaveListChanged())
                    .subscribe(subscriber);

            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    @Override
    public Observable<Map<String, PojoClientInfo2>> observeAllClients() {
        // Joins access-control devices, current client info and historic client info, adds vendor
        // names, then repeats the whole read 15 seconds after each completion, so it polls until
        // unsubscribed.
        return Single.zip(observeScheduledAccessControlDevices(), observeGenericClientInfo(), observeHistoricClientInfo(), this::mergeClientInfoWithHistoricClientInfo)
                .map(this::addOui)
                .toObservable()
                .repeatWhen(completed -> completed.delay(15, TimeUnit.SECONDS));
    }

    @Override
    public Map<String, PojoClientInfo2> mergeClientInfoWithHistoricClientInfo(Map<String, AccessControlDevice> acDeviceMap, Map<String, PojoClientInfo2> genericClientMap, Map<String, PojoClientInfo2> historicClientMap) {

        Map<String, PojoClientInfo2> clientMap = new HashMap<>();
        // These records start with only the device name and MAC; mergeWith fills the rest in the
        // next loops.
        for (Map.Entry<String, AccessControlDevice> acDeviceEntry : acDeviceMap.entrySet()) {
            String mac = acDeviceEntry.getKey();
            AccessControlDevice accessControlDevice = acDeviceEntry.getValue();

            clientMap.put(mac, (new PojoClientInfo2())
                    .description(accessControlDevice.name()).macAddress(mac));
        }

        // Generic client info is merged into the access control records, or added when not present yet.
        for (Map.Entry<String, PojoClientInfo2> genericClientEntry : genericClientMap.entrySet()) {
            // Generic data updates the access-control record for the same MAC, or becomes the
            // record itself.
            String mac = genericClientEntry.getKey();
            PojoClientInfo2 clientInfo = genericClientEntry.getValue();
            if (clientMap.containsKey(mac)) {
                clientMap.get(mac).mergeWith(clientInfo);
            } else {
                clientMap.put(mac, clientInfo);
            }
        }

        for (Map.Entry<String, PojoClientInfo2> historicClientEntry : historicClientMap.entrySet()) {
            String mac = historicClientEntry.getKey();
            PojoClientInfo2 clientInfo = historicClientEntry.getValue();
            // Historic data is merged into any record that already exists, whatever its source.
            if (clientMap.containsKey(mac)) {
                clientMap.get(mac).mergeWith(clientInfo);
            } else {
                // Clients known only from history are offline
                clientInfo.offline4Real(true);
                clientMap.put(mac, clientInfo);
            }
        }

        // Go through each record and make sense of "offline4Real" now that we parsed all data
        for (Map.Entry<String, PojoClientInfo2> clientEntry : clientMap.entrySet()) {
            String mac = clientEntry.getKey();
            PojoClientInfo2 clientInfo = clientEntry.getValue();
            // Online only if the generic client info reports an ethernet or wireless connection for this MAC
            if (genericClientMap.containsKey(mac)
                    && genericClientMap.get(mac).connection() != null
                    && (genericClientMap.get(mac).connection() == PojoClientInfo2.Connection.ETHERNET || genericClientMap.get(mac).connection() == PojoClientInfo2.Connection.WIRELESS)
                ) {
                // The last pass overrides whatever offline flag merging produced; only an Ethernet
                // or wireless connection in current info counts as online.
                clientInfo.offline4Real(false);
            } else {
                clientInfo.offline4Real(true);
            }
        }

        return clientMap;
    }

    @Override
    public Map<String, PojoClientInfo2> addOui(Map<String, PojoClientInfo2> macPojoClientInfo2Map) {
        // Changes the map's records in place and returns the same map; the vendor comes from the
        // MAC prefix lookup in Oui.
        for (PojoClientInfo2 client : macPojoClientInfo2Map.values()) {
            client.company(Oui.getCompany(client.macAddress()));
        }
        return macPojoClientInfo2Map;
    }

    @Override
    public Observable<ClientsData> observeClientsData() {
        // Each source's position here is the index parseClientsData casts from; adding or
        // reordering a source means changing both places.
        List<Observable<Object>> list = new ArrayList<>();

        // We have to cast each observable to Object so they are of the same object type, otherwise combining them is not possible
        list.add((Observable<Object>) (Observable<?>) mRouterClusterNodeInterface.observeNetworkConfig());
        list.add((Observable<Object>) (Observable<?>) observeWanBlocked());

        list.add((Observable<Object>) (Observable<?>) observeClientInfo());
        list.add((Observable<Object>) (Observable<?>) observeProfiles());
        list.add((Observable<Object>) (Observable<?>) observeScheduledAccessControlDevices().toObservable());
        list.add((Observable<Object>) (Observable<?>) mSession.getClusterNodeInterface().getPeerList());
        list.add((Observable<Object>) (Observable<?>) mRouterClusterNodeInterface.observeRegisteredNodeList());
        list.add((Observable<Object>) (Observable<?>) observeAllClients());
        list.add((Observable<Object>) (Observable<?>) observeGetClientCustomInfo().onErrorReturn(throwable -> {
            Timber.w("Error loading custom data for observeFamily: %s", throwable.getMessage());
            return new HashMap<>();
        }));
        list.add((Observable<Object>) (Observable<?>) observeGetFingerprint().onErrorReturn(throwable -> {
            Timber.w("Error loading fingerprint for observeFamily: %s", throwable.getMessage());
            return new HashMap<>();
        }));
        list.add((Observable<Object>) (Observable<?>) observeGetWifiConfig());

        // zip emits once every source has a value, then the whole set is read again 5 seconds
        // after each completion.
        return Observable.zip(list, this::parseClientsData)
                .repeatWhen(completed -> completed.delay(5, TimeUnit.SECONDS));
    }

    /**
     * Turns the eleven zipped results into ClientsData. It merges fingerprints, adds paused
     * historic clients as offline and applies a blocked WAN to every client. It then links
     * access-control devices to clients, sums per-profile traffic and copies each profile's paused
     * state to its clients. Finally it groups clients by node.
     */
    private ClientsData parseClientsData(Object[] data) {
        NetworkConfig networkConfig = (NetworkConfig) data[0];
        Boolean wanBlocked = (Boolean) data[1];
        List<PojoClientInfo> currentClientInfoList = (List<PojoClientInfo>) data[2];
        List<Profile> profileList = (List<Profile>) data[3];
        Map<String, AccessControlDevice> blockedDevicesMap = (Map<String, AccessControlDevice>) data[4];
        PeerList peerList = (PeerList) data[5];
        RegisteredNodeList registeredNodeList = (RegisteredNodeList) data[6];
        Map<String, PojoClientInfo2> allClients = (Map<String, PojoClientInfo2>) data[7];
        Map<String, FingerprintEntry> customClientInfoMap = (Map<String, FingerprintEntry>) data[8];
        Map<String, FingerprintEntry> fingerprintMap = (Map<String, FingerprintEntry>) data[9];
        WifiConfig wifiConfig = (WifiConfig) data[10];

        // Merge in fingerprint data
        LinkedHashMap<String, PojoClientInfo> currentClientInfoMap = new LinkedHashMap<>();
        // Keyed by MAC in list order, so later lookups find the same objects the device list is
        // built from.
        for (PojoClientInfo clientInfo : currentClientInfoList) {

            String mac = clientInfo.macAddress();
            clientInfo.fingerprint(mergeTwoFingerprintRecords(customClientInfoMap.get(mac), fingerprintMap.get(mac)));

            currentClientInfoMap.put(mac, clientInfo);
        }

        // Now we merge in historic clients, but only if they are paused

        for (Map.Entry<String, PojoClientInfo2> clientEntry : allClients.entrySet()) {
            String mac = clientEntry.getKey();
            PojoClientInfo2 clientInfo = clientEntry.getValue();
            // Clients no longer connected are shown only if they are WAN-paused. Example: a
            // historic MAC with wanPaused true is added as OFFLINE, while one with false or null
            // is left out.
            if (!currentClientInfoMap.containsKey(mac)
                    && clientInfo != null
                    && clientInfo.wanPaused() != null && clientInfo.wanPaused()) {
                PojoClientInfo pojoClientInfo = new PojoClientInfo()
                        .macAddress(clientInfo.macAddress())
                        .company(clientInfo.company())
                        .hostName(clientInfo.hostName())
                        .description(clientInfo.description())
                        .fingerprint(mergeTwoFingerprintRecords(customClientInfoMap.get(mac), fingerprintMap.get(mac)))
                        .wanPaused(clientInfo.wanPaused())
                        .profilePaused(clientInfo.profilePaused())
                        .connection(PojoClientInfo.Connection.OFFLINE);
                // The new entry goes into the map only, not into currentClientInfoList, so
                // configureDevices below does not see it.
                currentClientInfoMap.put(mac, pojoClientInfo);
            }
        }

        // If the WAN is blocked, every client is internet paused
        if (wanBlocked) {
            for (PojoClientInfo currentClientInfo : currentClientInfoMap.values()) {
                currentClientInfo.internetPaused(true);
            }
        }

        // We have to set the ClientInfo (normal data) on each ProfileDevice so it's easier to work with
        // The map is macAddress/ProfileDevice
        Map<String, ProfileDevice> profileDeviceMap = new LinkedHashMap<>();
        // One ProfileDevice per access-control device. When a client with that MAC is present,
        // each side gets a reference to the other.
        for (Map.Entry<String, AccessControlDevice> deviceEntry : blockedDevicesMap.entrySet()) {
            String mac = deviceEntry.getKey();
            AccessControlDevice account = deviceEntry.getValue();
            ProfileDevice profileDevice = new ProfileDevice()
                    .macAddress(mac)
                    .accessControlDevice(account);

            profileDevice.company(Oui.getCompany(mac));

            if (currentClientInfoMap.containsKey(profileDevice.macAddress())) {
                PojoClientInfo clientInfo = currentClientInfoMap.get(profileDevice.macAddress());
                if (clientInfo != null) {
                    clientInfo.accessControlDevice(account);
                    profileDevice.pojoClientInfo(clientInfo);
                }
            } else {
                // TODO think about supporting schedules for non-wifi/current clients.
                // need to think of the use case for example, paused for a long time, paused device is plugged into eth port,
                // policy table issues, etc...
            }

            // Historic info is attached when known, whether or not the client is current.
            if (allClients.containsKey(profileDevice.macAddress())) {
                PojoClientInfo2 clientInfo2 = allClients.get(profileDevice.macAddress());
                if (clientInfo2 != null) {
                    profileDevice.pojoClientInfo2(clientInfo2);
                }
            }

            profileDeviceMap.put(mac, profileDevice);
        }

        // Now we set the profile for each device and figure out if this device is in a paused profile or not.
        // It looks more complicated than intended.. the whole reason is to not create a doble loop, but build in while looping..

        for (Profile profile : profileList) {
            // Profiles are processed in list order. A device listed in several profiles ends up
            // pointing at the last one. Traffic is summed onto the profile's existing rx and tx:
            // devices with rx 100 and 250 add 350.
            LinkedHashMap<String, ProfileDevice> deviceMap = new LinkedHashMap<>();
            // Check if we need to set the wan as paused for this profile.
            if (wanBlocked) {
                profile.internetPaused(true);
            }

            // MACs in a profile with no access-control device are skipped.
            for (String deviceMac : profile.devices()) {

                // Use the map so we get the FULL ProfileDevice object. In that object we HAVE to have the normal ClientInfo object
                // so we can detect if in fact we have been void or the actual client is just disconnected.
                if (profileDeviceMap.containsKey(deviceMac)) {
                    ProfileDevice profileDevice = profileDeviceMap.get(deviceMac);
                    if (profileDevice != null) {
                        // Set the profile on the profileDevice.
                        profileDevice.profile(profile);
                        // Add the updated profileDevice to the list.
                        deviceMap.put(deviceMac, profileDevice);

                        if (profileDevice.pojoClientInfo() != null) {
                            // We have to calculate the tx and rx for the profile for the wizards to be useable
                            profile.rx(profile.rx() + profileDevice.pojoClientInfo().rx());
                            profile.tx(profile.tx() + profileDevice.pojoClientInfo().tx());
                        }
                    }
                }
            }
            // Set the device map on the profile
            profile.profileDevices(deviceMap);
        }

        // Propagate the paused state of each device's profile to its client
        for (ProfileDevice profileDevice : profileDeviceMap.values()) {
            // Copies each profile's paused flag to its client; devices with no current or paused
            // client are only logged.
            if (profileDevice != null) {
                if (currentClientInfoMap.containsKey(profileDevice.macAddress())) {
                    PojoClientInfo clientInfo = currentClientInfoMap.get(profileDevice.macAddress());
                    if (clientInfo != null && profileDevice.profile() != null) {
                        clientInfo.profilePaused(profileDevice.profile().paused());
                    }
                } else {
                    Timber.w("clientMap doesn't contain device [" + profileDevice.macAddress() + "]");
                }
            }
        }

        // Built from the current client list only, then sorted using Device's own ordering.
        List<Device> devices = configureDevices(currentClientInfoList, peerList, registeredNodeList);
        Collections.sort(devices);

        // Client pause is offered only when the WAN is not bridged and the protocol supports it.
        // Profile support also depends on the protocol version.
        return new ClientsData(
                devices
                , profileList
                , networkConfig.getWanBridgeMode()
                , wanBlocked
                , !networkConfig.getWanBridgeMode() && ProtocolVersion.supports(mProtocolVersion, ProtocolVersion.SUPPORTS_WAN_CLIENT_PAUSE)
                , ProtocolVersion.supports(mProtocolVersion, ProtocolVersion.SUPPORTS_PROFILES)
                , mDevice.standalone()
                , mDevice.standalone() || false
                , wifiConfig.getIotNetworkEnabled()
        );
    }


    @Override
    public Observable<DevicesData> observeFamily() {
        List<Observable<Object>> list = new ArrayList<>();
        list.add((Observable<Object>) (Observable<?>) observeWanBlocked());
        list.add((Observable<Object>) (Observable<?>) observeClientInfo());
        list.add((Observable<Object>) (Observable<?>) observeProfiles());
        list.add((Observable<Object>) (Observable<?>) observeScheduledAccessControlDevices().toObservable());
        list.add((Observable<Object>) (Observable<?>) observeAllClients());
        list.add((Observable<Object>) (Observable<?>) observeGetClientCustomInfo().onErrorReturn(throwable -> {
            Timber.w("Error loading custom data for observeFamily: %s", throwable.getMessage());
            return new HashMap<>();
        }));
        list.add((Observable<Object>) (Observable<?>) observeGetFingerprint().onErrorReturn(throwable -> {
            Timber.w("Error loading fingerprint for observeFamily: %s", throwable.getMessage());
            return new HashMap<>();
        }));

        return Observable.zip(list, this::parseFamily)
                .repeatWhen(completed -> completed.delay(5, TimeUnit.SECONDS));
    }

    /**
     * Same merge as parseClientsData without network config, peers or Wi-Fi config. The result is
     * the client map itself: current clients in their original order, followed by paused historic
     * clients.
     */
    private DevicesData parseFamily(Object[] data) {
        Boolean wanBlocked = (Boolean) data[0];

        List<PojoClientInfo> currentClientInfoList = (List<PojoClientInfo>) data[1];

        List<Profile> profileList = (List<Profile>) data[2];
        Map<String, AccessControlDevice> blockedDevicesMap = (Map<String, AccessControlDevice>) data[3];
        Map<String, PojoClientInfo2> allClients = (Map<String, PojoClientInfo2>) data[4];
        Map<String, FingerprintEntry> routerFingerprintMap = (Map<String, FingerprintEntry>) data[5];
        Map<String, FingerprintEntry> customFingerprintMap = (Map<String, FingerprintEntry>) data[6];

        // Merge in fingerprint data
        LinkedHashMap<String, PojoClientInfo> currentClientInfoMap = new LinkedHashMap<>();
        // Here the router fingerprint map is passed first and the custom map second.
        for (PojoClientInfo clientInfo : currentClientInfoList) {

            String mac = clientInfo.macAddress();
            clientInfo.fingerprint(mergeTwoFingerprintRecords(routerFingerprintMap.get(mac), customFingerprintMap.get(mac)));

            currentClientInfoMap.put(mac, clientInfo);
        }

        // Now we merge in historic clients, but only if they are paused

        for (Map.Entry<String, PojoClientInfo2> clientEntry : allClients.entrySet()) {
            String mac = clientEntry.getKey();
            PojoClientInfo2 clientInfo = clientEntry.getValue();
            // A historic client is only included when it is not current and is WAN-paused.
            if (!currentClientInfoMap.containsKey(mac)
                    && clientInfo != null
                    && clientInfo.wanPaused() != null && clientInfo.wanPaused()) {
                PojoClientInfo pojoClientInfo = new PojoClientInfo()
                        .macAddress(clientInfo.macAddress())
                        .company(clientInfo.company())
                        .hostName(clientInfo.hostName())
                        .description(clientInfo.description())
                        .fingerprint(mergeTwoFingerprintRecords(routerFingerprintMap.get(mac), customFingerprintMap.get(mac)))
                        .wanPaused(clientInfo.wanPaused())
                        .profilePaused(clientInfo.profilePaused())
                        .connection(PojoClientInfo.Connection.OFFLINE);
                currentClientInfoMap.put(mac, pojoClientInfo);
            }
        }

        // If the WAN is blocked, every client is internet paused
        if (wanBlocked) {
            for (PojoClientInfo currentClientInfo : currentClientInfoMap.values()) {
                currentClientInfo.internetPaused(true);
            }
        }

        // We have to set the ClientInfo (normal data) on each ProfileDevice so it's easier to work with
        // The map is macAddress/ProfileDevice
        Map<String, ProfileDevice> profileDeviceMap = new LinkedHashMap<>();
        // The links made here mean changes to a ProfileDevice's client are visible in the returned
        // client list.
        for (Map.Entry<String, AccessControlDevice> deviceEntry : blockedDevicesMap.entrySet()) {
            String mac = deviceEntry.getKey();
            AccessControlDevice account = deviceEntry.getValue();
            ProfileDevice profileDevice = new ProfileDevice()
                    .macAddress(mac)
                    .accessControlDevice(account);

            profileDevice.company(Oui.getCompany(mac));

            if (currentClientInfoMap.containsKey(profileDevice.macAddress())) {
                PojoClientInfo clientInfo = currentClientInfoMap.get(profileDevice.macAddress());
                if (clientInfo != null) {
                    clientInfo.accessControlDevice(account);
                    profileDevice.pojoClientInfo(clientInfo);
                }
            } else {
                // TODO think about supporting schedules for non-wifi/current clients.
                // need to think of the use case for example, paused for a long time, paused device is plugged into eth port,
                // policy table issues, etc...
            }

            if (allClients.containsKey(profileDevice.macAddress())) {
                PojoClientInfo2 clientInfo2 = allClients.get(profileDevice.macAddress());
                if (clientInfo2 != null) {
                    profileDevice.pojoClientInfo2(clientInfo2);
                }
            }

            profileDeviceMap.put(mac, profileDevice);
        }

        // Now we set the profile for each device and figure out if this device is in a paused profile or not.
        // It looks more complicated than intended.. the whole reason is to not create a doble loop, but build in while looping..

        for (Profile profile : profileList) {
            // Per-profile traffic totals are added to each profile's existing rx and tx values.
            LinkedHashMap<String, ProfileDevice> deviceMap = new LinkedHashMap<>();
            // Check if we need to set the wan as paused for this profile.
            if (wanBlocked) {
                profile.internetPaused(true);
            }

            for (String deviceMac : profile.devices()) {

                // Use the map so we get the FULL ProfileDevice object. In that object we HAVE to have the normal ClientInfo object
                // so we can detect if in fact we have been void or the actual client is just disconnected.
                if (profileDeviceMap.containsKey(deviceMac)) {
                    ProfileDevice profileDevice = profileDeviceMap.get(deviceMac);
                    if (profileDevice != null) {
                        // Set the profile on the profileDevice.
                        profileDevice.profile(profile);
                        // Add the updated profileDevice to the list.
                        deviceMap.put(deviceMac, profileDevice);

                        if (profileDevice.pojoClientInfo() != null) {
                            // We have to calculate the tx and rx for the profile for the wizards to be useable
                            profile.rx(profile.rx() + profileDevice.pojoClientInfo().rx());
                            profile.tx(profile.tx() + profileDevice.pojoClientInfo().tx());
                        }
                    }
                }
            }
            // Set the device map on the profile
            profile.profileDevices(deviceMap);
        }

        // Propagate the paused state of each device's profile to its client
        for (ProfileDevice profileDevice : profileDeviceMap.values()) {
            if (profileDevice != null) {
                if (currentClientInfoMap.containsKey(profileDevice.macAddress())) {
                    PojoClientInfo clientInfo = currentClientInfoMap.get(profileDevice.macAddress());
                    if (clientInfo != null && profileDevice.profile() != null) {
                        clientInfo.profilePaused(profileDevice.profile().paused());
                    }
                } else {
                    Timber.w("clientMap doesn't contain device [" + profileDevice.macAddress() + "]");
                }
            }
        }

        // Returns a new list copied from the map values, so the map order is kept.
        return new DevicesData(new ArrayList<>(currentClientInfoMap.values()));
    }

    @Override
    public Observable<ClientDetails> observeClientDetails(final String clientMac) {
        List<Observable<Object>> list = new ArrayList<>();

        // We have to cast each observable to Object so they are of the same object type, otherwise combining them is not possible
        list.add((Observable<Object>) (Observable<?>) mRouterClusterNodeInterface.observeNetworkConfig());
        list.add((Observable<Object>) (Observable<?>) observeWanBlocked());

        list.add((Observable<Object>) (Observable<?>) observeClientInfo());
        list.add((Observable<Object>) (Observable<?>) observeProfiles());
        list.add((Observable<Object>) (Observable<?>) observeScheduledAccessControlDevices().toObservable());
        list.add((Observable<Object>) (Observable<?>) observeProfileRules());
        list.add((Observable<Object>) (Observable<?>) observeAllClients());
        list.add((Observable<Object>) (Observable<?>) observeGetClientCustomInfo().onErrorReturn(throwable -> {
            Timber.w("Error loading custom data for observeFamily: %s", throwable.getMessage());
            return new HashMap<>();
        }));
        list.add((Observable<Object>) (Observable<?>) observeGetFingerprint().onErrorReturn(throwable -> {
            Timber.w("Error loading fingerprint for observeFamily: %s", throwable.getMessage());
            return new HashMap<>();
        }));
        list.add((Observable<Object>) (Observable<?>) observeGetWifi());

        // The MAC is captured so each zipped set is parsed for the same client.
        return Observable.zip(list, data -> parseClientDetails(clientMac, data))
                .doOnEach(new Action1<Notification<? super ClientDetails>>() {
                    @Override
                    public void call(Notification<? super ClientDetails> notification) {
                        System.out.println();
                    }
                })
                .repeatWhen(completed -> completed.delay(5, TimeUnit.SECONDS));
    }

    /**
     * Runs the shared client and profile merge, attaches rules to their profiles and picks the
     * client with the given MAC. It then wraps that client with the router-level flags the details
     * screen needs.
     */
    private ClientDetails parseClientDetails(String clientMac, Object[] data) {

        NetworkConfig networkConfig = (NetworkConfig) data[0];
        Boolean wanBlocked = (Boolean) data[1];
        List<PojoClientInfo> currentClientInfo = (List<PojoClientInfo>) data[2];
        List<Profile> profileList = (List<Profile>) data[3];
        Map<String, AccessControlDevice> blockedDevices = (Map<String, AccessControlDevice>) data[4];
        // The rule map is cast as a LinkedHashMap, matching the type observeProfileRules declares.
        LinkedHashMap<String, ProfileRule> profileRuleMap = (LinkedHashMap<String, ProfileRule>) data[5];
        Map<String, PojoClientInfo2> allClients = (Map<String, PojoClientInfo2>) data[6];
        Map<String, FingerprintEntry> routerFingerprintMap = (Map<String, FingerprintEntry>) data[7];
        Map<String, FingerprintEntry> customFingerprintMap = (Map<String, FingerprintEntry>) data[8];
        RouterDataWifi routerDataWifi = (RouterDataWifi) data[9];

        // Merge in fingerprint data
        LinkedHashMap<String, PojoClientInfo> currentClientInfoMap = new LinkedHashMap<>();
        for (PojoClientInfo clientInfo : currentClientInfo) {

            String mac = clientInfo.macAddress();
            clientInfo.fingerprint(mergeTwoFingerprintRecords(routerFingerprintMap.get(mac), customFingerprintMap.get(mac)));

            currentClientInfoMap.put(mac, clientInfo);
        }

        // Now we merge in historic clients, but only if they are paused

        for (Map.Entry<String, PojoClientInfo2> clientEntry : allClients.entrySet()) {
            String mac = clientEntry.getKey();
            PojoClientInfo2 clientInfo = clientEntry.getValue();
            if (!currentClientInfoMap.containsKey(mac)
                    && clientInfo != null
                    && clientInfo.wanPaused() != null && clientInfo.wanPaused()) {
                PojoClientInfo pojoClientInfo = new PojoClientInfo()
                        .macAddress(clientInfo.macAddress())
                        .company(clientInfo.company())
                        .hostName(clientInfo.hostName())
                        .description(clientInfo.description())
                        .fingerprint(mergeTwoFingerprintRecords(routerFingerprintMap.get(mac), customFingerprintMap.get(mac)))
                        .wanPaused(clientInfo.wanPaused())
                        .profilePaused(clientInfo.profilePaused())
                        .connection(PojoClientInfo.Connection.OFFLINE);
                currentClientInfoMap.put(mac, pojoClientInfo);
            }
        }


        // If the WAN is blocked, every client is internet paused
        if (wanBlocked) {
            for (PojoClientInfo currentClientInfo2 : currentClientInfoMap.values()) {
                currentClientInfo2.internetPaused(true);
            }
        }

        // We have to set the ClientInfo (normal data) on each ProfileDevice so it's easier to work with
        // The map is macAddress/ProfileDevice
        Map<String, ProfileDevice> profileDeviceMap = new LinkedHashMap<>();
        for (Map.Entry<String, AccessControlDevice> deviceEntry : blockedDevices.entrySet()) {
            String mac = deviceEntry.getKey();
            AccessControlDevice account = deviceEntry.getValue();
            ProfileDevice profileDevice = new ProfileDevice()
                    .macAddress(mac)
                    .accessControlDevice(account);

            profileDevice.company(Oui.getCompany(mac));

            if (currentClientInfoMap.containsKey(profileDevice.macAddress())) {
                PojoClientInfo clientInfo = currentClientInfoMap.get(profileDevice.macAddress());
                if (clientInfo != null) {
                    clientInfo.accessControlDevice(account);
                    profileDevice.pojoClientInfo(clientInfo);
                }
            } else {
                // TODO think about supporting schedules for non-wifi/current clients.
                // need to think of the use case for example, paused for a long time, paused device is plugged into eth port,
                // policy table issues, etc...
            }

            if (allClients.containsKey(profileDevice.macAddress())) {
                PojoClientInfo2 clientInfo2 = allClients.get(profileDevice.macAddress());
                if (clientInfo2 != null) {
                    profileDevice.pojoClientInfo2(clientInfo2);
                }
            }

            profileDeviceMap.put(mac, profileDevice);
        }

        // Now we set the profile for each device and figure out if this device is in a paused profile or not.
        // It looks more complicated than intended.. the whole reason is to not create a doble loop, but build in while looping..

        for (Profile profile : profileList) {
            LinkedHashMap<String, ProfileDevice> deviceMap = new LinkedHashMap<>();
            // Check if we need to set the wan as paused for this profile.
            if (wanBlocked) {
                profile.internetPaused(true);
            }

            for (String deviceMac : profile.devices()) {

                // Use the map so we get the FULL ProfileDevice object. In that object we HAVE to have the normal ClientInfo object
                // so we can detect if in fact we have been void or the actual client is just disconnected.
                if (profileDeviceMap.containsKey(deviceMac)) {
                    ProfileDevice profileDevice = profileDeviceMap.get(deviceMac);
                    if (profileDevice != null) {
                        // Set the profile on the profileDevice.
                        profileDevice.profile(profile);
                        // Add the updated profileDevice to the list.
                        deviceMap.put(deviceMac, profileDevice);

                        if (profileDevice.pojoClientInfo() != null) {
                            // We have to calculate the tx and rx for the profile for the wizards to be useable
                            profile.rx(profile.rx() + profileDevice.pojoClientInfo().rx());
                            profile.tx(profile.tx() + profileDevice.pojoClientInfo().tx());
                        }
                    }
                }
            }
            // Set the device map on the profile
            profile.profileDevices(deviceMap);
        }

        // Propagate the paused state of each device's profile to its client
        for (ProfileDevice profileDevice : profileDeviceMap.values()) {
            if (profileDevice != null) {
                if (currentClientInfoMap.containsKey(profileDevice.macAddress())) {
                    PojoClientInfo clientInfo = currentClientInfoMap.get(profileDevice.macAddress());
                    if (clientInfo != null && profileDevice.profile() != null) {
                        clientInfo.profilePaused(profileDevice.profile().paused());
                    }
                } else {
                    Timber.w("clientMap doesn't contain device [" + profileDevice.macAddress() + "]");
                }
            }
        }

        // Now match rules to profile
        for (Profile profile : profileList) {
            // Rules are attached by exact profile id; rules whose profile is not in the list are
            // dropped.
            LinkedHashMap<String, ProfileRule> ruleMap = new LinkedHashMap<>();
            for (ProfileRule profileRule : profileRuleMap.values()) {
                if (profile.id().equals(profileRule.profileId())) {
                    ruleMap.put(profileRule.id(), profileRule);
                }
            }
            profile.profileRules(ruleMap);
        }

        // Get the proper clientInfo
        PojoClientInfo clientInfo = null;
        // Exact, case-sensitive match on the map key; with no match the client stays null in the
        // result.
        for (Map.Entry<String, PojoClientInfo> entry : currentClientInfoMap.entrySet()) {
            if (entry.getKey().equals(clientMac)) {
                clientInfo = entry.getValue();
                break;
            }
        }

        Router.ClientData clientData = new Router.ClientData();
        clientData.bridge = networkConfig.getWanBridgeMode();
        clientData.wanBlocked = wanBlocked;
        clientData.clientInfo = clientInfo;
        // QoS is offered only when not bridged, not standalone and the protocol supports it.
        clientData.supportsQos = !networkConfig.getWanBridgeMode() && !mDevice.standalone() && ProtocolVersion.supports(mProtocolVersion, ProtocolVersion.SUPPORTS_QOS);
        clientData.isStandalone = mDevice.standalone();
        clientData.supportsR2r = ProtocolVersion.supports(mProtocolVersion, ProtocolVersion.SUPPORTS_R2R);
        // A null relay mode flag counts as off.
        clientData.relayMode = routerDataWifi.getRelayModeEnabled() != null && routerDataWifi.getRelayModeEnabled();

        return ClientDetails.Companion.create(clientData);
    }

    /**
     * Builds the per-node device list. Nodes with clients come first. Then come live peers that
     * have an IP and no clients yet, mapped to their registered entries; unregistered ones are
     * dropped. The main device is added with no clients when it is in neither list. Example:
     * clients on A, live peers A, B and C where C has no IP, gives [A with clients, B empty], plus
     * the main node if missing.
     */
    private List<Device> configureDevices(List<PojoClientInfo> currentClientList, PeerList peerList, RegisteredNodeList registeredNodeList) {

        // We process the peers that have clients first because we need those peers with clients to properly create paused devices
        List<Device> devices = getUsedDevices(currentClientList);

        // Filter out all the peers that were used for the main devices, as well as only keep the connected devices
        List<Device> devicesNonUsedPeer = peerList.getPeers().stream()
                .filter(peer -> {
                    // Removes all the peers that don't have any clients and were used for the main devices
                    // And removes all the peers that are offline
                    return devices.stream()
                            .map(Device::getDevice)
                            .map(PojoPeer::macAddress)
                            .noneMatch(mac -> mac.equalsIgnoreCase(peer.macAddress()))
                            && peer.ipAddress() != null;
                })
                .map(peer -> registeredNodeList.getPeer(peer.macAddress()))
                .filter(Objects::nonNull)
                .map(peer -> new Device(peer, Collections.emptyList(), Collections.emptyList()))
                .collect(Collectors.toList());

        // The main node is looked up in the registered node list by this device's MAC.
        PojoPeer mainDevice = registeredNodeList.getPeer(mDevice.macAddress());
        // Add main device only if there's not already one inside the device list
        if (devices.stream().noneMatch(device -> device.getDevice().macAddress().equals(mainDevice.macAddress()))
                && devicesNonUsedPeer.stream().noneMatch(device -> device.getDevice().macAddress().equals(mainDevice.macAddress()))) {
            // This idea is to fill in any device here that might not be available
            devicesNonUsedPeer.add(new Device(mainDevice, Collections.emptyList(), Collections.emptyList()));
        }

        // Peers without clients are appended after the nodes that have clients.
        devices.addAll(devicesNonUsedPeer);

        return devices;
    }

    /**
     * Groups clients by the MAC of their node, using "" for clients without one. That group's
     * first client has no node, so it is skipped. Collectors.groupingBy uses a HashMap, so group
     * order is unspecified; callers sort afterwards.
     */
    private List<Device> getUsedDevices(List<PojoClientInfo> clientInfoList) {

        // We construct a Map to group each device by device MAC
        Map<String, List<PojoClientInfo>> groupedDevices = clientInfoList
                .stream()
                .collect(Collectors.groupingBy(pojoClientInfo -> Optional.ofNullable(pojoClientInfo.device())
                        .map(PojoPeer::macAddress)
                        .orElse("")));

        List<Device> devices = new ArrayList<>(groupedDevices.size());

        for (List<PojoClientInfo> clientList : groupedDevices.values()) {
            if (clientList.isEmpty()) {
                // can't create object without pojoPeer -- also not possible for groupBy to get empty list
                continue;
            }

            // The first client's node stands for the whole group; all clients in a group share
            // that node's MAC.
            final PojoPeer pojoPeer = clientList.get(0).device();
            if (pojoPeer != null) {
                devices.add(new Device(pojoPeer, clientList, getEthernetClients(clientList)));
            }
        }
        return devices;
    }

    /**
     * Groups a node's Ethernet clients by port() and returns one EthernetPort per port, sorted by
     * EthernetPort's own ordering.
     */
    private List<EthernetPort> getEthernetClients(List<PojoClientInfo> clientList) {

        // We construct a Map to group the ethernet clients by port
        Map<Integer, List<PojoClientInfo>> ethernetClients = clientList
                .stream()
                .filter(pojoClientInfo -> pojoClientInfo.connection() == PojoClientInfo.Connection.ETHERNET)
                .collect(Collectors.groupingBy(PojoClientInfo::port));

        List<EthernetPort> clients = new ArrayList<>(ethernetClients.size());

        for (Map.Entry<Integer, List<PojoClientInfo>> clientEntry : ethernetClients.entrySet()) {
            // Groups made by groupingBy are never empty; this only guards the get(0) below.
            if (clientEntry.getValue().size() == 0) {
                continue;
            }

            final PojoPeer pojoPeer = clientEntry.getValue().get(0).device();
            if (pojoPeer != null) {
                clients.add(new EthernetPort(clientEntry.getValue(), pojoPeer, clientEntry.getKey()));
            }
        }

        Collections.sort(clients);
        return clients;
    }

    /**
     * Takes the fingerprint info from the first entry, only when that entry has a fingerprint
     * device id. It takes the Bonjour, Ubnt and detected-device parts from the second entry.
     * Returns null when all four parts are absent, so clients without any data get null rather
     * than an empty entry.
     */
    private FingerprintEntry mergeTwoFingerprintRecords(FingerprintEntry routerFingerprintEntry, FingerprintEntry customFingerprintEntry) {

        FingerprintEntry.FingerprintInfo routerFingerprint = null;
        if (routerFingerprintEntry != null && routerFingerprintEntry.getFingerprintDeviceId() != null) {
            routerFingerprint = routerFingerprintEntry.fingerprint();
        }

        FingerprintEntry.BonjourInfo customBonjour = null;
        if (customFingerprintEntry != null && customFingerprintEntry.bonjour() != null) {
            customBonjour = customFingerprintEntry.bonjour();
        }

        FingerprintEntry.UbntInfo customUbnt = null;
        if (customFingerprintEntry != null && customFingerprintEntry.ubnt() != null) {
            customUbnt = customFingerprintEntry.ubnt();
        }

        FingerprintEntry.RouterDetectedDevice routerDetectedDevice = null;
        if (customFingerprintEntry != null && customFingerprintEntry.routerDetectedDevice() != null) {
            routerDetectedDevice = customFingerprintEntry.routerDetectedDevice();
        }

        // A first entry without a device id counts as absent even if it holds other data.
        if (routerFingerprint == null && customBonjour == null && customUbnt == null && routerDetectedDevice == null) {
            return null;
        }

        return new FingerprintEntry().ubnt(customUbnt).bonjour(customBonjour).fingerprint(routerFingerprint).routerDetectedDevice(routerDetectedDevice);
    }

    /**
     * Wraps an IoT command in an RxJava 1 Single and converts it to RxJava 3. The session is read
     * when the Single is subscribed.
     */
    @Override
    public io.reactivex.rxjava3.core.Single<Changed> observeSetIotFriendlyName(String mac, String name) {
        return RxJavaInterop.toV3Single(Single.<Changed>create(subscriber -> mSession.getDeviceInterface().manageIot(IotCommand.Companion.setFriendlyName(mac, name)).subscribe(subscriber)));
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Changed> observeSetIotPortsState(String mac, Integer[] portIds, boolean enabled) {
        return RxJavaInterop.toV3Single(Single.<Changed>create(subscriber -> mSession.getDeviceInterface().manageIot(IotCommand.Companion.enablePortsState(mac, portIds, enabled)).subscribe(subscriber)));
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Changed> observeRebootIot(String mac) {
        return RxJavaInterop.toV3Single(Single.<Changed>create(subscriber -> mSession.getDeviceInterface().manageIot(IotCommand.Companion.reboot(mac)).subscribe(subscriber)));
    }

    /**
     * Unlike observeClientInfo, fingerprint and custom-info failures are not replaced here, so
     * either one fails the result.
     */
    @Override
    public Observable<Map<String, PojoClientInfo2>> observeProfileAddDevices(String profileId) {
        return Observable.zip(
                observeAllClients(), observeProfileByIdWithProfileDevices(profileId), observeGetFingerprint(), observeGetClientCustomInfo(), (allClients, profileAddDeviceFilter, routerFingerprintMap, customFingerprintMap) -> {
                    return parseProfileAddDevice(profileId, allClients, profileAddDeviceFilter, routerFingerprintMap, customFingerprintMap);
                }
        );
    }

    /**
     * Marks clients already in this profile, removes clients that belong to other profiles and
     * attaches fingerprints. Example: this profile has {m1}, another has {m2}, and the clients are
     * {m1, m2, m3}. The result is {m1 tagged with the profile, m3}. The given map is changed in
     * place.
     */
    private Map<String, PojoClientInfo2> parseProfileAddDevice(String profileId, Map<String, PojoClientInfo2> allClients, ProfileAddDeviceFilter profileAddDeviceFilter, Map<String, FingerprintEntry> routerFingerprintMap, Map<String, FingerprintEntry> customFingerprintMap) {
        // Process
        if (profileId != null) {
            // With a null profile id nothing is tagged, and every client in any profile is removed
            // by the next loop.
            for (String macAssignedDevice : profileAddDeviceFilter.assignedMacs()) {
                if (allClients.containsKey(macAssignedDevice)) {
                    final PojoClientInfo2 pojoClientInfo2 = allClients.get(macAssignedDevice);
                    if (pojoClientInfo2 != null)
                        pojoClientInfo2.assignedToProfileId(profileId);
                }
            }
        }

        for (String mac : profileAddDeviceFilter.otherProfileAssignedMacs()) {
            allClients.remove(mac);
        }

        // Merges the custom map first and the router map second, the reverse of the order used in
        // the parse methods above.
        for (String mac : allClients.keySet()) {
            final FingerprintEntry fingerprintEntry = mergeTwoFingerprintRecords(customFingerprintMap.get(mac), routerFingerprintMap.get(mac));
            PojoClientInfo2 pojoClientInfo2 = allClients.get(mac);
            if (pojoClientInfo2 != null) {
                pojoClientInfo2.fingerprint(fingerprintEntry);
            }
        }
        return allClients;
    }

    @Override
    public Observable<ProfileAddDeviceFilter> observeProfileByIdWithProfileDevices(String profileId) {
        return observeProfiles().map(profileList -> parseAddDeviceFilter(profileList, profileId));
    }

    /**
     * Assigned MACs are the devices of the first profile with the given id. Other MACs are the
     * devices of any profile that are not assigned. With a null id every profile device counts as
     * other.
     */
    private ProfileAddDeviceFilter parseAddDeviceFilter(List<Profile> profileList, String profileId) {
        ProfileAddDeviceFilter profileAddDeviceFilter = new ProfileAddDeviceFilter();
        if (profileId != null) {
            for (Profile profile : profileList) {
                if (profile != null && profile.id() != null && profile.id().equals(profileId)) {
                    for (String mac : profile.devices()) {
                        profileAddDeviceFilter.assignedMacs().add(mac);
                    }
                    // Ids are treated as unique; only the first matching profile is read.
                    break;
                }
            }
        }

        for (Profile profile : profileList) {
            for (String mac : profile.devices()) {
                if (!profileAddDeviceFilter.assignedMacs().contains(mac)) {
                    profileAddDeviceFilter.otherProfileAssignedMacs().add(mac);
                }
            }
        }

        return profileAddDeviceFilter;
    }

    @Override
    public Observable<FwUpdateStatus> observeGetFwUpdateStatus() {
        return Observable.create(subscriber -> {
            // Session read at subscription time; without one the stream fails with
            // IllegalStateException.
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            session.getFwUpdateInterface().getFwUpdateStatus()
                    .subscribe(subscriber);
        });
    }


    @Override
    public Observable<RouterDataUpdate> observeGetUpdate() {
        return Observable.create(subscriber -> {
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            // Emits a new update summary whenever any source emits, after all four have emitted
            // once. Repeated identical availability results are filtered out before they reach the
            // summary.
            Subscription subscription = Observable.combineLatest(
                    session.getClusterNodeInterface().getPeerList(),
                    session.getDeviceInterface().getIotList(),
                    session.getClusterNodeInterface().getRegisteredNodeList(mProtocolVersion),
                    observeCheckAndGetUpdate().distinctUntilChanged(),
                    this::parseUpdates
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            subscriber::onNext,
                            subscriber::onError,
                            subscriber::onCompleted
                    );
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * Classifies every registered node. The local node is online by definition and is marked
     * UPDATE or NOUPDATE. Other nodes are OFFLINE when neither a live peer nor an IoT slave has
     * their MAC. Otherwise they are UPDATE when an upgrade is offered and NOUPDATE when it is not.
     * The order is: local node with an update, other updates, no updates, offline.
     */
    private RouterDataUpdate parseUpdates(PeerList peerList, IotList iotList, RegisteredNodeList registeredNodeList, AvailableUpdates availableUpdates) {
        List<UpdatePeer> updatePeers = new ArrayList<>();
        RouterDataUpdate routerDataUpdate = new RouterDataUpdate()
                .status(availableUpdates.status());

        List<UpdatePeer> updateAvailable = new ArrayList<>();
        List<UpdatePeer> noUpdateAvailable = new ArrayList<>();
        List<UpdatePeer> offline = new ArrayList<>();
        UpdatePeer localDevice = null;

        for (PojoPeer peer : registeredNodeList.nodes().values()) {
            AvailableUpdatesNode availableUpdatesNode = availableUpdates.nodes().get(peer.macAddress());
            UpdatePeer updatePeer = new UpdatePeer()
                    .name(peer.name())
                    .role(peer.role())
                    .macAddress(peer.macAddress())
                    .platformName(peer.platformName());

            // Exact MAC comparison with this device, so the registered MAC must match case as
            // well.
            boolean isLocalHost = peer.macAddress().equals(mDevice.macAddress());
            // IoT slaves are matched with case-sensitive equals, unlike the case-insensitive
            // matching in observeAmplifiDevices.
            boolean isOnline = peerList.getPeerKeys().contains(peer.macAddress()) || iotList.getSlaves().stream().anyMatch(iotDevice -> iotDevice.getMac().equals(peer.macAddress()));
            updatePeer.online(isLocalHost || isOnline);
            updatePeer.availableUpdatesNode(availableUpdatesNode);

            // The local node is listed first only when it has an update; without one it goes with
            // the other NOUPDATE nodes.
            if (isLocalHost) {
                if (updatePeer.availableUpdatesNode() != null && updatePeer.availableUpdatesNode().getUpgrade() != null) {
                    updatePeer.type(UpdatePeer.Type.UPDATE);
                    localDevice = updatePeer;
                } else {
                    updatePeer.type(UpdatePeer.Type.NOUPDATE);
                    noUpdateAvailable.add(updatePeer);
                }
            } else {
                if (!updatePeer.online()) {
                    updatePeer.type(UpdatePeer.Type.OFFLINE);
                    offline.add(updatePeer);
                } else {
                    if (updatePeer.availableUpdatesNode() != null && updatePeer.availableUpdatesNode().getUpgrade() != null) {
                        updatePeer.type(UpdatePeer.Type.UPDATE);
                        updateAvailable.add(updatePeer);
                    } else {
                        updatePeer.type(UpdatePeer.Type.NOUPDATE);
                        noUpdateAvailable.add(updatePeer);
                    }
                }
            }
        }

        if (localDevice != null) {
            updatePeers.add(localDevice);
        }
        updatePeers.addAll(updateAvailable);
        updatePeers.addAll(noUpdateAvailable);
        updatePeers.addAll(offline);

        routerDataUpdate.updates(updatePeers);
        return routerDataUpdate;
    }

    /**
     * Triggers a firmware check whose results are discarded, then polls the available updates.
     * Errors are retried without limit, and the next read starts one second after each completion.
     * The inner subscriber decides what to pass on and when to stop.
     */
    private Observable<AvailableUpdates> observeCheckAndGetUpdate() {
        return Observable.create(subscriber -> {
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            // concat guarantees the check finishes before the first availability read.
            Subscription subscription = Observable.concat(
                    session.getFwUpdateInterface().checkForFwUpdate().flatMap(empty -> Observable.empty()),
                    session.getFwUpdateInterface().getAvailableUpdates().retry().repeatWhen(completed -> completed.flatMap(aVoid -> Observable.timer(1, TimeUnit.SECONDS)))
            )
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AvailableUpdates>() {
                        // Number of availability results seen so far; it is raised before the
                        // checks, so the first result is 1.
                        private int mCount = 0;
                        // Set once a downloading result is seen during the first five polls;
                        // afterwards, downloading results are passed on and a final state ends the
                        // stream.
                        private boolean mStartedDownload = false;

                        @Override
                        public void onCompleted() {
                            Timber.d("onCompleted");
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Timber.d("onError " + throwable);
                            subscriber.onError(throwable);
                        }

                        // Trace: poll 1 is downloading, so the download flag is set. Poll 2 is
                        // downloading, so it is emitted. Poll 3 is available, so it is emitted and
                        // the stream completes. With no download, a result that is neither up to
                        // date nor available is held back for the first five polls. The sixth
                        // result is emitted whatever it is, and then the stream completes.
                        @Override
                        public void onNext(AvailableUpdates availableUpdates) {
                            Timber.d("onNext " + mCount + " " + availableUpdates);
                            mCount++;

                            if (mStartedDownload) {
                                if (availableUpdates.isDownloading()) {
                                    subscriber.onNext(availableUpdates);
                                    return;
                                }
                                // Unsubscribing the outer subscriber also stops the polling
                                // through the subscription added at the end of this method.
                                if (availableUpdates.isAvailable() || availableUpdates.isUpToDate()) {
                                    subscriber.onNext(availableUpdates);
                                    subscriber.onCompleted();
                                    subscriber.unsubscribe();
                                    return;
                                }
                            }

                            // Analyse progress
                            if (mCount < 6) {

                                // Emit once the check has a result
                                if (availableUpdates.isUpToDate() || availableUpdates.isAvailable()) {
                                    // During the first five polls a final result is emitted
                                    // without completing, so polling continues.
                                    subscriber.onNext(availableUpdates);
                                    return;
                                }
                                // Remember that a download has started
                                if (availableUpdates.isDownloading()) {
                                    // A result that is neither final nor downloading is neither
                                    // emitted nor remembered.
                                    mStartedDownload = true;
                                }
                            } else {    // Return what we got
                                // After five polls without a final state, whatever comes next is
                                // returned and polling stops.
                                subscriber.onNext(availableUpdates);
                                subscriber.onCompleted();
                                subscriber.unsubscribe();
                            }
                        }
                    });
            mCompositeSubscription.add(subscription);
            // Ties the polling subscription to the caller so unsubscribing ends it.
            subscriber.add(Subscriptions.create(() -> subscription.unsubscribe()));
        });
    }

    /**
     * True only for an alien device that has WPA3 encryption or DFS supported and enabled. Both
     * values come from one zip of the cluster Wi-Fi config and the advanced Wi-Fi settings, which
     * need initBlocks to have run.
     */
    @Override
    public Observable<Boolean> hasIncompatibleSettingsForHdAdoption() {
        return Observable.create(subscriber -> {

            // Zip the two required settings
            Observable.zip(mRouterClusterNodeInterface.observeWifiConfig(), getAdvancedWiFiSettings(), (wiFiConfig, advancedWiFiSettings) -> new Pair<>(wiFiConfig, advancedWiFiSettings))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    // Map if we have incompatible settings
                    .map(wiFiConfigAndAdvancedSettings -> {

                        final WifiConfig wifiConfig = wiFiConfigAndAdvancedSettings.getFirst();
                        final AdvancedWiFiSettings advancedSettings = wiFiConfigAndAdvancedSettings.getSecond();
                        final boolean isPremiumEncryptionActive = wifiConfig.getEncryption().isWPA3();
                        final boolean isDFSActive = advancedSettings.getDfsSettings().isSupportedAndEnabled();

                        return device().isAlien() && (isPremiumEncryptionActive || isDFSActive);
                    })
                    .subscribe(subscriber);
            // The caller's subscriber itself is kept in the composite, so router teardown also
            // unsubscribes it.
            mCompositeSubscription.add(subscriber);
        });
    }

    @Override
    public Observable<PojoGuest> observeGuest() {
        return Observable.create(subscriber -> {

            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            // Guest data comes from three cluster calls: the Wi-Fi config, the site config and the
            // whitelist count.
            Subscription subscription = Observable.zip(
                    mSession.getClusterNodeInterface().getWifiConfig(), // Encryption, GuestWifiTitle, GuestWifiPassword
                    mSession.getClusterNodeInterface().getSiteConfig(), // GuestWifiDisableTime , GuestWifiClientLimit
                    mSession.getClusterNodeInterface().getGuestWifiWhitelist(),
                    (wifiConfigRaw, siteConfigRaw, whitelistCount) -> {

                        WifiConfig wifiConfig = wifiConfigRaw.getPayload();
                        SiteConfig siteConfig = siteConfigRaw.getPayload();

                        // Config payloads are unwrapped above; the whitelist result is passed as
                        // the count.
                        return new PojoGuest(
                                wifiConfig.getGuestSsid(),
                                wifiConfig.getGuestPassword(),
                                wifiConfig.getGuestEncryption(),
                                whitelistCount,
                                siteConfig.getGuestWifiClientLimit(),
                                siteConfig.getGuestWifiDurationLimit(),
                                siteConfig.getGuestWifiDisableTime()
                        );
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pojoGuest -> {
                        Timber.d("observeGuest onNext");
                        subscriber.onNext(pojoGuest);
                    }, e -> {
                        Timber.e(e, "observeGuest onError");
                        subscriber.onError(e);
                    }, () -> {
                        Timber.d("observeGuest onCompleted");
                        subscriber.onCompleted();
                    });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> {
                subscription.unsubscribe();
            }));
        });
    }

    /**
     * Polls usage statistics. Each round runs a ubus call and reads uptime. The round starts 10
     * seconds after the previous one completes, until unsubscribed.
     */
    @Override
    public Observable<RouterUsage> observeUsage() {
        return Observable.create(subscriber -> {
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            Subscription subscription = Observable.zip(
                    session.getDeviceInterface().ubusCall(MsgPackHelper.packUbusCall(UBUS_CMD_PERFD, UBUS_SUBCMD_USAGE)),
                    mSession.getUnsecureInterface().getUptime(),
                    (bytes, uptime) -> {
                        try {
                            // The ubus result is MessagePack. Only a string result, parsed as JSON
                            // into PerfdUsage, is used.
                            Object object = MsgPackHelper.unpackMsgPackObject(bytes);
                            if (object instanceof String) {
                                PerfdUsage perfdUsage = new ObjectMapper().readValue((String) object, PerfdUsage.class);
                                // The age is the uptime when the usage timestamp is 0. Otherwise
                                // it is the current epoch seconds minus that timestamp: with a
                                // timestamp of 9,400 and now 10,000, the age is 600.
                                return new RouterUsage(perfdUsage, perfdUsage.getTimestamp() == 0
                                        ? uptime
                                        : (System.currentTimeMillis() / 1000L) - perfdUsage.getTimestamp()
                                );
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Any result that is not a string, or that fails to parse, errors the
                        // caller and unsubscribes it.
                        subscriber.onError(new IOException());
                        subscriber.unsubscribe();
                        return null;
                    })
                    .onErrorReturn(throwable -> null)
                    .repeatWhen(completed -> completed
                            .flatMap(aVoid -> Observable.timer(10, TimeUnit.SECONDS)))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            usage -> {
                                Timber.d("observeUsage onNext");
                                // Null results, from the branch above or from onErrorReturn, are
                                // skipped rather than emitted.
                                if (usage != null) {
                                    subscriber.onNext(usage);
                                }
                            },
                            e -> {
                                Timber.d("observeUsage onError " + e);
                                subscriber.onError(e);
                            },
                            () -> {
                                Timber.d("observeUsage onCompleted");
                                subscriber.onCompleted();
                            });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> subscription.unsubscribe()));
        });
    }

    /**
     * Combines the cluster Wi-Fi config with the device's list of Wi-Fi countries into one
     * RouterDataWifi.
     */
    @Override
    public Observable<RouterDataWifi> observeGetWifi() {
        return Observable.create(subscriber -> {

            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            Subscription subscription = Observable.zip(
                    session.getClusterNodeInterface().getWifiConfig(),
                    session.getDeviceInterface().getWifiCountries(),
                    (wifiConfigRawData, countries) -> {
                        WifiConfig wifiConfig = wifiConfigRawData.getPayload();
                        // Arguments are positional, so their order must follow the RouterDataWifi
                        // constructor. The alien-family flag comes from this device's platform,
                        // not from the config.
                        RouterDataWifi routerDataWifi = new RouterDataWifi(
                                wifiConfig.getSsid(),
                                wifiConfig.getPassword(),
                                wifiConfig.getEncryption(),
                                wifiConfig.getUserNetworkEnabled(),
                                wifiConfig.getUserNetworkHidden(),
                                wifiConfig.getGuestSsid(),
                                wifiConfig.getGuestPassword(),
                                wifiConfig.getGuestEncryption(),
                                wifiConfig.getGuestNetworkEnabled(),
                                wifiConfig.getGuestNetworkHidden(),
                                wifiConfig.getBandSteering(),
                                wifiConfig.getRouterSteering(),
                                wifiConfig.getDeviceSpecificNetworkEnabled(),
                                wifiConfig.getCountry(),
                                wifiConfig.getEthernetBackbone(),
                                wifiConfig.getRelayModeEnabled(),
                                countries,
                                wifiConfig.getDeviceSpecificNetworkEnabled_2_4GHz(),
                                wifiConfig.getDeviceSpecificNetworkEnabled_5GHz(),
                                wifiConfig.getDeviceSpecificSsid(),
                                wifiConfig.getPerRadioUserSsid(),
                                wifiConfig.getPerRadioUserNetworkEnabled(),
                                wifiConfig.getPerRadioDeviceSpecificSsid(),
                                wifiConfig.getPerRadioDeviceSpecificNetworkEnabled(),
                                isAlienFamily(),
                                wifiConfig.getIotNetworkEnabled(),
                                wifiConfig.getIotNetworkHidden(),
                                wifiConfig.getIotSsid(),
                                wifiConfig.getIotEncryption());
                        return routerDataWifi;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            pojoWifi -> {
                                Timber.d("onNext " + pojoWifi);
                                subscriber.onNext(pojoWifi);
                            },
                            e -> {
                                Timber.d("onError " + e);
                                subscriber.onError(e);
                            },
                            () -> {
                                Timber.d("onCompleted");
                                subscriber.onCompleted();
                            });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> subscription.unsubscribe()));
        });
    }

    /**
     * Maps each registered node list to whether it is an ALN with an adopted HD. The caller's
     * subscriber is kept in the composite.
     */
    @Override
    public Observable<Boolean> observeIsAlnWithAdoptedHd() {
        return Observable.create(subscriber -> {
            mRouterClusterNodeInterface.observeRegisteredNodeList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(RegisteredNodeList::isAlnWithAdoptedHd)
                    .subscribe(subscriber);
            mCompositeSubscription.add(subscriber);
        });
    }

    @Override
    public Observable<RouterDataAbout> observeGetAbout() {
        return Observable.create(subscriber -> {

            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            // Firmware info, device config, MAC addresses and Wi-Fi interfaces are combined into
            // one about record.
            Subscription subscription = Observable.zip(
                    mSession.getDeviceInterface().getFirmwareInfo(),
                    mSession.getDeviceInterface().getDeviceConfig(),
                    mSession.getDeviceInterface().getMacAddresses(),
                    mSession.getDeviceInterface().getWifiInterfaces(),
                    (firmwareInfoRaw, deviceConfig, macAddresses, wifiInterfaces) -> {
                        // The board revision number is stored as text.
                        return new RouterDataAbout()
                                .hwModel(deviceConfig.getBoardName())
                                .hwRevision(String.valueOf(deviceConfig.getBoardRevision()))
                                .swVersion(firmwareInfoRaw.getCurrentVersion())
                                .swRevision(firmwareInfoRaw.getCurrentRevision())
                                .macAddresses(macAddresses)
                                .wifiInterfaces(wifiInterfaces);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            pojoAbout -> {
                                Timber.d("onNext " + pojoAbout);
                                subscriber.onNext(pojoAbout);
                            },
                            e -> {
                                Timber.d("onError " + e);
                                subscriber.onError(e);
                            },
                            () -> {
                                Timber.d("onCompleted");
                                subscriber.onCompleted();
                            });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> {
                subscription.unsubscribe();
            }));
        });
    }

    /**
     * Reads the cluster network config and the UPnP config and maps them to WAN settings,
     * splitting both the runtime and the static address into an IP and a mask.
     */
    @Override
    public Observable<RouterDataNetwork> observeGetNetwork() {
        return Observable.create(subscriber -> {
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            Subscription subscription = Observable.zip(
                    session.getClusterNodeInterface().getNetworkConfig(),
                    session.getDeviceInterface().getUpnpConfig(),
                    (pojoNetworkRawData, pojoUpnpConfig) -> {
                        Timber.d("call " + pojoNetworkRawData);

                        NetworkConfig pojoNetworkConfig = pojoNetworkRawData.getPayload();

                        // Runtime values describe the address in use, static values the configured
                        // one; both are split with the same IpAddress helpers.
                        byte[] wanRuntimeAddress = pojoNetworkConfig.getWanRuntimeAddressAsBytes();
                        byte[] wanStaticAddress = pojoNetworkConfig.getWanStaticAddrAsBytes();

                        RouterDataNetwork pojoNetwork = new RouterDataNetwork()
                                .networkType(pojoNetworkConfig.getWanType())
                                .runtimeIpAddress(IpAddress.getIpAddressFromAddress(wanRuntimeAddress))
                                .runtimeMask(IpAddress.getMaskFromAddress(wanRuntimeAddress))
                                .runtimeGateway(pojoNetworkConfig.getWanRuntimeGatewayAddress())
                                .ipAddress(IpAddress.getIpAddressFromAddress(wanStaticAddress))
                                .mask(IpAddress.getMaskFromAddress(wanStaticAddress))
                                .gateway(pojoNetworkConfig.getWanGateway())
                                .username(pojoNetworkConfig.getWanUsername())
                                .password(pojoNetworkConfig.getWanPassword())
                                .bridge(pojoNetworkConfig.getWanBridgeMode())
                                .homeKit(pojoNetworkConfig.getHomeKit())
                                .mac(pojoNetworkConfig.getWanMac())
                                .vlan(pojoNetworkConfig.getWanVlan())
                                .hwNat(pojoNetworkConfig.getHwNAT())
                                .wan6Protocol(pojoNetworkConfig.getWan6Protocol())
                                .wan6ClientId(pojoNetworkConfig.getWan6ClientId())
                                ;

                        // Only the first two entries of each DNS list are used; a single entry
                        // sets only the first field and an empty or null list sets neither.
                        List<String> wanRuntimeDnsArray = pojoNetworkConfig.getWanRuntimeDns();
                        List<String> dnsArray = pojoNetworkConfig.getWanDns();
                        if (wanRuntimeDnsArray != null && wanRuntimeDnsArray.size() > 0) {
                            pojoNetwork.runtimeDns1(wanRuntimeDnsArray.get(0));
                        }
                        if (wanRuntimeDnsArray != null && wanRuntimeDnsArray.size() > 1) {
                            pojoNetwork.runtimeDns2(wanRuntimeDnsArray.get(1));
                        }

                        if (dnsArray != null && dnsArray.size() > 0) {
                            pojoNetwork.dns1(dnsArray.get(0));
                        }
                        if (dnsArray != null && dnsArray.size() > 1) {
                            pojoNetwork.dns2(dnsArray.get(1));
                        }
                        // UPnP is shown as on only when both UPnP and NAT-PMP are enabled; with no
                        // UPnP config the field is left unset.
                        if (pojoUpnpConfig != null) {
                            if (pojoUpnpConfig.getUpnpEnabled() && pojoUpnpConfig.getNatPmpEnabled()) {
                                pojoNetwork.upnp(true);
                            } else {
                                pojoNetwork.upnp(false);
                            }
                        }

                        return pojoNetwork;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pojoNetwork -> {
                        Timber.d("observeGetNetwork onNext");
                        subscriber.onNext(pojoNetwork);
                    }, e -> {
                        Timber.d("observeGetNetwork onError " + e);
                        subscriber.onError(e);
                    }, () -> {
                        Timber.d("observeGetNetwork onCompleted");
                        subscriber.onCompleted();
                    });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> {
                subscription.unsubscribe();
            }));
        });
    }

    /**
     * Emits the IoT device for one MAC, or empty, first at once and then after each slave list or
     * slave info change. Each trigger re-reads the registered nodes and the slave list for that
     * MAC.
     */
    @Override
    public io.reactivex.rxjava3.core.Observable<Optional<IotDevice>> observeGetIotDevice(String mac) {
        return RxJavaInterop.toV3Observable(Observable.create(subscriber -> {
            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            // This subscription is not added to mCompositeSubscription; it ends when the RxJava 3
            // consumer disposes.
            Observable.merge(Observable.just(true), mSession.getDeviceInterface().observeSlaveListChanged().map(out -> true), mSession.getDeviceInterface().observeSlaveInfoChanged().map(out -> true))
                    .flatMap(aVoid -> Observable.zip(
                            mRouterClusterNodeInterface.observeRegisteredNodeList(), mRouterDeviceInterface.observeGetSlaveList(mac), (registeredNodeList, iotOnlineList) -> {
                                return parseGetIotDevice(mac, iotOnlineList, registeredNodeList);
                            }
                    ))
                    .subscribe(subscriber);
        }));
    }

    /**
     * Uses the first slave in the list fetched for this MAC. When there is none, it falls back to
     * an offline device built from the registered node with the same MAC, ignoring case, if that
     * node's platform is an IoT device.
     */
    private Optional<IotDevice> parseGetIotDevice(String mac, IotList iotList, RegisteredNodeList registeredNodeList) {
        IotDevice iotDevice = iotList.getSlaves().stream().findFirst().orElse(null);

        if (iotDevice == null) {
            // Try to create from available list
            PojoPeer peer = null;
            for (Map.Entry<String, PojoPeer> entry : registeredNodeList.nodes().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(mac)) {
                    peer = entry.getValue();
                    break;
                }
            }

            if (peer != null) {
                if (peer.platform().isIotDevice()) {
                    iotDevice = IotDevice.createOffline(mac, peer.name(), peer.platform());
                }
            }
        }

        return Optional.ofNullable(iotDevice);
    }

    /**
     * Delegates to the block created in initBlocks, so it is only usable after the router has been
     * emitted.
     */
    @Override
    public Observable<AdvancedWiFiSettings> getAdvancedWiFiSettings() {
        return advancedWiFiSettingsBlock.get();
    }

    /**
     * Reports a 5 GHz channel limitation. Its result is false when the protocol cannot report the
     * region lock, or when the region lock is not US. Otherwise it is true only when alien-family
     * nodes show both groups of platform modification values.
     */
    @Override
    public Single<Boolean> has5ghzChannelLimitations() {

        if (!ProtocolVersion.supports(protocolVersion(), ProtocolVersion.SUPPORTS_REGION_LOCK_PROPERTY)) {
            // Just assume everything is fine as we can't check it
            return Single.just(false);
        }

        return mSession.getDeviceInterface().getRegionLock()
                .flatMap(regionLock -> {
                    if (regionLock != RegionLock.US) {
                        return Single.just(false);
                    }

                    // Only the first registered node list is used.
                    return mSession.getClusterNodeInterface().getRegisteredNodeList(protocolVersion()).first().toSingle()
                            .flatMap(registeredNodeList -> {
                                boolean firstRadioState = false;
                                boolean secondRadioState = false;
                                // Example: nodes with modifications 0 and 1 set both flags, giving
                                // true. Nodes with 0 and 2, or with null, set only the first,
                                // giving false. Nodes outside the alien family are ignored.
                                for (PojoPeer peer : registeredNodeList.nodes().values()) {
                                    if (peer.platform().isAlienFamily()) {
                                        Integer platformMod = peer.platformModification();
                                        if (platformMod == null ||
                                                platformMod == 0 ||
                                                platformMod == 2) {
                                            firstRadioState = true;
                                        }

                                        if (platformMod != null &&
                                                (platformMod == 1 ||
                                                        platformMod == 3)) {
                                            secondRadioState = true;
                                        }
                                    }
                                }

                                // If we have a mixed state for US region lock, we know we are in 5ghz platform modification limited situation
                                return Single.just(firstRadioState && secondRadioState);
                            });
                });
    }

    /**
     * Delegates to the advanced Wi-Fi block, so it needs the block created in initBlocks.
     */
    @Override
    public Observable<Unit> saveWiFiRadiosSettings(List<AdvancedWiFiSettings.RadioSetting> radioSettings) {
        return advancedWiFiSettingsBlock.saveRadios(radioSettings);
    }

    @Override
    public Observable<Unit> saveAllowDFSChannels(boolean allowDFS) {
        return advancedWiFiSettingsBlock.saveAllowDFSChannels(allowDFS);
    }

    /**
     * Combines a settled internet check, network config and extender info into one diagnostic.
     */
    @Override
    public Observable<PojoDiagnostic> observeDiagnostic() {
        return Observable.create(subscriber -> {
            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            // Standalone devices report the WWAN interface as their network config; others report
            // the WAN network config.
            Subscription subscription = Observable.zip(
                    observeInetCheck(),
                    !mDevice.standalone() ? observePojoNetworkConfig() : observeWWANNetworkInterface(),
                    Observable.zip(
                            mSession.getClusterNodeInterface().getPeerList(),
                            mSession.getClusterNodeInterface().getRegisteredNodeList(mProtocolVersion),
                            (peerList, registeredNodeList) -> ExtendersInfo.create(peerList, registeredNodeList, mDevice.standalone())),
                    PojoDiagnostic::new)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pojoDiagnostic -> {
                        Timber.d("observeDiagnostic onNext " + pojoDiagnostic);
                        subscriber.onNext(pojoDiagnostic);
                    }, e -> {
                        Timber.d("observeDiagnostic onError " + e);
                        subscriber.onError(e);
                    }, () -> {
                        Timber.d("observeDiagnostic onCompleted");
                        subscriber.onCompleted();
                    });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> {
                subscription.unsubscribe();
            }));
        });
    }

    // Polls the inet check every second until neither IPv4 nor IPv6 check is in progress
    @Override
    public Observable<InetCheck> observeInetCheck() {
        // The first tick comes after one second. The session is re-read on each tick, and a
        // missing session fails the stream. first() completes on the first result where neither
        // IPv4 nor IPv6 is still in progress.
        return Observable.create(subscriber -> {

            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            Subscription subscription = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .flatMap((Func1<Long, Observable<InetCheck>>) aLong -> {
                        final AllJoynSession session = mSession;
                        if (session == null) {
                            throw new IllegalStateException();
                        }
                        return session.getDeviceInterface().getInetCheck();
                    })
                    .filter(inetCheck -> inetCheck.getInetReason() != InetReason.INET_REASON_IN_PROGRESS &&
                            inetCheck.getIPv6InetReason() != InetReason.INET_REASON_IN_PROGRESS)
                    .first()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
            // Kept in the composite and cancelled when the caller unsubscribes.
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> {
                subscription.unsubscribe();
            }));
        });
    }

    /**
     * The session is read when this method is called, not at subscription, so a stream built
     * before connect fails even if subscribed later.
     */
    @Override
    public Observable<WifiConfig> observeGetWifiConfig() {
        final AllJoynSession session = mSession;
        if (session == null) {
            return Observable.create((Observable.OnSubscribe<WifiConfig>) subscriber -> subscriber.onError(new IllegalStateException()));
        }
        return session.getDeviceInterface().getWifiConfig();
    }

    /**
     * Combines eight device-interface reads into one RouterSiteConfig.
     */
    @Override
    public Observable<RouterSiteConfig> observeRouterSiteConfig() {
        return Observable.create(subscriber -> {
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            ReactiveDeviceInterface deviceInterface = session.getDeviceInterface();
            Subscription subscription = Observable.zip(
                    deviceInterface.getNetworkConfig(),
                    deviceInterface.getWifiConfig(),
                    deviceInterface.getUsersConfig(),
                    deviceInterface.getMacAddresses(),
                    deviceInterface.getSiteConfig(),
                    deviceInterface.getDeviceConfig(),
                    deviceInterface.getWifiRadios(),
                    deviceInterface.getUiConfig(),
                    (networkConfig, wifiConfig, usersConfig, raw_macAddresses, siteConfig, raw_deviceConfig, wifiRadios, uiConfig) -> new RouterSiteConfig()
                            .deviceConfig(raw_deviceConfig)
                            .wifiConfig(wifiConfig)
                            .networkConfig(networkConfig)
                            .usersConfig(usersConfig)
                            .macAddresses(raw_macAddresses)
                            .siteConfig(siteConfig)
                            .wifiRadios(wifiRadios)
                            .uiConfig(uiConfig))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pojo -> {
                        Timber.d("onNext");
                        subscriber.onNext(pojo);
                    }, e -> {
                        Timber.d("onError");
                        subscriber.onError(e);
                    }, () -> {
                        Timber.d("onCompleted");
                        subscriber.onCompleted();
                    });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> {
                // Removing from an RxJava 1 CompositeSubscription also unsubscribes the removed
                // subscription.
                mCompositeSubscription.remove(subscription);
            }));
        });
    }

    /**
     * Combines fourteen sources into a RouterDashboard. A failed internet check becomes an empty
     * InetCheck. Any other failure becomes null, which is not emitted, so the stream then only
     * completes.
     */
    @Override
    public Observable<RouterDashboard> observeDashboard() {
        return Observable.create(subscriber -> {

            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            // Decides whether the active band is read, and is passed on with the data that depends
            // on it.
            boolean isStandalone = mDevice.standalone();

            // Get devices data
            ReactiveDeviceInterface deviceInterface = mSession.getDeviceInterface();
            ReactiveClusterNodeInterface nodeInterface = mSession.getClusterNodeInterface();
            ReactiveUnsecureInterface unsecureInterface = mSession.getUnsecureInterface();
            ReactiveFwUpdateInterface fwUpdateInterface = mSession.getFwUpdateInterface();

            // Positions here are the indexes parseDashboard casts from; both must change together.
            List<Observable<Object>> observables = new ArrayList<>(16);
            observables.add((Observable<Object>) (Observable<?>) nodeInterface.getRegisteredNodeList(mProtocolVersion));
            observables.add((Observable<Object>) (Observable<?>) nodeInterface.getPeerList());
            observables.add((Observable<Object>) (Observable<?>) unsecureInterface.getUptime());
            observables.add((Observable<Object>) (Observable<?>) deviceInterface.getPerformanceInfo());
            observables.add((Observable<Object>) (Observable<?>) nodeInterface.getWifiClientCount());
            observables.add((Observable<Object>) (Observable<?>) deviceInterface.getEthClientCount());
            observables.add((Observable<Object>) (Observable<?>) deviceInterface.getFriendlyName());
            observables.add((Observable<Object>) (Observable<?>) deviceInterface.getInetCheck().onErrorReturn(throwable -> new InetCheck()));
            observables.add((Observable<Object>) (Observable<?>) fwUpdateInterface.getFwUpdateStatus());
            observables.add((Observable<Object>) (Observable<?>) deviceInterface.getPlatformName());
            // The band is only read on a standalone device; otherwise Unknown keeps index 10
            // filled.
            observables.add((Observable<Object>) (Observable<?>) (isStandalone ? deviceInterface.getActiveBand() : Observable.just(WifiBand.Unknown)));
            observables.add((Observable<Object>) (Observable<?>) observePojoNetworkConfig());
            observables.add((Observable<Object>) (Observable<?>) getFactoryPairingState());
            observables.add((Observable<Object>) (Observable<?>) getEthernetPortInfo());

            Subscription subscription = Observable
                    .zip(observables, this::parseDashboard)
                    .onErrorReturn(throwable -> null) // errors become null, which onNext skips
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dashboard -> {
                        if (dashboard != null) {
                            subscriber.onNext(dashboard);
                        }
                    }, subscriber::onError, subscriber::onCompleted);
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * Fills the dashboard from the zipped results: client counts, performance, the local node with
     * uptime, name, band and link speed, extender link speeds, internet status, firmware update
     * state, platform and factory pairing state. Exceptions thrown here are turned into null by
     * observeDashboard.
     */
    private RouterDashboard parseDashboard(Object[] data) {
        RegisteredNodeList rawPeers = (RegisteredNodeList) data[0];
        PeerList peerList = (PeerList) data[1];
        Integer uptime = (Integer) data[2];
        PerformanceInfo performanceInfo = (PerformanceInfo) data[3];
        WifiClientCount wifiClientCount = (WifiClientCount) data[4];
        Integer ethClientCount = (Integer) data[5];
        String friendlyName = (String) data[6];
        InetCheck inetCheck = (InetCheck) data[7];
        FwUpdateStatus fwUpdateStatus = (FwUpdateStatus) data[8];
        String platformName = (String) data[9];
        WifiBand activeBand = (WifiBand) data[10];
        PojoNetworkConfig networkConfig = (PojoNetworkConfig) data[11];
        FactoryPairingStateMapWrapper factoryPairingStateMapWrapper = (FactoryPairingStateMapWrapper) data[12];
        Map<String, Map<String, EthernetPortInfo>> ethernetPortInfoMap = (Map<String, Map<String, EthernetPortInfo>>) data[13];

        RouterDashboard routerDashboard = new RouterDashboard();

        // Set up client counts
        if (wifiClientCount != null) {
            int wifiClientCountInt = wifiClientCount.getCount();
            routerDashboard.wifiClientCount(wifiClientCountInt);
        }

        if (ethClientCount != null) {
            routerDashboard.ethClientCount(ethClientCount);
        }

        // Add performance info
        if (performanceInfo != null) {
            routerDashboard.performanceInfo(performanceInfo.getPojo());
        }

        // Set the data
        PojoPeer mainPeer = null;
        if (rawPeers != null) {
            // The local node is the registered entry keyed by this device's MAC; with none, the
            // dashboard has no main device.
            mainPeer = rawPeers.nodes().get(mDevice.macAddress());
        }
        if (mainPeer != null) {
            mainPeer.uptime(uptime);
            mainPeer.name(friendlyName);
            // Band is only set for standalone devices, matching the band read above.
            if (mDevice.standalone()) {
                mainPeer.band(activeBand);
            }
            if (inetCheck != null) {
                mainPeer.linkSpeed(inetCheck.getLinkSpeed());
            }
        }
        routerDashboard.mainDevice(mainPeer);

        // Update extendersInfo
        ExtendersInfo extendersInfo = ExtendersInfo.create(peerList, rawPeers, mDevice.standalone());
        // Only online extenders on an Ethernet backbone with port info get a link speed. With one
        // port, that port's speed is used. With several, "eth-0" is used. A missing speed gives
        // 100. Example: {eth-0: 1000, eth-1: 100} gives 1000.
        for (PojoPeer extender : extendersInfo.getPeersOnline()) {
            if (extender.hasEthernetBackbone()) {
                Map<String, EthernetPortInfo> ethernetPortInfo = ethernetPortInfoMap.get(extender.macAddress());
                if (ethernetPortInfo != null) {
                    if (ethernetPortInfo.size() == 1) { // Single port: use it
                        extender.linkSpeed(ethernetPortInfo.values().stream().findFirst().map(EthernetPortInfo::getLinkSpeedMbps).orElse(100));
                    } else { // Several ports: use eth-0
                        extender.linkSpeed(Optional.ofNullable(ethernetPortInfo.get("eth-0"))
                                .map(EthernetPortInfo::getLinkSpeedMbps).orElse(100));
                    }
                }
            }
        }
        routerDashboard.extendersInfo(extendersInfo);

        // Fill inetCheck
        routerDashboard.inetCheck(inetCheck);
        // IPv6 is counted in the reason and status only when the network config says it is
        // enabled; with no config it is treated as off.
        if (inetCheck != null) {
            if (networkConfig != null) {
                routerDashboard.reason(inetCheck.getCommonReason(networkConfig.iPv6Enabled()));
            } else {
                routerDashboard.reason(inetCheck.getCommonReason(false));
            }

            boolean ipV6Enabled = Optional.ofNullable(networkConfig).map(PojoNetworkConfig::iPv6Enabled).orElse(false);
            routerDashboard.status(inetCheck.getCommonStatus(ipV6Enabled));
        }

        // Update firmware status info
        boolean updatesAvailable = fwUpdateStatus.isOnlineUpdateAvailable(mainPeer, peerList.getPeers());
        // The firmware status is evaluated for the local node and the live peers.
        routerDashboard.isUpdatesAvailable(updatesAvailable);
        routerDashboard.deviceToUpdateRevision(fwUpdateStatus.getDeviceToAvailableUpdateRevision(mainPeer, peerList.getPeers()));

        // Update platformName
        routerDashboard.platform(PlatformHelper.platformByPlatformName(platformName));

        // Add factory reset state
        routerDashboard.factoryPairingStateMapWrapper(factoryPairingStateMapWrapper);

        return routerDashboard;
    }

    /**
     * Reads the LAN address prefix and the LAN DHCP pool range and lease time.
     */
    @Override
    public Observable<RouterDataDhcp> observeGetDhcp() {
        return Observable.create(subscriber -> {

            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            Subscription subscription = Observable
                    .zip(
                            session.getDeviceInterface().getNetworkInterfaces(),
                            session.getDeviceInterface().getDhcpPools(),
                            (pojoNetworkInterfacesRawData, pojoDhcpPools) -> {
                                RouterDataDhcp routerDataDhcp = new RouterDataDhcp();

                                if (pojoNetworkInterfacesRawData.getInterfaceKeys().contains(LAN)) {
                                    byte[] lanInterfaceAddressBytes = pojoNetworkInterfacesRawData.getInterfaceByName(LAN).getAddressAsBytes();
                                    // From the 5-byte address form, the first three bytes become
                                    // the prefix. The mask & 0xFF turns signed bytes into 0 to
                                    // 255: bytes -64, -88 and 1 give "192.168.1".
                                    if (lanInterfaceAddressBytes.length == 5) {
                                        routerDataDhcp.ipRangeStart(String.valueOf(lanInterfaceAddressBytes[0] & 0xFF)
                                                + "." + String.valueOf(lanInterfaceAddressBytes[1] & 0xFF)
                                                + "." + String.valueOf(lanInterfaceAddressBytes[2] & 0xFF)
                                        );
                                    }
                                }

                                if (pojoDhcpPools.getPools().contains(LAN)) {
                                    DhcpPool dhcpPool = pojoDhcpPools.getDhcpPoolByName(LAN);

                                    // The end of the range is offset plus length minus 1: offset
                                    // 100 and length 50 give 100 to 149.
                                    routerDataDhcp.addressStart(dhcpPool.getAddressOffset())
                                            .addressEnd(dhcpPool.getAddressOffset() + dhcpPool.getAddressRangeLength() - 1)
                                            .leaseTime(dhcpPool.getLeaseTime());
                                }

                                return routerDataDhcp;
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            routerDataDhcp -> {
                                Timber.d("onNext " + routerDataDhcp);
                                subscriber.onNext(routerDataDhcp);
                            },
                            e -> {
                                Timber.d("onError " + e);
                                subscriber.onError(e);
                            },
                            () -> {
                                Timber.d("onCompleted");
                                subscriber.onCompleted();
                            });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * Writes the LAN address and the DHCP pool. The pool is written first, and the emitted boolean
     * comes from the interface write.
     */
    @Override
    public Observable<Boolean> observeSaveDhcp(RouterDataDhcp dhcp) {
        Timber.d("observeSaveWifiAdvanced " + dhcp);

        return Observable.create(subscriber -> {
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            String address = dhcp.ipRangeStart() + ".1/24";
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            MessagePacker packer = MessagePack.newDefaultPacker(byteArrayOutputStream);
            try {
                // Payload: a map with the LAN key, holding a one-entry map from the Address option
                // to the packed address and mask.
                packer.packMapHeader(1)
                        .packString(LAN)
                        .packMapHeader(1)
                        .packInt(NetworkInterfaceConfigOption.Address.getValue())
                        .writePayload(MsgPackHelper.packIpAddressWithMask(address));
                packer.close();
                Util.logByteArray(byteArrayOutputStream.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }

            DhcpPool dhcpPool = new DhcpPool();
            // The range is written only when both ends are non-zero and the end is not below the
            // start. The length is end minus start plus 1, so 100 to 149 gives 50. Otherwise the
            // pool carries no range.
            if (dhcp.addressStart() != 0 && dhcp.addressEnd() != 0 && dhcp.addressEnd() >= dhcp.addressStart()) {
                dhcpPool.setAddressOffset(dhcp.addressStart());
                dhcpPool.setAddressRangeLength(dhcp.addressEnd() - dhcp.addressStart() + 1);
            }
            // A lease time of 0 means "not set", so it is left out.
            if (dhcp.leaseTime() != 0) {
                dhcpPool.setLeaseTime(dhcp.leaseTime());
            }

            ByteArrayOutputStream dhcpPoolOutputStream = new ByteArrayOutputStream();
            MessagePacker dhcpPoolPacker = MessagePack.newDefaultPacker(dhcpPoolOutputStream);
            try {
                dhcpPoolPacker
                        .packMapHeader(1)
                        .packString(LAN)
                        .writePayload(dhcpPool.serializeToMsgPack());
                dhcpPoolPacker.close();
                Util.logByteArray(dhcpPoolOutputStream.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }

            Observable<?> interfaceChanged = session.getDeviceInterface().setNetworkInterfaces(byteArrayOutputStream.toByteArray());
            // concat writes the DHCP pools and then the interfaces; last() passes on only the
            // final item, from the interface write.
            Subscription subscription = Observable.<Object>concat(session.getDeviceInterface().setDhcpPools(dhcpPoolOutputStream.toByteArray()), interfaceChanged)
                    .last()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            aBoolean -> {
                                Timber.d("onNext ");
                                subscriber.onNext((Boolean) aBoolean);
                            },
                            e -> {
                                Timber.d("onError " + e);
                                subscriber.onError(e);
                            },
                            () -> {
                                Timber.d("onCompleted");
                                subscriber.onCompleted();
                            });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * Reads the LAN prefix and the set of host numbers already used by static leases.
     */
    @Override
    public Observable<RouterDataDhcpAndLeases> observeGetDhcpAndLeases(PojoDhcpStaticLease lease) {
        return Observable.create(subscriber -> {

            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            Subscription subscription = Observable
                    .zip(
                            session.getDeviceInterface().getNetworkInterfaces(),
                            session.getDeviceInterface().getDhcpPools(),
                            session.getDeviceInterface().getDhcpStaticLeases(),
                            (networkInterfaces, dhcpPools, dhcpStaticLeases) -> {
                                RouterDataDhcpAndLeases routerDataDhcpAndLeases = new RouterDataDhcpAndLeases();

                                if (networkInterfaces.getInterfaceKeys().contains(LAN)) {
                                    byte[] lanInterfaceAddressBytes = networkInterfaces.getInterfaceByName(LAN).getAddressAsBytes();
                                    if (lanInterfaceAddressBytes.length == 5) {
                                        routerDataDhcpAndLeases.ipRangeStart(String.valueOf(lanInterfaceAddressBytes[0] & 0xFF)
                                                + "." + String.valueOf(lanInterfaceAddressBytes[1] & 0xFF)
                                                + "." + String.valueOf(lanInterfaceAddressBytes[2] & 0xFF)
                                        );
                                    }
                                }

                                Set<Integer> leases = new HashSet<>();
                                for (String mac : dhcpStaticLeases.getMacAddresses()) {
                                    String[] ipSplitted = dhcpStaticLeases.getDhcpStaticLeaseByMac(mac).getIpAddress().split("\\.");
                                    if (ipSplitted.length == 4) {
                                        leases.add(Integer.valueOf(ipSplitted[3]));
                                    }
                                }

                                routerDataDhcpAndLeases.leases(leases);
                                return routerDataDhcpAndLeases;
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(routerDataDhcpAndLeases -> {
                        Timber.d("onNext " + routerDataDhcpAndLeases);
                        subscriber.onNext(routerDataDhcpAndLeases);
                    }, e -> {
                        Timber.d("onError " + e);
                        Logger.logException(e);
                        subscriber.onError(e);
                    }, () -> {
                        Timber.d("onCompleted");
                        subscriber.onCompleted();
                    });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * Builds a WAN NetworkConfig from the form, writes it to the cluster in the timestamped
     * envelope and writes UPnP settings to the device.
     */
    @Override
    public Observable<Boolean> observeSaveNetwork(RouterDataNetwork pojoNetwork) {
        return Observable.create(subscriber -> {

            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            NetworkConfig networkConfig = new NetworkConfig();
            networkConfig.setWanType(pojoNetwork.networkType());
            networkConfig.setWanDns(pojoNetwork.getDnsAddresses());
            networkConfig.setWanMac(pojoNetwork.mac());
            networkConfig.setWanVlan(pojoNetwork.vlan());
            if (pojoNetwork.wan6Protocol() != null)
                networkConfig.setWan6Protocol(pojoNetwork.wan6Protocol());
            if (pojoNetwork.wan6ClientId() != null)
                networkConfig.setWan6ClientId(pojoNetwork.wan6ClientId());
            // Static addresses carry an address and a gateway; PPPoE carries credentials; other
            // types send neither.
            switch (pojoNetwork.networkType()) {
                case Static:
                    // The address is the IP, a slash, and the value Validator derives from the
                    // mask.
                    networkConfig.setWanStaticAddr(pojoNetwork.ipAddress() + "/" + Validator.pop(Validator.toInteger(pojoNetwork.mask())));
                    networkConfig.setWanGateway(pojoNetwork.gateway());
                    break;
                case PPPoE:
                    networkConfig.setWanUsername(pojoNetwork.username());
                    networkConfig.setWanPassword(pojoNetwork.password());
                    break;

            }
            switch (pojoNetwork.networkType()) {

                case Static:
                case PPPoE:
                case Dhcp:
                default:
            }
            networkConfig.setWanBridgeMode(pojoNetwork.bridge());
            networkConfig.setHwNAT(pojoNetwork.hwNat());

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            MessagePacker packer = MessagePack.newDefaultPacker(byteArrayOutputStream);
            try {
                // Same envelope as sixStepOneLiner: a timestamp map in microseconds, then the
                // serialized config.
                packer
                        .packArrayHeader(2)
                        .packMapHeader(1)
                        .packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
                        .packLong(System.currentTimeMillis() * 1000L)
                        .writePayload(networkConfig.serializeToMsgPack());
                packer.close();
                Util.logByteArray(byteArrayOutputStream.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
            Observable<Boolean> upnpRes = mSession.getClusterNodeInterface().setNetworkConfig(byteArrayOutputStream.toByteArray());

            UpnpConfig upnpConfig = new UpnpConfig();
            upnpConfig.setUpnpEnabled(pojoNetwork.upnp());
            // Both flags get the same value, matching observeGetNetwork, which shows UPnP as on
            // only when both are set.
            upnpConfig.setNatPmpEnabled(pojoNetwork.upnp());

            // Runs the UPnP write, then the network config write, emitting each result. The
            // timeout fails the stream if any wait for the next item exceeds 5 seconds.
            Subscription subscription = Observable.concat(
                    Observable.just(mSession.getDeviceInterface().setUpnpConfig(upnpConfig.serializeToMsgPack()),
                            upnpRes)
            )
                    .timeout(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            aBoolean -> {
                                Timber.d("onNext " + aBoolean);
                                subscriber.onNext(aBoolean);
                            },
                            e -> {
                                Timber.d("onError " + e);
                                subscriber.onError(e);
                            },
                            () -> {
                                Timber.d("onCompleted");
                                subscriber.onCompleted();
                            });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * A null argument completes without writing. The friendly name and the zone name are sent only
     * when given. The device config is written first, then the cluster site config.
     */
    @Override
    public Observable<Boolean> observeSaveGeneral(RouterDataGeneral routerDataGeneral) {
        return Observable.create(subscriber -> {

            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            if (routerDataGeneral == null) {
                subscriber.onCompleted();
                return;
            }

            DeviceConfig deviceConfig = new DeviceConfig();
            if (routerDataGeneral.friendlyName() != null) {
                deviceConfig.setFriendlyName(routerDataGeneral.friendlyName());
            }
            SiteConfig siteConfig = new SiteConfig();
            if (routerDataGeneral.zoneName() != null) {
                siteConfig.setZoneName(routerDataGeneral.zoneName());
            }

            Observable<Boolean> resDevice = mSession.getDeviceInterface().setDeviceConfig(deviceConfig.serializeToMsgPack());
            byte[] siteConfigBytesPayload = siteConfig.serializeToMsgPack();
            // The site config goes to the cluster node, so its payload is wrapped by
            // packClusterNode.
            byte[] siteConfigBytes = MsgPackHelper.packClusterNode(siteConfigBytesPayload);
            Observable<Boolean> resSite = mSession.getClusterNodeInterface().setSiteConfig(siteConfigBytes);

            Subscription subscription = Observable.concat(resDevice, resSite)
                    .last()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            res -> {
                                Timber.d("onNext");
                                // Emits true for the last write result, whatever its value.
                                subscriber.onNext(true);
                            },
                            e -> {
                                Timber.d("onError " + e);
                                subscriber.onError(e);
                            },
                            () -> {
                                Timber.d("onCompleted");
                                subscriber.onCompleted();
                            });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * Saves an extender's name, Wi-Fi backbone and SSID settings and its band. A null argument
     * completes without writing.
     */
    @Override
    public Observable<Boolean> observeExtenderSave(ExtenderData extender) {
        return Observable.create(subscriber -> {

            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            if (extender == null) {
                subscriber.onCompleted();
                return;
            }

            DeviceConfig deviceConfig = new DeviceConfig();
            if (extender.friendlyName() != null) {
                deviceConfig.setFriendlyName(extender.friendlyName());
            }

            Observable<Boolean> resDevice = mSession.getDeviceInterface().setDeviceConfig(deviceConfig.serializeToMsgPack());

            RouterDataBand routerDataBand = new RouterDataBand();
            routerDataBand.band(extender.band());
            Observable<Void> resBand = observeSaveWifiBand(routerDataBand);

            // Only fields the form provides are set; the rest stay unset in the config sent.
            WifiConfig mEthBackboneWifiConfig = new WifiConfig();

            if (extender.ethernetBackbone() != null) {
                mEthBackboneWifiConfig.setEthernetBackbone(extender.ethernetBackbone());
            }
            if (extender.deviceSpecificSSID() != null) {
                mEthBackboneWifiConfig.setDeviceSpecificSsid(extender.deviceSpecificSSID());
            }
            if (extender.separateSSID() != null) {
                mEthBackboneWifiConfig.setDeviceSpecificNetworkEnabled(extender.separateSSID());
            }
            if (extender.deviceSpecificNetworkEnabled24GHz() != null) {
                mEthBackboneWifiConfig.setDeviceSpecificNetworkEnabled_2_4GHz(extender.deviceSpecificNetworkEnabled24GHz());
            }
            if (extender.deviceSpecificNetworkEnabled5GHz() != null) {
                mEthBackboneWifiConfig.setDeviceSpecificNetworkEnabled_5GHz(extender.deviceSpecificNetworkEnabled5GHz());
            }
            // An empty per-radio array is not sent.
            if (extender.perRadioDeviceSpecificNetworkEnabled() != null && extender.perRadioDeviceSpecificNetworkEnabled().length > 0) {
                mEthBackboneWifiConfig.setPerRadioDeviceSpecificNetworkEnabled(extender.perRadioDeviceSpecificNetworkEnabled());
            }
            List<String> perRadioDeviceSpecificSsid = extender.perRadioDeviceSpecificSsid();
            // The per-radio SSID list is sent only when it has at least one non-empty name.
            if (perRadioDeviceSpecificSsid != null && !perRadioDeviceSpecificSsid.isEmpty() && !StringUtils.containsOnlyEmptyItems(perRadioDeviceSpecificSsid)) {
                mEthBackboneWifiConfig.setPerRadioDeviceSpecificSsid(extender.perRadioDeviceSpecificSsid());
            }
            Observable<byte[]> res = mSession.getDeviceInterface().setWifiConfig(mEthBackboneWifiConfig.serializeToMsgPack());

            // Device config, then Wi-Fi config, then band, in order. last() needs at least one
            // item overall, otherwise it ends with an error.
            Subscription subscription = Observable.concat(resDevice, res, resBand)
                    .last()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            aBoolean -> {
                                Timber.d("onNext ");
                                subscriber.onNext(true);
                            },
                            e -> {
                                Timber.e(e, "error while saving extender data");
                                subscriber.onError(e);
                            },
                            () -> {
                                Timber.d("onCompleted");
                                subscriber.onCompleted();
                            });
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * Starts a speed test, then polls its status one second after each read completes, retrying
     * errors without limit. Every status is passed on. State 0 with result 1 completes the stream;
     * state 0 with result 2 fails it with the test's message.
     */
    @Override
    public Observable<PojoSpeedTest> observeSpeedTestNew(boolean ipv6Enabled, boolean download, boolean upload) {
        return Observable.create(subscriber -> {
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }

            Observable<PojoSpeedTest> mSpeedTestStatus = mSession.getDeviceInterface()
                    .observeSpeedTestGetStatus()
                    .retry()
                    .repeatWhen(completed -> completed.flatMap(aVoid -> Observable.timer(1, TimeUnit.SECONDS)));

            Subscription subscription = mSession.getDeviceInterface().observeSpeedTestStart(ipv6Enabled, download, upload)
                    .flatMap(changed -> {
                        // The start result is read but not used; the empty stream makes concatWith
                        // wait until the start call completes before polling.
                        changed.getChanged();
                        // Wait for the start call to complete, then poll the status
                        return Observable.<PojoSpeedTest>empty();
                    })
                    .concatWith(mSpeedTestStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(speedTest -> {
                        subscriber.onNext(speedTest);
                        if (speedTest.testState() == 0) {
                            if (speedTest.testResult() == 1) {
                                subscriber.onCompleted();
                            } else if (speedTest.testResult() == 2) {
                                subscriber.onError(new Exception(speedTest.testResultString()));
                            }
                        }
                    }, throwable -> {
                        Timber.w(throwable, "onError while getting speedtest..");
                        subscriber.onError(throwable);
                    }, () -> Timber.d("onCompleted speedtest!"));
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * Older speed test flow. A false reply to the run call fails the caller. Otherwise statuses
     * are passed on until state 0. Result 1 completes the stream, result 2 fails it, and the
     * caller is unsubscribed in every state-0 case, which stops polling.
     */
    @Override
    public Observable<SpeedTest> observeSpeedTest() {
        return Observable.create(subscriber -> {
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            Observable<SpeedTest> mSpeedTestStatus = mSession.getDeviceInterface()
                    .speedTestGetStatus()
                    .retry()
                    .repeatWhen(observable -> observable.flatMap(aVoid -> Observable.timer(1, TimeUnit.SECONDS)));

            Subscription subscription = mSession.getDeviceInterface().speedTestRun()
                    .flatMap(new Func1<Boolean, Observable<SpeedTest>>() {
                        @Override
                        public Observable<SpeedTest> call(Boolean aBoolean) {
                            Timber.d("map call");
                            // On false the caller is failed and unsubscribed, and the empty stream
                            // still lets polling be set up.
                            if (!aBoolean) { // If -false error.
                                subscriber.onError(new Exception());
                                subscriber.unsubscribe();
                            }

                            return Observable.empty(); // Wait for completion
                        }
                    })
                    .concatWith(mSpeedTestStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(speedTest -> {
                        subscriber.onNext(speedTest);
                        if (speedTest.testState() == 0) {
                            if (speedTest.testResult() == 1) {
                                subscriber.onCompleted();
                            } else if (speedTest.testResult() == 2) {
                                subscriber.onError(new Exception());
                            }
                            subscriber.unsubscribe();
                        }
                    }, e -> {
                        Timber.d("onError " + e);
                        subscriber.onError(e);
                    }, () -> Timber.d("onCompleted"));
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * One performance reading; a failure becomes null and is dropped, so the caller then only sees
     * completion.
     */
    @Override
    public Observable<PojoPerformanceInfo> observeThroughput() {
        return Observable.create(subscriber -> {
            AllJoynSession session = mSession;
            if (session == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            Subscription subscription = session.getDeviceInterface().getPerformanceInfo()
                    .onErrorReturn(throwable -> null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            performanceInfo -> {
                                if (performanceInfo != null) {
                                    subscriber.onNext(performanceInfo.getPojo());
                                }
                            },
                            throwable -> {
                                Timber.e("observeThroughput onError " + throwable);
                                subscriber.onError(throwable);
                            },
                            subscriber::onCompleted);
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    @Override
    public Observable<IperfRouterStartListeningResult> observeIperfRun() {
        return mRouterDeviceInterface.observeRunIperf();
    }

    @Override
    public Observable<HomeKit> observeGetHomeKitStatus() {
        return mRouterDeviceInterface.observeGetHomeKitStatus();
    }

    @Override
    public Observable<Changed> observeDisableHomeKit() {
        return mRouterDeviceInterface.observeDisableHomeKit();
    }

    /**
     * A standalone device resets itself; otherwise the cluster reset is called with a null MAC.
     */
    @Override
    public Observable<Boolean> observeReset() {
        if (mDevice.standalone()) {
            return mRouterDeviceInterface.observeFactoryReset();
        } else {
            return mRouterClusterNodeInterface.observeFactoryResetNodes(null);
        }
    }

    /**
     * toSingle needs exactly one item from the cluster reset; none or several end in an error.
     */
    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> factoryResetByMac(String mac) {
        return RxJavaInterop.toV3Single(Observable.<Boolean>create(subscriber -> {
            mRouterClusterNodeInterface.observeFactoryResetNodes(mac).subscribe(subscriber);
        }).toSingle());
    }

    /**
     * Combines nine mesh point reads into one RouterDataMeshPoint; RSSI, paused state and backbone
     * use the variants defined below.
     */
    @Override
    public Observable<RouterDataMeshPoint> observeMeshPoint() {
        return Observable.create(subscriber -> {

            if (mSession == null) {
                subscriber.onError(new IllegalStateException());
                return;
            }
            Observable<RouterDataGeneral> generalObservable = observeDeviceConfig();
            Observable<MagicLinkData> magicLinkConfigObservable = observeMagicLinkConfig();
            Subscription subscription = Observable.zip(
                    generalObservable,
                    observeActiveBand(),
                    observeUiConfig(),
                    observeRssi(),
                    observeGetUserApPaused(),
                    observeEthernetBackbone(),
                    magicLinkConfigObservable,
                    observeGetWifi(),
                    observeWifiRadios(),
                    (general, band, uiConfig, rssi, userApBlocked, ethernetBackbone, magicLinkConfig, wifi, radios) -> {
                        return new RouterDataMeshPoint()
                                .routerDataGeneral(general)
                                .pojoUiConfig(uiConfig)
                                .wifiBand(band)
                                .rssi(rssi)
                                .magicLinkData(magicLinkConfig)
                                .userApBlocked(userApBlocked)
                                .wifi(wifi)
                                .ethernetBackbone(ethernetBackbone)
                                .radios(radios);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
            mCompositeSubscription.add(subscription);
            subscriber.add(Subscriptions.create(() -> {
                subscription.unsubscribe();
            }));
        });
    }

    /**
     * A standalone device reports its own RSSI; otherwise the cluster's minimum RSSI is used.
     */
    @Override
    public Observable<Integer> observeRssi() {
        if (device().standalone()) {
            return observeRssiLocal();
        }
        return observeRssiMin();
    }

    @Override
    public Observable<SiteConfig> observeSiteConfig() {
        return mRouterClusterNodeInterface.observeSiteConfig();
    }

    @Override
    public Observable<Boolean> observeSetSiteConfig(SiteConfig siteConfig) {
        return mRouterClusterNodeInterface.observeSetSiteConfig(siteConfig);
    }

    @Override
    public Observable<NetworkConfig> observeNetworkConfig() {
        return mRouterClusterNodeInterface.observeNetworkConfig();
    }

    @Override
    public Observable<Boolean> observeSaveWifi(RouterDataWifi wifi) {
        return mRouterClusterNodeInterface.observeSaveWifi(wifi);
    }

    @Override
    public Observable<Boolean> observeSetUsersConfig(String usersConfig) {
        return mRouterClusterNodeInterface.observeSetUsersConfig(usersConfig);
    }

    @Override
    public Observable<Boolean> observeIgnoreNode(String mac) {
        return mRouterClusterNodeInterface.observeIgnoreNodes(mac);
    }

    @Override
    public Observable<Boolean> observeSetGuestTimeLimit(int limit) {
        return mRouterClusterNodeInterface.observeSetGuestTimeLimit(limit);
    }

    @Override
    public Observable<Boolean> observeSetGuestMaxClient(int guestMaxClient) {
        return mRouterClusterNodeInterface.observeSetGuestMaxClient(guestMaxClient);
    }

    @Override
    public Observable<Void> observeSetWanClientPause(String macAddress, boolean paused) {
        return mRouterClusterNodeInterface.observeSetWanClientPause(macAddress, paused);
    }

    @Override
    public Single<Map<String, PojoClientInfo2>> observeGenericClientInfo() {
        return mRouterClusterNodeInterface.observeClientInfo2();
    }

    @Override
    public Single<Map<String, PojoClientInfo2>> observeHistoricClientInfo() {
        return mRouterClusterNodeInterface.observeHistoricClientIfo();
    }

    @Override
    public Observable<Boolean> observeIsAdoptedWebRtc() {
        return mRouterClusterNodeInterface.observeIsAdoptedWebRtc();
    }

    @Override
    public Observable<Integer> observeRssiLocal() {
        return mRouterClusterNodeInterface.observeRssiLocal();
    }

    @Override
    public Observable<Integer> observeRssiMin() {
        return mRouterClusterNodeInterface.observeRssiMin();
    }

    /**
     * A failed backbone read becomes false instead of failing combined streams such as
     * observeMeshPoint.
     */
    @Override
    public Observable<Boolean> observeEthernetBackbone() {
        return mRouterClusterNodeInterface.observeEthernetBackbone()
                .onErrorReturn(throwable -> {
                    Timber.w(throwable, "Error while calling getEthernetBackbone");
                    return false;
                });
    }

    @Override
    public Observable<RouterDataGeneral> observeDeviceConfig() {
        return mRouterDeviceInterface.observeDeviceConfig();
    }

    @Override
    public Observable<MagicLinkData> observeMagicLinkConfig() {
        return mRouterDeviceInterface.observeMagicLinkConfig();
    }

    /**
     * Checks adoption after each peer list change; nothing is emitted until the first change.
     * switchMap drops a registered node read that a newer change replaces. The MAC is lower-cased
     * before the lookup.
     */
    @Override
    public Observable<Boolean> observeMeshPointAdopted(String meshPointMac) {
        return Observable.unsafeCreate(subscriber -> {
            Subscription subscription = mSession.getClusterNodeInterface().observePeerListChanged()
                    .switchMap(aVoid -> mSession.getClusterNodeInterface().getRegisteredNodeList(mProtocolVersion))
                    .map(registeredNodeList -> registeredNodeList.getPeer(meshPointMac.toLowerCase()) != null)
                    .subscribe(subscriber);
            // The caller's subscriber is kept in the composite, so router teardown ends it.
            mCompositeSubscription.add(subscriber);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    /**
     * Same check as observeMeshPointAdopted, but it runs once at once and then after each IoT
     * slave list change.
     */
    @Override
    public Observable<Boolean> observeDeviceAdopted(String mac) {
        return Observable.unsafeCreate(subscriber -> {
            Subscription subscription = Observable
                    .merge(Observable.just(true), mSession.getDeviceInterface().observeSlaveListChanged().map(out -> true))
                    .switchMap(aBoolean -> mSession.getClusterNodeInterface().getRegisteredNodeList(mProtocolVersion))
                    .map(registeredNodeList -> registeredNodeList.getPeer(mac.toLowerCase()) != null)
                    .subscribe(subscriber);
            mCompositeSubscription.add(subscriber);
            subscriber.add(Subscriptions.create(subscription::unsubscribe));
        });
    }

    private Observable<NetworkConfig> observeDeviceNetworkConfig() {
        return mRouterDeviceInterface.observeNetworkConfig();
    }

    private Observable<PojoNetworkConfig> observePojoNetworkConfig() {
        return mRouterDeviceInterface.observePojoNetworkConfig();
    }

    private Observable<PojoNetworkConfig> observeWWANNetworkInterface() {
        return mRouterDeviceInterface.observeWWANNetworkInterface();
    }

    @Override
    public Observable<PojoUiConfig> observeUiConfig() {
        return mRouterDeviceInterface.observeUiConfig();
    }

    @Override
    public Observable<Boolean> observeSetUiConfig(PojoUiConfig pojoUiConfig) {
        return mRouterDeviceInterface.observeSetUiConfig(pojoUiConfig);
    }

    @Override
    public Observable<Boolean> observeWanBlocked() {
        return mRouterDeviceInterface.observeWanBlocked();
    }

    @Override
    public Observable<Void> observeSetWanBlocked(Boolean wanBlocked) {
        return mRouterDeviceInterface.observeSetWanBlocked(wanBlocked);
    }

    /**
     * A failed read becomes false, so combined streams such as observeMeshPoint still emit.
     */
    @Override
    public Observable<Boolean> observeGetUserApPaused() {
        return mRouterDeviceInterface.observeGetUserApPaused()
                .onErrorReturn(throwable -> {
                    Timber.w(throwable, "Error while calling GetUserApPaused");
                    return false;
                });
    }

    @Override
    public Observable<WifiBand> observeActiveBand() {
        return mRouterDeviceInterface.observeActiveBand();
    }

    /**
     * The session is read at call time; without one the stream fails with a not-connected
     * UbntError. The interface used depends on the protocol version.
     */
    @Override
    public Observable<Void> observeSetAdoptionKey(String key) {
        final AllJoynSession session = mSession;
        if (session == null) {
            return Observable.error(new UbntError(UbntError.ERROR_NOT_CONNECTED));
        }
        return session.getSetAdoptionKeyInterface(protocolVersion()).setAdoptionKey(key);
    }

    @Override
    public Observable<Void> observeSaveWifiBand(RouterDataBand band) {
        return mRouterDeviceInterface.observeSaveWifiBand(band);
    }

    @Override
    public Observable<SpeedTest[]> observeSpeedTestHistory() {
        return mRouterDeviceInterface.observeSpeedTestHistory();
    }

    @Override
    public Observable<Changed> observeResetStatistics(boolean clearConnectionHistory, boolean clearDeviceStats) {
        return mRouterDeviceInterface.observeResetStatistics(clearConnectionHistory, clearDeviceStats);
    }

    @Override
    public Observable<RouterDataStaticLeases> observeGetStaticLeases() {
        return mRouterDeviceInterface.observeGetStaticLeases();
    }

    @Override
    public Observable<Boolean> observeAddStaticLease(PojoDhcpStaticLease staticLease) {
        return mRouterDeviceInterface.observeAddStaticLease(staticLease);
    }

    @Override
    public Observable<Boolean> observeSetStaticLeases(PojoDhcpStaticLease staticLease) {
        return mRouterDeviceInterface.observeSetStaticLeases(staticLease);
    }

    @Override
    public Observable<Boolean> observeDeleteStaticLeases(PojoDhcpStaticLease pojoDhcpStaticLease) {
        return mRouterDeviceInterface.observeDeleteStaticLeases(pojoDhcpStaticLease);
    }

    @Override
    public Observable<RouterDataPortForwardings> observeGetPortForwardings() {
        return mRouterDeviceInterface.observeGetPortForwardings();
    }

    @Override
    public Observable<Boolean> observeAddPortForwarding(PojoPortForwarding forwarding) {
        return mRouterDeviceInterface.observeAddPortForwarding(forwarding);
    }

    @Override
    public Observable<Boolean> observeDeletePortForwardings(PojoPortForwarding forwarding) {
        return mRouterDeviceInterface.observeDeletePortForwardings(forwarding);
    }

    @Override
    public Single<List<ScheduledAccessControlProfile>> observeScheduledAccessControlProfiles(List<Integer> profileIds) {
        // Sorted in place by name before the list reaches the caller.
        return mRouterDeviceInterface.observeGetScheduledAccessControlProfiles(profileIds).doOnSuccess(profileList -> {
            profileList.sort(Comparator.comparing(ScheduledAccessControlProfile::getName));
        });
    }

    @Override
    public Observable<List<Profile>> observeProfiles() {
        // Profiles are sorted in place by name, so all client merges iterate profiles in name
        // order.
        return mRouterDeviceInterface.observeGetScheduledAccessControlProfiles().map(profileList -> {
            profileList.sort(Comparator.comparing(Profile::name));
            return profileList;
        });
    }

    @Override
    public Single<ScheduledAccessControlProfile> observeProfile(Integer profileId) {
        List<Integer> profileIds = new ArrayList<>();
        profileIds.add(profileId);
        // Asks for a single id; an empty answer maps to null.
        return mRouterDeviceInterface.observeGetScheduledAccessControlProfiles(profileIds)
                .map(profileList -> profileList.isEmpty() ? null : profileList.get(0));
    }

    @Override
    public Single<Optional<String>> observeAddProfile(String profileTitle, Integer qos) {
        return mRouterDeviceInterface.observeAddScheduledAccessControlProfiles(profileTitle, qos);
    }

    /**
     * Adds each device to the access-control list, then sets the profile's device list to all
     * their MACs. The calls run one after another. Failures adding a device are turned into true
     * so the profile update still runs. The result is that of the profile update.
     */
    @Override
    public Single<Boolean> observeModifyProfileAddDevices(String id, List<AccessControlDevice> devices) {
        List<Observable<Boolean>> list = new ArrayList<>(devices.size() + 1);

        List<String> macAddresses = new ArrayList<>(devices.size());
        for (AccessControlDevice device : devices) {
            macAddresses.add(device.macAddress());
            list.add(observeScheduledAccessControlDevice(device).onErrorReturn((throwable) -> {
                return true;
            }).toObservable());
        }
        list.add(observeModifyProfileWithDevices(id, macAddresses).toObservable());

        // The list always ends with the profile update, so the default of true is not reached
        // here.
        return Observable.concat(Observable.from(list))
                .lastOrDefault(true).toSingle();
    }

    @Override
    public Single<Boolean> observeDeleteProfile(String id) {
        return mRouterDeviceInterface.observeDeleteScheduledAccessControlProfiles(id);
    }

    @Override
    public Single<Boolean> observeModifyScheduledAccessControlProfile(ModifyScheduledAccessControlProfile profile) {
        List<ModifyScheduledAccessControlProfile> profiles = new ArrayList<>();
        profiles.add(profile);
        return mRouterDeviceInterface.observeModifyScheduledAccessControlProfiles(profiles);
    }

    /**
     * Sends a one-profile modification that only changes the paused flag.
     */
    @Override
    public Single<Boolean> observePauseProfile(String id, boolean paused) {
        List<ModifyScheduledAccessControlProfile> profiles = new ArrayList<>(1);
        profiles.add(ModifyScheduledAccessControlProfile.Companion.paused(id, paused));
        return mRouterDeviceInterface.observeModifyScheduledAccessControlProfiles(profiles);
    }

    @Override
    public Single<Boolean> observeModifyProfileWithDevices(String id, List<String> devices) {
        List<ModifyScheduledAccessControlProfile> profiles = new ArrayList<>(1);
        profiles.add(ModifyScheduledAccessControlProfile.Companion.devices(id, devices));
        return mRouterDeviceInterface.observeModifyScheduledAccessControlProfiles(profiles);
    }

    @Override
    public Observable<LinkedHashMap<String, ProfileRule>> observeProfileRules() {
        return mRouterDeviceInterface.observeProfileRules();
    }

    @Override
    public Single<List<ScheduledAccessControlRule>> observeProfileRules(String profileId) {
        return mRouterDeviceInterface.observeProfileRules(profileId);
    }

    /**
     * Converts the rule to the scheduled access control format and sends it as a one-item list.
     */
    @Override
    public Single<Boolean> observeAddScheduledAccessControlRule(ProfileRule rule) {
        List<ScheduledAccessControlRule> rules = new ArrayList<>();
        rules.add(ScheduledAccessControlRule.Companion.from(rule));
        return mRouterDeviceInterface.observeAddScheduledAccessControlRules(rules);
    }

    @Override
    public Single<Boolean> observeAddScheduledAccessControlRules(List<ScheduledAccessControlRule> rules) {
        return mRouterDeviceInterface.observeAddScheduledAccessControlRules(rules);
    }

    @Override
    public Single<Boolean> observeModifyProfileWithRule(ProfileRule profileRule) {
        return mRouterDeviceInterface.observeModifyScheduledAccessControlRule(profileRule);
    }

    @Override
    public Single<Boolean> observeModifyScheduledAccessControlRule(ModifyScheduledAccessControlRule rule) {
        return mRouterDeviceInterface.observeModifyScheduledAccessControlRule(rule);
    }

    @Override
    public Observable<Boolean> observeDeleteProfileRule(String id) {
        return mRouterDeviceInterface.observeDeleteScheduledAccessControlRule(id);
    }

    @Override
    public Single<Map<String, AccessControlDevice>> observeScheduledAccessControlDevices() {
        return mRouterDeviceInterface.observeGetScheduledAccessControlDevices();
    }

    @Override
    public Single<Boolean> observeScheduledAccessControlDevice(AccessControlDevice device) {
        return mRouterDeviceInterface.observeAddScheduledAccessControlDevice(device);
    }

    @Override
    public Single<Boolean> observeScheduledAccessControlDevice(ScheduledAccessControlDevice device) {
        List<ScheduledAccessControlDevice> devices = new ArrayList<>();
        devices.add(device);
        return mRouterDeviceInterface.observeAddScheduledAccessControlDevices(devices);
    }

    @Override
    public Single<Boolean> observeScheduledAccessControlDevices(List<ScheduledAccessControlDevice> devices) {
        return mRouterDeviceInterface.observeAddScheduledAccessControlDevices(devices);
    }

    @Override
    public Single<Boolean> observeModifyAccessControlDevice(AccessControlDevice device) {
        return mRouterDeviceInterface.observeModifyScheduledAccessControlDevice(device);
    }

    /**
     * Protocol versions without proto client support get an empty map. Failures on supported
     * versions also become an empty map.
     */
    @Override
    public Observable<PojoProtoClientsList> observeProtoClients() {
        return ProtocolVersion.supports(protocolVersion(), ProtocolVersion.SUPPORTS_PROTO_CLIENTS)
                ? mRouterDeviceInterface.observeProtoClients()
                .onErrorReturn(throwable -> new PojoProtoClientsList(Collections.emptyMap()))
                : Observable.just(new PojoProtoClientsList(new HashMap<>()));
    }

    @Override
    public Observable<PojoWifiClientRemoved> observeProtoClientRemoved() {
        return mRouterDeviceInterface.observeProtoClientRemoved();
    }

    @Override
    public Observable<Void> observeScheduledAccessConfigChanged() {
        return mRouterDeviceInterface.observeScheduledAccessConfigChanged();
    }

    @Override
    public Observable<Void> acceptTeleportPairing(String pin) {
        return mRouterDeviceInterface.acceptTeleportPairing(pin);
    }

    @Override
    public Observable<Void> acceptProtoMeshPairing(String id, String pin, String url) {
        return mRouterDeviceInterface.acceptProtoMeshPairing(id, pin, url);
    }

    @Override
    public Observable<PojoPairing> getPairingStatus() {
        return mRouterDeviceInterface.getPairing();
    }

    @Override
    public Observable<Void> observeLocate() {
        return mRouterDeviceInterface.observeLocate();
    }

    @Override
    public Observable<Void> observeReboot() {
        return mRouterDeviceInterface.observeReboot();
    }

    @Override
    public Observable<RouterConnectivityStatus> observeRouterConnectivity() {
        return mRouterMagiclinkInterface.observeRouterConnectivity();
    }

    @Override
    public Observable<PojoWpsStatus> observeWpsPushButtonStatus() {
        return mRouterClusterNodeInterface.observeWpsPushButtonStatus();
    }

    @Override
    public Observable<PojoOkAnswer> observeWpsPushButtonActivate() {
        return mRouterClusterNodeInterface.observeWpsPushButtonActivate();
    }

    @Override
    public Observable<PojoOkAnswer> observeWpsPushButtonCancel() {
        return mRouterClusterNodeInterface.observeWpsPushButtonCancel();
    }

    @Override
    public Observable<PojoWpsClientConnected> observeWpsClientConnected() {
        return mRouterClusterNodeInterface.observeWpsClientConnected();
    }

    @Override
    public Observable<Map<String, Map<String, EthernetPortInfo>>> getEthernetPortInfo() {
        return mRouterClusterNodeInterface.observeGetEthernetPortInfo();
    }

    /**
     * The session is read at call time; without one the stream fails with IllegalStateException.
     */
    @Override
    public Observable<WifiRadios> observeWifiRadios() {
        return mSession != null
                ? mSession.getDeviceInterface().getWifiRadios()
                : Observable.create((Observable.OnSubscribe<WifiRadios>) subscriber -> subscriber.onError(new IllegalStateException()));
    }

    @Override
    public Observable<Map<String, List<WiFiChannelInfo>>> getWifiChannelsInfo() {
        return mSession != null
                ? mSession.getDeviceInterface().getWifiChannelsInfo()
                : Observable.create((Observable.OnSubscribe<Map<String, List<WiFiChannelInfo>>>) subscriber -> subscriber.onError(new IllegalStateException()));
    }

    @Override
    public Observable<Map<String, FingerprintEntry>> observeGetClientCustomInfo() {
        return observeGetClientCustomInfo(null);
    }

    /**
     * With no session at call time the stream fails. Protocol versions without icon assignment get
     * an empty map. A null MAC, as passed by the no-argument overload, is handed to the cluster
     * call as is.
     */
    @Override
    public Observable<Map<String, FingerprintEntry>> observeGetClientCustomInfo(String macAddress) {
        return mSession != null
                ? ProtocolVersion.supports(protocolVersion(), ProtocolVersion.SUPPORTS_DEVICE_ICON_ASSIGNING)
                ? mSession.getClusterNodeInterface().observeGetClientCustomInfo(macAddress)
                : Observable.just(new HashMap<>())
                : Observable.create((Observable.OnSubscribe<Map<String, FingerprintEntry>>) subscriber -> subscriber.onError(new IllegalStateException()));
    }

    @Override
    public Observable<Void> observeSetCustomInfo(String macAddress, Integer navigatorId) {
        return mSession != null
                ? mSession.getClusterNodeInterface().observeSetCustomInfo(macAddress, navigatorId)
                : Observable.create((Observable.OnSubscribe<Void>) subscriber -> subscriber.onError(new IllegalStateException()));
    }

    @Override
    public Observable<Changed> observeStartEthernetPortInfoPolling(Duration interval) {
        return mSession != null
                ? mSession.getClusterNodeInterface().observeModifyEthernetPortInfoPollConfig(interval)
                : Observable.create((Observable.OnSubscribe<Changed>) subscriber -> subscriber.onError(new IllegalStateException()));
    }

    /**
     * With no session at call time the stream fails; protocol versions without router
     * fingerprinting get an empty map, which the merges treat as no fingerprint.
     */
    @Override
    public Observable<Map<String, FingerprintEntry>> observeGetFingerprint() {
        return mSession != null
                ? ProtocolVersion.supports(protocolVersion(), ProtocolVersion.SUPPORTS_ROUTER_FINGERPRINT)
                ? mSession.getClusterNodeInterface().observeGetFingerprint()
                : Observable.just(new HashMap<>())
                : Observable.create((Observable.OnSubscribe<Map<String, FingerprintEntry>>) subscriber -> subscriber.onError(new IllegalStateException()));
    }

    @Override
    public Observable<Map<String, Map<String, EthernetPortInfo>>> observeEthernetPortInfoChanged() {
        return mRouterClusterNodeInterface.observeEthernetPortInfoChanged();
    }

    @Override
    public Observable<FactoryPairingStateMapWrapper> getFactoryPairingState() {
        return mRouterMagiclinkInterface.getFactoryPairingState();
    }

    @Override
    public Observable<Void> acceptFactoryPairing(String id) {
        return mRouterMagiclinkInterface.acceptFactoryPairing(id);
    }

    @Override
    public Observable<Void> rejectFactoryPairing(String id) {
        return mRouterMagiclinkInterface.rejectFactoryPairing(id);
    }

    @Override
    public Observable<MagicLinkConnectivityStatus> getMagicLinkConnectivityStatus() {
        return mRouterMagiclinkInterface.getConnectivity();
    }

    @Override
    public Observable<MagicLinkInvite> generateInviteCode(MagicLinkInvite inviteCode) {
        return mRouterMagiclinkInterface.generateInviteCode(inviteCode);
    }

    @Override
    public Observable<MagicLinkInvite> revokeInviteCode() {
        return mRouterMagiclinkInterface.revokeInviteCode();
    }

    /**
     * Protocol versions without PIN invites get an empty invite instead of a call.
     */
    @Override
    public Observable<MagicLinkInvite> readInviteCode() {
        return ProtocolVersion.supports(protocolVersion(), ProtocolVersion.SUPPORTS_PIN_INVITES)
                ? mRouterMagiclinkInterface.readInviteCode()
                : Observable.just(new MagicLinkInvite());
    }

    @Override
    public Observable<MagicLinkInvite> updateInviteCode(MagicLinkInvite magicLinkInvite) {
        return mRouterMagiclinkInterface.updateInviteCode(magicLinkInvite);
    }

    /**
     * VPN clients are only read from non-standalone devices whose protocol supports them;
     * otherwise an empty list is returned.
     */
    @Override
    public Observable<List<RtClient>> getRtClients() {
        return ProtocolVersion.supports(protocolVersion(), ProtocolVersion.SUPPORTS_VPN_CLIENTS) && !mDevice.standalone()
                ? mRouterMagiclinkInterface.getRtClients()
                : Observable.just(new ArrayList<>());
    }

    @Override
    public Observable<RtModifyClientResponse> removeRtClient(String id) {
        return mRouterMagiclinkInterface.removeRtClient(id);
    }

    @Override
    public Observable<RtModifyClientResponse> modifyRtClient(RtModifyClient client) {
        return mRouterMagiclinkInterface.modifyRtClient(client);
    }

    @Override
    public Observable<QoSConfig> observeGetQoSConfig() {
        return mRouterDeviceInterface.getQoSConfig();
    }

    @Override
    public Observable<Changed> observeSetQoSConfig(QoSConfig qoSConfig) {
        return mRouterDeviceInterface.setQoSConfig(qoSConfig);
    }

    @Override
    public Observable<Changed> observeSpeedTestStart(boolean runIpv4Test, boolean runIpv6Test, boolean performSpeedTest) {
        return mRouterDeviceInterface.speedTestStart(runIpv4Test, runIpv6Test, performSpeedTest);
    }

    @Override
    public Observable<PojoSpeedTest> observeSpeedTestStatus() {
        return mRouterDeviceInterface.speedTestGetStatus();
    }

    @Override
    public UbntDevice device() {
        return mDevice;
    }

    /**
     * 0 until connect has received the version from the device.
     */
    @Override
    public int protocolVersion() {
        return mProtocolVersion;
    }

    /**
     * Null before the first session and after the session stream ends; callers must check it.
     */
    @Override
    public AllJoynSession getSession() {
        return mSession;
    }
}
