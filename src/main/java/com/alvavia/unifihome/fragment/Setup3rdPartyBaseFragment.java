/*
 * Base for setup screens that need a Bluetooth Low Energy connection to an AmpliFi device. The
 * host activity must implement BleActivityInterface. The layout is a ViewAnimator whose first
 * child holds the Status view and whose second holds the content. On every start the fragment
 * shows a progress status and asks the activity to connect. Each connected device goes to the
 * subclass's onBleDeviceConnected, a connection error replaces the progress with an error status,
 * and onStop drops the subscription; subclasses call hideProgress to reveal their content.
 */
package com.alvavia.unifihome.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.BleActivityInterface;
import com.alvavia.unifihome.ble.AmpliFi;
import com.alvavia.unifihome.view.Status;

import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public abstract class Setup3rdPartyBaseFragment extends UbntFragment {

    /**
     * Child indexes in the ViewAnimator: 0 holds the status view and 1 holds the subclass content.
     */
    private static final int ANIM_VIEW_PROGRESS = 0;
    private static final int ANIM_VIEW_CONTENT = 1;

    private BleActivityInterface mBleActivity;
    /**
     * Subscription for the current connection attempt, renewed on each onStart.
     */
    private Subscription mAmpliFiSubscription;

    @BindView(R.id.view_animator)
    ViewAnimator mViewAnimator;

    @BindView(R.id.status_view)
    Status mStatus;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host fails at attach time with an IllegalArgumentException.
        if (activity instanceof BleActivityInterface) {
            mBleActivity = (BleActivityInterface) activity;
        } else {
            throw new IllegalArgumentException("We were expecting that activity would implement " +
                    "BleActivityInterface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_setup_3rdparty_routers, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        setupUi();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        showProgress(R.string.all_generic_please_wait_android, R.string.label_new_connecting_to_extender_android);
        // Connecting in onStart means each return to the foreground tries again after onStop has
        // cancelled the previous attempt.
        mAmpliFiSubscription = mBleActivity.connectBleDevice(new Subscriber<AmpliFi>() {
            @Override
            public void onCompleted() {
                Timber.d("AmpliFi onCompleted");
            }

            @Override
            public void onError(Throwable exception) {
                Timber.w(exception, "AmpliFi onError");
                showErrorStatus(R.string.all_generic_error_title_android, R.string.setup_3rd_party_connection_error_android);
            }

            @Override
            public void onNext(AmpliFi ampliFi) {
                Timber.d("AmpliFi onNext: " + ampliFi);
                onBleDeviceConnected(ampliFi);
            }
        });
    }

    @Override
    public void onStop() {
        // Unsubscribing stops callbacks that would otherwise update views after the fragment
        // stops.
        if (mAmpliFiSubscription != null && !mAmpliFiSubscription.isUnsubscribed()) {
            mAmpliFiSubscription.unsubscribe();
        }
        super.onStop();
    }

    protected void showProgress(int titleId, int infoId) {
        mStatus.showProgress(titleId, infoId);
        if (mViewAnimator != null && mViewAnimator.getDisplayedChild() != ANIM_VIEW_PROGRESS) {
            mViewAnimator.setDisplayedChild(ANIM_VIEW_PROGRESS);
        }
    }

    protected void hideProgress() {
        if (mViewAnimator != null && mViewAnimator.getDisplayedChild() != ANIM_VIEW_CONTENT) {
            mViewAnimator.setDisplayedChild(ANIM_VIEW_CONTENT);
        }
        if (mStatus != null) {
            mStatus.stopLoadingAnimation();
        }
    }

    protected void showErrorSnackbar(String message) {
        // Needs the fragment's view, so it only works between onCreateView and the destruction of
        // the view.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    protected abstract void onBleDeviceConnected(AmpliFi ampliFi);

    protected void showErrorStatus(int titleId, int infoId) {
        mStatus.showError(titleId, infoId);
        // Errors reuse the progress child, since the Status view shows both states.
        if (mViewAnimator != null && mViewAnimator.getDisplayedChild() != ANIM_VIEW_PROGRESS) {
            mViewAnimator.setDisplayedChild(ANIM_VIEW_PROGRESS);
        }
    }

    private void setupUi() {
    }
}
