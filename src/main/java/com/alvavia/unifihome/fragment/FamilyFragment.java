/*
 * Shows the router's family screen: profiles and clients loaded from the router, with pause,
 * per-device QoS and add-profile actions. loadData chains three router calls (the Wi-Fi config,
 * fetched once and then cached; Ethernet port polling when the router's protocol version allows
 * it; then the family data). It sorts clients by display name, attaches each client's locally
 * discovered packet, and stores the result in mFamilyData on the main thread before redrawing. Two
 * side subscriptions keep that snapshot current: Ethernet port changes patch client traffic in
 * place, and scheduled-access config changes rerun the whole load. Event-bus handlers send pause
 * and QoS requests to the router and edit mFamilyData directly, while public IPs are resolved to
 * countries through a cache applied before each adapter update.
 */
package com.alvavia.unifihome.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.adapter.FamilyAdapter;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.PauseClientEvent;
import com.alvavia.unifihome.event.PauseInternetEvent;
import com.alvavia.unifihome.event.PauseProfileEvent;
import com.alvavia.unifihome.event.ReloadFamilyEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SetDeviceQosEvent;
import com.alvavia.unifihome.network.discovery.Version1Packet;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.json.EthernetPortInfo;
import com.alvavia.unifihome.network.json.GeoIpAnswer;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.network.json.ProfileDevice;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.SwipeMenuListItem;
import com.alvavia.unifihome.view.UbntContentLoadingProgressBar;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FamilyFragment extends UbntFragment implements RouterFragmentInterface {

    @BindView(R.id.fragment_family_container) View mMainContainer;
    @BindView(R.id.content_loading_progress) UbntContentLoadingProgressBar mContentLoadingProgress;
    @BindView(R.id.fragment_family_list) RecyclerView mProfileRecyclerView;
    @BindView(R.id.fragment_family_fab) FloatingActionButton mButton;
    @BindView(R.id.fragment_family_status) Status mStatus;

    /**
     * Latest family snapshot, null until the first load succeeds; pause, QoS and Ethernet updates
     * mutate it in place instead of refetching.
     */
    private Router.FamilyData mFamilyData;
    private FamilyAdapter mFamilyAdapter = new FamilyAdapter();
    /**
     * A null value means no load has started since creation or the last onPause, which loadData
     * uses to decide whether to show the loader.
     */
    private Subscription mSubscription;
    private Subscription mConfigChangedSubscription;
    private Subscription mEthernetPortInfoChangedSubscription;
    /**
     * Set only when still null, so the first config received is reused for the fragment's
     * lifetime.
     */
    private WifiConfig wifiConfig;

    /**
     * Geo answers keyed by public IP; entries are never removed, so once an answer is stored that
     * IP is not looked up again.
     */
    private ConcurrentHashMap<String, GeoIpAnswer> mGeoCache = new ConcurrentHashMap<>();

    // ************************************************************************
    // Lifecycle
    // ************************************************************************

    public static FamilyFragment newInstance(Bundle args) {
        FamilyFragment fragment = new FamilyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FamilyFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.d("onCreateView " + this + " " + savedInstanceState);

        // important: inflate without setting add to root!
        View rootView = inflater.inflate(R.layout.fragment_family, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        setupUi();

        return rootView;
    }

    private void setupUi() {
        mStatus.set(R.drawable.ic_router_progress, R.string.bridge_empty_set_title, R.string.bridge_empty_set_message);
        setupRecyclerView();
        mButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ubnt_new2_yellow)));
        mButton.setRippleColor(getResources().getColor(R.color.ubnt_new2_blue));
    }

    private void setupRecyclerView() {
        mProfileRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mProfileRecyclerView.setAdapter(mFamilyAdapter);

        mProfileRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Any new touch closes open swipe menus. Returning false leaves the gesture to the
                // list and its items, so scrolling and taps still work.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    closeMenus();
                }
                return false;
            }

            private void closeMenus() {
                for (int i = 0; i < mProfileRecyclerView.getChildCount(); i++) {
                    View childView = mProfileRecyclerView.getChildAt(i);
                    if (childView instanceof SwipeMenuListItem) {
                        SwipeMenuListItem menuListItem = (SwipeMenuListItem) childView;
                        menuListItem.closeMenu();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {

        if (mSubscription != null && ! mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Nulling the field makes the next loadData show the loader and hide the list again;
        // reloadData deliberately leaves it set.
        mSubscription = null;

        if (mConfigChangedSubscription != null && ! mConfigChangedSubscription.isUnsubscribed()) {
            mConfigChangedSubscription.unsubscribe();
        }
        mConfigChangedSubscription = null;

        if (mEthernetPortInfoChangedSubscription != null && ! mEthernetPortInfoChangedSubscription.isUnsubscribed()) {
            mEthernetPortInfoChangedSubscription.unsubscribe();
        }
        mEthernetPortInfoChangedSubscription = null;

        if (mFamilyAdapter != null) {
            mFamilyAdapter.onPause();
        }

        super.onPause();
    }

    // ************************************************************************
    // Lazy loading
    // ************************************************************************

    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        } else {
            // Assumes the host activity implements RouterActivityInterface; returns null once the
            // fragment is detached.
            return ((RouterActivityInterface) activity).getRouter();
        }
    }

    private boolean supportsEthernetTrafficInfo() {
        // Decides whether loadData starts Ethernet port polling, by passing the router's protocol
        // version and the threshold 91 to ProtocolVersion.supports.
        return getRouter() != null && ProtocolVersion.supports(getRouter().protocolVersion(), 91);
    }

    @Override
    public void loadData() {

        Timber.d("loadData");

        Router router = getRouter();
        if (router == null) {
            // With no router, nothing loads and the existing subscriptions are left as they are.
            return;
        }

        // Only the first load after creation or pause shows the loader; reloads fetch new data
        // behind the list that is already visible.
        if (mSubscription == null) {
            // Hide the main container, show the content loader
            mContentLoadingProgress.show();
            mMainContainer.setVisibility(View.INVISIBLE);
        }

        mSubscription = observeGetWifiConfig(router)
                .flatMap(wifiConfig -> {
                    if (FamilyFragment.this.wifiConfig == null) {
                        FamilyFragment.this.wifiConfig = wifiConfig;
                    }

                    // The value emitted here is ignored by the next flatMap; it only gates the
                    // family fetch until polling has been requested.
                    if (supportsEthernetTrafficInfo()) {
                        return router.observeStartEthernetPortInfoPolling();
                    } else {
                        return Observable.just(false); // If not supported, just return false/void (we won't need it)
                    }
                })
                .flatMap(ethInfo -> router.observeFamily())
                .map(familyData -> {
                    List<PojoClientInfo> clients = familyData.clientInfos();
                    Context ctx = getContext();
                    // Sorts the client list in place, case-insensitively by display name: "bob",
                    // "Alice" becomes "Alice", "bob".
                    Collections.sort(clients, (pojoClientInfo, pojoClientInfo2)
                            -> pojoClientInfo.getUserFriendlyName(ctx).toLowerCase()
                            .compareTo(pojoClientInfo2.getUserFriendlyName(ctx).toLowerCase()));
                    return familyData;
                })
                .map(familyData -> {
                    for (PojoClientInfo clientInfo : familyData.clientInfos()) {
                        // Attaches the locally discovered packet with the same IP, or null when
                        // none is found or the lookup fails.
                        clientInfo.packet(getPacketByIP(clientInfo));
                    }
                    return familyData;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(familyData -> {

                    // Runs on the main thread because it touches views; the sorting and packet
                    // matching above ran on the io scheduler.
                    mFamilyData = familyData;

                    // Requests geo lookups only for IPs not yet cached; updateUi then applies
                    // whatever answers are already cached, and each later answer calls updateUi
                    // again.
                    enqueueLocationRequests();
                    updateUi();

                    // The list is revealed only after the loader has finished hiding, so the two
                    // are never shown together.
                    mContentLoadingProgress.hide(() ->
                            mMainContainer.setVisibility(View.VISIBLE));

                }, e -> Timber.e(e, "loadData - %s", e.getMessage()));

        mEthernetPortInfoChangedSubscription = router.observeEthernetPortInfoChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(ethernetPortInfoChanged -> {
                    // Patches the current clients' Ethernet traffic and pushes the whole snapshot
                    // to the adapter without refetching.
                    updateEthernetClientInfo(ethernetPortInfoChanged);
                    mFamilyAdapter.update(mFamilyData);
                }, Timber::e);

        mConfigChangedSubscription = router.observeScheduledAccessConfigChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(a -> reloadData(), e -> Timber.w(e, "scheduled access config changed onError"));
    }

    private void updateEthernetClientInfo(Map<String, Map<String, EthernetPortInfo>> mapMacToEthPortInfoMap) {
        // Maps the parent MAC address to its port infos, keyed by port name (eth-0, eth-1, etc)
        if (mFamilyData != null && mFamilyData.clientInfos() != null) {
            for (PojoClientInfo pojoClientInfo : mFamilyData.clientInfos()) {
                // Only Ethernet clients with a known parent MAC and a non-negative port are
                // matched; port 2 looks up the key "eth-2" in that parent's map.
                if (pojoClientInfo.connection() == PojoClientInfo.Connection.ETHERNET
                    && pojoClientInfo.parentMac() != null && pojoClientInfo.ethPortNr() >= 0 ) {
                    if(mapMacToEthPortInfoMap.containsKey(pojoClientInfo.parentMac())){
                        try {
                            EthernetPortInfo updatedInfo = mapMacToEthPortInfoMap.get(pojoClientInfo.parentMac()).get("eth-" + pojoClientInfo.ethPortNr());
                            if(updatedInfo != null) {
                                pojoClientInfo.ethernetPortInfo(updatedInfo);
                                // Converts kbps to the client's rx/tx value by multiplying by
                                // 1024: 1500 kbps gives 1,536,000.
                                pojoClientInfo.rx(updatedInfo.rxBitrateKbps().intValue() * 1024);
                                pojoClientInfo.tx(updatedInfo.txBitrateKbps().intValue() * 1024);
                                Timber.d("MAC " + pojoClientInfo.macAddress() + " rx/tx: " +
                                        (pojoClientInfo.rx() + pojoClientInfo.tx()));
                            }
                        } catch (Exception e) {
                            Timber.w(e, "Exception while updating Ethernet client info");
                        }
                    }
                }
            }
        }
    }

    /*
     Fetch the Wifi Config from the router only the first time; afterwards reuse the cached value.
      */
    private Observable<WifiConfig> observeGetWifiConfig(Router router) {
        return wifiConfig == null
                ? router.observeGetWifiConfig()
                : Observable.just(wifiConfig);
    }

    private void updateGeosFromCache() {
        if (mFamilyData != null && mFamilyData.clientInfos() != null) {
            for (PojoClientInfo pojoClientInfo : mFamilyData.clientInfos()) {
                RtClient rtClient = pojoClientInfo.rtClient();
                if (rtClient != null && rtClient.publicIp() != null) {
                    GeoIpAnswer answer = mGeoCache.get(rtClient.publicIp());
                    // A missing or empty country code leaves the client's previous country
                    // unchanged.
                    if (answer != null && ! TextUtils.isEmpty(answer.countryISOCode())) {
                        pojoClientInfo.country(answer.countryISOCode());
                    }
                }
            }
        }
    }

    private void enqueueLocationRequests() {
        if (mFamilyData != null && mFamilyData.clientInfos() != null) {
            for (PojoClientInfo pojoClientInfo : mFamilyData.clientInfos()) {
                RtClient rtClient = pojoClientInfo.rtClient();
                if (rtClient != null) {
                    // The public IP may be null or empty; enqueueOneLocationRequest skips those.
                    enqueueOneLocationRequest(rtClient.publicIp());
                }
            }
        }
    }

    private void enqueueOneLocationRequest(String ip) {
        if (! TextUtils.isEmpty(ip)) {
            GeoIpAnswer geoIpAnswer = mGeoCache.get(ip);
            // An IP is requested only while it has no cached answer; the result is stored and the
            // list redrawn on the main thread.
            if (geoIpAnswer == null) {
                // no geo lookup yet.

                UbntSsoManager.getInstance().observeLocationByIP(ip)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(geoIpAnswer1 -> {
                            mGeoCache.put(ip, geoIpAnswer1);
                            updateUi();
                        }, e -> Timber.e(e, "Failed to look up Geo for %s", ip));
            }
        }
    }

    private Version1Packet getPacketByIP(PojoClientInfo pojoClientInfo) {
        try {
            // Any exception is logged and null is returned, for example when the activity is gone
            // or is not a RouterActivity, so one client cannot abort the load.
            Version1Packet versionPacket = ((RouterActivity) getActivity())
                    .findLocalPacketByIP(pojoClientInfo.ipAddress());
            if (versionPacket != null) {
                return versionPacket;
            }
        } catch (Exception e) {
            Timber.w(e, "Error while getting packet by IP");
        }
        return null;
    }

    private void reloadData() {
        // Unsubscribes but keeps mSubscription non-null, so loadData skips the loader and the
        // current list stays visible while new data loads.
        if (mSubscription != null && !(mSubscription.isUnsubscribed())) {
            mSubscription.unsubscribe();
        }

        if (mConfigChangedSubscription != null && !(mConfigChangedSubscription.isUnsubscribed())) {
            mConfigChangedSubscription.unsubscribe();
        }

        if (mEthernetPortInfoChangedSubscription != null && !(mEthernetPortInfoChangedSubscription.isUnsubscribed())) {
            mEthernetPortInfoChangedSubscription.unsubscribe();
        }


        loadData();
    }

    private void updateUi() {
        // The add-profile button is shown only when at least one profile exists.
        if (mFamilyData == null || mFamilyData.profiles() == null || mFamilyData.profiles().size() == 0) {
            mButton.setVisibility(View.GONE);
        } else {
            mButton.setVisibility(View.VISIBLE);
        }
        updateList();
    }

    private void updateList() {
        Timber.d("updateList");
        if (mFamilyData != null) {
            updateGeosFromCache();
            // Relay mode is copied to the adapter once, the first time both the adapter value is
            // unset and a config is available.
            if (mFamilyAdapter.isRelayMode == null && wifiConfig != null) {
                mFamilyAdapter.isRelayMode = wifiConfig.getRelayModeEnabled();
            }
            mFamilyAdapter.update(mFamilyData);
        }
    }

    // ************************************************************************
    // Actions
    // ************************************************************************


    @OnClick(R.id.fragment_family_fab)
    public void onAddProfileClicked() {
        if (getRouter() != null) {
            // Bridge mode is checked first, then standalone; only when neither applies is settings
            // page 15 opened through the bus.
            if (mFamilyData.bridge()) {
                Snackbar.make(getView(), R.string.bridge_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            } else if (mFamilyData.isStandalone()) {
                Snackbar.make(getView(), R.string.standalone_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            } else {
                mBus.post(new OpenSettingsPageEvent().page(15));
            }
        }
    }

    // ************************************************************************
    // Events
    // ************************************************************************

    /**
     * Load data when the connection is established
     */
    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        loadData();
    }

    @Subscribe
    public void onPauseInternet(PauseInternetEvent eventPausedPressed) {
        doPauseInternet(eventPausedPressed.paused());
    }

    private void doPauseInternet(boolean pressed) {

        Router router = getRouter();
        if (router == null) {
            return;
        }

        // The router request runs in the background, and the local state is changed straight after
        // subscribing without waiting for a reply; an error is only logged.
        router.observeSetWanBlocked(pressed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aBoolean -> Timber.d("onCompleted"),
                        e -> Timber.e(e, "onError"), () -> Timber.d("onNext"));
        updateWithWanPause(pressed);
    }

    private void updateWithWanPause(boolean paused) {
        // A global pause marks every client and profile and sets wanBlocked on the snapshot.
        for (PojoClientInfo clientInfo : mFamilyData.clientInfos()) {
            if (clientInfo != null) {
                clientInfo.internetPaused(paused);
            }
        }
        for (Profile profile : mFamilyData.profiles()) {
            if (profile != null) {
                profile.internetPaused(paused);
            }
        }
        mFamilyData.wanBlocked(paused);
        updateList();
    }

    @Subscribe
    public void onPauseProfile(PauseProfileEvent event) {
        doPauseProfile(event.id(), event.paused());
    }

    private void doPauseProfile(String profileId, boolean paused) {

        Router router = getRouter();
        if (router == null) {
            return;
        }

        router.observePauseProfile(profileId, paused)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> Timber.d("onCompleted " + String.valueOf(b)), e -> Timber.e(e, "onError"),
                        () -> Timber.d("onNext"));
        updateWithProfilePaused(profileId, paused);
    }

    private void updateWithProfilePaused(String profileId, boolean paused) {
        // Only the first profile with a matching id is changed.
        for (Profile profile : mFamilyData.profiles()) {
            if (profile != null && profile.id() != null && profile.id().equals(profileId)) {
                profile.paused(paused);
                // The profile's devices are also marked, so their client rows show the profile
                // pause.
                for (ProfileDevice profileDevice : profile.profileDevices().values()) {
                    if (profileDevice.pojoClientInfo() != null) {
                        profileDevice.pojoClientInfo().profilePaused(paused);
                    }
                }
                break;
            }
        }
        updateList();
    }

    @Subscribe
    public void onPauseClient(PauseClientEvent event) {
        doPauseClient(event.macAddress(), event.pause());
    }

    private void doPauseClient(String macAddress, boolean pause) {
        Router router = getRouter();
        if (router == null) {
            return;
        }

        // As with the other pause requests, the local flag is set at once and router errors are
        // only logged.
        router.observeSetWanClientPause(macAddress, pause)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aVoid -> Timber.d("onNext %s", aVoid),
                        e -> Timber.e(e, "onError"), () -> Timber.d("onCompleted"));
        updateWithClientPaused(macAddress, pause);
    }

    private void updateWithClientPaused(String macAddress, boolean paused) {
        // Only the first client with an equal MAC address is marked.
        for (PojoClientInfo clientInfo : mFamilyData.clientInfos()) {
            if (clientInfo != null && clientInfo.macAddress() != null &&
                    clientInfo.macAddress().equals(macAddress)) {
                clientInfo.wanPaused(paused);
                break;
            }
        }
        updateList();
    }

    @Subscribe
    public void onReload(ReloadFamilyEvent event) {
        reloadData();
    }

    @Subscribe
    public void onSetDeviceQosEvent(SetDeviceQosEvent event) {
        setDeviceQos(event.device());
    }

    private void setDeviceQos(AccessControlDevice device) {
        Router router = getRouter();
        if (router == null) {
            return;
        }

        // Unlike the pause handlers, local state changes only after the router emits a value; on
        // error the snapshot is left unchanged.
        router.observeModifyAccessControlDevice(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> {
                            Timber.d("setDeviceQos onNext: " + String.valueOf(b));
                            // Replaces the matching client's access-control device with the one
                            // sent, so the list shows the new QoS setting.
                            for (PojoClientInfo clientInfo : mFamilyData.clientInfos()) {
                                if (clientInfo != null && clientInfo.macAddress() != null
                                    && clientInfo.macAddress().equals(device.macAddress())) {
                                    clientInfo.accessControlDevice(device);
                                    break;
                                }
                            }
                            updateList();
                        },
                        e -> Timber.w(e, "setDeviceQos onError"),
                        () -> Timber.d("setDeviceQos onCompleted")
                );
    }
}
