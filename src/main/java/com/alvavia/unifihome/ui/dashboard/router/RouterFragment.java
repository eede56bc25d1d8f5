/*
 * Shows a router's dashboard and keeps it current by polling. loadData zips four streams
 * (discovered extenders, protocol clients, the dashboard snapshot and local RSSI) and stores the
 * combined result in fields. It repeats the request five seconds after each pass completes, and
 * each result runs update and onStandaloneExtenders on the main thread. update picks one of three
 * layouts from the device and extender counts, animates the throughput figures, may open a pairing
 * dialog, and passes the snapshot to the message controller. Clicks and message actions become
 * NavigationEvent or OpenSettingsPageEvent posts on the event bus, and polling stops in onPause or
 * when the session disconnects.
 */
package com.alvavia.unifihome.ui.dashboard.router;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.analytics.AnalyticsService;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.data.router.model.RouterDashboard;
import com.alvavia.unifihome.databinding.FragmentRouterBinding;
import com.alvavia.unifihome.event.NavigationEvent;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.fragment.TeleportAdoptionDialogFragment;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.json.FactoryPairingState;
import com.alvavia.unifihome.network.json.HomeKit;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.option.InetStatus;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.network.pojo.PojoProtoClient;
import com.alvavia.unifihome.network.pojo.PojoProtoClientsList;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.ui.dashboard.common.RouterFragmentInterface;
import com.alvavia.unifihome.ui.dashboard.router.adapter.DashboardListAdapter;
import com.alvavia.unifihome.ui.dashboard.router.controller.DashboardController;
import com.alvavia.unifihome.ui.dashboard.router.controller.DashboardControllerCallback;
import com.alvavia.unifihome.ui.messages.DashboardMessageAction;
import com.alvavia.unifihome.ui.messages.DashboardMessageController;
import com.alvavia.unifihome.ui.messages.MessagesItemDecoration;
import com.alvavia.unifihome.ui.messages.OnMessageActionListener;
import com.alvavia.unifihome.ui.speedtest.SpeedTestDialogFragment;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.Preferences;
import com.alvavia.unifihome.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@AndroidEntryPoint
public class RouterFragment extends Hilt_RouterFragment implements RouterFragmentInterface, DashboardListAdapter.OnItemClickListener,
        DashboardControllerCallback, OnMessageActionListener {

    /**
     * Tag that isAdoptionDialogShown looks up in the activity's fragment manager, so at most one
     * adoption dialog is attached under it at a time.
     */
    private static final String TAG_ADOPTION_DIALOG = "adoptionDialog";

    private FragmentRouterBinding binding;

    /**
     * Drives the horizontal message strip; it is given this::loadData as a callback, so it can
     * restart polling itself.
     */
    private DashboardMessageController mMessageController;
    private DashboardListAdapter mDashboardAdapter;
    /**
     * The running dashboard poll; loadData returns early while it is active, and unsubscribe()
     * clears it so the next loadData builds a new one.
     */
    private Subscription mSubscription;
    /**
     * Controller for the view currently inside dashboardContainer; it is replaced only when
     * currentDashboardType changes, so these two fields must be set together.
     */
    private DashboardController currentDashboardController;
    private DashboardController.DashboardType currentDashboardType;

    /**
     * Set on each loadData from router.device().standalone(); it selects both the streams that get
     * zipped and the standalone layout in update().
     */
    private boolean mIsStandaloneDevice;
    /**
     * Written by the zip combiner and read by onStandaloneExtenders; it stays null until the first
     * poll result arrives.
     */
    private List<UbntDevice> mStandaloneExtenders;
    /**
     * Local RSSI from the cluster node for standalone devices, or -1 otherwise; it reaches the
     * controller only in the standalone layout.
     */
    private int mRssiLocal;
    /**
     * Latest HomeKit status; it stays null until the status request emits, and
     * onItemClicked(UbntDevice) then treats HomeKit as inactive.
     */
    private HomeKit homeKitStatus;
    private boolean supportsHomeKit;

    /**
     * Shared by every throughput animation; the evaluator interpolates floats between the previous
     * and the new speed.
     */
    private static final FloatEvaluator ANIM_EVALUATOR = new FloatEvaluator();
    private static final Interpolator ANIM_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    @Inject
    protected Preferences preferences;
    @Inject
    protected UbntSsoManager ssoManager;

    /**
     * Latest dashboard snapshot; it is null before the first poll, or after observeDashboard
     * fails, because onErrorReturn maps the error to null.
     */
    @Nullable
    private RouterDashboard mRouterDashboard;
    private Subscription mSpeedTestSubscription;

    /**
     * Copied from RouterActivity in onAttach; together with fromDeviceList it decides whether
     * update() flushes cached analytics entries.
     */
    private boolean afterSetup = false;
    private boolean fromDeviceList = false;

    /**
     * Arguments are stored with setArguments, so the system can rebuild the fragment from them.
     */
    public static RouterFragment newInstance(Bundle arguments) {
        RouterFragment fragment = new RouterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRouterBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUi();
    }

    /**
     * Reads the launch flags only when the host is a RouterActivity; for any other host both flags
     * keep their false default.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RouterActivity) {
            RouterActivity routerActivity = (RouterActivity) activity;
            afterSetup = routerActivity.isAfterSetup();
            fromDeviceList = routerActivity.isFromDeviceList();
        }
    }

    /**
     * Wires both lists. The message strip scrolls horizontally and the snap helper stops it on one
     * message at a time. The vertical dashboard list is used only by the list layout chosen in
     * update().
     */
    private void setupUi() {
        mMessageController = new DashboardMessageController(preferences, this,
                this::loadData);
        binding.rvDashboardMessagesList.setAdapter(mMessageController.getAdapter());
        binding.rvDashboardMessagesList.setLayoutManager(
                new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rvDashboardMessagesList.addItemDecoration(new MessagesItemDecoration());
        new LinearSnapHelper().attachToRecyclerView(binding.rvDashboardMessagesList);

        binding.dashboardList.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.btnSpeedTest.setOnClickListener(v -> showSpeedTest());
        binding.dashboardList.setLayoutManager(new LinearLayoutManager(getContext()));
        mDashboardAdapter = new DashboardListAdapter();
        mDashboardAdapter.setOnItemClickListener(this);
        binding.dashboardList.setAdapter(mDashboardAdapter);
    }

    /**
     * Checks the child fragment manager for the tag first, so a second tap while the dialog is
     * open neither starts a second test nor stacks a second dialog.
     */
    private void showSpeedTest() {
        if (getChildFragmentManager().findFragmentByTag("speed_test_dialog_fragment") == null) {
            startSpeedTest();
            new SpeedTestDialogFragment().show(getChildFragmentManager(), "speed_test_dialog_fragment");
        } else {
            Timber.w("Already showing SpeedtestDialog");
        }
    }

    /**
     * Stops polling and the throughput animators while the fragment is paused; polling starts
     * again only through loadData, which runs on SessionConnected or from the message controller.
     */
    @Override
    public void onPause() {
        unsubscribe();
        pauseAnimations();
        super.onPause();
    }

    private void unsubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    /**
     * Cancels the animators that animateThroughput stored as view tags. Removing the update
     * listeners first keeps a cancelled animator from writing to the TextViews.
     */
    private void pauseAnimations() {
        ValueAnimator download = (ValueAnimator) binding.dashboardRouterRx.getTag(R.id.tag_anim);
        if (download != null) {
            download.removeAllUpdateListeners();
            download.cancel();
        }
        ValueAnimator upload = (ValueAnimator) binding.dashboardRouterTx.getTag(R.id.tag_anim);
        if (upload != null) {
            upload.removeAllUpdateListeners();
            upload.cancel();
        }
    }

    /**
     * Casts the host to RouterActivity, so this fragment expects that activity; it returns null
     * once the fragment is detached.
     */
    private Router getRouter() {
        RouterActivity activity = (RouterActivity) getActivity();
        if (activity == null) {
            return null;
        }
        return activity.getRouter();
    }

    private boolean isAlien() {
        Router router = getRouter();
        return router != null && router.isAlien();
    }

    private String getMacAddress() {
        Router router = getRouter();
        return router != null ? router.device().macAddress() : null;
    }

    /**
     * Returns true when macAddress matches an online peer of the snapshot, compared
     * case-insensitively; a null snapshot never contains anything.
     */
    private boolean dashboardAlreadyContains(RouterDashboard dashboard, String macAddress) {
        if (dashboard == null) {
            return false;
        }
        for (PojoPeer onlinePeer : dashboard.extendersInfo().getPeersOnline()) {
            if (onlinePeer.macAddress().equalsIgnoreCase(macAddress)) {
                Timber.w("Yes, dashboard already contains active peer: %s", macAddress);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the poll streams, then subscribes only if no poll is already running. Calling it
     * again while polling therefore adds nothing, except that the HomeKit request above is sent on
     * every call.
     */
    @Override
    public void loadData() {
        Router router = getRouter();
        if (router == null) {
            return;
        }

        // The assignment inside the condition records protocol support for later use in
        // onItemClicked(UbntDevice); the status request itself is fetched once per call, not on
        // each poll.
        if ((supportsHomeKit = ProtocolVersion.supports(router.protocolVersion(), ProtocolVersion.SUPPORTS_HOME_KIT))) {
            router.observeGetHomeKitStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new Subscriber<HomeKit>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("onError: %s", e);
                        }

                        @Override
                        public void onNext(HomeKit homeKit) {
                            RouterFragment.this.homeKitStatus = homeKit;
                        }
                    });
        }

        Observable<List<UbntDevice>> extendersObservable;
        Observable<PojoProtoClientsList> clientsObservable;

        Observable<Integer> rssiObservable;

        // The assignment stores the standalone flag. A standalone device has no mesh, so the
        // extender and client streams are replaced by empty one-shot values and only RSSI is
        // really fetched.
        if (mIsStandaloneDevice = router.device().standalone()) {
            extendersObservable = Observable.just(Collections.emptyList());
            clientsObservable = Observable.just(new PojoProtoClientsList(Collections.emptyMap()));
            rssiObservable = router.getSession().getClusterNodeInterface().getExtenderRssiLocal();
        } else {
            // A discovery error becomes an empty list, so one failed scan does not end the zip and
            // with it the whole poll.
            extendersObservable = mWifiDiscovery.observeExtenders()
                    .onErrorReturn(throwable -> {
                        Timber.w(throwable, "Error during extenders retrieval");
                        return Collections.emptyList();
                    });
            clientsObservable = router.observeProtoClients();
            // Fixed -1 placeholder; zip needs all four sources to emit before it combines them.
            rssiObservable = Observable.just(-1);
        }

        // A failing dashboard request yields null here, and update() then hides the stats instead
        // of the poll ending.
        Observable<RouterDashboard> dashboardObservable = router.observeDashboard().onErrorReturn(throwable -> null);

        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            return;
        }
        // Zip pairs the n-th item of each source. When the zipped stream completes, repeatWhen
        // resubscribes to all four sources five seconds later, which turns one request into a
        // poll. The combiner keeps its results in fields and emits null, so subscribers only use
        // the emission as a signal.
        mSubscription = Observable.zip(
                extendersObservable,
                clientsObservable,
                dashboardObservable,
                rssiObservable,
                (extenders, clients, dashboard, localRssi) -> {
                    // First pass: each client whose state is FACTORY_RESET and that is not already
                    // an online peer becomes a candidate device. The map key is copied into the
                    // client's mac, because the client value is looked up by that key.
                    List<UbntDevice> standaloneExtenders = new ArrayList<>();
                    Map<String, PojoProtoClient> infos = clients.infos();
                    for (Map.Entry<String, PojoProtoClient> clientEntry : infos.entrySet()) {
                        PojoProtoClient protoClient = clientEntry.getValue();
                        protoClient.mac(clientEntry.getKey());
                        if (protoClient.state() != null) {
                            if (protoClient.state() == PojoProtoClient.ProtoClientState.FACTORY_RESET && !dashboardAlreadyContains(dashboard, protoClient.mac())) {
                                standaloneExtenders.add(new UbntDevice().with(protoClient).macAddress(clientEntry.getKey()));
                            }
                        }
                    }
                    // Second pass adds discovered extenders whose isAlienFamily() matches the
                    // router's, whose MAC is non-empty and that are not online peers. An extender
                    // whose MAC already came from the first pass is skipped, compared
                    // case-insensitively. For example, client aa:bb in FACTORY_RESET plus
                    // discovered extenders AA:BB and cc:dd give two entries: aa:bb and cc:dd.
                    for (UbntDevice extender : extenders) {
                        if (extender.platform().isAlienFamily() != router.isAlienFamily()) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(extender.macAddress()) && !dashboardAlreadyContains(dashboard, extender.macAddress())) {
                            boolean isExtenderAlreadyRepresented = false;
                            for (UbntDevice deviceOnStandalone : standaloneExtenders) {
                                if (extender.macAddress().equalsIgnoreCase(deviceOnStandalone.macAddress())) {
                                    isExtenderAlreadyRepresented = true;
                                    break;
                                }
                            }
                            if (!isExtenderAlreadyRepresented) {
                                standaloneExtenders.add(extender);
                            }
                        }
                    }
                    mStandaloneExtenders = standaloneExtenders;

                    mRouterDashboard = dashboard;
                    mRssiLocal = localRssi;
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(sequence -> sequence.delay(5L, TimeUnit.SECONDS))
                .subscribe(irrelevant -> {
                    update();
                    onStandaloneExtenders();
                }, error -> {
                    Timber.e(error, "loadData unsuccessful");
                }, () -> {

                });
    }

    /**
     * Sends an empty list when no poll has finished yet, so the message controller always gets a
     * non-null list.
     */
    private void onStandaloneExtenders() {
        mMessageController.onStandaloneExtenders(
                Optional.ofNullable(mStandaloneExtenders)
                        .orElse(Collections.emptyList()));
    }

    /**
     * Hides the stats first, so they stay hidden when there is no snapshot. Layout choice: a
     * standalone device uses its own layout, two or fewer online plus offline extenders use the
     * three-device layout, and more use the list. For example, 1 online and 1 offline gives 2,
     * which selects update3PackDashboard, while 2 online and 1 offline gives 3, which selects the
     * list.
     */
    private void update() {
        Timber.d("update %s", mRouterDashboard);
        binding.containerRouterStats.setVisibility(View.GONE);
        if (mRouterDashboard == null) {
            return;
        }
        int extenders = 0;
        extenders += mRouterDashboard.extendersInfo().getPeersOnline().size();
        extenders += mRouterDashboard.extendersInfo().getPeersOffline().size();

        if (mIsStandaloneDevice) {
            updateStandaloneDashboard();
        } else if (extenders <= 2) {
            update3PackDashboard();
        } else {
            updateListDashboard();
        }

        binding.containerRouterStats.setVisibility(View.VISIBLE);

        // Paused online peers block the update hint below; only online peers are checked.
        List<PojoPeer> pausedPeers = new ArrayList<>();
        for (PojoPeer onlinePeer : mRouterDashboard.extendersInfo().getPeersOnline()) {
            if (onlinePeer.isPaused()) {
                pausedPeers.add(onlinePeer);
            }
        }

        final boolean hasPausedPeers = !pausedPeers.isEmpty();

        // An update is offered only if one is available, the internet status is neither red nor
        // yellow, and no online peer is paused.
        final boolean updateAvailable = mRouterDashboard.isUpdatesAvailable()
                && mRouterDashboard.status() != InetStatus.INET_STATUS_RED
                && mRouterDashboard.status() != InetStatus.INET_STATUS_YELLOW
                && !hasPausedPeers;

        final String macAddress = getMacAddress();
        // For alien routers the update is suggested only while preferences allow it for this MAC.
        // suggestUpdate then records it, so shouldSuggestAlienUpdate decides whether it comes up
        // again.
        if (updateAvailable && isAlien() && macAddress != null) {
            if (preferences.shouldSuggestAlienUpdate(macAddress)) {
                suggestUpdate(macAddress);
            }
        }

        if (mRouterDashboard.performanceInfo() != null) {
            animateThroughput(binding.dashboardRouterRx, mRouterDashboard.performanceInfo().getRx());
            animateThroughput(binding.dashboardRouterTx, mRouterDashboard.performanceInfo().getTx());
        }

        // Send cached analytics entries once the internet state is green,
        // either right after setup or when opened from the device list.
        if ((afterSetup || fromDeviceList) && mRouterDashboard.status() == InetStatus.INET_STATUS_GREEN) {
            AnalyticsService.sendCachedTraceEntries();
        }
        // Runs after the layout methods above, so the controller created or reused for this
        // snapshot gets the status; in the list layout it reaches whichever controller was created
        // last, if any.
        Optional.ofNullable(this.currentDashboardController).ifPresent(controller -> controller.setInetStatus(this.mRouterDashboard.inetCheck(), this.mRouterDashboard.status()));

        // handle teleport
        if (mRouterDashboard.factoryPairingStateMapWrapper() != null) {
            // Stops at the first pending pairing. The dialog opens only while the activity window
            // has focus, and the return then skips mMessageController.onRouter for this poll,
            // whether or not the dialog was shown.
            for (String mac : mRouterDashboard.factoryPairingStateMapWrapper().factoryPairingStateMap().keySet()) {
                FactoryPairingState factoryPairingState = mRouterDashboard.factoryPairingStateMapWrapper().factoryPairingStateMap().get(mac);
                final boolean isPairable = factoryPairingState != null && factoryPairingState.isPending();
                if (isPairable) {
                    boolean hasFocus = getActivity() != null && getActivity().hasWindowFocus();
                    if (hasFocus) {
                        showAdoptionDialog(mac);
                    }
                    return;
                }
            }
        }
        mMessageController.onRouter(mRouterDashboard);
    }

    /**
     * Does nothing if a dialog is already attached under TAG_ADOPTION_DIALOG, so repeated polls
     * with the same pending pairing do not stack dialogs.
     */
    private void showAdoptionDialog(final String mac) {
        if (isAdoptionDialogShown()) {
            return;
        }
        TeleportAdoptionDialogFragment fragment = TeleportAdoptionDialogFragment.createInstance(mac);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            fragment.show(activity.getSupportFragmentManager(), TAG_ADOPTION_DIALOG);
        }
    }

    private boolean isAdoptionDialogShown() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(TAG_ADOPTION_DIALOG);
        return dialog != null;
    }

    /**
     * Hides the fixed container and shows the separator and list; the adapter gets the whole
     * snapshot and builds its rows from it.
     */
    private void updateListDashboard() {
        binding.dashboardContainer.setVisibility(View.GONE);
        binding.dashboardListSeparator.setVisibility(View.VISIBLE);
        binding.dashboardList.setVisibility(View.VISIBLE);
        mDashboardAdapter.update(mRouterDashboard);
    }

    /**
     * Makes sure the standalone controller is in place before giving it the main device and the
     * local RSSI from the last poll.
     */
    private void updateStandaloneDashboard() {
        if (mRouterDashboard == null) {
            return;
        }
        changeDashboardLayout(DashboardController.DashboardType.STANDALONE);
        PojoPeer device = mRouterDashboard.mainDevice();

        Optional.ofNullable(this.currentDashboardController).ifPresent(controller -> {
            controller.setDevice(device);
            controller.setLocalRssi(mRssiLocal);
        });

        binding.dashboardListSeparator.setVisibility(View.GONE);
        binding.dashboardList.setVisibility(View.GONE);
        binding.dashboardContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Lays out the router and at most two extenders. Online peers come first, then offline ones,
     * and each extender's online flag is set from membership in the online list. With exactly one
     * extender the single-extender layout is used; otherwise the master-peer links choose between
     * a star and a chain.
     */
    private void update3PackDashboard() {
        if ( mRouterDashboard == null) {
            return;
        }
        boolean standardTopology = true;
        PojoPeer device = mRouterDashboard.mainDevice();

        List<PojoPeer> allVisibleExtenders = new ArrayList<>();
        allVisibleExtenders.addAll(mRouterDashboard.extendersInfo().getPeersOnline());
        allVisibleExtenders.addAll(mRouterDashboard.extendersInfo().getPeersOffline());

        PojoPeer extender1 = null;
        PojoPeer extender2 = null;

        if (allVisibleExtenders.size() > 0) {
            extender1 = allVisibleExtenders.get(0);
            extender1.isOnline(mRouterDashboard.extendersInfo().getPeersOnline().contains(extender1));

            if (allVisibleExtenders.size() > 1) {
                extender2 = allVisibleExtenders.get(1);
                extender2.isOnline(mRouterDashboard.extendersInfo().getPeersOnline().contains(extender2));
            }
        }

        // With zero extenders this branch is not taken, so the else branch runs with both
        // extenders null and shows the standard layout.
        if (allVisibleExtenders.size() == 1) {
            changeDashboardLayout(DashboardController.DashboardType.SINGLE_MP);
            PojoPeer finalExtender1 = extender1;
            Optional.ofNullable(this.currentDashboardController).ifPresent(controller -> controller.setExtenders(finalExtender1, null));
        } else {
            if (device != null) {
                String extender1Master = extender1 != null ? extender1.masterPeer() : null;
                String extender2Master = extender2 != null ? extender2.masterPeer() : null;
                // If extender2's master is extender1, the peers form a chain from the router
                // through extender1 to extender2, and the order already fits the chain layout.
                if (extender1 != null && extender1.macAddress().equals(extender2Master)) {
                    standardTopology = false;
                    Timber.d("mesh R <- E1 <- E2");
                } else if (extender2 != null && extender2.macAddress().equals(extender1Master)) {
                    standardTopology = false;
                    Timber.d("mesh R <- E2 <- E1");
                    // swap extenders for topology
                    PojoPeer temp = extender1;
                    extender1 = extender2;
                    extender2 = temp;
                }
            }
            if (standardTopology) {
                Timber.d("mesh E1 -> R <- E2");
            }

            PojoPeer finalExtender1 = extender1;
            PojoPeer finalExtender2 = extender2;
            if (standardTopology) {
                changeDashboardLayout(DashboardController.DashboardType.STANDARD);
            } else {
                changeDashboardLayout(DashboardController.DashboardType.NONSTANDARD);
            }
            Optional.ofNullable(this.currentDashboardController).ifPresent(controller -> controller.setExtenders(finalExtender1, finalExtender2));
        }

        if (device != null) {
            Optional.ofNullable(this.currentDashboardController).ifPresent(controller -> controller.setDevice(device));
        }
        binding.dashboardListSeparator.setVisibility(View.GONE);
        binding.dashboardList.setVisibility(View.GONE);
        binding.dashboardContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the view only when the type changes, so polls of the same type reuse the existing
     * controller and its view. The container holds at most one child, which is removed before
     * createDashboard adds the new one.
     */
    private void changeDashboardLayout(DashboardController.DashboardType dashboardType) {
        if (this.currentDashboardType != dashboardType) {
            View currentContainer = binding.dashboardContainer.getChildCount() > 0 ? binding.dashboardContainer.getChildAt(0) : null;
            if (currentContainer != null) {
                binding.dashboardContainer.removeView(currentContainer);
            }
            currentDashboardController = DashboardController.createDashboard(getContext(), binding.dashboardContainer,this, dashboardType);
            this.currentDashboardType = dashboardType;
        }
    }

    /**
     * Animates from the value last drawn on this TextView, which the listener kept, so the figure
     * moves on from what is shown instead of jumping. The listener starts at 0 the first time. For
     * example, showing 12.5 and receiving 40 counts from 12.5 to 40 over four seconds, and a value
     * arriving sooner cancels the old animator and starts from the current value.
     */
    private void animateThroughput(TextView textView, float value) {
        ValueAnimator animator = (ValueAnimator) textView.getTag(R.id.tag_anim);
        AnimatorListener listener = (AnimatorListener) textView.getTag(R.id.tag_anim_listener);

        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }

        if (listener == null) {
            listener = new AnimatorListener(textView);
            textView.setTag(R.id.tag_anim_listener, listener);
        }

        animator = ValueAnimator.ofFloat(listener.mCurrentValue, value);
        animator.setEvaluator(ANIM_EVALUATOR);
        animator.setInterpolator(ANIM_INTERPOLATOR);
        animator.addUpdateListener(listener);
        animator.setDuration(4000L);
        animator.start();

        // Storing the animator as a tag lets the next call and pauseAnimations find and cancel it.
        textView.setTag(R.id.tag_anim, animator);
    }

    /**
     * The router and extender checks are separate ifs, so a peer for which both return true posts
     * both events. Online extenders open as a device, all others open by MAC and platform name as
     * offline.
     */
    @Override
    public void onItemClicked(@Nullable PojoPeer peer) {
        if (peer == null) {
            return;
        }
        if (peer.isRouter()) {
            mBus.post(new NavigationEvent(NavigationEvent.OPEN_DEVICE_ROUTER, null, null));
        }
        if (peer.isExtender()) {
            if (mRouterDashboard != null
                    && mRouterDashboard.extendersInfo().getPeersOnline().contains(peer)) {
                mBus.post(new NavigationEvent(NavigationEvent.OPEN_DEVICE_BY_UBNTDEVICE, new UbntDevice().with(peer), null));
            } else {
                mBus.post(new NavigationEvent(NavigationEvent.OPEN_OFFLINE_EXTENDER_BY_MAC, peer.macAddress(), peer.platformName()));
            }
        }
    }

    @Override
    public void onItemClicked(@NonNull UbntDevice device) {
        // HomeKit warns first only when the router supports it, the status has arrived and is
        // administratively enabled, and the device is not an AmpliFi adapter; every other case
        // opens the device at once.
        if (supportsHomeKit && homeKitStatus != null && homeKitStatus.administrativelyEnabled() && !device.platform().isAmpliFiAdapter()) {
            showHomeKitWarningDialog(device);
        } else {
            mBus.post(new NavigationEvent(NavigationEvent.OPEN_DEVICE, device, null));
        }
    }

    /**
     * Proceeding posts the same OPEN_DEVICE event as the plain path; cancelling only dismisses the
     * dialog.
     */
    private void showHomeKitWarningDialog(UbntDevice device) {
        Dialog.ubntDialog(getContext())
                .title(R.string.homekit_dialog_title)
                .content(R.string.homekit_dialog_subtitle)
                .positiveText(R.string.all_action_proceed)
                .onPositive((dialog, which) -> {
                    mBus.post(new NavigationEvent(NavigationEvent.OPEN_DEVICE, device, null));
                })
                .negativeText(R.string.all_action_cancel)
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    protected boolean hasOwnOptionsMenu() {
        return false;
    }

    /**
     * Posts only when the snapshot's main device has a MAC, so taps before the first poll, or with
     * an incomplete snapshot, are ignored.
     */
    private void emitOpenDeviceEvent(int navigationType) {
        if (isMainDeviceMacDefined()) {
            mBus.post(new NavigationEvent(navigationType, null, null));
        }
    }

    /**
     * Bus events drive polling: a connected session starts it, a disconnect stops it.
     */
    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        loadData();
    }

    @Subscribe
    public void onSessionDisconnected(SessionDisconnected event) {
        unsubscribe();
    }

    /**
     * Only records in preferences that the update was suggested for this MAC; nothing is shown
     * from here.
     */
    private void suggestUpdate(String macAddress) {
        preferences.alienUpdateSuggested(macAddress);
    }

    /**
     * Answers the adoption dialog by accepting or rejecting factory pairing for the given MAC.
     * Responses are ignored and errors are only logged, so the next poll's factoryPairingState
     * shows the outcome.
     */
    @Subscribe
    public void onTeleportPair(TeleportAdoptionDialogFragment.TeleportAdoption adoption) {
        Router router = getRouter();
        if (router == null) {
            return;
        }
        if (adoption.pair()) {
            router.acceptFactoryPairing(adoption.mac())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> { },
                            e -> Timber.d(e)
                    );
        } else {
            router.rejectFactoryPairing(adoption.mac())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> { },
                            e -> Timber.d(e)
                    );
        }
    }

    @Override
    public void onRouterClicked() {
        emitOpenDeviceEvent(NavigationEvent.OPEN_DEVICE_ROUTER);
    }

    @Override
    public void onStandaloneClicked() {
        emitOpenDeviceEvent(NavigationEvent.OPEN_DEVICE_EXTENDER);
    }

    @Override
    public void onMessageAction(DashboardMessageAction action, UbntDevice device) {
        // OPEN_OFFLINE_MP needs a device and throws NullPointerException without one. Only these
        // four actions post an event; there is no default branch.
        switch (action) {
            case ADOPT_NEW_DEVICE:
                mBus.post(new NavigationEvent(NavigationEvent.OPEN_DEVICE, device, null));
                break;
            case OPEN_DIAGNOSTICS:
                mBus.post(new NavigationEvent(NavigationEvent.OPEN_TAB_DIAGNOSE, null, null));
                break;
            case OPEN_OFFLINE_MP:
                String macAddress = Objects.requireNonNull(device).macAddress();
                mBus.post(new NavigationEvent(NavigationEvent.OPEN_OFFLINE_EXTENDER_BY_MAC, macAddress, null));
                break;
            case UPDATE_FIRMWARE:
                mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_UPGRADE));
        }
    }

    private boolean isMainDeviceMacDefined() {
        return mRouterDashboard != null
                && mRouterDashboard.mainDevice() != null
                && mRouterDashboard.mainDevice().macAddress() != null;
    }

    /**
     * Unlike onItemClicked, this uses the peer's own online flag, which update3PackDashboard sets,
     * and it ignores clicks before the first snapshot or on peers without a MAC.
     */
    @Override
    public void onPeerClicked(PojoPeer peer) {
        if (mRouterDashboard != null && peer.macAddress() != null) {
            if (peer.isOnline()) {
                mBus.post(new NavigationEvent(NavigationEvent.OPEN_DEVICE_BY_UBNTDEVICE, new UbntDevice().with(peer), null));
            } else {
                mBus.post(new NavigationEvent(NavigationEvent.OPEN_OFFLINE_EXTENDER_BY_MAC, peer.macAddress(), peer.platformName()));
            }
        }
    }

    /**
     * Cancels a test still running before starting a new one, so only one speed test subscription
     * is kept. Its results are not handled here.
     */
    private void startSpeedTest() {
        RouterActivity activity = (RouterActivity) getActivity();
        if (activity == null) {
            return;
        }
        Router router = activity.getRouter();
        if (router == null) {
            return;
        }
        if (mSpeedTestSubscription != null && !mSpeedTestSubscription.isUnsubscribed()) {
            mSpeedTestSubscription.unsubscribe();
            mSpeedTestSubscription = null;
        }
        mSpeedTestSubscription = router.observeSpeedTestNew(false, false, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(pojoSpeedTest -> {
                }, error -> {
                }, () -> {
                });
    }

    /**
     * Update listener stored on each throughput TextView; it writes the formatted speed and keeps
     * the last animated value as the start point for the next animation.
     */
    private static class AnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        private float mCurrentValue;

        private final TextView mTextView;

        AnimatorListener(TextView textView) {
            mTextView = textView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            mCurrentValue = value;
            mTextView.setText(StringUtils.formatSpeed(value));
        }
    }
}
