/*
 * Hosts the site screen. On first creation it places a SiteFragment in the content area. It drives
 * a toolbar showing either an avatar or a close button, with a dropdown limited to setup options,
 * and it reacts to account events. onCreate reads the splash flag, tries a silent sign-in when no
 * session is active, then builds the UI and the fragment and takes the toolbar title from that
 * fragment. Account events are subscribed in onStart into one CompositeDisposable and cleared in
 * onStop, so they are handled only while the screen is visible. Most toolbar callbacks read
 * dropdownManager, which setupUi creates.
 */
package com.alvavia.unifihome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.databinding.ActivitySiteBinding;
import com.alvavia.unifihome.databinding.ViewToolbarBinding;
import com.alvavia.unifihome.event.NavigationEvent;
import com.alvavia.unifihome.fragment.ToolbarCustomizer;
import com.alvavia.unifihome.login.LoginActivity;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.sso.UbntSsoDevice;
import com.alvavia.unifihome.teleport.view.TeleportServiceContainerActivity;
import com.alvavia.unifihome.ui.account.AccountModel;
import com.alvavia.unifihome.ui.account.AccountViewModel;
import com.alvavia.unifihome.ui.device.discovery.DiscoveredDevicesViewModel;
import com.alvavia.unifihome.ui.site.SiteFragment;
import com.alvavia.unifihome.ui.toolbar.ToolbarHolder;
import com.alvavia.unifihome.util.ActivityUtil;
import com.alvavia.unifihome.view.DropdownButton;
import com.alvavia.unifihome.view.DropdownManager;
import com.alvavia.unifihome.view.ProgressOverlay;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import timber.log.Timber;

/**
 * Host of the site screen: the list of known devices ({@link SiteFragment}), the setup options
 * dropdown and the account avatar.
 */
