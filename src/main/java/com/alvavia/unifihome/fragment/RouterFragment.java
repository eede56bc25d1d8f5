/*
 * Shows a router's dashboard screen. It polls the router for its dashboard, nearby unadopted
 * devices, proto clients, VPN clients and local RSSI, merges them, and draws either a fixed
 * dashboard layout or a list, along with status, throughput, uptime and client-count views.
 * loadData zips five observables and stores the merged results in the fields mRouterDashboard,
 * mStandaloneExtenders, mVPNClients and mRssiLocal. On the main thread it then calls update() and
 * onStandaloneExtenders(), which render from those fields. Polling repeats five seconds after each
 * completion until unsubscribe() runs on pause or on SessionDisconnected, and SessionConnected
 * starts it again. Clicks and bus events become NavigationEvent or OpenSettingsPageEvent posts, or
 * factory-pairing accept and reject calls on the Router taken from the host RouterActivity.
 */
package com.alvavia.unifihome.fragment;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.analytics.AnalyticsService;
import com.alvavia.unifihome.dashboard.DashboardHolder;
import com.alvavia.unifihome.dashboard.DashboardHolderCallback;
import com.alvavia.unifihome.dashboard.StandaloneDashboardHolder;
import com.alvavia.unifihome.dashboard.StandardDashboardHolder;
import com.alvavia.unifihome.dashboard.list.DashboardListAdapter;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.NavigationEvent;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.json.FactoryPairingState;
import com.alvavia.unifihome.network.json.GeoIpAnswer;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.msgpack.option.InetStatus;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.network.pojo.PojoProtoClient;
import com.alvavia.unifihome.network.pojo.PojoProtoClientsList;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.util.Preferences;
import com.alvavia.unifihome.util.StringUtils;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RouterFragment extends UbntFragment implements SwipeRefreshLayout.OnRefreshListener, RouterFragmentInterface, DashboardListAdapter.OnItemClickListener, DashboardHolderCallback {
	/**
	 * Fragment-manager tag for the adoption dialog; isAdoptionDialogShown looks it up so that a
	 * second dialog is never stacked on the first.
	 */
	private static final String TAG_ADOPTION_DIALOG = "adoptionDialog";

    /**
     * Attaches the given arguments, though no code in this class reads them; state comes from the
     * host RouterActivity instead.
     */
    public static RouterFragment newInstance(Bundle args) {
		RouterFragment fragment = new RouterFragment();
        fragment.setArguments(args);
        return fragment;
    }


	/**
	 * VPN clients from the last poll, sorted by last-seen time. loadData rewrites it under a lock
	 * on itself, posts this same instance on the bus and hands it to the list adapter.
	 */
	private final ArrayList<RtClient> mVPNClients = new ArrayList<>();

	/**
	 * Geo answers keyed by public IP. onVpnClientsArrived fills it asynchronously, and the next
	 * poll copies the answers onto clients; entries are never removed here.
	 */
	private HashMap<String, GeoIpAnswer> mGeoCache = new HashMap<>();

	// Most recently seen first; clients without a last-seen time go last
	private Comparator<? super RtClient> mVPNClientComparatorByLastSeen = (lhs, rhs) -> {
		if (lhs.lastSeen() == null) {
			return (rhs.lastSeen() == null) ? 0 : 1;
		}
		if (rhs.lastSeen() == null) {
			return -1;
		}
		// Equal times also return -1. For example, lastSeen 100 against 50 gives -1, so the client
		// seen at 100 sorts first.
		return lhs.lastSeen() >= rhs.lastSeen() ? -1 : 1;
	};

	/**
	 * Unadopted devices found by the last poll, built in loadData; it stays null until the first
	 * poll completes.
	 */
	private List<UbntDevice> mStandaloneExtenders;

	/**
	 * Assigned only once, so the mesh-point-found snackbar appears at most once per fragment
	 * instance.
	 */
	private Snackbar mSnackbarExtenderSetup;

	/**
	 * Copied from RouterActivity in onAttach; either flag lets a green status flush cached
	 * analytics traces in update.
	 */
	private boolean afterSetup = false;
	private boolean fromDeviceList = false;

	@BindView(R.id.fragment_router_rx)
	TextView mRx;
	@BindView(R.id.fragment_router_tx)
	TextView mTx;
	@BindView(R.id.fragment_router_status)
	TextView mStatus;
	@BindView(R.id.fragment_router_uptime)
	TextView mUptime;
	@BindView(R.id.fragment_router_client_count)
	TextView mClientCount;
	@BindView(R.id.fragment_router_status_update)
	TextView mStatusUpdate;
	@BindView(R.id.fragment_router_container_rx)
	ViewGroup mContainerRx;
	@BindView(R.id.fragment_router_container_diagnose)
	ViewGroup mContainerDiagnose;
	@BindView(R.id.fragment_router_container_tx)
	ViewGroup mContainerTx;
	@BindView(R.id.fragment_router_container_clients)
	ViewGroup mContainerClients;
	@BindView(R.id.fragment_router_container_update)
	ViewGroup mContainerUpdate;

	@BindView(R.id.dashboard_container)
	ViewGroup mDashboardContainer;
	@BindView(R.id.dashboard_list_separator)
	View mDashboardListSeparator;
	@BindView(R.id.dashboard_list)
	RecyclerView mDashboardList;

	private DashboardListAdapter mDashboardAdapter;
	private Router.RouterDashboard mRouterDashboard;
	private StandardDashboardHolder mStandardDashboardHolder;
	private StandaloneDashboardHolder mStandaloneDashboardHolder;
	/**
	 * Layout resource currently inflated into mDashboardContainer; 0 means none, which forces
	 * changeDashboardLayout to inflate.
	 */
	private int mDashboardLayout;
	/**
	 * Holds -1 on non-standalone devices, where loadData supplies that constant.
	 */
	private int mRssiLocal;
	private boolean mIsStandaloneDevice;

	/**
	 * The same spans are reused for mStatusUpdate and for every text set on mStatus.
	 */
	private TextAppearanceSpan mStatusTextAppearance;
	private CalligraphyTypefaceSpan mStatusCalligraphy;
	/**
	 * Active polling subscription; while it is non-null and still subscribed, loadData will not
	 * start a second one.
	 */
	private Subscription mSubscription;
	private Preferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Timber.d("onCreate");
		preferences = UbntApplication.getInstance().getUbntComponent().preferences();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView " + this + " " + savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_router, container, false);
		mUnbinder = ButterKnife.bind(this, view);
		// Reset because the old container is gone. Without this, changeDashboardLayout would skip
		// inflating into the new view when the same layout is chosen again.
		mDashboardLayout = 0;
		setupUi();
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Any other host leaves both flags false.
		if (activity instanceof RouterActivity) {
			afterSetup = ((RouterActivity) activity).isAfterSetup();
			fromDeviceList = ((RouterActivity) activity).isFromDeviceList();
		}
		// The holders get the activity now but are bound to views only later, in
		// changeDashboardLayout.
		mStandardDashboardHolder = new StandardDashboardHolder(activity, this);
		mStandaloneDashboardHolder = new StandaloneDashboardHolder(activity, this);
	}

	private void setupUi() {
		mDashboardList.setLayoutManager(new LinearLayoutManager(getContext()));
		mDashboardAdapter = new DashboardListAdapter();
		mDashboardAdapter.setOnItemClickListener(this);
		mDashboardList.setAdapter(mDashboardAdapter);

		mStatusTextAppearance = new TextAppearanceSpan(getContext(), R.style.Label_DashBoard_Top_Title_End);
		mStatusCalligraphy = TypefaceUtils.getSpan(TypefaceUtils.load(getResources().getAssets(), "fonts/Lato-Bold.ttf"));

		// The update-available label never changes, so it is composed once here, while mStatus is
		// recomposed on every update.
		mStatusUpdate.setText(StringUtils.composeSpannable(getString(R.string.dashboard_update_available_start), getString(R.string.dashboard_update_available_end), mStatusTextAppearance, mStatusCalligraphy));
	}

	@Override
	public void onResume() {
		// Polling is not restarted here; it starts from loadData, for example on SessionConnected.
		Timber.d("onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		Timber.d("onPause");
		// Stops polling and the throughput animations while paused; unsubscribe also clears
		// mSubscription so a later loadData can start again.
		unsubscribe();
		pauseAnimations();
		super.onPause();
	}

	private void unsubscribe() {
		if (mSubscription != null && !mSubscription.isUnsubscribed()) {
			mSubscription.unsubscribe();
		}
		// Cleared even when already unsubscribed, since loadData's guard checks for null.
		mSubscription = null;
	}

	private void pauseAnimations() {
		// animateThroughput stores the animators as view tags. Update listeners are removed before
		// cancelling so the per-view AnimatorListener gets no further values from this animator.
		ValueAnimator anim = (ValueAnimator) mRx.getTag(R.id.tag_anim);

		if (anim != null) {
			anim.removeAllUpdateListeners();
			anim.cancel();
		}

		anim = (ValueAnimator) mTx.getTag(R.id.tag_anim);

		if (anim != null) {
			anim.removeAllUpdateListeners();
			anim.cancel();
		}
	}

	/**
	 * Assumes the host is a RouterActivity and returns null while the fragment has no activity;
	 * every caller checks for that null.
	 */
	private Router getRouter() {
		RouterActivity act = (RouterActivity) getActivity();
		if (act == null) {
			return null;
		} else {
			return act.getRouter();
		}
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
	 * Otto delivers events by class, so the ArrayList that loadData posts reaches this handler
	 * while the fragment is registered. Each public IP missing from mGeoCache starts a lookup, and
	 * the answer is cached on the main thread. The answer is attached to clients on the next poll,
	 * about five seconds later. An IP whose answer has not yet arrived is looked up again on each
	 * post; failures are only logged.
	 */
	@Subscribe
	public void onVpnClientsArrived(ArrayList<RtClient> clients) {
		for (final RtClient client : clients) {
			if (mGeoCache.get(client.publicIp()) == null && client.hasPublicIP()) {
				UbntSsoManager.getInstance().observeLocationByIP(client.publicIp())
					.subscribeOn(Schedulers.io())
					.compose(bindToLifecycle())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(answer -> mGeoCache.put(client.publicIp(), answer),
					ex -> Timber.w(ex, "Geo lookup unsuccessful for " + client.publicIp()));
			}
		}
	}

	/**
	 * Matches MACs case-insensitively against online peers only, so a device listed as offline on
	 * the dashboard can still be offered as new.
	 */
	private boolean dashboardAlreadyContains(Router.RouterDashboard dashboard, String mac) {
		if (dashboard == null) {
			return false;
		}
		for (PojoPeer item : dashboard.peersOnline()) {
			if (item.macAddress().equalsIgnoreCase(mac)) {
				Timber.w("Yes, dashboard already contains active peer: " + mac);
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds five sources, using constants on standalone devices and router queries otherwise,
	 * then zips them into one poll. Extender and proto-client errors fall back to empty results.
	 * An error from rtClients, or from rssiLocal on standalone, reaches the error handler and ends
	 * polling until loadData is called again.
	 */
	@Override
	public void loadData() {
		Router router = getRouter();

		if (router == null) {
			return;
		}

		Observable<List<UbntDevice>> extenders;
		Observable<PojoProtoClientsList> protoClients;
		Observable<Integer> rssiLocal;
		Observable<List<RtClient>> rtClients;

		mIsStandaloneDevice = router.device().standalone();
		if (mIsStandaloneDevice) {
			// no extenders on standalone devices
			extenders = Observable.just(Collections.emptyList());
			// no pending from proto client on standalone
			protoClients = Observable.just(new PojoProtoClientsList(Collections.emptyMap()));
			rssiLocal = router.getSession().getClusterNodeInterface().getExtenderRssiLocal();
			// no VPN clients on standalone
			rtClients = Observable.just(Collections.emptyList());

		} else {
			// A failed scan becomes an empty list, so the poll continues without discovered
			// extenders.
			extenders = mWifiDiscovery.observeExtenders().onErrorReturn((ex)-> {
				Timber.w(ex, "Error during extenders retrieval");
				return Collections.emptyList();
			});
			protoClients = router.observeProtoClients()
				.onErrorReturn((ex)-> new PojoProtoClientsList(Collections.emptyMap()));
			// no local rssi for non-standalone devices
			rssiLocal = Observable.just(-1);
			rtClients = router.getRtClients();
		}

		// A failed dashboard fetch yields null here. dashboardAlreadyContains treats a null
		// dashboard as having no online peers, so a dashboard error ends up as a null
		// mRouterDashboard.
		Observable<Router.RouterDashboard> dashboard = router.observeDashboard().onErrorReturn(err -> null);

		// This guard comes after the sources are built, so a call made while polling is running
		// only builds observables and discards them.
		if (mSubscription != null && !mSubscription.isUnsubscribed()) {
			return;
		}

		// zip emits once every source has produced an item. The combiner stores its results in
		// fields and returns null, which the subscriber ignores. When the zipped stream completes,
		// repeatWhen waits five seconds and subscribes to all the sources again, which is what
		// turns this into a poll.
		mSubscription = Observable.zip(extenders, protoClients, dashboard, rtClients, rssiLocal, (discovered, clients, dashboard1, vpnClients, rssiLocal1) -> {
			ArrayList<UbntDevice> discoveredList = new ArrayList<>();
			// Map keys are MAC addresses, and each key is written into its value so that later
			// code can read the MAC from the device itself.
			for (Map.Entry<String, PojoProtoClient> entry : clients.infos().entrySet()) {
				PojoProtoClient device = entry.getValue();
				device.mac(entry.getKey());
				// Only devices of the router's own platform family are offered, whether alien or
				// not.
				if (device.platform().isAlienFamily() != router.isAlienFamily()) {
					continue;
				}
				// Only factory-reset proto clients that are not already online on the dashboard
				// are listed.
				if (device.state() != null &&
					device.state() == PojoProtoClient.ProtoClientState.FACTORY_RESET && !dashboardAlreadyContains(dashboard1, device.mac())) {
					discoveredList.add(new UbntDevice().with(device).macAddress(entry.getKey()));
				}
			}
			// Discovered devices are added after proto clients and deduplicated by MAC ignoring
			// case. So "AA:BB" from proto clients and "aa:bb" from discovery give a single entry,
			// the proto one.
			for (UbntDevice ubntDevice : discovered) {
				if (ubntDevice.platform().isAlienFamily() != router.isAlienFamily()) {
					continue;
				}
				if (!TextUtils.isEmpty(ubntDevice.macAddress()) && !dashboardAlreadyContains(dashboard1, ubntDevice.macAddress())) {
					boolean shouldAdd = true;
					for (UbntDevice deviceFromList : discoveredList) {
						if (ubntDevice.macAddress().equalsIgnoreCase(deviceFromList.macAddress())) {
							shouldAdd = false;
							break;
						}
					}
					if (shouldAdd) {
						discoveredList.add(ubntDevice);
					}
				}
			}
			mStandaloneExtenders = discoveredList;

			// Clearing, refilling, sorting and posting all happen under one lock on the list, so
			// code that locks it sees only a complete list.
			synchronized (mVPNClients) {
				mVPNClients.clear();

				for (final RtClient client : vpnClients) {
					if (client.hasPublicIP()) {
						// Attaches the cached answer, or null if the lookup has not finished yet.
						client.geo(mGeoCache.get(client.publicIp()));
					}
				}

				mVPNClients.addAll(vpnClients);
				Collections.sort(mVPNClients, mVPNClientComparatorByLastSeen);
				// Posts the list itself; onVpnClientsArrived receives it and starts lookups for
				// new IPs.
				mBus.post(mVPNClients);
			}

			mRouterDashboard = dashboard1;
			mRssiLocal = rssiLocal1;

			return null;
		})
			.subscribeOn(Schedulers.io())
			.compose(bindToLifecycle())
			.observeOn(AndroidSchedulers.mainThread())
			.repeatWhen(completed -> completed.delay(5, TimeUnit.SECONDS))
			.subscribe( result -> {
					// Runs on the main thread after each poll; update renders from the fields that
					// were just stored.
					update();
					onStandaloneExtenders();
				},
				ex -> Timber.e(ex, "loadData unsuccessful"),
				() -> {
				});
	}

	/**
	 * Shows the snackbar only when the last poll found unadopted devices and none has been shown
	 * yet.
	 */
	private void onStandaloneExtenders() {
		if (mStandaloneExtenders != null && !mStandaloneExtenders.isEmpty()) {
			if (mSnackbarExtenderSetup == null) {
				mSnackbarExtenderSetup = Snackbar.make(mDashboardContainer, R.string.mesh_point_found_android , Snackbar.LENGTH_LONG);
				mSnackbarExtenderSetup.show();
			}
		}
	}

	/**
	 * Does nothing until a dashboard has arrived, so a poll whose dashboard is null leaves the
	 * previous rendering in place.
	 */
	private void update() {
		Timber.d("update " + mRouterDashboard);

		if (mRouterDashboard == null) {
			return;
		}

		List<PojoPeer> peers = mRouterDashboard.peersOnline();
		int meshPointCount = peers.size() + mRouterDashboard.peersOffline().size();
		// Standalone devices always get the standalone layout. Otherwise the list is used when
		// there are more than two mesh points or anything else to list. For example, 1 online plus
		// 1 offline peer with no new devices or VPN clients makes 2, so the three-pack view is
		// drawn; a third peer switches to the list.
		if (mIsStandaloneDevice) {
			updateStandaloneDashboard();
		}
		else if (meshPointCount > 2 || !(mStandaloneExtenders.isEmpty() && mVPNClients.isEmpty())) {
			updateListDashboard();
		}
		else {
			update3PackDashboard();
		}

		List<PojoPeer> peersPaused = new ArrayList<>();
		for (PojoPeer pojoPeer : peers) {
			if (pojoPeer.isPaused()) {
				peersPaused.add(pojoPeer);
			}
		}
		final boolean hasPausedExtenders = !peersPaused.isEmpty();
		// An update is offered only when the router reports one, the status is neither red nor
		// yellow, and no online peer is paused; otherwise the diagnose container is shown in its
		// place.
		final boolean hasUpdate = mRouterDashboard.isUpdatesAvailable() && mRouterDashboard.status() != InetStatus.INET_STATUS_RED && mRouterDashboard.status() != InetStatus.INET_STATUS_YELLOW && !hasPausedExtenders;
		if (hasUpdate) {
			mContainerUpdate.setVisibility(View.VISIBLE);
			mContainerDiagnose.setVisibility(View.GONE);
		} else {
			mContainerUpdate.setVisibility(View.GONE);
			mContainerDiagnose.setVisibility(View.VISIBLE);
		}

		String mac = getMacAddress();

		// For an alien router with an update, the suggestion is recorded per MAC through
		// preferences; every other case goes to showWhatsNew.
		if (hasUpdate && isAlien() && mac != null && preferences.shouldSuggestAlienUpdate(mac)) {
			suggestUpdate(mac);
		} else {
			showWhatsNew();
		}

		mClientCount.setText(String.valueOf(mRouterDashboard.clientCount()));

		// Throughput animates only when performance info is present; otherwise the labels keep
		// their last values.
		if (mRouterDashboard.performanceInfo() != null) {
			animateThroughput(mRx, mRouterDashboard.performanceInfo().rx());
			animateThroughput(mTx, mRouterDashboard.performanceInfo().tx());
		}

		PojoPeer main = mRouterDashboard.mainDevice();

		if (main != null) {
			mUptime.setText(StringUtils.getDurationString(main.uptime(), getResources()));
		}
		// Both views are made clickable again on each update, and are disabled below only while
		// extenders are paused.
		mContainerDiagnose.setClickable(true);
		mUptime.setClickable(true);
		// Flushes the cached analytics traces on every green poll after setup, or when the screen
		// was opened from the device list.
		if ((afterSetup || fromDeviceList) && mRouterDashboard.status() == InetStatus.INET_STATUS_GREEN) {
			AnalyticsService.sendCachedTraceEntries();
		}
		if (mRouterDashboard.status() == InetStatus.INET_STATUS_RED) {
			changeStatusText(getString(R.string.dashboard_status_has_issues_start), getString(R.string.dashboard_status_has_issues_end), R.color.ubnt_new3_red2);
		} else if (hasPausedExtenders) {
			mContainerDiagnose.setClickable(false);
			mUptime.setClickable(false);
			// A single paused extender is shown by name, while several are shown as a count (two
			// paused gives "2"). getQuantityString picks the plural form from that count.
			final String extendersShortlist = peersPaused.size() == 1 ? peersPaused.get(0).name() :
				peersPaused.size() + "";
			changeStatusText(
				(getResources().getQuantityString(R.plurals.dashboard_meshpoints_paused_android, peersPaused.size(), extendersShortlist) + " %@"),
				getString(R.string.dashboard_mp_paused), R.color.ubnt_new3_red2);
		} else {
			changeStatusText(getString(R.string.dashboard_status_great_start), getString(R.string.dashboard_status_great_end), R.color.ubnt_new3_green3);
		}

		// Only the first pending pairing is handled per update. If the activity lacks window
		// focus, no dialog is shown and the next poll tries again.
		if (mRouterDashboard.factoryPairingStateMapWrapper() != null) {
			for(String key : mRouterDashboard.factoryPairingStateMapWrapper().factoryPairingStateMap().keySet()) {
				FactoryPairingState state = mRouterDashboard.factoryPairingStateMapWrapper().factoryPairingStateMap().get(key);
				if (state != null && state.isPending()) {
					if (getActivity() != null && getActivity().hasWindowFocus()) {
						showAdoptionDialog(key);
					}
					// only the first pending pairing is handled
					break;
				}
			}
		}
	}

	/**
	 * Returns early while a dialog with this tag exists, so repeated polls show at most one.
	 */
	private void showAdoptionDialog(String mac) {
		if (isAdoptionDialogShown()) {
			return;
		}
		TeleportAdoptionDialogFragment dialog = TeleportAdoptionDialogFragment.createInstance(mac);
		FragmentActivity act = getActivity();
		if (act != null) {
			dialog.show(act.getSupportFragmentManager(), TAG_ADOPTION_DIALOG);
		}
	}

	private boolean isAdoptionDialogShown() {
		FragmentActivity act = getActivity();
		if (act != null) {
			Fragment dialog = act.getSupportFragmentManager().findFragmentByTag(TAG_ADOPTION_DIALOG);
			return dialog != null;
		}
		return false;
	}

	/**
	 * Skipped when detached, because the colour lookup needs a context.
	 */
	private void changeStatusText(String startString, String endString, int colorResId) {
		if (getContext() != null) {
			ForegroundColorSpan fcSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorResId));
			mStatus.setText(StringUtils.composeSpannable(startString, endString, mStatusTextAppearance, mStatusCalligraphy, fcSpan));
		}
	}

	/**
	 * List mode hides the fixed layouts and gives the adapter the dashboard, the new devices and
	 * the VPN clients.
	 */
	private void updateListDashboard() {
		mDashboardContainer.setVisibility(View.GONE);
		mDashboardListSeparator.setVisibility(View.VISIBLE);
		mDashboardList.setVisibility(View.VISIBLE);

		mDashboardAdapter.update(mRouterDashboard, mStandaloneExtenders, mVPNClients);
	}

	/**
	 * Switches to the standalone layout if needed, then feeds it the main device and the local
	 * RSSI.
	 */
	private void updateStandaloneDashboard() {
		if (mRouterDashboard == null) {
			return;
		}

		changeDashboardLayout(R.layout.view_dashboard_standalone, mStandaloneDashboardHolder);

		PojoPeer main = mRouterDashboard.mainDevice();

		mStandaloneDashboardHolder.setDevice(main);
		mStandaloneDashboardHolder.setLocalRssi(mRssiLocal);

		mDashboardListSeparator.setVisibility(View.GONE);
		mDashboardList.setVisibility(View.GONE);
		mDashboardContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws the main device with up to two extenders, taking online peers first and then offline
	 * ones, and marks each extender as online or not.
	 */
	private void update3PackDashboard() {
		if (mRouterDashboard == null) {
			return;
		}

		boolean isNormal = true;

		PojoPeer router = mRouterDashboard.mainDevice();

		List<PojoPeer> peers = new ArrayList<>();
		peers.addAll(mRouterDashboard.peersOnline());
		peers.addAll(mRouterDashboard.peersOffline());
		PojoPeer extender_1 = null;

		if (peers.size() > 0) {
			extender_1 = peers.get(0);
			// Sets isOnline from membership in peersOnline; onPeerClicked later reads this flag.
			extender_1.isOnline(mRouterDashboard.peersOnline().contains(extender_1));
		}

		PojoPeer extender_2 = null;

		if (peers.size() > 1) {
			extender_2 = peers.get(1);
			extender_2.isOnline(mRouterDashboard.peersOnline().contains(extender_2));
		}

		// Exactly one peer uses the single-extender layout. Zero or two peers fall to the other
		// branch; with zero, both extenders stay null and the normal layout is used.
		if (peers.size() == 1) {
			changeDashboardLayout(R.layout.view_dashboard_single_mp, mStandardDashboardHolder);
			mStandardDashboardHolder.setSingleExtender(extender_1);
		} else {
			if (router != null) {
				String extender_1_masterMac = extender_1 == null ? null : extender_1.masterPeer();
				String extender_2_masterMac = extender_2 == null ? null : extender_2.masterPeer();

				// A chain is found when one extender's master is the other's MAC. If E2's master
				// is E1, the order is kept; if E1's master is E2, the two are swapped, so
				// setTwoExtenders always gets the extender nearer the router first. Without a main
				// device, chain detection is skipped.
				if (extender_1 != null && extender_1.macAddress().equals(extender_2_masterMac)) {
					isNormal = false;
					Timber.d("mesh R <- E1 <- E2");
				} else if (extender_2 != null && extender_2.macAddress().equals(extender_1_masterMac)) {
					isNormal = false;
					PojoPeer item = extender_1;
					extender_1 = extender_2;
					extender_2 = item;
					Timber.d("mesh R <- E2 <- E1");
				}
			}

			if (isNormal) {
				Timber.d("mesh E1 -> R <- E2");
			}

			if (isNormal) {
				changeDashboardLayout(R.layout.view_dashboard_normal, mStandardDashboardHolder);
			} else {
				changeDashboardLayout(R.layout.view_dashboard_mesh, mStandardDashboardHolder);
			}

			mStandardDashboardHolder.setTwoExtenders(extender_1, extender_2);
		}

		if (router != null) {
			mStandardDashboardHolder.setRouter(router);
		}

		mDashboardListSeparator.setVisibility(View.GONE);
		mDashboardList.setVisibility(View.GONE);
		mDashboardContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Re-inflates only when the layout changes, so the holder keeps its bound views across polls.
	 * The old child is removed, the new one is bound to the holder before it is added, and the
	 * resource id is remembered.
	 */
	private void changeDashboardLayout(int resId, DashboardHolder dh) {
		if (mDashboardLayout != resId) {
			View dashboard = null;

			if (mDashboardContainer.getChildCount() > 0) {
				dashboard = mDashboardContainer.getChildAt(0);
			}

			if (dashboard != null) {
				mDashboardContainer.removeView(dashboard);
			}

			dashboard = LayoutInflater.from(getContext()).inflate(resId, mDashboardContainer, false);

			DashboardLayoutCoordinator.apply(dashboard);

			dh.bind(dashboard);

			mDashboardContainer.addView(dashboard);

			mDashboardLayout = resId;
		}
	}

	private static final FloatEvaluator ANIM_EVALUATOR = new FloatEvaluator();
	private static final Interpolator ANIM_INTERPOLATOR = new AccelerateDecelerateInterpolator();

	/**
	 * Animates a rate label from where its last animation stopped to the new rate over four
	 * seconds. The listener is kept per view in a tag and remembers the last shown value. For
	 * example, if an earlier run reached 3.2 when a poll brings 5, the new run goes from 3.2 to 5;
	 * the first run starts from 0.
	 */
	private void animateThroughput(TextView target, float targetRate) {
		ValueAnimator rateAnimator = (ValueAnimator) target.getTag(R.id.tag_anim);
		AnimatorListener rateAnimatorListener = (AnimatorListener) target.getTag(R.id.tag_anim_listener);

		// The running animator is cancelled first so two animators never drive the same label.
		if (rateAnimator != null) {
			rateAnimator.removeAllUpdateListeners();
			rateAnimator.cancel();
		}

		if (rateAnimatorListener == null) {
			rateAnimatorListener = new AnimatorListener(target);
			target.setTag(R.id.tag_anim_listener, rateAnimatorListener);
		}

		rateAnimator = ValueAnimator.ofFloat(rateAnimatorListener.mCurrentValue, targetRate);
		rateAnimator.setEvaluator(ANIM_EVALUATOR);
		rateAnimator.setInterpolator(ANIM_INTERPOLATOR);
		rateAnimator.addUpdateListener(rateAnimatorListener);
		rateAnimator.setDuration(4000);
		rateAnimator.start();

		target.setTag(R.id.tag_anim, rateAnimator);
	}

	@Override
	public void onItemClicked(RtClient client) {
		mBus.post(new NavigationEvent(80, client, null));
	}

	@Override
	public void onItemClicked(PojoPeer device) {
		if (device == null) {
			return;
		}

		if (device.isRouter()) {
			mBus.post(new NavigationEvent(10, null, null));
		}

		if (device.isExtender()) {
			if (mRouterDashboard != null && mRouterDashboard.peersOffline() != null && mRouterDashboard.peersOnline().contains(device)) {
				mBus.post(new NavigationEvent(12, new UbntDevice().with(device), null));
			} else {
				mBus.post(new NavigationEvent(31, device.macAddress(), device.platformName()));
			}
		}
	}

	@Override
	public void onItemClicked(UbntDevice device) {
		mBus.post(new NavigationEvent(1, device, null));
	}

	@Override
	public void onRouterClicked() {
		this.emitOpenDeviceEvent(10);
	}

	@Override
	public void onExtenderClicked() {
		this.emitOpenDeviceEvent(30);
	}

	private boolean isMainDeviceMacDefined() {
		return (mRouterDashboard != null && mRouterDashboard.mainDevice() != null && mRouterDashboard.mainDevice().macAddress() != null);
	}

	/**
	 * Posts only once the dashboard has supplied a main device with a MAC, so clicks made before
	 * the first poll are dropped.
	 */
	private void emitOpenDeviceEvent(int navigationEventType) {
		if (isMainDeviceMacDefined()) {
			mBus.post(new NavigationEvent(navigationEventType, null, null));
		}
	}

	@Override
	public void onRefresh() {
	}

	public void onRefreshDone() {
	}

	/**
	 * Rx and Tx post the same event type, as do diagnose and uptime; update makes the last two
	 * unclickable while extenders are paused.
	 */
	@OnClick(R.id.fragment_router_container_clients)
	public void onClientsClicked() {
		mBus.post(new NavigationEvent(20, null, null));
	}

	@OnClick(R.id.fragment_router_container_rx)
	public void onRxClicked() {
		mBus.post(new NavigationEvent(21, null, null));
	}

	@OnClick(R.id.fragment_router_container_tx)
	public void onTxClicked() {
		mBus.post(new NavigationEvent(21, null, null));
	}


	@OnClick(R.id.fragment_router_container_diagnose)
	public void onDiagnoseClicked() {
		mBus.post(new NavigationEvent(22, null, null));
	}

	@OnClick(R.id.fragment_router_uptime)
	public void onUptimeClicked(){
		mBus.post(new NavigationEvent(22, null, null));
	}
	@OnClick(R.id.fragment_router_container_update)
	public void onUpdateClicked() {
		Timber.e("UPGRATE rou");
		mBus.post(new OpenSettingsPageEvent().page(6));
	}

	/**
	 * Update listener kept per label; mCurrentValue survives cancellation, so the next animation
	 * starts from the last shown rate.
	 */
	private static class AnimatorListener implements ValueAnimator.AnimatorUpdateListener {
		private float mCurrentValue;
		private TextView mTextView;

		AnimatorListener(TextView textView) {
			mTextView = textView;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			mCurrentValue = (Float) animation.getAnimatedValue();
			mTextView.setText(StringUtils.formatSpeed(mCurrentValue));
		}
	}


	/**
	 * A new session restarts polling, and a lost session stops it.
	 */
	@Subscribe
	public void onSessionConnected(SessionConnected sessionConnected) {
		loadData();
	}

	@Subscribe
	public void onSessionDisonnected(SessionDisconnected sessionDisonnected) {
		unsubscribe();
	}

	private void showWhatsNew() {
		getActivity();
		preferences.shouldShowWhatsNew();
	}

	private void suggestUpdate(String routerId) {
		preferences.alienUpdateSuggested(routerId);
	}

	/**
	 * Receives the adoption dialog's answer and accepts or rejects factory pairing for that MAC.
	 * The result is ignored, errors are only logged, and the call is not tied to the fragment
	 * lifecycle.
	 */
	@Subscribe
	public void onTeleportPair(TeleportAdoptionDialogFragment.TeleportAdoption dialog) {
		Router router = getRouter();
		if (router == null) {
			return;
		}

		Observable<?> backendQuery;
		if (dialog.pair()) {
			backendQuery = router.acceptFactoryPairing(dialog.mac());
		} else {
			backendQuery = router.rejectFactoryPairing(dialog.mac());
		}
		backendQuery.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe( result -> {
				},
				ex -> Timber.d(ex, ""),
				() -> { });
	}


	/**
	 * Uses the isOnline flag that update3PackDashboard set, not a fresh lookup. Peers without a
	 * MAC, and clicks made before a dashboard exists, are ignored.
	 */
	@Override
	public void onPeerClicked(PojoPeer device) {
		if (mRouterDashboard != null) {
			if (device.macAddress() != null) {

				if (device.isOnline()) {
					mBus.post(new NavigationEvent(12, new UbntDevice().with(device), null));
				} else {
					mBus.post(new NavigationEvent(31, device.macAddress(), device.platformName()));
				}
			}
		}

	}
}
