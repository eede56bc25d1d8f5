/*
 * Hosts the screen that configures the extender or teleport device passed in by intent. On every
 * resume it shows a progress page, then subscribes to routerManager.observeRouter for that device
 * and its master. Each emitted Router is stored, announced on the bus as SessionConnected and
 * answered with a fresh ConfigureExtenderFragment. Completion or error announces
 * SessionDisconnected, and an error also closes the screen. Settings-page events swap
 * sub-fragments onto the back stack, and every close, whether by back press, goBack or finish,
 * plays the status overlay's background animation before the activity really finishes.
 */
package com.alvavia.unifihome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.databinding.ActivityConfigureExtenderBinding;
import com.alvavia.unifihome.databinding.ViewToolbarBinding;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.fragment.ConfigureAboutFragment;
import com.alvavia.unifihome.fragment.ConfigureExtenderFragment;
import com.alvavia.unifihome.fragment.ConfigureSupportInfoFragment;
import com.alvavia.unifihome.fragment.UbntFragment;
import com.alvavia.unifihome.fragment.UpdateFragment;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.view.ProgressOverlay;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ConfigureExtenderActivity extends Hilt_ConfigureExtenderActivity implements RouterActivityInterface {

    /**
     * Intent extra key; when true, setupUi plays the overlay inclusion animation, and when missing
     * it counts as false.
     */
    public static final String IS_FROM_OVERLAY_TRANSITION = "IS_FROM_OVERLAY_TRANSITION";

    /**
     * Child indices of activityConfigureExtenderAnimator: 0 is the progress page and 1 is the
     * content page.
     */
    private static final int PAGE_PROGRESS = 0;
    private static final int PAGE_CONTENT = 1;
    private final boolean ignoreProgressOverlayOnPause = false;
    private final boolean mFinishActivity = false;
    private Router mRouter;
    private UbntDevice mDevice;
    private UbntDevice mMasterDevice;
    private Fragment mContentFragment;
    private boolean scanningDfsChannels = false;
    private boolean additionalRadioAvailable = false;

    private boolean isFromOverlayTransition = false;

    private ViewToolbarBinding toolbarBinding;
    private ActivityConfigureExtenderBinding binding;
    private boolean mIsPaused = false;

    /**
     * These fields are assigned directly by ConfigureExtenderActivity_MembersInjector, so they
     * must not be made private.
     */
    @Inject
    PasswordManager mPasswordManager;

    @Inject
    UbntSsoManager mSsoManager;

    @Inject
    LazySodiumAndroid sodiumAndroid;

    @Override
    public ViewToolbarBinding getToolbarBinding() {
        return toolbarBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that mDevice is set before the title choice
        // below; with a null device the extender label is used.
        if (mDevice == null) {
            parseIntent();
        }

        super.onCreate(savedInstanceState);

        mTitle = getResources().getString(isDeviceTeleport() ? R.string.label_new_configure_teleport_android : R.string.label_new_configure_extender_android);

        this.binding = ActivityConfigureExtenderBinding.inflate(getLayoutInflater());
        // The toolbar is bound from the tbContainer view inside the inflated layout;
        // getToolbarBinding returns null until this line has run.
        toolbarBinding = ViewToolbarBinding.bind(this.binding.getRoot().findViewById(R.id.tbContainer));
        setContentView(binding.getRoot());
        setupUi();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Either device may be absent. A null mDevice makes joinSession return at once, so the
            // progress page stays on screen.
            mDevice = intent.getParcelableExtra("EXTRA_DEVICE");
            mMasterDevice = intent.getParcelableExtra("EXTRA_MASTER_DEVICE");
            isFromOverlayTransition = intent.getBooleanExtra(IS_FROM_OVERLAY_TRANSITION, false);
        }
    }

    @Override
    protected void setupUi() {
        setupToolbar();

        if (isFromOverlayTransition) {
            startOverlayInclusion();
        }

        binding.activityRouterStatusOverlay.setBackgroundImage(R.drawable.amplifi_logo_circle);
        binding.activityRouterStatusOverlay.setTitleNoAnimation(R.string.all_generic_please_wait_android);
        binding.activityRouterStatusOverlay.setSubtitleNoAnimation(R.string.label_new_connecting_to_extender_android);
    }

    @Override
    public void finish() {
        // Every finish, including the calls from onError and goBack, goes through the overlay
        // animation; the real finish happens in startTransitionBack's callback.
        startTransitionBack();
    }

    @Override
    public void onBackPressed() {
        // Back press does not call super, so it closes the screen even when sub-pages are on the
        // back stack. It clears the DFS scanning flag first.
        Timber.d("onBackPressed");
        setScanningDfsChannels(false);
        hideKeyboard();
        startTransitionBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
        // The session is joined again on every resume. onPause has already switched to the
        // progress page, so content appears again only after a new Router arrives.
        loadData();
    }

    @Override
    protected void onPause() {
        // mIsPaused stops mProgressAnimationListener from navigating back while the activity is
        // paused.
        mIsPaused = true;
        binding.activityConfigureExtenderAnimator.setDisplayedChild(PAGE_PROGRESS);
        if (!ignoreProgressOverlayOnPause) {
            binding.activityConfigureExtenderStatusProgress.onPause();
            binding.activityConfigureExtenderProgress.onPause();
        }
        super.onPause();
    }

    private boolean isDeviceTeleport() {
        return mDevice != null && mDevice.platform().isTeleport();
    }

    private void loadData() {
        // Alien-family devices get their own image; any other device, or a null one, shows the
        // generic router image.
        showStatus(
                mDevice != null && mDevice.platform().isAlienFamily() ?
                        R.drawable.ic_device_alien_mp : R.drawable.ic_router_progress,
                R.string.all_generic_please_wait_android,
                R.string.label_new_connecting_to_extender_android
        );
        joinSession();
    }

    private void showStatus(int image, int title, int subtitle) {
        if (ignoreProgressOverlayOnPause) {
            return;
        }
        binding.activityConfigureExtenderStatusProgress.set(image, title, subtitle, false);
        binding.activityConfigureExtenderStatusProgress.startLoadingAnimation();

        // The page is switched only when it differs, so repeated calls on each resume do not
        // re-switch an already shown progress page.
        if (binding.activityConfigureExtenderAnimator.getDisplayedChild() != PAGE_PROGRESS) {
            binding.activityConfigureExtenderAnimator.setDisplayedChild(PAGE_PROGRESS);
        }
    }

    private void showContent() {
        if (binding.activityConfigureExtenderAnimator.getDisplayedChild() != PAGE_CONTENT) {
            binding.activityConfigureExtenderAnimator.setDisplayedChild(PAGE_CONTENT);
        }
        binding.activityConfigureExtenderStatusProgress.stopLoadingAnimation();

        // A new fragment replaces the content on each call, so each Router emission rebuilds the
        // page with a fade-in and no exit animation.
        mContentFragment = ConfigureExtenderFragment.newInstance(null);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, 0)
                .replace(R.id.activity_configure_extender_content, mContentFragment)
                .commit();
    }

    private void joinSession() {
        if (mDevice == null) {
            return;
        }

        // The work runs on the io scheduler and results arrive on the main thread, where the views
        // and the bus are touched; bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        routerManager
                .observeRouter(mDevice, mMasterDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Router>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both announce a lost session; only the error path
                        // also closes the screen.
                        mBus.post(new SessionDisconnected());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBus.post(new SessionDisconnected());
                        finish();
                    }

                    @Override
                    public void onNext(Router r) {
                        mRouter = r;
                        mBus.post(new SessionConnected());
                        showContent();
                    }
                });
    }

    @Produce
    public SessionConnected produceSessionConnected() {
        // Otto calls this producer when a subscriber for SessionConnected registers. Returning
        // null before any Router has arrived means the new subscriber gets no initial event.
        if (mRouter == null) {
            return null;
        } else {
            return new SessionConnected();
        }
    }


    @Subscribe
    public void onOpenSettingsPageEvent(OpenSettingsPageEvent event) {
        UbntFragment fragment = null;
        // A page other than the three handled leaves fragment null, and nothing is shown.
        switch (event.getPage()) {

            case OpenSettingsPageEvent.PAGE_ABOUT:
                fragment = ConfigureAboutFragment.newInstance(null);
                break;
            case OpenSettingsPageEvent.PAGE_UPGRADE:
                fragment = UpdateFragment.newInstance(null);
                break;
            case OpenSettingsPageEvent.PAGE_SUPPORT_INFO:
                // If no Router has arrived yet, the support page receives a null platform.
                fragment = ConfigureSupportInfoFragment.newInstance(mRouter != null ? mRouter.device().platform() : null);
                break;
        }

        if (fragment != null) {
            // The four animations are enter, exit, pop-enter and pop-exit. Adding the transaction
            // to the back stack lets goBack pop back to the previous content.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.activity_configure_extender_content, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public Router getRouter() {
        return mRouter;
    }

    @Override
    public void updateTitle() {
    }

    @Override
    public void goBack() {
        hideKeyboard();

        // With an empty back stack, goBack closes the screen through the animated finish;
        // otherwise it pops one sub-page.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showProgress() {
        if (ignoreProgressOverlayOnPause) {
            return;
        }
        Timber.d("showProgress");
        binding.activityConfigureExtenderProgress.showProgress();
    }

    @Override
    public void hideProgress() {
        if (ignoreProgressOverlayOnPause) {
            goBack();
        } else {
            // Passing mProgressAnimationListener makes the screen go back once the hide animation
            // ends. justHideProgress passes null and stays on the current page.
            binding.activityConfigureExtenderProgress.hideProgress(mProgressAnimationListener);
        }
    }

    @Override
    public void justHideProgress() {
        Timber.d("justHideProgress");
        binding.activityConfigureExtenderProgress.hideProgress(null);
    }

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
        return this.additionalRadioAvailable;
    }

    @Override
    public void hideOverlay() {
        // The overlay is asked to hide only while it is not GONE, so calls made after it is gone
        // do nothing.
        if (binding.activityRouterStatusOverlay.getVisibility() != View.GONE) {
            binding.activityRouterStatusOverlay.hideOverlay();
        }
    }

    private void startTransitionBack() {
        // The qualified super call is needed because a plain finish() would re-enter this method
        // and start the animation again. overridePendingTransition(0, 0) drops the window
        // transition, since the overlay animation has already played.
        binding.activityRouterStatusOverlay.showBackground(() -> {
            ConfigureExtenderActivity.super.finish();
            overridePendingTransition(0, 0);
        });
    }

    private void startOverlayInclusion() {
        // The background is shown at once, without animation, before the overlay content animates
        // in; the completion callback is empty.
        binding.activityRouterStatusOverlay.showBackgroundImmediate();
        binding.activityRouterStatusOverlay.showOverlayContent(() -> {
        });
    }

    /**
     * Runs after the progress overlay finishes hiding. While the activity is paused it does
     * nothing, so no navigation happens off screen.
     */
    ProgressOverlay.OnAnimationDoneListener mProgressAnimationListener = () -> {
        if (!mIsPaused) {
            goBack();
        }
    };
}