@AndroidEntryPoint
public class SiteActivity extends Hilt_SiteActivity implements ToolbarHolder.WithDropdown,
        ToolbarHolder.WithProfile, DropdownManager.DropdownHostActivity {

    /**
     * Intent key for the splash flag. A missing extra counts as false.
     */
    private static final String EXTRA_FROM_SPLASH = "EXTRA_FROM_SPLASH";

    @Inject
    DiscoveredDevicesViewModel.Factory discoveredDevicesViewModelFactory;

    private ActivitySiteBinding binding;
    private DropdownManager dropdownManager;
    private AccountViewModel accountViewModel;
    /**
     * Holds the account-event subscriptions. clear() in onStop disposes them but leaves the
     * container usable for the next onStart.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private boolean mFromSplash;

    public static void startAsTop(Activity activity) {
        startAsTop(activity, false);
    }

    /**
     * Starts the site screen on top of a cleared task and finishes the caller. fromSplash keeps the
     * new-user options of the list visible.
     */
    public static void startAsTop(Activity activity, boolean fromSplash) {
        Intent intent = ActivityUtil.startAsTopIntent(activity, SiteActivity.class);
        intent.putExtra(EXTRA_FROM_SPLASH, fromSplash);
        ActivityUtil.startAndFinish(activity, intent);
    }

    @Override
    public ViewToolbarBinding getToolbarBinding() {
        return binding != null ? binding.toolbar : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Read before super.onCreate. A null intent or a missing extra both give false.
        mFromSplash = intent != null && intent.getBooleanExtra(EXTRA_FROM_SPLASH, false);

        super.onCreate(savedInstanceState);

        // Default title, which updateTitle replaces when the fragment supplies its own.
        mTitle = getString(R.string.site_title);

        binding = ActivitySiteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        if (!mSsoManager.isAuthenticated()) {
            // Silent sign-in with the stored credentials; with none, or when the cloud refuses them,
            // the screen stays signed out.
            mSsoActivityDelegate.autoSignIn(this).compose(bindToLifecycle())
                    .subscribe(user -> { }, e -> Timber.d(e, "No silent sign-in"));
        }

        setupUi();

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // SiteFragment, so replacing it here would discard it. commitNow attaches the fragment
        // synchronously, which lets updateTitle below find it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_home_fragment, SiteFragment.Companion.newInstance(mFromSplash))
                    .commitNow();
        }
        updateTitle();
    }

    @Override
    protected void setupUi() {
        setupToolbar();

        // The list of devices lives in the site fragment; the dropdown here only offers the setup
        // options.
        dropdownManager = new DropdownManager(this, binding.dropdownListContainer,
                binding.toolbar.dbToolbarDevices, null);

        // Redraws the toolbar now that dropdownManager exists, since the toolbar callbacks below
        // read it.
        invalidateToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each account event is handled on the main thread. A login event opens LoginActivity, a
        // show-logout event opens the confirmation, and a logout event signs out.
        mDisposables.add(accountViewModel.getLoginEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> startActivity(new Intent(this, LoginActivity.class))));
        mDisposables.add(accountViewModel.getShowLogoutEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> showLogOutPopUp()));
        mDisposables.add(accountViewModel.getLogoutEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> logOut()));
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so no account event reaches the screen once it is stopped.
        mDisposables.clear();
        super.onStop();
    }

    /**
     * Looks for devices again: the discovered lists are emptied and the scans restart.
     */
    public void refresh() {
        mSiteManager.flush(false);
    }

    /**
     * Opens the dropdown with the setup options (router, mesh point, Teleport).
     */
    public void openDropdownMenu() {
        dropdownManager.showSetupOptions();
    }

    private void updateTitle() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_home_fragment);
        // Only a fragment that customizes the toolbar changes the title. A non-empty string title
        // wins over a resource, and a resource id of 0 means none. For example, an empty string
        // with a set resource uses the resource, and both unset keep the current title.
        if (fragment instanceof ToolbarCustomizer) {
            ToolbarCustomizer customizer = (ToolbarCustomizer) fragment;
            String customTitle = customizer.getToolbarTitle();
            if (!TextUtils.isEmpty(customTitle)) {
                mTitle = customTitle;
            } else if (customizer.getToolbarTitleRes() != 0) {
                mTitle = getString(customizer.getToolbarTitleRes());
            }
            // A color of 0 means no custom color, so the field is set to null rather than holding
            // 0.
            mToolbarColor = customizer.getToolbarColor() != 0 ? customizer.getToolbarColor() : null;
        }
        invalidateToolbar();
    }

    @Subscribe
    public void onNavigationEvent(NavigationEvent event) {
        // Only offline remote-device events are handled here; every other navigation event is
        // ignored.
        if (event.getType() == NavigationEvent.OPEN_OFFLINE_WEBRTC_DEVICE) {
            showRemoveOfflineDevice((UbntDevice) event.getArg1());
        }
    }

    /**
     * An offline remote device can only be removed from the account.
     */
    private void showRemoveOfflineDevice(UbntDevice device) {
        // Only UbntSsoDevice instances can be removed this way. Any other device, or null, returns
        // without showing a dialog.
        if (!(device instanceof UbntSsoDevice)) {
            return;
        }
        final ProgressOverlay progressOverlay = binding.progressOverlay;
        showRemoveOfflineDeviceDialog((UbntSsoDevice) device, progressOverlay,
                success -> {
                    // On success the overlay closes and the device lists are refreshed.
                    progressOverlay.hideProgress();
                    refresh();
                },
                error -> {
                    Timber.w(error, "Failed to remove offline device");
                    progressOverlay.hideProgressWithFail();
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_site, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem addRouter = menu.findItem(R.id.add_router);
        if (addRouter != null) {
            // The add button is hidden while the dropdown is open. Before setupUi creates
            // dropdownManager, the button stays visible.
            addRouter.setVisible(dropdownManager == null || !dropdownManager.isDropdownOpen());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add_router) {
            openDropdownMenu();
            return true;
        } else if (id == android.R.id.home) {
            // The home button acts by state: it closes an open dropdown, starts login for a guest,
            // and otherwise asks to log out.
            if (dropdownManager.isDropdownOpen()) {
                dropdownManager.closeDropdown();
            } else if (accountViewModel.getAccountState().getValue() == AccountModel.Guest.INSTANCE) {
                accountViewModel.login();
            } else {
                showLogOutPopUp();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open dropdown. It leaves the screen only when the dropdown is
        // closed or not built yet.
        if (dropdownManager != null && dropdownManager.isDropdownOpen()) {
            dropdownManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void logOut() {
        super.logOut();
        // The base sign-out runs first, then onSsoDisconnected.
        onSsoDisconnected();
    }

    // region Toolbar and dropdown

    @Override
    public boolean shouldShowDropdownButton() {
        // The dropdown button stays hidden because the device list lives in the fragment; the
        // dropdown opens only from the add button.
        return false;
    }

    @Override
    public boolean shouldShowCrossButton() {
        // The close button and the avatar are mutually exclusive: the close button shows exactly
        // while the dropdown is open, and shouldShowAvatar is its negation.
        return dropdownManager != null && dropdownManager.isDropdownOpen();
    }

    @Override
    public CharSequence getRouterName() {
        // No router name, since this screen is not tied to one device.
        return null;
    }

    @Override
    public boolean shouldShowAvatar() {
        return !shouldShowCrossButton();
    }

    @Override
    public Drawable getAvatar() {
        return getUserAvatar();
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public TextView getTitleView() {
        return binding != null ? binding.toolbar.tvToolbarTitle : null;
    }

    @Override
    public DropdownButton getDropdownView() {
        return binding != null ? binding.toolbar.dbToolbarDevices : null;
    }

    @Override
    public void invalidateToolbarOptions() {
        // Also rebuilds the options menu, so the add button's visibility follows the dropdown
        // state.
        invalidateOptionsMenu();
        invalidateToolbar();
    }

    @Override
    public void invalidateToolbarUpAndTitle() {
        invalidateToolbar();
    }

    @Override
    public void onDeviceFromDropdownClick(@NonNull UbntDevice device) {
        // Choosing a device only closes the dropdown; no device screen is opened from here.
        dropdownManager.closeDropdown();
    }

    @Override
    public void updateDeviceList() {
        // Called when the dropdown asks for fresh devices; it restarts discovery through
        // refresh().
        refresh();
    }

    /**
     * Without a router there is nothing to adopt a mesh point into, so the factory-state scan
     * looks for any device to set up.
     */
    @Override
    public void launchExtenderSetup() {
        // Closes the dropdown before starting the setup flow, so it is not left open behind the
        // next screen.
        dropdownManager.closeDropdown();
        launchRouterSetup();
    }

    @Override
    public void launchTeleportScreen() {
        // The dropdown is closed first here as well, then the Teleport screen opens on top of this
        // one.
        dropdownManager.closeDropdown();
        startActivity(new Intent(this, TeleportServiceContainerActivity.class));
    }

    // endregion
}
