/*
 * Shows a device adoption screen that runs a timed progress bar and switches to an error state
 * with a retry button when the timer runs out or fails. startAdopting records the device kind and
 * icon, then showProgress resets the screen and starts a timer whose length depends on that kind.
 * showGoToDashboard stops the timer and offers the dashboard button instead. The single action
 * button means either retry or go to dashboard, depending on whether the error image is visible,
 * and the choice is passed to a MeshAdoptionListener.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.databinding.ViewStatusMeshAdoptingBinding;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StatusMeshProgress extends LinearLayout {


    /**
     * Inflated and attached in every constructor before init wires up the action button.
     */
    private final ViewStatusMeshAdoptingBinding binding;
    /**
     * The running progress timer. It is replaced on each start and stopped by showGoToDashboard.
     */
    private Subscription timerSubscription;
    private MeshAdoptionListener mListener;
    /**
     * These values are kept from startAdopting, so a retry through showProgress restarts the timer
     * with the same duration.
     */
    private boolean isAlien;
    private boolean isIotDevice;
    private int icon;
    private static final int ALIEN_ADOPTION_MINUTES = 6;
    private static final int DEFAULT_ADOPTION_MINUTES = 2;
    private static final int IOT_ADOPTION_MINUTES = 1;

    public StatusMeshProgress(Context context) {
        super(context);
        binding = ViewStatusMeshAdoptingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    public StatusMeshProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewStatusMeshAdoptingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    public StatusMeshProgress(Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewStatusMeshAdoptingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        init();
    }

    private void init() {
        binding.buttonAction.setOnClickListener(this::onActionClicked);
    }

    public void showAdoptionFailed() {
        showError(isIotDevice);
    }

    /**
     * Unsubscribing any earlier timer first keeps two timers from advancing the bar after a retry.
     */
    void startAdoptingProgressBar(boolean isAlien, boolean isIotDevice) {
        int adoptionMinutes = getAdoptionDuration(isAlien, isIotDevice);
        binding.progressDescription.setText(getAdoptionText(adoptionMinutes));
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        //Progress is counted in hundredths of a second, plus a little extra time per minute.
        int maxTime = (adoptionMinutes * 60 * 100) + adoptionMinutes * 50;
        // Example for a default device: 2 minutes gives 12000 + 100 = 12100. The timer ticks every
        // 100 ms and take stops it after 1210 ticks (121 s). Each tick adds 10, so the bar reaches
        // max on the last tick.
        binding.factoryStateProgress.setProgress(0);
        binding.factoryStateProgress.setMax(maxTime);
        // Ticks are moved onto the main thread before they touch the bar. Completing after the
        // last tick, just like an error, switches to the failure screen, so reaching the end
        // without showGoToDashboard counts as a failed adoption.
        timerSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .take(maxTime / 10)
                                      .subscribe(aLong -> {
                                                     // This check keeps the bar from going past max.
                                                     if (binding.factoryStateProgress.getProgress() < binding.factoryStateProgress.getMax()) {
                                                         binding.factoryStateProgress.setProgress(binding.factoryStateProgress.getProgress() + 10);
                                                     }
                                                 }, throwable -> showError(isIotDevice),
                                                 () -> showError(isIotDevice));
    }

    private String getAdoptionText(int adoptionMinutes) {
        // The minute count is both the plural quantity and the format argument. For example, 6
        // selects the plural form for 6 and inserts 6.
        return getResources().getQuantityString(R.plurals.mesh_remaining_hardcoded_x_minutes, adoptionMinutes, adoptionMinutes);
    }

    public void startAdopting(int icon, boolean isAlien, boolean isIotDevice) {
        this.icon = icon;
        this.isAlien = isAlien;
        this.isIotDevice = isIotDevice;
        binding.factoryStateImage.setImageResource(icon);
        // The style numbers are passed on unchanged. Devices that are neither alien nor IoT get
        // one style, and all others get the other.
        if (!isAlien && !isIotDevice) {
            binding.buttonAction.setStyle(3);
        } else {
            binding.buttonAction.setStyle(4);

        }
        showProgress();
    }

    public final void showGoToDashboard() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        // The error image's visibility is left as it is, and onActionClicked relies on it to
        // decide what this button does.
        binding.buttonAction.setText(R.string.setup_extender_go_to_dashboard);
        binding.buttonAction.setVisibility(VISIBLE);
    }

    public void setTitle(@StringRes int title) {
        binding.title.setText(getResources().getString(title));
    }

    public void setSubtitleVisibility(Boolean visible) {
        if (visible) {
            binding.description.setVisibility(VISIBLE);
        } else {
            binding.description.setVisibility(GONE);
        }
    }

    /**
     * An overload taking MeshAdoptionListener, not View's setOnClickListener. Action button clicks
     * reach it through onActionClicked.
     */
    public void setOnClickListener(MeshAdoptionListener listener) {
        this.mListener = listener;
    }

    private void onActionClicked(View view) {
        // The error image doubles as the state flag: when it is visible, the button is showing try
        // again. The progress screen is restored before the listener is told, so the timer is
        // already running when onRetryClicked runs.
        if (binding.errorImage.getVisibility() == VISIBLE) {
            showProgress();
            mListener.onRetryClicked();
        } else {
            mListener.onGoToDashboardClicked();
        }
    }

    private void showProgress() {
        binding.factoryStateImage.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the error image's space in the layout while progress is
        // shown.
        binding.errorImage.setVisibility(INVISIBLE);
        setTitle(R.string.mesh_setting_device);
        setSubtitleVisibility(false);
        binding.factoryStateProgress.setVisibility(VISIBLE);
        binding.progressDescription.setVisibility(VISIBLE);
        binding.buttonAction.setVisibility(GONE);
        startAdoptingProgressBar(isAlien, isIotDevice);
    }

    /**
     * Takes the IoT flag as a parameter. The timer callbacks pass the value captured when that
     * timer started.
     */
    private void showError(boolean isIotDevice) {
        binding.factoryStateImage.setVisibility(INVISIBLE);
        binding.errorImage.setVisibility(VISIBLE);
        setTitle(isIotDevice? R.string.failed_to_setup_device : R.string.mesh_adopt_failed_title);
        setSubtitleVisibility(true);
        binding.factoryStateProgress.setVisibility(INVISIBLE);
        binding.progressDescription.setVisibility(INVISIBLE);
        binding.buttonAction.setText(R.string.router_setup_device_try_again);
        binding.buttonAction.setVisibility(VISIBLE);
    }

    public interface MeshAdoptionListener {
        void onRetryClicked();
        void onGoToDashboardClicked();
    }

    /**
     * The IoT flag wins over the alien flag: an IoT device gets 1 minute even if it is also alien,
     * alien alone gets 6, and neither gets 2.
     */
    private int getAdoptionDuration(boolean isAlien, boolean isIotDevice) {
        return isIotDevice ? IOT_ADOPTION_MINUTES : (isAlien ? ALIEN_ADOPTION_MINUTES : DEFAULT_ADOPTION_MINUTES);
    }
}
