/*
 * Hosts one router's screen. It finds the router among the site's set-up devices, opens a session
 * through routerManager, then shows four bottom-navigation tabs, an account page, and settings or
 * detail pages stacked over the tabs on the back stack. The session is published three ways:
 * mRouter, the router flow, and SessionConnected or SessionDisconnected bus posts. onStart
 * connects and onStop disconnects, so a session lives only while the screen is visible. Fragments
 * navigate by posting bus events, which the @Subscribe handlers turn into openPage calls.
 * updatePagesVisibility and updateTitle recompute which container shows and what the toolbar says
 * from the back-stack count and mAccountShown.
 */
package com.alvavia.unifihome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.databinding.ActivityRouterBinding;
import com.alvavia.unifihome.databinding.ViewToolbarBinding;
import com.alvavia.unifihome.event.NavigationEvent;
import com.alvavia.unifihome.event.OpenClientInfoEvent;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.PickClientRouterEvent;
import com.alvavia.unifihome.event.RouterPINOpenEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.fragment.ConfigureAboutFragment;
import com.alvavia.unifihome.fragment.ConfigureDhcpFragment;
import com.alvavia.unifihome.fragment.ConfigureExtenderFragment;
import com.alvavia.unifihome.fragment.ConfigureGeneralFragment;
import com.alvavia.unifihome.fragment.ConfigureNetworkFragment;
import com.alvavia.unifihome.fragment.ConfigurePortForwardingFragment;
import com.alvavia.unifihome.fragment.ConfigureRouterFragment;
import com.alvavia.unifihome.fragment.ConfigureStaticLeaseFragment;
import com.alvavia.unifihome.fragment.ConfigureSupportInfoFragment;
import com.alvavia.unifihome.fragment.ConfigureWifiFragment;
import com.alvavia.unifihome.fragment.DeviceAssignVendorFragment;
import com.alvavia.unifihome.fragment.GamingWizardDialog;
import com.alvavia.unifihome.fragment.OfflineExtenderFragment;
import com.alvavia.unifihome.fragment.PortForwardingsFragment;
import com.alvavia.unifihome.fragment.RouterEnterPINFragment;
import com.alvavia.unifihome.fragment.RouterListFragment;
import com.alvavia.unifihome.fragment.SetupExtendersListFragment;
import com.alvavia.unifihome.fragment.StaticLeasesFragment;
import com.alvavia.unifihome.fragment.ToolbarCustomizer;
import com.alvavia.unifihome.fragment.UpdateFragment;
import com.alvavia.unifihome.fragment.wifi.settings.advanced.ConfigureWiFiAdvancedSettingsFragment;
import com.alvavia.unifihome.login.LoginActivity;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.discovery.Version1Packet;
import com.alvavia.unifihome.network.error.UbntError;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.pojo.FingerprintEntry;
import com.alvavia.unifihome.network.pojo.PojoDhcpStaticLease;
import com.alvavia.unifihome.network.pojo.PojoPortForwarding;
import com.alvavia.unifihome.network.sso.UbntSsoDevice;
import com.alvavia.unifihome.ui.account.AccountFragment;
import com.alvavia.unifihome.ui.account.AccountViewModel;
import com.alvavia.unifihome.ui.client.ClientDetailsFragment;
import com.alvavia.unifihome.ui.dashboard.router.RouterFragment;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesDialog;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesViewModel;
import com.alvavia.unifihome.ui.device.discovery.UnsupportedDeviceConfigurationFragment;
import com.alvavia.unifihome.ui.devices.DevicesFragment;
import com.alvavia.unifihome.ui.groups.add.AddGroupFragment;
import com.alvavia.unifihome.ui.groups.group.GroupFragment;
import com.alvavia.unifihome.ui.guest.GuestTabFragment;
import com.alvavia.unifihome.ui.guest.network.configure.ConfigureGuestNetworkFragment;
import com.alvavia.unifihome.ui.guest.teleport.client.TeleportClientFragment;
import com.alvavia.unifihome.ui.iot.IotDashboardFragment;
import com.alvavia.unifihome.ui.setup.device.SetupExtenderActivity;
import com.alvavia.unifihome.ui.status.HealthTabFragment;
import com.alvavia.unifihome.ui.toolbar.ToolbarHolder;
import com.alvavia.unifihome.util.ActivityUtil;
import com.alvavia.unifihome.util.Address;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.Preferences;
import com.alvavia.unifihome.view.DropdownManager;
import com.alvavia.unifihome.view.ProgressOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import hu.akarnokd.rxjava3.interop.RxJavaInterop;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlinx.coroutines.rx3.RxConvertKt;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Host of one router: the bottom navigation tabs (dashboard, devices, health, guest), the account
 * page, and every settings or detail page that the fragments ask for on the bus. It holds the Router
 * session for its fragments, both as {@link #getRouter()} and through RouterManager's routerFlow.
 */
@AndroidEntryPoint
public class RouterActivity extends Hilt_RouterActivity implements RouterActivityInterface,
        ToolbarHolder.WithDropdown, ToolbarHolder.WithProfile, DropdownManager.DropdownHostActivity {

    /**
     * Intent extra keys written by startAsTop and read by parseIntent. Both sides use these
     * constants, so renaming one key changes both.
     */
    private static final String EXTRA_MAC_ADDRESS = "EXTRA_MAC_ADDRESS";
    private static final String EXTRA_NAME = "EXTRA_NAME";
    private static final String EXTRA_PLATFORM_NAME = "EXTRA_PLATFORM_NAME";
    private static final String EXTRA_SETUP_UUID = "EXTRA_SETUP_UUID";
    private static final String EXTRA_FROM_DEVICE_LIST = "EXTRA_FROM_DEVICE_LIST";

    /**
     * Bundle keys for the selected tab and whether the account page was open. onSaveInstanceState
     * writes them and onCreate restores them.
     */
    private static final String STATE_TAB = "STATE_TAB";
    private static final String STATE_ACCOUNT_SHOWN = "STATE_ACCOUNT_SHOWN";

    /**
     * Tag under which the gaming wizard is shown. showGamingWizard looks it up so that a second
     * wizard is never stacked on the first.
     */
    private static final String TAG_GAMING_WIZARD = "gaming_wizard_dialog";

    /**
     * Ties the LoginActivity result in onActivityResult to a pending remote-access registration.
     * Other request codes are passed through untouched.
     */
    private static final int REQUEST_CODE_LOGIN_AND_REGISTER = 7001;

    /**
     * How long the router is searched for in the site's device list before the screen gives up and
     * offers to search for devices.
     */
    private static final long FIND_ROUTER_TIMEOUT_SECONDS = 30;

    /**
     * Bottom navigation tabs. Each name doubles as its fragment tag, so
     * findFragmentByTag(tab.name()) finds the tab's fragment again, even after recreation.
     */
    private enum Tab {
        DASHBOARD,
        DEVICES,
        HEALTH,
        GUEST
    }

    @Inject
    Preferences preferences;

    @Inject
    PasswordManager passwordManager;

    @Inject
    AmplifiManager amplifiManager;

    @Inject
    DiscoveredDevicesViewModel.Factory discoveredDevicesViewModelFactory;

    /**
     * Null until onCreate inflates the layout. getToolbarBinding, updateTitle and the toolbar
     * getters check it.
     */
    private ActivityRouterBinding binding;
    private DropdownManager dropdownManager;
    private AccountViewModel accountViewModel;
    private DiscoveredDevicesViewModel discoveredDevicesViewModel;

    /**
     * Identity of the router to show. It comes from the intent, is completed from the remembered
     * values in onCreate, and is overwritten with the connected device's values in
     * onRouterConnected.
     */
    private String mMacAddress;
    private String mName;
    private String mPlatformName;
    private String mSetupUuid;
    private boolean mFromDeviceList;

    /**
     * Current session, null while disconnected. onRouterLost relies on the null to post
     * SessionDisconnected only once per session.
     */
    private Router mRouter;
    /**
     * Non-null and subscribed while a search or session is running. connectRouter returns early in
     * that state, so repeated calls never open a second session.
     */
    private Subscription mRouterSubscription;
    private Subscription mDiscoverySubscription;
    /**
     * Latest local discovery result, replaced as a whole on every emission. findLocalPacketByMAC
     * and findLocalPacketByIP search it.
     */
    private List<Version1Packet> mLocalPackets = new ArrayList<>();
    /**
     * Rx3 subscriptions made in onStart. onStop clears rather than disposes the container, so it
     * accepts new subscriptions on the next onStart.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private Tab mCurrentTab = Tab.DASHBOARD;
    private boolean mAccountShown = false;
    /**
     * True between onPause and onResume. mProgressAnimationListener reads it to skip navigation
     * while the screen is in the background.
     */
    private boolean mIsPaused = false;
    /**
     * Set when a login for registration finishes before a session exists. onRouterConnected then
     * registers the router and resets the flag.
     */
    private boolean mRegisterWhenConnected = false;

    /**
     * Set by pages through setScanningDfsChannels and reset to false when onBackPressed pops a
     * page.
     */
    private boolean scanningDfsChannels = false;
    /**
     * Reported by fragments through setAdditionalGhzAvailable and returned unchanged by
     * getAdditionalGhzAvailable.
     */
    private boolean additionalRadioAvailable = false;

    /**
     * Starts the router screen for the router with the given MAC address. Name and platform may be
     * null; the last remembered ones are used then. setupUuid is set only right after a setup.
     * fromDeviceList tells that the user picked the router in the device list. With finishCaller the
     * calling activity is finished as well.
     */
    public static void startAsTop(Activity activity, String macAddress, String name, String platformName,
                                  String setupUuid, boolean fromDeviceList, boolean finishCaller) {
        Intent intent = ActivityUtil.startAsTopIntent(activity, RouterActivity.class);
        intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PLATFORM_NAME, platformName);
        intent.putExtra(EXTRA_SETUP_UUID, setupUuid);
        intent.putExtra(EXTRA_FROM_DEVICE_LIST, fromDeviceList);
        // startAndFinish also finishes the caller. onDeviceFromDropdownClick passes true, so
        // switching routers replaces this screen instead of stacking a second one.
        if (finishCaller) {
            ActivityUtil.startAndFinish(activity, intent);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public ViewToolbarBinding getToolbarBinding() {
        // Returns null until onCreate has inflated the binding.
        return binding != null ? binding.toolbar : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // parseIntent reads only the intent, so it can run before super.onCreate. amplifiManager
        // and the other injected fields used below are only set during super.onCreate, by the Hilt
        // base.
        parseIntent();

        super.onCreate(savedInstanceState);

        // A router started with its MAC alone (splash) takes the remembered name and platform.
        if (mMacAddress != null && mMacAddress.equalsIgnoreCase(amplifiManager.getLast())) {
            if (mName == null) {
                mName = amplifiManager.getLastName();
            }
            if (mPlatformName == null) {
                mPlatformName = amplifiManager.getLastPlatform();
            }
        }
        // mRouter is still null here, so the title is the name, else the MAC, else an empty
        // string, as getRouterName resolves it.
        mTitle = getRouterName().toString();

        binding = ActivityRouterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        discoveredDevicesViewModel = new ViewModelProvider(this,
                DiscoveredDevicesViewModel.provideFactory(discoveredDevicesViewModelFactory, true))
                .get(DiscoveredDevicesViewModel.class);

        // Restored before setupUi and updatePagesVisibility so that the tab and account page come
        // back as they were. Tab.valueOf accepts the string because only onSaveInstanceState
        // writes STATE_TAB, using a Tab name.
        if (savedInstanceState != null) {
            mCurrentTab = Tab.valueOf(savedInstanceState.getString(STATE_TAB, Tab.DASHBOARD.name()));
            mAccountShown = savedInstanceState.getBoolean(STATE_ACCOUNT_SHOWN, false);
        }

        setupUi();

        // Runs only on a fresh start. On recreation the FragmentManager has already restored the
        // tab fragments under their tag names, hidden state included.
        if (savedInstanceState == null) {
            showTab(mCurrentTab);
        }
        // Called on both paths, because the back stack and mAccountShown may already be restored
        // and the containers must match them.
        updatePagesVisibility();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mMacAddress = intent.getStringExtra(EXTRA_MAC_ADDRESS);
            mName = intent.getStringExtra(EXTRA_NAME);
            mPlatformName = intent.getStringExtra(EXTRA_PLATFORM_NAME);
            mSetupUuid = intent.getStringExtra(EXTRA_SETUP_UUID);
            mFromDeviceList = intent.getBooleanExtra(EXTRA_FROM_DEVICE_LIST, false);
        }
    }

    @Override
    protected void setupUi() {
        setupToolbar();

        // The dropdown lists the site's set-up devices. The Rx1 stream is bridged to Rx3 and then
        // to a Kotlin Flow, which is the form DropdownManager takes.
        dropdownManager = new DropdownManager(this, binding.dropdownListContainer,
                binding.toolbar.dbToolbarDevices,
                RxConvertKt.asFlow(RxJavaInterop.toV3Observable(mSiteManager.observeSetupDoneList())));

        // Returning false for an id with no tab keeps the bottom navigation from marking that item
        // as selected.
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            Tab tab = tabForItem(item.getItemId());
            if (tab != null) {
                showTab(tab);
            }
            return tab != null;
        });

        // The unable-to-locate page's main action leaves for the site screen, started as top.
        binding.widgetUnableLocateDevice.setMainActionClickListener(view -> {
            SiteActivity.startAsTop(this);
            return Unit.INSTANCE;
        });

        // Every push or pop of a page changes which container is visible and which fragment
        // supplies the title, so both are recomputed here.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            updatePagesVisibility();
            updateTitle();
        });

        // The status overlay gets its image and texts without animation here. openExtender only
        // fades it in, and onResume hides it again.
        binding.activityRouterStatusOverlay.setBackgroundImage(R.drawable.amplifi_logo_circle);
        binding.activityRouterStatusOverlay.setTitleNoAnimation(R.string.all_generic_please_wait_android);
        binding.activityRouterStatusOverlay.setSubtitleNoAnimation(R.string.label_new_connecting_to_extender_android);

        invalidateToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Local discovery runs only between onStart and onStop. Packets are assigned on the main
        // thread, so the lookup methods called from the UI always see one whole list.
        mDiscoverySubscription = mUbntDiscovery.observerUbntDiscovery()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packets -> mLocalPackets = packets,
                        e -> Timber.w(e, "Local discovery failed"));

        // Each view-model event is observed on the main thread because the subscribers start
        // activities or show dialogs.
        mDisposables.add(accountViewModel.getLoginEvent()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unit -> startActivity(new Intent(this, LoginActivity.class))));
        mDisposables.add(accountViewModel.getShowLogoutEvent()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unit -> showLogOutPopUp()));
        mDisposables.add(accountViewModel.getLogoutEvent()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unit -> logOut()));
        mDisposables.add(discoveredDevicesViewModel.getToggleDiscoveredDevicePopUpRx()
                .subscribe(this::toggleDiscoveredDevicesPopUp));
        mDisposables.add(discoveredDevicesViewModel.getStartSetupEventRx()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::startSetup));

        // Connect after the subscriptions are in place. The session reopens each time the screen
        // becomes visible.
        connectRouter();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPaused = false;
        // Clears the status overlay left faded in by openExtender when the user comes back from
        // the extender screen.
        hideOverlay();
        updateTitle();
    }

    @Override
    public void onPause() {
        mIsPaused = true;
        binding.viewAnimatorStatusProgressContentStatusProgress.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Closes the session on every stop. If a router was connected, disconnectRouter also posts
        // SessionDisconnected.
        disconnectRouter();
        if (mDiscoverySubscription != null) {
            mDiscoverySubscription.unsubscribe();
            mDiscoverySubscription = null;
        }
        // clear() disposes the current subscriptions but leaves the container usable for the next
        // onStart.
        mDisposables.clear();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(STATE_TAB, mCurrentTab.name());
        outState.putBoolean(STATE_ACCOUNT_SHOWN, mAccountShown);
        super.onSaveInstanceState(outState);
    }

    // region Router session

    /**
     * Finds the router among the site's devices (local or remote), then opens its session with the
     * stored credentials. A failed login asks for the password; a router that is not found shows
     * the unable-to-locate page.
     */
    public void connectRouter() {
        // A running search or session is kept. After completion or an error the subscription
        // reports unsubscribed, which lets askForPassword's retry start a fresh one.
        if (mRouterSubscription != null && !mRouterSubscription.isUnsubscribed()) {
            return;
        }
        // Without a MAC there is nothing to search for, so the unable-to-locate page is shown at
        // once and no subscription is made.
        if (mMacAddress == null) {
            showUnableToLocate();
            return;
        }
        showStatus();

        // first() takes only the first matching device, and timeout turns a device that does not
        // appear within 30 seconds into an error. flatMap then switches from the device stream to
        // the router session stream, all subscribed on the io scheduler.
        mRouterSubscription = mSiteManager.observeSetupDoneDevice(mMacAddress)
                .first()
                .timeout(FIND_ROUTER_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .flatMap(device -> {
                    // Stored credentials are attached to the device before the session opens.
                    // After askForPassword stores a new password, the retry picks it up here.
                    device.credentials(passwordManager.getCredentials(device.macAddress()));
                    return routerManager.observeRouter(device);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Router>() {
                    @Override
                    public void onCompleted() {
                        // A session stream that ends without an error is treated as a lost router.
                        Timber.d("Router session completed");
                        onRouterLost();
                        showUnableToLocate();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "Router session failed");
                        onRouterLost();
                        // Only an authentication failure asks for the password. Every other error,
                        // the search timeout included, shows the unable-to-locate page.
                        if (e instanceof UbntError && ((UbntError) e).getErrorCode() == UbntError.ERROR_AUTH_FAILED) {
                            askForPassword();
                        } else {
                            showUnableToLocate();
                        }
                    }

                    @Override
                    public void onNext(Router router) {
                        // Each emission from the session stream goes through onRouterConnected,
                        // replacing mRouter and posting SessionConnected again.
                        onRouterConnected(router);
                    }
                });
    }

    /**
     * Unsubscribing ends the stream without onCompleted or onError being called, so onRouterLost
     * is called here directly.
     */
    public void disconnectRouter() {
        if (mRouterSubscription != null) {
            mRouterSubscription.unsubscribe();
            mRouterSubscription = null;
        }
        onRouterLost();
    }

    /**
     * mRouter and the router flow are set before SessionConnected is posted. Subscribers that read
     * getRouter() or the flow on that event already see the new router.
     */
    private void onRouterConnected(Router router) {
        mRouter = router;
        routerManager.getRouterFlow().setValue(router);

        UbntDevice device = router.device();
        // The connected device's values replace the ones from the intent. A null name or platform
        // keeps the earlier value.
        mMacAddress = device.macAddress();
        if (device.friendlyName() != null) {
            mName = device.friendlyName();
        }
        if (device.platform() != null) {
            mPlatformName = device.platform().name();
        }
        // Remembered as the last router. A later start with only this MAC then gets name and
        // platform filled in by onCreate.
        amplifiManager.putLast(mMacAddress);
        amplifiManager.putLastName(mName);
        amplifiManager.putLastPlatform(mPlatformName);

        showContent();
        updateTitle();
        mBus.post(new SessionConnected());
        // A login that finished while disconnected is completed here, once, because the flag is
        // reset first.
        if (mRegisterWhenConnected) {
            mRegisterWhenConnected = false;
            registerRouterToWebRtc();
        }
    }

    private void onRouterLost() {
        // onStop, onCompleted and onError can all reach this method. The null check makes sure
        // SessionDisconnected is posted once per session.
        if (mRouter == null) {
            return;
        }
        mRouter = null;
        routerManager.getRouterFlow().setValue(null);
        mBus.post(new SessionDisconnected());
    }

    private void askForPassword() {
        // Not cancelable, so the dialog ends only through confirm, which retries, or cancel, which
        // shows the unable-to-locate page.
        Dialog.ubntDialog(this)
                .title(R.string.password)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(getString(R.string.password), null, false, (dialog, input) -> {
                })
                .positiveText(R.string.all_alert_confirm)
                .negativeText(R.string.all_action_cancel)
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    TextView inputView = dialog.getInputEditText();
                    // The typed text is stored as the password for the MAC before retrying. The
                    // failed subscription has already ended, so connectRouter does not return
                    // early.
                    passwordManager.putPassword(mMacAddress, inputView != null ? inputView.getText().toString() : "");
                    connectRouter();
                })
                .onNegative((dialog, which) -> showUnableToLocate())
                .show();
    }

    /**
     * Otto calls this for new subscribers. Returning null means no SessionConnected is delivered
     * until a router exists.
     */
    @Produce
    public SessionConnected produceSessionConnected() {
        return mRouter == null ? null : new SessionConnected();
    }

    @Override
    public Router getRouter() {
        return mRouter;
    }

    /**
     * True only when startAsTop was given a setup UUID.
     */
    public boolean isAfterSetup() {
        return mSetupUuid != null;
    }

    public boolean isFromDeviceList() {
        return mFromDeviceList;
    }

    @Nullable
    public Version1Packet findLocalPacketByMAC(String macAddress) {
        if (macAddress == null || mLocalPackets == null) {
            return null;
        }
        // Compares case-insensitively against the packet's hardware address rendered as lowercase,
        // colon-separated text. Packets without a hardware address are skipped, and the first
        // match is returned.
        for (Version1Packet packet : mLocalPackets) {
            if (packet.hwaddr() != null
                    && macAddress.equalsIgnoreCase(Address.getMacAddressStringLowercaseWithCollons(packet.hwaddr()))) {
                return packet;
            }
        }
        return null;
    }

    @Nullable
    public Version1Packet findLocalPacketByIP(String ipAddress) {
        if (ipAddress == null || mLocalPackets == null) {
            return null;
        }
        // Exact string comparison of the IP address. The first matching packet wins, otherwise the
        // result is null.
        for (Version1Packet packet : mLocalPackets) {
            if (ipAddress.equals(packet.ipaddr())) {
                return packet;
            }
        }
        return null;
    }

    // endregion

    // region Remote access (SSO / WebRTC registration)

    /**
     * Registers the router for remote access under the signed-in account, signing in first when
     * there is no account yet.
     */
    public void loginAndRegisterRouterToWebRtc() {
        // A user without an account goes through LoginActivity first, and one who is signed in
        // registers at once.
        onRegisterButtonClick(!mSsoManager.isAuthenticated());
    }

    public void onRegisterButtonClick(boolean showSignUp) {
        if (showSignUp) {
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_CODE_LOGIN_AND_REGISTER);
        } else {
            registerRouterToWebRtc();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login for this request continues. If the session is not up yet,
        // registration waits in mRegisterWhenConnected until onRouterConnected.
        if (requestCode == REQUEST_CODE_LOGIN_AND_REGISTER && resultCode == RESULT_OK) {
            updateUserAvatar();
            if (mRouter != null) {
                registerRouterToWebRtc();
            } else {
                mRegisterWhenConnected = true;
            }
        }
    }

    /**
     * Same order as after a setup: drop existing registrations for this MAC, fetch a fresh adoption
     * key and write it to the router.
     */
    private void registerRouterToWebRtc() {
        // The router is read once, so the whole chain works on the same session even if mRouter is
        // replaced or cleared meanwhile.
        final Router router = mRouter;
        if (router == null) {
            return;
        }
        final String mac = router.device().macAddress();
        binding.activityConfigureRouterProgress.showProgress();
        // The steps run in order on the io scheduler: existing registrations for the MAC are
        // removed, an adoption key is fetched through mSsoManager, and the key is written to the
        // router. bindToLifecycle ties the chain to the activity, and an error at any step ends it
        // with the failure animation.
        mSsoManager.unregisterRegisteredDevices(mac)
                .flatMap(empty -> mSsoManager.observeGetAdoptionKey(mac))
                .map(adoptionKeyResponse -> adoptionKeyResponse.adoptionKey)
                .flatMap(router::observeSetAdoptionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        result -> Timber.d("Adoption key set"),
                        e -> {
                            Timber.w(e, "Remote access registration failed");
                            binding.activityConfigureRouterProgress.hideProgressWithFail();
                        },
                        () -> binding.activityConfigureRouterProgress.hideProgress());
    }

    // endregion

    // region Pages

    private static Tab tabForItem(int itemId) {
        // Maps bottom navigation item ids to tabs. An unknown id gives null, which the selection
        // listener rejects.
        if (itemId == R.id.navigation_dashboard) {
            return Tab.DASHBOARD;
        } else if (itemId == R.id.navigation_devices) {
            return Tab.DEVICES;
        } else if (itemId == R.id.navigation_health) {
            return Tab.HEALTH;
        } else if (itemId == R.id.navigation_guest) {
            return Tab.GUEST;
        }
        return null;
    }

    /**
     * Inverse of tabForItem, with DASHBOARD as the default branch.
     */
    private static int itemForTab(Tab tab) {
        switch (tab) {
            case DEVICES:
                return R.id.navigation_devices;
            case HEALTH:
                return R.id.navigation_health;
            case GUEST:
                return R.id.navigation_guest;
            default:
                return R.id.navigation_dashboard;
        }
    }

    /**
     * Builds a fragment for a tab that has none yet. The dashboard gets RouterFragment with a null
     * argument.
     */
    private static Fragment createTabFor(Tab tab) {
        switch (tab) {
            case DEVICES:
                return new DevicesFragment();
            case HEALTH:
                return new HealthTabFragment();
            case GUEST:
                return new GuestTabFragment();
            default:
                return RouterFragment.newInstance(null);
        }
    }

    /**
     * The tabs share the container; the previous one is hidden so it keeps its state and its view,
     * and comes back when its tab is picked again.
     */
    private void showTab(Tab tab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The current fragment is looked up before mCurrentTab changes, so that it can still be
        // hidden.
        Fragment current = fragmentManager.findFragmentByTag(mCurrentTab.name());
        mCurrentTab = tab;
        Fragment existing = fragmentManager.findFragmentByTag(tab.name());
        // A transaction is needed unless the tab's fragment is already the current, visible one.
        // Example: DEVICES is shown and HEALTH is picked for the first time, so DEVICES is hidden
        // and a new HEALTH fragment is added under the tag HEALTH.
        if (existing == null || existing != current || existing.isHidden()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (current != null && current != existing) {
                transaction.hide(current);
            }
            if (existing != null) {
                transaction.show(existing);
            } else {
                transaction.add(R.id.nav_host_fragment, createTabFor(tab), tab.name());
            }
            // commitNow runs synchronously, so getTopFragment and updateTitle below see the
            // result. Once state is saved, the transaction is not committed, although mCurrentTab
            // has already changed.
            if (!fragmentManager.isStateSaved()) {
                transaction.commitNow();
            }
        }
        // Keeps the bottom navigation in step when the tab changes from code, as on back press or
        // the health event, where no item was tapped.
        MenuItem tabItem = binding.bottomNavigationView.getMenu().findItem(itemForTab(tab));
        if (tabItem != null && !tabItem.isChecked()) {
            tabItem.setChecked(true);
        }
        updateTitle();
        invalidateToolbarOptions();
    }

    /**
     * Opens a settings or detail page over the tabs. The first page hides the current tab in the
     * same transaction, so going back shows the tab again with its view.
     */
    private void openPage(Fragment page) {
        // The account page is closed first, so the new page is not covered by it.
        hideAccount();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After state is saved, the request is dropped and no page opens.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // Only the first page hides the tab. Later pages replace the one in the overlay container,
        // and popping the first entry reverses the hide together with that replace.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            Fragment tab = fragmentManager.findFragmentByTag(mCurrentTab.name());
            if (tab != null) {
                transaction.hide(tab);
            }
        }
        // replace keeps one page in the overlay container. Each page is its own back-stack entry,
        // so popBackStack brings back the previous page.
        transaction.replace(R.id.router_overlay_fragment, page)
                .addToBackStack(null)
                .commit();
    }

    private void updatePagesVisibility() {
        // Exactly one of account page, overlay page and tabs is visible, with the account page
        // winning. Example: one page on the back stack with the account open shows the account
        // only. With the account closed, the page shows and the tabs and bottom navigation are
        // gone.
        boolean pageShown = getSupportFragmentManager().getBackStackEntryCount() > 0;
        boolean tabShown = !pageShown && !mAccountShown;
        binding.routerOverlayFragment.setVisibility(pageShown && !mAccountShown ? View.VISIBLE : View.GONE);
        binding.routerFragmentAccount.setVisibility(mAccountShown ? View.VISIBLE : View.GONE);
        binding.navHostFragment.setVisibility(tabShown ? View.VISIBLE : View.GONE);
        binding.bottomNavigationView.setVisibility(tabShown ? View.VISIBLE : View.GONE);
        invalidateToolbar();
    }

    private void showAccount() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The account fragment is added once and kept. Later calls only toggle its container
        // through mAccountShown.
        if (fragmentManager.findFragmentById(R.id.router_fragment_account) == null) {
            // If the fragment does not exist yet and state is saved, the account page is not shown
            // at all.
            if (fragmentManager.isStateSaved()) {
                return;
            }
            fragmentManager.beginTransaction()
                    .add(R.id.router_fragment_account, new AccountFragment())
                    .commitNow();
        }
        mAccountShown = true;
        updatePagesVisibility();
        updateTitle();
    }

    private void hideAccount() {
        // Closing an account page that is not shown does nothing, so openPage can call this every
        // time.
        if (!mAccountShown) {
            return;
        }
        mAccountShown = false;
        updatePagesVisibility();
        updateTitle();
    }

    /**
     * The page on top: the account page, the last opened page, or the current tab.
     */
    @Nullable
    private Fragment getTopFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (mAccountShown) {
            return fragmentManager.findFragmentById(R.id.router_fragment_account);
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            return fragmentManager.findFragmentById(R.id.router_overlay_fragment);
        }
        return fragmentManager.findFragmentByTag(mCurrentTab.name());
    }

    /**
     * The title and colour come from the page on top when it customizes the toolbar; a page that
     * sets its own title through setTitle keeps it. On the tabs the router name is the title.
     */
    @Override
    public void updateTitle() {
        if (binding == null) {
            return;
        }
        Fragment top = getTopFragment();
        // Off the tabs the title starts as null, and a null title leaves mTitle as it was unless
        // the top fragment supplies one.
        boolean onTab = !mAccountShown && getSupportFragmentManager().getBackStackEntryCount() == 0;
        String title = onTab ? getRouterName().toString() : null;
        Integer color = null;
        if (top instanceof ToolbarCustomizer) {
            ToolbarCustomizer customizer = (ToolbarCustomizer) top;
            String customTitle = customizer.getToolbarTitle();
            int titleRes = customizer.getToolbarTitleRes();
            // A text title beats a resource title, and a resource id of 0 means none. Example: an
            // empty getToolbarTitle with a resource id set gives that resource's string.
            if (!TextUtils.isEmpty(customTitle)) {
                title = customTitle;
            } else if (titleRes != 0) {
                title = getString(titleRes);
            }
            // A colour of 0 means none. mToolbarColor is set even when null, so the previous
            // page's colour does not stay on the toolbar.
            if (customizer.getToolbarColor() != 0) {
                color = customizer.getToolbarColor();
            }
        }
        if (title != null) {
            mTitle = title;
        }
        mToolbarColor = color;
        invalidateToolbar();
    }

    @Override
    public void goBack() {
        // Used by pages and by the progress animation listener. It pops a page first, then closes
        // the account, and finishes the activity when a tab is shown.
        hideKeyboard();
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (mAccountShown) {
            hideAccount();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Order: an open dropdown, the account page, a page on the back stack, a tab other than
        // the dashboard (which returns to the dashboard), and only then the default back that
        // leaves the screen.
        if (dropdownManager != null && dropdownManager.isDropdownOpen()) {
            dropdownManager.onBackPressed();
        } else if (mAccountShown) {
            hideAccount();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Leaving a page resets the DFS scan flag that the page may have set.
            setScanningDfsChannels(false);
            hideKeyboard();
            getSupportFragmentManager().popBackStack();
        } else if (mCurrentTab != Tab.DASHBOARD) {
            showTab(Tab.DASHBOARD);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Where the dropdown is (the dashboard), its setup options (router, mesh point, Teleport) open
     * from the toolbar as on the site screen, while the dropdown is closed; pages keep their own
     * items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the site screen's menu. Of its items, only add_router is handled here.
        if (shouldShowDropdownButton()) {
            getMenuInflater().inflate(R.menu.menu_activity_site, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem addDevice = menu.findItem(R.id.add_router);
        if (addDevice != null) {
            // The add-device item is hidden while the dropdown is open.
            addDevice.setVisible(dropdownManager == null || !dropdownManager.isDropdownOpen());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // add_router is handled only where the dropdown button shows. Elsewhere it falls through
        // to super.
        if (item.getItemId() == R.id.add_router && shouldShowDropdownButton()) {
            dropdownManager.showSetupOptions();
            return true;
        }
        // The home button closes an open dropdown, opens the account page where the avatar is
        // shown, and otherwise acts as back.
        if (item.getItemId() == android.R.id.home) {
            if (dropdownManager != null && dropdownManager.isDropdownOpen()) {
                dropdownManager.closeDropdown();
            } else if (shouldShowAvatar()) {
                showAccount();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showGamingWizard() {
        if (getSupportFragmentManager().findFragmentByTag(TAG_GAMING_WIZARD) == null) {
            new GamingWizardDialog().show(getSupportFragmentManager(), TAG_GAMING_WIZARD);
        }
    }

    // endregion

    // region Bus events

    @Subscribe
    public void onNavigationEvent(NavigationEvent event) {
        Router router = mRouter;
        switch (event.getType()) {
            // OPEN_DEVICE picks the screen from the device in openDevice.
            // OPEN_DEVICE_BY_UBNTDEVICE always opens the extender screen.
            case NavigationEvent.OPEN_DEVICE:
                openDevice((UbntDevice) event.getArg1());
                break;
            case NavigationEvent.OPEN_DEVICE_ROUTER:
                openPage(ConfigureRouterFragment.newInstance(null));
                break;
            case NavigationEvent.OPEN_DEVICE_BY_UBNTDEVICE:
                openExtender((UbntDevice) event.getArg1());
                break;
            case NavigationEvent.OPEN_GUEST_NETWORK_CONFIGURATION:
                openPage(new ConfigureGuestNetworkFragment());
                break;
            case NavigationEvent.OPEN_DEVICE_EXTENDER:
                // The session's own device is a standalone extender.
                openPage(ConfigureExtenderFragment.newInstance(null));
                break;
            case NavigationEvent.OPEN_OFFLINE_EXTENDER_BY_MAC:
                // Both arguments are passed through as strings, in the order the event carries
                // them.
                openPage(OfflineExtenderFragment.newInstance((String) event.getArg1(), (String) event.getArg2()));
                break;
            case NavigationEvent.OPEN_OFFLINE_WEBRTC_DEVICE:
                showRemoveOfflineDevice((UbntDevice) event.getArg1());
                break;
            case NavigationEvent.OPEN_TAB_DIAGNOSE:
                showHealthTab();
                break;
            case NavigationEvent.OPEN_DEVICE_VPN_CLIENT:
                openPage(TeleportClientFragment.Companion.newInstance((RtClient) event.getArg1()));
                break;
            case NavigationEvent.OPEN_DEVICE_VENDOR_PICK:
                openPage(DeviceAssignVendorFragment.newInstance((FingerprintEntry) event.getArg1(), (String) event.getArg2()));
                break;
            case NavigationEvent.OPEN_GROUP:
                openPage(GroupFragment.Companion.newInstance((String) event.getArg1(), (String) event.getArg2()));
                break;
            case NavigationEvent.OPEN_ADD_GROUP:
                openPage(new AddGroupFragment());
                break;
            // Unknown types are logged and otherwise ignored.
            default:
                Timber.w("Unhandled navigation event %d", event.getType());
        }
    }

    @Subscribe
    public void onOpenSettingsPageEvent(OpenSettingsPageEvent event) {
        // Remains null for PAGE_DIAGNOSE, which switches to the health tab instead, and for any
        // page not listed, so nothing is opened for those.
        Fragment fragment = null;
        switch (event.getPage()) {
            case OpenSettingsPageEvent.PAGE_GENERAL:
                fragment = new ConfigureGeneralFragment();
                break;
            case OpenSettingsPageEvent.PAGE_WIFI:
                fragment = ConfigureWifiFragment.newInstance(null);
                break;
            case OpenSettingsPageEvent.PAGE_NETWORK:
                fragment = ConfigureNetworkFragment.newInstance(null);
                break;
            case OpenSettingsPageEvent.PAGE_ABOUT:
                fragment = ConfigureAboutFragment.newInstance(null);
                break;
            case OpenSettingsPageEvent.PAGE_WIFI_ADVANCED:
                fragment = ConfigureWiFiAdvancedSettingsFragment.newInstance();
                break;
            case OpenSettingsPageEvent.PAGE_UPGRADE:
                fragment = UpdateFragment.newInstance(null);
                break;
            case OpenSettingsPageEvent.PAGE_DHCP:
                fragment = ConfigureDhcpFragment.newInstance(null);
                break;
            case OpenSettingsPageEvent.PAGE_STATIC_LEASES:
                fragment = new StaticLeasesFragment();
                break;
            case OpenSettingsPageEvent.PAGE_STATIC_LEASE:
                fragment = ConfigureStaticLeaseFragment.newInstance((PojoDhcpStaticLease) event.getObj());
                break;
            case OpenSettingsPageEvent.PAGE_PORT_FORWARDINGS:
                fragment = PortForwardingsFragment.newInstance(null);
                break;
            case OpenSettingsPageEvent.PAGE_PORT_FORWARDING:
                fragment = ConfigurePortForwardingFragment.newInstance((PojoPortForwarding) event.getObj());
                break;
            case OpenSettingsPageEvent.PAGE_DIAGNOSE:
                showHealthTab();
                break;
            case OpenSettingsPageEvent.PAGE_SETUP_EXTENDERS_LIST:
                fragment = new SetupExtendersListFragment();
                break;
            case OpenSettingsPageEvent.PAGE_SUPPORT_INFO:
                // Platform is null until a router has connected.
                fragment = ConfigureSupportInfoFragment.newInstance(mRouter != null ? mRouter.device().platform() : null);
                break;
        }
        if (fragment != null) {
            openPage(fragment);
        }
    }

    @Subscribe
    public void onOpenClientInfoEvent(OpenClientInfoEvent event) {
        // Only the client's MAC is handed to the details page.
        openPage(ClientDetailsFragment.newInstance(event.getClientInfo().macAddress()));
    }

    @Subscribe
    public void onPickClientRouterEvent(PickClientRouterEvent event) {
        openPage(RouterListFragment.newInstance(event.getClientInfo()));
    }

    @Subscribe
    public void onRouterPINOpenEvent(RouterPINOpenEvent event) {
        openPage(RouterEnterPINFragment.newInstance(event.getClientInfo()));
    }

    /**
     * A device of the router: the router itself opens its settings, a power outlet its dashboard,
     * a device in factory state its adoption, and any other device (a mesh point) its own screen.
     */
    private void openDevice(UbntDevice device) {
        if (device == null) {
            return;
        }
        // The MAC comparison ignores case and needs a connected router. Before a session exists,
        // even the router's own MAC falls through to the later branches.
        if (mRouter != null && device.macAddress() != null
                && device.macAddress().equalsIgnoreCase(mRouter.device().macAddress())) {
            openPage(ConfigureRouterFragment.newInstance(null));
        } else if (device.platform() != null && device.platform().isIotDevice()) {
            openPage(IotDashboardFragment.Companion.newInstance(device.macAddress(), null));
        } else if (device.type() == UbntDevice.Type.WIFI || device.type() == UbntDevice.Type.BLE) {
            launchExtenderAdoption(device);
        } else {
            openExtender(device);
        }
    }

    /**
     * The extender screen joins its own session through this router. The status overlay fades in
     * first and that screen takes it over, so the change shows no gap.
     */
    private void openExtender(UbntDevice device) {
        if (device == null) {
            return;
        }
        final Intent intent = new Intent(this, ConfigureExtenderActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        // EXTRA_MASTER_DEVICE is left out when no session is up.
        if (mRouter != null) {
            intent.putExtra("EXTRA_MASTER_DEVICE", mRouter.device());
        }
        intent.putExtra(ConfigureExtenderActivity.IS_FROM_OVERLAY_TRANSITION, true);
        // startActivity runs in the overlay's callback, after the fade.
        // overridePendingTransition(0, 0) removes the window animation, leaving the overlay as the
        // only transition.
        boolean animating = binding.activityRouterStatusOverlay.showOverlay(() -> {
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        if (!animating) {
            Timber.d("Overlay already showing, extender screen is on its way");
        }
    }

    private void launchExtenderAdoption(UbntDevice device) {
        Intent intent = new Intent(this, SetupExtenderActivity.class);
        intent.putExtra("EXTRA_DEVICE", device);
        if (mRouter != null) {
            intent.putExtra("EXTRA_MASTER_DEVICE", mRouter.device());
        }
        // The view model is told before the adoption screen starts. startSetup does the same for a
        // router setup.
        discoveredDevicesViewModel.onSetupStarted();
        startActivity(intent);
    }

    private void showHealthTab() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // All pages are popped synchronously, so the tab is visible when showTab runs. If state is
        // already saved, the pages stay and only the tab behind them changes.
        if (fragmentManager.getBackStackEntryCount() > 0 && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        hideAccount();
        showTab(Tab.HEALTH);
    }

    private void showRemoveOfflineDevice(UbntDevice device) {
        // Only devices of the SSO type can be removed here. Anything else is ignored.
        if (!(device instanceof UbntSsoDevice)) {
            return;
        }
        final ProgressOverlay progressOverlay = binding.activityConfigureRouterProgress;
        showRemoveOfflineDeviceDialog((UbntSsoDevice) device, progressOverlay,
                success -> {
                    // On success the progress closes and mSiteManager.flush(false) is called, as
                    // updateDeviceList does. A failure ends with the failure animation.
                    progressOverlay.hideProgress();
                    mSiteManager.flush(false);
                },
                error -> {
                    Timber.w(error, "Failed to remove offline device");
                    progressOverlay.hideProgressWithFail();
                });
    }

    // endregion

    // region Devices ready for setup

    private void startSetup(DiscoveredDevicesViewModel.StartSetupEvent startSetupEvent) {
        UbntDevice device = startSetupEvent.getDevice();
        switch (startSetupEvent.getSetupType()) {
            case INDEPENDENT_ROUTER: {
                Intent intent = new Intent(this, SetupRouterActivity.class);
                intent.putExtra("EXTRA_DEVICE", device);
                discoveredDevicesViewModel.onSetupStarted();
                startActivity(intent);
                break;
            }
            case ADOPT_EXTENDER:
                launchExtenderAdoption(device);
                break;
            case ADOPT_DISABLING_SETTINGS:
            // Both cases show the same page, built from the device's platform.
            case ADOPTION_UNSUPPORTED:
                openPage(UnsupportedDeviceConfigurationFragment.newInstance(device.platform()));
                break;
        }
        // The discovered-devices popup is closed whichever setup type was chosen.
        toggleDiscoveredDevicesPopUp(false);
    }

    private void toggleDiscoveredDevicesPopUp(boolean open) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment dialog = fragmentManager.findFragmentByTag(DiscoveredDevicesDialog.getTAG());
        // Closing allows state loss and runs pending transactions, so the dialog is gone at once.
        // Opening adds a dialog only when none exists, so repeated open events do not stack. Other
        // combinations do nothing.
        if (!open && dialog instanceof DiscoveredDevicesDialog) {
            ((DiscoveredDevicesDialog) dialog).dismissAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } else if (open && dialog == null) {
            fragmentManager.beginTransaction()
                    .add(new DiscoveredDevicesDialog(), DiscoveredDevicesDialog.getTAG())
                    .commitNowAllowingStateLoss();
        }
    }

    // endregion

    // region Progress

    @Override
    public void showProgress() {
        binding.activityConfigureRouterProgress.showProgress();
    }

    /**
     * Hides the progress with the done animation, then closes the page that saved.
     */
    @Override
    public void hideProgress() {
        binding.activityConfigureRouterProgress.hideProgress(mProgressAnimationListener);
    }

    @Override
    public void justHideProgress() {
        // The same hide animation without the listener, so the page that saved stays open.
        binding.activityConfigureRouterProgress.hideProgress(null);
    }

    /**
     * Skips navigation while paused so that a late animation callback does not pop a fragment in
     * the background.
     */
    private final ProgressOverlay.OnAnimationDoneListener mProgressAnimationListener = () -> {
        if (!mIsPaused) {
            goBack();
        }
    };

    @Override
    public void setScanningDfsChannels(boolean scanningDfsChannels) {
        Timber.d("DFS setScanningDfsChannels - %s", scanningDfsChannels);
        this.scanningDfsChannels = scanningDfsChannels;
    }

    @Override
    public void setAdditionalGhzAvailable(boolean additionalRadioAvailable) {
        Timber.d("DFS setAdditionalGhzAvailable - %s", additionalRadioAvailable);
        this.additionalRadioAvailable = additionalRadioAvailable;
    }

    @Override
    public boolean getAdditionalGhzAvailable() {
        return additionalRadioAvailable;
    }

    @Override
    public void hideOverlay() {
        // Only a visible overlay is hidden, so onResume does not start a hide on an overlay that
        // is already gone.
        if (binding.activityRouterStatusOverlay.getVisibility() != View.GONE) {
            binding.activityRouterStatusOverlay.hideOverlay();
        }
    }

    // endregion

    // region Status pages

    private void showStatus() {
        binding.widgetUnableLocateDevice.setVisibility(View.GONE);
        // The status view runs its loading animation only here. showContent and showUnableToLocate
        // stop it before switching pages.
        binding.viewAnimatorStatusProgressContentStatusProgress.set(R.drawable.ic_router_progress,
                R.string.all_generic_please_wait_android, R.string.label_new2_searching_amplifi_router_android, false);
        binding.viewAnimatorStatusProgressContentStatusProgress.startLoadingAnimation();
        showAnimatorPage(binding.viewAnimatorStatusProgressContentStatusProgress);
    }

    private void showContent() {
        binding.widgetUnableLocateDevice.setVisibility(View.GONE);
        binding.viewAnimatorStatusProgressContentStatusProgress.stopLoadingAnimation();
        binding.viewAnimatorStatusProgressContentStatusProgress.setVisibility(View.GONE);
        // The content holder is an animator page, so the status view and unable-to-locate widget
        // are hidden explicitly as well.
        showAnimatorPage(binding.activityRouterContentHolder);
    }

    private void showUnableToLocate() {
        binding.viewAnimatorStatusProgressContentStatusProgress.stopLoadingAnimation();
        binding.viewAnimatorStatusProgressContentStatusProgress.setVisibility(View.GONE);
        binding.widgetUnableLocateDevice.setVisibility(View.VISIBLE);
        showAnimatorPage(binding.widgetUnableLocateDevice);
    }

    /**
     * Shows the animator child that holds the given view; a view outside the animator is just made
     * visible.
     */
    private void showAnimatorPage(View page) {
        ViewAnimator animator = binding.viewAnimatorStatusProgressContentAnimator;
        View child = page;
        ViewParent parent = child.getParent();
        // Walks up from the given view to the animator's direct child. Example: a view nested two
        // levels inside the animator's second child selects index 1.
        while (parent instanceof View && parent != animator) {
            child = (View) parent;
            parent = child.getParent();
        }
        if (parent == animator) {
            int index = animator.indexOfChild(child);
            // The child is only changed when it differs, so repeated calls for the same page do
            // not replay the animator's transition.
            if (animator.getDisplayedChild() != index) {
                animator.setDisplayedChild(index);
            }
        } else {
            // No animator ancestor was found, so the view is just made visible.
            page.setVisibility(View.VISIBLE);
        }
    }

    // endregion

    // region Toolbar and dropdown

    @Override
    public boolean shouldShowDropdownButton() {
        // The dropdown button appears only on the dashboard tab, with no page on the back stack
        // and no account page open.
        return !mAccountShown && getSupportFragmentManager().getBackStackEntryCount() == 0
                && mCurrentTab == Tab.DASHBOARD;
    }

    @Override
    public boolean shouldShowCrossButton() {
        return dropdownManager != null && dropdownManager.isDropdownOpen();
    }

    @Override
    public CharSequence getRouterName() {
        if (mRouter != null && !TextUtils.isEmpty(mRouter.device().friendlyName())) {
            return mRouter.device().friendlyName(); // a rename on the settings page renames the device
        }
        if (!TextUtils.isEmpty(mName)) {
            return mName;
        }
        // Fallback order: the live device name, then the intent or remembered name, then the MAC,
        // and an empty string when none is known.
        return mMacAddress != null ? mMacAddress : "";
    }

    @Override
    public boolean shouldShowAvatar() {
        // The avatar shows only on the tabs with the dropdown closed. Everywhere else
        // shouldShowBackButton is true instead.
        return !mAccountShown && getSupportFragmentManager().getBackStackEntryCount() == 0
                && !shouldShowCrossButton();
    }

    @Override
    public Drawable getAvatar() {
        return getUserAvatar();
    }

    @Override
    public boolean shouldShowBackButton() {
        return !shouldShowAvatar();
    }

    @Override
    public TextView getTitleView() {
        return binding != null ? binding.toolbar.tvToolbarTitle : null;
    }

    @Override
    public com.alvavia.unifihome.view.DropdownButton getDropdownView() {
        return binding != null ? binding.toolbar.dbToolbarDevices : null;
    }

    @Override
    public void invalidateToolbarOptions() {
        invalidateOptionsMenu();
        invalidateToolbar();
    }

    @Override
    public void invalidateToolbarUpAndTitle() {
        invalidateToolbar();
    }

    /**
     * Another router of the site replaces this one; an offline remote one can be removed instead.
     */
    @Override
    public void onDeviceFromDropdownClick(@NonNull UbntDevice device) {
        dropdownManager.closeDropdown();
        // Picking the router already shown only closes the dropdown.
        if (device.macAddress() != null && device.macAddress().equalsIgnoreCase(mMacAddress)) {
            return;
        }
        // An offline remote router cannot be opened, so removing it is offered instead.
        if (device.type() == UbntDevice.Type.WEBRTC && !((UbntSsoDevice) device).isConnected()) {
            showRemoveOfflineDevice(device);
            return;
        }
        // The new screen gets no setup UUID, is marked as picked from the device list, and
        // finishes this one.
        startAsTop(this, device.macAddress(), device.friendlyName(),
                device.platform() != null ? device.platform().name() : null, null, true, true);
    }

    @Override
    public void updateDeviceList() {
        // Passes false, as the successful offline-device removal does.
        mSiteManager.flush(false);
    }

    @Override
    public void launchExtenderSetup() {
        // The discovered-devices popup opens only once scanning is allowed. The second callback,
        // used when it is not allowed, does nothing.
        mSetupScanPermissionsResolver.checkIfCanScan(() -> {
            toggleDiscoveredDevicesPopUp(true);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
    }

    @Override
    public void launchTeleportScreen() {
        startActivity(new Intent(this, com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity.class));
    }

    // endregion
}
