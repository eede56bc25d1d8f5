/*
 * Base activity that holds the injected app-wide services and ties Rx subscriptions, bus delivery
 * and the toolbar to the Android lifecycle. Each lifecycle callback pushes its ActivityEvent into
 * one subject, which bindToLifecycle turns into a transformer that ends streams at the matching
 * closing event. Subclasses supply the toolbar through getToolbarBinding and call setupUi once
 * their layout is set; after that, setTitle and mToolbarColor decide what the toolbar shows.
 */
package com.alvavia.unifihome.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.alvavia.unifihome.data.RouterManager;
import com.alvavia.unifihome.data.SiteManager;
import com.alvavia.unifihome.databinding.ViewToolbarBinding;
import com.alvavia.unifihome.network.discovery.UbntDiscoveryNew;
import com.alvavia.unifihome.network.wifi.UbntWifiManager;
import com.alvavia.unifihome.network.wifi.WifiDiscovery;
import com.alvavia.unifihome.ui.toolbar.ToolbarHolder;
import com.alvavia.unifihome.util.ActivityUtil;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.SetupScanPermissionsResolver;

import javax.inject.Inject;

import rx.subjects.BehaviorSubject;

/**
 * Base of the app's activities: the injected app-wide services, the Otto bus registration while
 * resumed, the Rx lifecycle binding and the toolbar title and colour.
 */
public abstract class UbntActivity extends AppCompatActivity {

    @Inject
    protected MainThreadBus mBus;
    @Inject
    protected WifiDiscovery mWifiDiscovery;
    @Inject
    protected UbntDiscoveryNew mUbntDiscovery;
    @Inject
    protected SiteManager mSiteManager;
    @Inject
    protected UbntWifiManager mWifiManager;
    @Inject
    protected SetupScanPermissionsResolver mSetupScanPermissionsResolver;
    @Inject
    protected RouterManager routerManager;

    /**
     * Screen title; never null, so it can be handed to the toolbar as it is.
     */
    protected CharSequence mTitle = "";

    /**
     * Colour resource of the toolbar, or null for the default colour.
     */
    @Nullable
    protected Integer mToolbarColor;

    /**
     * Keeps the latest lifecycle event, so a stream bound at any moment learns the current state
     * at once; only the callbacks below feed it.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * The toolbar of the layout, or null for a screen without one.
     */
    @Nullable
    public abstract ViewToolbarBinding getToolbarBinding();

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening events are emitted after super and closing events before it, so the subject
        // reports a state only once the platform is in it, and streams end before the platform
        // leaves that state.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // Registers after RESUME so handlers run only on a resumed screen; onPause unregisters
        // first, keeping each register paired with exactly one unregister.
        mBus.register(this);
    }

    @Override
    @CallSuper
    protected void onPause() {
        mBus.unregister(this);
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Ends the stream at the lifecycle event that matches the one it was bound in (created ends at
     * destroy, started at stop, resumed at pause).
     */
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /**
     * Must run after the layout is set, since getToolbarBinding is read here; overrides should
     * call super to keep the toolbar set up.
     */
    protected void setupUi() {
        setupToolbar();
    }

    /**
     * Makes the layout's toolbar the action bar and shows the current title on it.
     */
    protected void setupToolbar() {
        ViewToolbarBinding toolbarBinding = getToolbarBinding();
        // Screens without a toolbar skip all of this; setTitle then only records the text in
        // mTitle.
        if (toolbarBinding == null) {
            return;
        }
        setSupportActionBar(toolbarBinding.tbContainer);
        // A ToolbarHolder manages its own title and navigation. Other screens hide the built-in
        // title, because tvToolbarTitle shows it instead, and route the up arrow to onBackPressed.
        if (!(this instanceof ToolbarHolder)) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            toolbarBinding.tbContainer.setNavigationOnClickListener(v -> onBackPressed());
        }
        // Shows any title or colour that was set before the toolbar existed.
        refreshToolbar();
    }

    @Nullable
    public Toolbar getToolbar() {
        ViewToolbarBinding toolbarBinding = getToolbarBinding();
        return toolbarBinding != null ? toolbarBinding.tbContainer : null;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null becomes the empty string to keep mTitle non-null, so setTitle(null) clears
        // tvToolbarTitle. super.setTitle is not called, so the activity's own title stays as it
        // was.
        mTitle = title != null ? title : "";
        refreshToolbar();
    }

    /**
     * Shows the title alone on the toolbar.
     */
    public void setOnlyTitle(CharSequence title) {
        setTitle(title);
    }

    /**
     * A toolbar holder redraws through its toolbar manager; other screens write the title and
     * colour straight into their toolbar.
     */
    private void refreshToolbar() {
        // invalidateToolbar runs only after setSupportActionBar, so a title set earlier on such a
        // screen appears when setupToolbar calls back here.
        if (this instanceof ToolbarHolder) {
            if (getSupportActionBar() != null) {
                ((ToolbarHolder) this).invalidateToolbar();
            }
            return;
        }
        ViewToolbarBinding toolbarBinding = getToolbarBinding();
        if (toolbarBinding == null) {
            return;
        }
        toolbarBinding.tvToolbarTitle.setText(mTitle);
        // mToolbarColor is a colour resource, resolved here with ContextCompat.getColor. Null
        // leaves the current background as it is, so setting it back to null does not undo an
        // earlier colour.
        if (mToolbarColor != null) {
            toolbarBinding.tbContainer.setBackgroundColor(ContextCompat.getColor(this, mToolbarColor));
        }
    }

    /**
     * Whether the system location service is on (the permission is checked elsewhere).
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as off.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    public void hideKeyboard() {
        ActivityUtil.hideKeyboard(this);
    }

    /**
     * Whether the system Wi-Fi panel of Android 10 and later may not open here: no activity of
     * the system takes it.
     */
    protected boolean hasPotentiallyBrokenWifiPanel() {
        // True when no installed activity answers the panel intent; opening the panel would then
        // fail.
        return new Intent(Settings.Panel.ACTION_WIFI).resolveActivity(getPackageManager()) == null;
    }

    /**
     * Opens the system Wi-Fi panel (Android 10 and later), where the user picks a network.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    protected void startAndroid10PanelWifi() {
        // startActivity throws ActivityNotFoundException when nothing handles the intent, so
        // callers can check hasPotentiallyBrokenWifiPanel first.
        startActivity(new Intent(Settings.Panel.ACTION_WIFI));
    }
}
