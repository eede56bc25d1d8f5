/*
 * Drives adoption as a sequence. onCreate reads both devices from the intent, and onResume joins
 * the router's session through routerManager. Each router the session emits is stored in mRouter
 * and reveals the naming content. doSetup then runs one pairing chain. A ViewAnimator switches
 * between the status view, the content container and the flying-progress view, and two
 * subscriptions hold the session and the setup until onDestroy.
 */
package com.alvavia.unifihome.ui.setup.device;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.squareup.otto.Produce;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.databinding.ActivitySetupExtenderBinding;
import com.alvavia.unifihome.databinding.ViewAnimatorMeshProgressContentBinding;
import com.alvavia.unifihome.databinding.ViewToolbarBinding;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.view.StatusMeshProgress;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Sets up a new mesh point (extender, teleport or IoT device) for the router it was found from:
 * joins the router's session, lets the user name the device (SetupExtenderFragment), then asks
 * the router to pair it and waits until it shows up among the router's mesh points.
 */
@AndroidEntryPoint
public class SetupExtenderActivity extends Hilt_SetupExtenderActivity {

    /**
     * Both are read as Parcelables in parseIntent; a missing master device closes the activity on
     * the first resume.
     */
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    public static final String EXTRA_MASTER_DEVICE = "EXTRA_MASTER_DEVICE";

    @Inject
    AmplifiManager amplifiManager;

    @Inject
    LazySodiumAndroid sodiumAndroid;

    private ActivitySetupExtenderBinding binding;

    /**
     * The mesh point being set up and the router it joins.
     */
    private UbntDevice mDevice;
    private UbntDevice mMasterDevice;

    private Router mRouter;
    private SetupExtenderFragment mContentFragment;

    /**
     * The session subscription is only replaced after it has ended; the setup subscription is
     * cancelled and replaced on each doSetup.
     */
    private Subscription mSessionSubscription;
    private Subscription mSetupSubscription;

    // Kept for a retry from the adoption progress view.
    private String mLastName;
    private WifiBand mLastBand;

    @Override
    public ViewToolbarBinding getToolbarBinding() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so both devices are set before anything the base class does
        // in onCreate; injected fields exist only once super.onCreate has run.
        parseIntent();
        super.onCreate(savedInstanceState);

        // The binding must exist before setupUi, which reaches the progress views through
        // progress().
        binding = ActivitySetupExtenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupUi();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
            mMasterDevice = intent.getParcelableExtra(EXTRA_MASTER_DEVICE);
        }
    }

    @Override
    protected void setupUi() {
        super.setupUi();
        progress().viewFlyingProgress.setOnClickListener(new StatusMeshProgress.MeshAdoptionListener() {
            @Override
            public void onRetryClicked() {
                // Retry needs a name recorded by an earlier doSetup; until then the click does
                // nothing, and a null band is passed on unchanged.
                if (mLastName != null) {
                    doSetup(mLastName, mLastBand);
                }
            }

            @Override
            public void onGoToDashboardClicked() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session is joined once; a running setup keeps it.
        if (mRouter == null && (mSessionSubscription == null || mSessionSubscription.isUnsubscribed())) {
            joinSession();
        }
    }

    @Override
    protected void onPause() {
        progress().viewAnimatorStatusprogressContentStatusprogress.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling both stops late callbacks from touching the views or calling finish() after
        // destruction.
        unsubscribe(mSetupSubscription);
        unsubscribe(mSessionSubscription);
        super.onDestroy();
    }

    private ViewAnimatorMeshProgressContentBinding progress() {
        return binding.viewAnimatorMeshProgressContent;
    }

    /**
     * Shows one child of the animator, found by view so the order of the children does not matter.
     */
    private void displayChild(View child) {
        // indexOfChild returns -1 for a view outside the animator, and such a view is ignored; the
        // child already shown is not selected again.
        int index = progress().viewAnimatorStatusprogressContentAnimator.indexOfChild(child);
        if (index >= 0 && progress().viewAnimatorStatusprogressContentAnimator.getDisplayedChild() != index) {
            progress().viewAnimatorStatusprogressContentAnimator.setDisplayedChild(index);
        }
    }

    private void showStatus(int title, int subtitle) {
        progress().viewAnimatorStatusprogressContentStatusprogress.set(deviceIcon(), title, subtitle, false);
        progress().viewAnimatorStatusprogressContentStatusprogress.startLoadingAnimation();
        displayChild(progress().viewAnimatorStatusprogressContentStatusprogress);
    }

    private void showContent() {
        progress().viewAnimatorStatusprogressContentStatusprogress.stopLoadingAnimation();
        displayChild(progress().viewAnimatorStatusprogressContentContent);
        // After recreation this field starts null while the FragmentManager has already restored
        // the fragment into the container. It is looked up first so that repeated calls never add
        // a second fragment.
        if (mContentFragment == null) {
            Fragment existing = getSupportFragmentManager().findFragmentById(R.id.view_animator_statusprogress_content_content);
            if (existing instanceof SetupExtenderFragment) {
                mContentFragment = (SetupExtenderFragment) existing;
            } else {
                mContentFragment = SetupExtenderFragment.newInstance(mDevice);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.view_animator_statusprogress_content_content, mContentFragment)
                        .commit();
            }
        }
    }

    private int deviceIcon() {
        if (mDevice != null && mDevice.platform() != null) {
            return mDevice.platform().getIcon();
        }
        return R.drawable.ic_router_progress;
    }

    private void joinSession() {
        if (mMasterDevice == null) {
            Timber.w("No router to join the mesh point to");
            finish();
            return;
        }
        showStatus(R.string.all_generic_please_wait_android, R.string.label_new_connecting_to_extender_android);

        mSessionSubscription = routerManager
                .observeRouter(mMasterDevice, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Router>() {
                    // Completion clears the router but keeps the activity open; the next onResume
                    // joins again.
                    @Override
                    public void onCompleted() {
                        mRouter = null;
                        mBus.post(new SessionDisconnected());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "Failed to join the router session");
                        mRouter = null;
                        mBus.post(new SessionDisconnected());
                        finish();
                    }

                    @Override
                    public void onNext(Router router) {
                        mRouter = router;
                        mBus.post(new SessionConnected());
                        showContent();
                    }
                });
    }

    /**
     * Otto calls this for new subscribers; nothing is delivered until a router exists.
     */
    @Produce
    public SessionConnected produceSessionConnected() {
        // Lets a subscriber that registers after onNext still learn that the session is up.
        return mRouter == null ? null : new SessionConnected();
    }

    /**
     * Pairs the mesh point with the router under the given name and band, then waits until the
     * router lists it among its mesh points.
     */
    public void doSetup(String name, WifiBand band) {
        // Calls made before the session has delivered a router, or without a device, are dropped
        // without touching the UI.
        if (mDevice == null || mRouter == null) {
            return;
        }
        mLastName = name;
        mLastBand = band;
        // The local copy keeps the chain on this router even if onCompleted later sets mRouter to
        // null.
        final Router router = mRouter;
        final String mac = mDevice.macAddress();

        hideKeyboard();
        // A retry cancels the earlier pairing and wait, so only one chain reports to the UI.
        unsubscribe(mSetupSubscription);
        progress().viewFlyingProgress.startAdopting(deviceIcon(), mDevice.platform().isAlienFamily(), mDevice.platform().isIotDevice());
        displayChild(progress().viewFlyingProgress);

        // Teleports are paired by MAC alone; name and band matter only for the other platforms.
        Observable<Void> pairing = mDevice.platform().isTeleport()
                ? router.acceptTeleportPairing(mac)
                : router.acceptProtoMeshPairing(mac, name, band != null ? band.getValueAsString() : null);

        // Example: the pairing completes empty, defaultIfEmpty emits null, and the wait on
        // observeMeshPointAdopted starts. Values false, false, true end the chain at the first
        // true. If that stream completes with no true, first raises NoSuchElementException and the
        // error branch runs.
        mSetupSubscription = pairing
                // The answer may come as one item or as a bare completion.
                .defaultIfEmpty(null)
                .first()
                .flatMap(ignored -> router.observeMeshPointAdopted(mac))
                .filter(adopted -> adopted)
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adopted -> onAdopted(),
                        error -> {
                            // Failures from both the pairing request and the wait arrive here on
                            // the main thread; the flying-progress view's retry click reruns
                            // doSetup with the stored name and band.
                            Timber.w(error, "Mesh point setup failed");
                            progress().viewFlyingProgress.showAdoptionFailed();
                        });
    }

    private void onAdopted() {
        Timber.d("Mesh point " + mDevice.macAddress() + " adopted");
        showContent();
        // With no fragment view yet, success is shown on the flying-progress view instead, which
        // is switched back to after showContent.
        if (mContentFragment != null && mContentFragment.getView() != null) {
            mContentFragment.showFinishSuccess();
        } else {
            progress().viewFlyingProgress.showGoToDashboard();
            displayChild(progress().viewFlyingProgress);
        }
    }

    /**
     * The device could not be reached: the user joins it from the system Wi-Fi settings.
     */
    public void launchWifiSetup() {
        // Starting the settings screen can throw, for example ActivityNotFoundException when
        // nothing handles the action; the error is only logged.
        try {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private static void unsubscribe(Subscription subscription) {
        // Null-safe and idempotent, so onDestroy and doSetup can call it whether or not a
        // subscription ever started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
