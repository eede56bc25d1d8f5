/*
 * Runs a router's internet speed test inside a full-screen, non-cancelable dialog, animating a
 * gauge and two wave charts from streamed status updates and then showing the newest stored
 * result. setupUi calls startSpeedTest, which uses runSpeedTest to subscribe to status values that
 * are clamped to the router's speed limit and jittered. parseTestValue admits stage changes
 * through legitimateTestStateChange, and onTestStageChanged drives the gauge. When willRunIperf is
 * set, reaching the upload stage also starts a local iperf upload and then a download, and
 * fillColoredSuggestionTitle compares those results with the internet result. onStop ends the
 * subscriptions held in subs, and a SessionConnected bus event resumes from the router's current
 * status.
 */
package com.alvavia.unifihome.ui.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.data.router.model.DevicesData;
import com.alvavia.unifihome.databinding.FragmentSpeedtestDialogBinding;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.fragment.GamingWizardDialog;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.json.SpeedTest;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.pojo.PojoSpeedTest;
import com.alvavia.unifihome.network.sso.WebRtcSession;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.UbntToast;
import com.ui.speedgauge.SpeedGaugeView;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@AndroidEntryPoint
public class SpeedTestDialogFragment extends Hilt_SpeedTestDialogFragment {

    public static final String TAG = "speed_test_dialog_fragment";

    /**
     * Created lazily by getOrCreateRandom and shared by the speed jitter and the chart point
     * jitter.
     */
    Random random;

    /**
     * Holds a color resource id, not a resolved color; setupChart passes it straight to
     * WaveChartView, as it does uploadChartColor.
     */
    private int downloadChartColor;

    /**
     * Resolved in onViewCreated and applied to the gauge when the download gauge finishes laying
     * to zero.
     */
    private int gaugeUploadProgressColor;

    /**
     * Both charts are recreated by every setupChart call, so a reference taken before clearChart
     * points at a view no longer in chartContainer.
     */
    private WaveChartView downloadChart;
    private WaveChartView uploadChart;

    /**
     * Last stage accepted by parseTestValue. -1 means none yet, which legitimateTestStateChange
     * accepts as a step to any state from 1 to 99, including 4.
     */
    private int currentSpeedTestStage = -1;

    @Inject
    MainThreadBus mBus;
    /**
     * Newest speed test history entry, set by displayLatestSpeedTest and read when the local iperf
     * download completes so the two can be compared.
     */
    private SpeedTest latest = null;

    /**
     * Local iperf results as returned by IperfSessionResult.getSpeed; null means not measured in
     * this run. Readers divide them by 1,000,000, while history speeds are divided by 1000, and
     * the two results are then compared as one scale.
     */
    private Integer currentIperfDownloadValue;
    private Integer currentIperfUploadValue;

    /**
     * Set in setupUi: true only when the router supports iperf and the session is not a
     * WebRtcSession. It gates the iperf run at upload start and picks the plain results title.
     */
    private boolean willRunIperf = false;
    private int uploadChartColor;

    /**
     * ButterKnife fills the bound views in onViewCreated, and every UI method here assumes they
     * are set.
     */
    @BindView(R.id.gauge)
    SpeedGaugeView gaugeView;
    @BindView(R.id.chart_container)
    ViewGroup chartContainer;

    @BindView(R.id.speedtest_dialog_result_providerinfo)
    TextView resultProviderTitle;

    @BindView(R.id.speedtest_dialog_close_button)
    Button closeButton;
    @BindView(R.id.speedtest_dialog_start_test_button)
    Button startTestButton;
    @BindView(R.id.speedtest_dialog_results_block)
    ViewGroup resultsBlock;
    @BindView(R.id.speedtest_finished_block)
    ConstraintLayout testFinishedBlock;
    @BindView(R.id.speedtest_error_block)
    ViewGroup errorBlock;
    @BindView(R.id.speedtest_error_block_closebutton)
    Button errorCloseButton;
    @BindView(R.id.speedtest_dialog_status_title)
    TextView statusTitle;
    @BindView(R.id.speedtest_dialog_colored_title)
    TextView coloredTitle;
    @BindView(R.id.speedtest_dialog_colored_description)
    TextView coloredTitleDescription;


    @BindView(R.id.speedtest_dialog_result_uparrow)
    ImageView resultUpArrow;
    @BindView(R.id.speedtest_dialog_result_downarrow)
    ImageView resultDownArrow;
    @BindView(R.id.speedtest_dialog_result_globe)
    ImageView resultGlobe;

    @BindView(R.id.speedtest_dialog_result_phoneicon)
    ImageView resultPhoneIcon;

    @BindView(R.id.speedtest_dialog_result_routericon)
    ImageView resultRouterIcon;

    @BindView(R.id.speedtest_dialog_result_upvalue)
    TextView uploadValue;
    @BindView(R.id.speedtest_dialog_result_downvalue)
    TextView downloadValue;
    /**
     * Lottie spinner shown by startIperfSpinner while the local iperf test runs and hidden again
     * by stopIperfSpinner.
     */
    @BindView(R.id.speedtest_dialog_result_iperf_spinner)
    LottieAnimationView alienIperfWaitSpinner;
    @BindView(R.id.speedtest_dialog_result_iperfuparrow)
    ImageView resultIperfUpArrow;
    @BindView(R.id.speedtest_dialog_result_iperfdownarrow)
    ImageView resultIperfDownArrow;


    @BindView(R.id.speedtest_dialog_result_smalltitle)
    TextView resultTitleSmall;
    @BindView(R.id.speedtest_dialog_result_bigtitle)
    TextView resultTitleBig;


    /**
     * Holds the speed test, history and chart subscriptions. onStop clears it, which unsubscribes
     * them all and still lets the same instance add new ones later.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    private int gaugeDownloadProgressColor;

    /**
     * Non-cancelable, so back presses and outside taps do not close the dialog. It closes only
     * through the close buttons, the review flow or getRouterOrClose.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    /**
     * Stretches the dialog window to full screen and sets its show and hide animations from the
     * BottomDialogsShowHideStyle style.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog superDialog = super.onCreateDialog(savedInstanceState);
        superDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        superDialog.getWindow().setWindowAnimations(R.style.BottomDialogsShowHideStyle);
        return superDialog;
    }

    /**
     * Inflates through the view binding but keeps only its root; the views are bound by
     * ButterKnife in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentSpeedtestDialogBinding binding = FragmentSpeedtestDialogBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Binding must come before setupUi, which reads the bound views and starts the test at once.
     * The two gauge colors are resolved first for the same reason.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        gaugeDownloadProgressColor = ContextCompat.getColor(requireContext(), R.color.speedtest_gauge_color_download_alien);
        gaugeUploadProgressColor = ContextCompat.getColor(requireContext(), R.color.speedtest_gauge_color_upload_alien);
        setupUi();
    }

    /**
     * Reapplies the full-screen layout on every start and registers for bus events, so session
     * events that arrive while stopped are not received here.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        mBus.register(this);
    }

    /**
     * Clears subs first so no stream updates the UI after stop. An unregister failure is logged
     * instead of thrown, so super.onStop still runs.
     */
    @Override
    public void onStop() {
        subs.clear();
        try {
            mBus.unregister(this);
        } catch (Exception ex) {
            Timber.e(ex, "Failed to unsubscribe Otto");
        }
        super.onStop();
    }

    /**
     * Returns the host's router when the activity implements RouterActivityInterface; a null
     * router there shows the error block and returns null. Any other host dismisses the dialog if
     * it is resumed and returns null, so callers only need the null check.
     */
    @Nullable
    private Router getRouterOrClose() {
        final Activity activity = getActivity();
        if (activity instanceof RouterActivityInterface) {
            final Router router = ((RouterActivityInterface) activity).getRouter();
            if (router == null) {
                Timber.w("Router is null");
                showErrorBlock();
            }
            return router;
        }
        if (isResumed()) {
            dismiss();
        }
        return null;
    }

    /**
     * Only logged; the dialog keeps its current state until a SessionConnected event arrives.
     */
    @Subscribe
    public void onSessionDisconnected(SessionDisconnected disconnected) {
        Timber.d("onSessionDisconnected");
    }

    /**
     * After a reconnect, re-reads the client's band for the frequency label and asks the router
     * for its current test status, so resumeSituationByStatus can choose between showing results
     * and resuming the test.
     */
    @Subscribe
    public void onSessionConnected(SessionConnected connected) {
        Timber.w("onSessionConnected");
        Router router = getRouterOrClose();
        if (router != null) {
            findCurrentClientInfo();

            router.observeSpeedTestStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::resumeSituationByStatus,
                            e -> {
                                Timber.e(e, "onSessionConnected getStatus onError");
                                showErrorBlock();
                            }
                    );
        }
    }

    /**
     * State 0 means no test is running: the screen may sleep, and the latest result is fetched
     * unless the results block is already shown. Any other state restarts the in-progress UI
     * without the reveal animation. The error block is hidden in both cases.
     */
    private void resumeSituationByStatus(PojoSpeedTest test) {
        if (test.testState() == 0) {
            keepScreenOn(false);
            if (resultsBlock.getVisibility() != View.VISIBLE) {
                fetchLatestSpeedtestResult();
            }
        } else {
            startSpeedTest(false);
        }
        errorBlock.setVisibility(View.GONE);
    }

    /**
     * Builds the charts and starts the test before willRunIperf is set; willRunIperf is read later
     * in onTestStageChanged and hideGaugeAndRevealResults. The styling after the router branch
     * runs even when no router is available.
     */
    private void setupUi() {

        Router router = getRouterOrClose();
        if (router != null) {
            setupChart();

            statusTitle.setVisibility(View.VISIBLE);
            startSpeedTest();
            willRunIperf = router.supportsIperf() && !(router.getSession() instanceof WebRtcSession);
            // Without iperf, the progress block and phone icon stay hidden for the whole run.
            if (!willRunIperf) {
                requireView().findViewById(R.id.speedtest_dialog_result_progressblock).setVisibility(View.GONE);
                hidePhoneIcon();
            }
            // The up/down title row is kept only when isAlienFamily() is true.
            if (!router.isAlienFamily()) {
                requireView().findViewById(R.id.speedtest_dialog_result_updown_title).setVisibility(View.GONE);
            }
            // The frequency label starts hidden; displayCurrentFrequency shows it once the
            // client's band is known.
            requireView().findViewById(R.id.speedtest_dialog_result_iperf_frequency_label).setVisibility(View.GONE);
            findCurrentClientInfo();
        } else {
            showErrorBlock();
        }

        int alienForeground = ContextCompat.getColor(requireContext(), R.color.white);

        int colorAccent = Util.getThemeAttrColor(requireContext(), R.attr.colorPrimary);

        resultDownArrow.setImageResource(R.drawable.green_triangle_down);
        resultIperfDownArrow.setImageResource(R.drawable.green_triangle_down);
        resultUpArrow.setImageResource(R.drawable.green_triangle_up);
        resultIperfUpArrow.setImageResource(R.drawable.green_triangle_up);

        requireView().findViewById(R.id.coordinator).setBackgroundResource(R.drawable.bg_speedtest_sheet_alien);
        errorBlock.setBackgroundResource(R.drawable.bg_speedtest_sheet_alien);

        {
            int titleColor = ContextCompat.getColor(requireContext(), R.color.speedtest_title_text_alien);
            statusTitle.setTextColor(titleColor);
            int errorTitleColor = ContextCompat.getColor(requireContext(), R.color.speedtest_error_message_alien);
            ((TextView) requireView().findViewById(R.id.speedtest_error_block_title)).setTextColor(titleColor);
            ((TextView) requireView().findViewById(R.id.speedtest_error_block_description)).setTextColor(errorTitleColor);
        }

        gaugeView.setUnit("Mbps");
        {
            int gaugeColor = ContextCompat.getColor(requireContext(), R.color.speedtest_gauge_color);
            gaugeView.setGaugeColor(gaugeColor);
            gaugeView.setUnitTextColor(gaugeColor);
        }

        // The router icon comes from the platform, except that one platform constant gets a
        // dedicated glow drawable.
        if (router != null) {
            Platform platform = router.device().platform();
            if (platform == Platform.AMPLIFI_ROUTER_AX) {
                resultRouterIcon.setImageResource(R.drawable.alien_speedtest_with_glow);
            } else {
                resultRouterIcon.setImageResource(platform.getIcon());
            }
        }

        gaugeView.setValueTextColor(alienForeground);
        startTestButton.setBackgroundResource(R.drawable.button_rounded_greenborder_blackbackground);
        startTestButton.setTextColor(colorAccent);
        errorCloseButton.setBackgroundResource(R.drawable.selector_generator_secondary_button_green);
        errorCloseButton.setTextColor(colorAccent);
        closeButton.setBackgroundResource(R.drawable.selector_generator_secondary_button_green);
        closeButton.setTextColor(colorAccent);
        resultGlobe.setImageResource(R.drawable.green_globe_circled);
        requireView().findViewById(R.id.speedtest_dialog_result_updownblock).setBackgroundResource(R.drawable.layer_list_speed_results_oval_alien);
        requireView().findViewById(R.id.speedtest_dialog_result_iperfblock).setBackgroundResource(R.drawable.layer_list_speed_results_oval_alien);
        ((TextView) requireView().findViewById(R.id.speedtest_dialog_result_updown_units)).setTextColor(ContextCompat.getColor(requireContext(), R.color.speedtest_error_message_alien));
        ((TextView) requireView().findViewById(R.id.speedtest_dialog_result_updown_iperfunits)).setTextColor(ContextCompat.getColor(requireContext(), R.color.speedtest_error_message_alien));
        downloadValue.setTextColor(alienForeground);
        uploadValue.setTextColor(alienForeground);

        downloadValue.setTextColor(alienForeground);
        uploadValue.setTextColor(alienForeground);
        ((TextView) requireView().findViewById(R.id.speedtest_dialog_result_iperfdownvalue)).setTextColor(alienForeground);
        ((TextView) requireView().findViewById(R.id.speedtest_dialog_result_iperfupvalue)).setTextColor(alienForeground);

        requireView().findViewById(R.id.speedtest_dialog_results_stroke_block).setBackgroundResource(R.drawable.stroke_dashed_vertical_alien);
        gaugeView.prepareRevealAnimation();
    }

    /**
     * Any label text other than the exact 5 GHz string counts as a slow link and opens the
     * instruction dialog; this includes the 'ⓘ'-prefixed 2.4 GHz text. Tapping the 5 GHz label
     * does nothing.
     */
    @OnClick(R.id.speedtest_dialog_result_iperf_frequency_label)
    public void onFrequencyClicked() {
        TextView iperfFreqLabel = (TextView) requireView().findViewById(R.id.speedtest_dialog_result_iperf_frequency_label);
        boolean isFrequencySlow = !iperfFreqLabel.getText().equals(getContext().getString(R.string.all_5_ghz));

        if (isFrequencySlow) {
            SpeedTestSlowLinkInstructionDialog instructionDialog = new SpeedTestSlowLinkInstructionDialog(getContext());
            instructionDialog.show();
        }
    }

    /**
     * Non-5 GHz bands get an 'ⓘ ' prefix, which also keeps the text from matching the 5 GHz string
     * checked in onFrequencyClicked.
     */
    private void displayCurrentFrequency(WifiBand wifiBand) {
        TextView iperfFreqLabel = (TextView) requireView().findViewById(R.id.speedtest_dialog_result_iperf_frequency_label);

        if (wifiBand == WifiBand.GHz5) {
            iperfFreqLabel.setText(R.string.all_5_ghz);
        } else {
            iperfFreqLabel.setText("ⓘ " + getString(R.string.all_2_4_ghz));
        }
        iperfFreqLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the progress block, the dashed iperf stroke, the phone icon and both bubble views
     * after the iperf values are written. It also lets the screen sleep, since the local test is
     * over.
     */
    private void revealAdditionalIperfBlock() {
        keepScreenOn(false);
        requireView().findViewById(R.id.speedtest_dialog_result_progressblock).setVisibility(View.VISIBLE);

        requireView().findViewById(R.id.speedtest_dialog_results_stroke_iperfblock).setVisibility(View.VISIBLE);
        resultPhoneIcon.setVisibility(View.VISIBLE);
        requireView().findViewById(R.id.speedtest_bubbles_shrinking).setVisibility(View.VISIBLE);
        requireView().findViewById(R.id.speedtest_bubbles_growing).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the stroke and bubbles with INVISIBLE so the layout keeps their space, and clears the
     * router icon's background.
     */
    private void hideAdditionalIperfBlock() {
        resultRouterIcon.setBackgroundResource(R.drawable.md_transparent);
        requireView().findViewById(R.id.speedtest_dialog_results_stroke_iperfblock).setVisibility(View.INVISIBLE);
        requireView().findViewById(R.id.speedtest_bubbles_shrinking).setVisibility(View.INVISIBLE);
        requireView().findViewById(R.id.speedtest_bubbles_growing).setVisibility(View.INVISIBLE);
    }

    /**
     * Shared by every failure path. It releases the keep-screen-on flag so that a stalled test
     * does not hold the screen on.
     */
    public void showErrorBlock() {
        keepScreenOn(false);
        errorBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Stops any local iperf run before leaving. If a local result qualifies, the review flow is
     * shown instead, and that flow dismisses the dialog when it ends.
     */
    @OnClick({R.id.speedtest_dialog_close_button, R.id.speedtest_error_block_closebutton})
    public void onCloseTestClick() {
        IperfRunner.killCurrent();
        if (shouldShowReview()) {
            launchReviewDialog();
        } else {
            dismiss();
        }
    }

    /**
     * True when either iperf result exceeds 200 after dividing by 1,000,000. For example,
     * 250,000,000 gives 250 and qualifies, while 150,000,000 gives 150 and does not. Null results
     * never qualify.
     */
    private boolean shouldShowReview() {
        return (currentIperfDownloadValue != null && ((float) currentIperfDownloadValue / 1000_000) > 200.0f) ||
                (currentIperfUploadValue != null && ((float) currentIperfUploadValue / 1000_000) > 200.0f);
    }

    /**
     * Button handler: kills any leftover iperf run and restarts the test with the reveal
     * animation.
     */
    @OnClick(R.id.speedtest_dialog_start_test_button)
    public void startSpeedTest() {
        IperfRunner.killCurrent();
        startSpeedTest(true);
    }

    /**
     * Every branch ends in dismiss(): either after the review flow completes, or at once when the
     * request for ReviewInfo fails.
     */
    private void launchReviewDialog() {
        ReviewManager manager = ReviewManagerFactory.create(requireActivity());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
                flow.addOnCompleteListener(flowTask -> {
                    // The flow has finished, close the dialog regardless of the result.
                    dismiss();
                });
            } else {
                dismiss();
                Timber.d("Review dialog wasn't shown");
            }
        });
    }

    /**
     * Resets the UI to its in-progress state before subscribing. Stage -1 lets the first reported
     * state be accepted, the chart is fresh, the gauge is at 0 and the results are hidden.
     * withReveal is false when a running test is resumed after a reconnect.
     */
    public void startSpeedTest(boolean withReveal) {
        keepScreenOn(true);
        showButtonsForProgress();
        currentSpeedTestStage = -1;
        clearChart();
        gaugeView.setVisibility(View.VISIBLE);
        gaugeView.setSpeed(0L);
        Timber.w("Will start reveal animation");
        if (withReveal) {
            gaugeView.startRevealAnimation();
        }

        Timber.w("Started reveal animation");
        resultsBlock.setVisibility(View.GONE);
        Router router = getRouterOrClose();


        // With no router, a toast and the error block are shown instead of subscribing.
        if (router != null) {
            runSpeedTest(router);
        } else {
            Timber.d("No router.. :(");
            showSpeedTestFailure();
            showErrorBlock();
        }
    }

    /**
     * Takes only the first max speed limit, then streams status updates clamped to that limit,
     * handing each one to parseTestValue on the main thread. The subscription is kept in subs so
     * onStop cancels it.
     */
    private void runSpeedTest(@NonNull Router router) {
        Timber.d("Running speed test for router %s", router);
        Subscription sub = RouterSpeedLimitResolver.getMaxSpeedLimit(router)
                .limit(1)
                .flatMap(speedLimit ->
                        createSpeedTestObservable(router, speedLimit))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojoSpeedTest -> {
                    Timber.d("Speed test value received %s", pojoSpeedTest);
                    parseTestValue(pojoSpeedTest);
                }, e -> {
                    Timber.e(e, "Speed test failed");
                    showSpeedTestFailure();
                    showErrorBlock();
                });
        subs.add(sub);
    }

    /**
     * For states other than 0 and 2, except the first upload value, each update is replaced by 15
     * jittered copies 100 ms apart, covering 0 to 1400 ms. switchMap drops the rest of a burst as
     * soon as the next update arrives. Values in states 0 and 2, and the first upload value, pass
     * through once without jitter. onBackpressureLatest keeps only the newest pending value when
     * the main thread falls behind.
     */
    private Observable<PojoSpeedTest> createSpeedTestObservable(@NonNull Router router, int maxSpeedLimit) {
        return router.observeSpeedTestNew(false, false, true)
                .switchMap(value -> {
                    if (value.mTestState != 0 &&
                            value.mTestState != 2 &&
                            !uploadStarting(value)) {
                        Timber.d("Randomizing %s", value);
                        return Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                                .take(15)
                                .map(aLong -> randomizeSpeedTestEntry(value));
                    } else {
                        Timber.d("Not randomizing %s", value);
                        return Observable.just(value);
                    }
                })
                .map(pojoSpeedTest -> {
                    // Clamps both speeds to the limit in place; with a limit of 1000, a download
                    // of 1200 becomes 1000 and 800 stays 800. The same object is reused across a
                    // burst, so the next jitter tick starts from the clamped value.
                    pojoSpeedTest.mSpeedDl = Math.min(pojoSpeedTest.mSpeedDl, maxSpeedLimit);
                    pojoSpeedTest.mSpeedUl = Math.min(pojoSpeedTest.mSpeedUl, maxSpeedLimit);

                    return pojoSpeedTest;
                })
                .subscribeOn(Schedulers.io())
                .onBackpressureLatest();
    }

    /**
     * True for a state-4 value while the accepted stage is not yet 4, which is the first upload
     * update of a run.
     */
    private boolean uploadStarting(PojoSpeedTest value) {
        return (value.testState() == 4 && currentSpeedTestStage != 4);
    }

    /**
     * Seeded from the clock on first use and reused afterwards.
     */
    private Random getOrCreateRandom() {
        if (random == null) {
            random = new Random();
            random.setSeed(System.currentTimeMillis());
        }
        return random;
    }

    /**
     * Scales val by a random whole percentage within ±range of 100. With range 2, nextInt(5) gives
     * 0 to 4, so the factor is 98 to 102 percent and 5000 becomes a value from 4900 to 5100.
     * Values under 100 are returned unchanged.
     */
    private int randomize(int val, int range) {
        if (val < 100) {
            return val;
        }
        return (int) ((double) ((getOrCreateRandom().nextInt(range * 2 + 1) - range) + 100) * val / 100.0);
    }

    /**
     * Jitters only the speed of the active phase: the download in state 3 and the upload in state
     * 4. It mutates and returns the same object, so within a burst each call starts from what the
     * previous call wrote.
     */
    private PojoSpeedTest randomizeSpeedTestEntry(PojoSpeedTest value) {
        int downloadSpeedOriginal = value.mSpeedDl;
        int uploadSpeedOriginal = value.mSpeedUl;

        if (value.testState() == 3) {
            value.mSpeedDl = randomize(downloadSpeedOriginal, 2);
        } else if (value.testState() == 4) {
            value.mSpeedUl = randomize(uploadSpeedOriginal, 2);
        }
        Timber.d("Arrived a speedtest U/L: %d / %d, transformed to %d / %d", uploadSpeedOriginal, downloadSpeedOriginal, value.mSpeedUl, value.mSpeedDl);

        return value;
    }

    /**
     * Shown as a danger-type toast; requireActivity throws if the fragment is no longer attached.
     */
    @SuppressWarnings("ConstantConditions")
    private void showSpeedTestFailure() {
        Toast.showToast(requireActivity(), R.string.test_failed_android, UbntToast.TYPE_DANGER);
    }

    /**
     * Reached when the upload gauge finishes laying to zero. It lets the screen sleep, dims the
     * chart to 40% alpha and loads the stored result for display.
     */
    private void onSpeedTestFinished() {
        keepScreenOn(false);
        setGaugeValue(0);
        Timber.d("SpeedTest finished!");
        dimChart();
        fetchLatestSpeedtestResult();
    }

    /**
     * First step of the local iperf chain started at upload (state 4). It needs a successful
     * start-listening reply, then runs the upload and hands over to startPerformingIperfTest. An
     * unsuccessful upload leaves currentIperfUploadValue null, which makes the next step hide the
     * iperf UI; a thrown error ends the chain here.
     */
    private void performIperfJustUploadTesting(IperfRouterStartListeningResult startListeningResult, String ipAddress, Router router) {
        if (router == null) {
            return;
        }
        if (startListeningResult == null || !startListeningResult.getOk()) {
            displayLocalIperfError("IperfStart API failed");
            return;
        }
        IperfRunner.performUpload(ipAddress, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    IperfSessionResult sessionResult = IperfRunner.parseJson(json);
                    if (sessionResult.wasSuccessful()) {
                        currentIperfUploadValue = sessionResult.getSpeed();
                    }
                    startPerformingIperfTest(startListeningResult);
                }, throwable -> {
                    Timber.w(throwable, "Error running iperf @ upload dialog");
                    displayLocalIperfError(throwable.getMessage());
                    hidePhoneIcon();
                    stopIperfSpinner();
                    currentIperfUploadValue = null;
                });
    }

    /**
     * Runs only for a known client MAC on a non-WebRtc session, and looks the client up in the
     * family data to show its Wi-Fi band. Fetch failures are only logged, which leaves the label
     * hidden.
     */
    private void findCurrentClientInfo() {
        Router router = getRouterOrClose();
        if (router == null) return;
        String clientMac = router.getSession().getClientMac();

        if (!TextUtils.isEmpty(clientMac) && !(router.getSession() instanceof WebRtcSession)) {
            router.observeFamily()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(devicesData -> {
                                displayDeviceDataByMacAndFamilyData(clientMac, devicesData);
                            },
                            e -> Timber.w("Failed to fetch family data")
                    );
        }
    }

    /**
     * Compares MACs case-insensitively. Entries without a band are ignored, and if several entries
     * match, the last one with a band sets the label.
     */
    private void displayDeviceDataByMacAndFamilyData(String clientMac, DevicesData devicesData) {
        for (PojoClientInfo clientInfo : devicesData.getClientInfos()) {
            if (clientMac.equalsIgnoreCase(clientInfo.macAddress())) {
                WifiBand wifiBand = clientInfo.band();
                if (wifiBand != null) {
                    displayCurrentFrequency(wifiBand);
                }
            }
        }
    }

    /**
     * Second iperf step; the spinner is already running when it starts. Only the completion
     * callback shows results. It needs the download value, the upload value and the stored latest
     * result, and otherwise it just hides the phone icon.
     */
    private void performIperfDownloadTesting(IperfRouterStartListeningResult startListeningResult, String ipAddress) {
        Router router = getRouterOrClose();

        if (router == null) {
            return;
        }

        if (startListeningResult == null || !startListeningResult.getOk()) {
            displayLocalIperfError("IperfStart API failed");
            return;
        }

        IperfRunner.performDownload(ipAddress, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        json -> {
                            IperfSessionResult sessionResult = IperfRunner.parseJson(json);
                            if (sessionResult.wasSuccessful()) {
                                currentIperfDownloadValue = sessionResult.getSpeed();
                            } else {
                                displayLocalIperfError("download fail: " + sessionResult.getError());
                                Timber.w("Download failed: " + sessionResult.getError());
                            }
                        }, throwable -> {
                            Timber.w(throwable, "Error running iperf @ download dialog");
                            displayLocalIperfError(throwable.getMessage());
                            hidePhoneIcon();
                            stopIperfSpinner();
                        }, () -> {
                            Timber.d("Iperf local test finish @ dialog; Download/Upload/latest:" + currentIperfDownloadValue + "/" + currentIperfUploadValue + " / " + latest);
                            stopIperfSpinner();

                            if (currentIperfDownloadValue == null || currentIperfUploadValue == null || latest == null) {
                                hidePhoneIcon();
                            } else {
                                coloredTitleDescription.setVisibility(View.VISIBLE);
                                // Puts both maxima on one scale: history speeds divided by 1000,
                                // iperf speeds divided by 1,000,000. For example, latest
                                // 95000/20000 gives 95, and iperf 400,000,000/300,000,000 gives
                                // 400.
                                final float latestMax = Math.max(latest.mSpeedDl / 1000f, latest.mSpeedUl / 1000f);
                                final float iperfMax = Math.max(currentIperfDownloadValue / 1_000_000f, currentIperfUploadValue / 1_000_000f);
                                statusTitle.setVisibility(View.GONE);
                                coloredTitle.setVisibility(View.VISIBLE);

                                fillColoredSuggestionTitle(latestMax, iperfMax);

                                ((TextView) requireView().findViewById(R.id.speedtest_dialog_result_iperfupvalue)).setText(StringUtils.formatSpeedOneDecimalPlace(currentIperfUploadValue / 1_000_000f));
                                ((TextView) requireView().findViewById(R.id.speedtest_dialog_result_iperfdownvalue)).setText(StringUtils.formatSpeedOneDecimalPlace(currentIperfDownloadValue / 1_000_000f));
                                revealAdditionalIperfBlock();
                            }
                        }
                );
    }

    private void hidePhoneIcon() {
        resultPhoneIcon.setVisibility(View.GONE);
    }

    /**
     * Switches to the UI thread, hides the bubbles and stroke, and shows the ready block and phone
     * icon. The sizing step is posted to the ready block, so it runs in a later UI-thread pass. It
     * sets the spinner's max height to the block's measured height. The spinner then plays up to
     * frame 26 at speed 1.24, switching to 3.5 at frame 15 and back to 1.24 from frame 23.
     */
    private void startIperfSpinner() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(
                    () -> {
                        Timber.w("StartIperfSpinner");
                        hideAdditionalIperfBlock();
                        requireView().findViewById(R.id.speedtest_dialog_result_progressblock).setVisibility(View.VISIBLE);
                        View readyBlock = requireView().findViewById(R.id.speedtest_dialog_result_iperfreadyblock);
                        readyBlock.setVisibility(View.VISIBLE);
                        resultPhoneIcon.setVisibility(View.VISIBLE);
                        readyBlock.post(
                                () -> {
                                    readyBlock.setVisibility(View.VISIBLE);
                                    readyBlock.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
                                    int height = readyBlock.getMeasuredHeight();
                                    Timber.w("block height:" + height + ", adjusting..");
                                    alienIperfWaitSpinner.setVisibility(View.VISIBLE);
                                    alienIperfWaitSpinner.setMaxHeight(height);
                                    resultPhoneIcon.setVisibility(View.VISIBLE);
                                    alienIperfWaitSpinner.addAnimatorUpdateListener(animator -> {
                                        if (alienIperfWaitSpinner.getFrame() == 15) {
                                            alienIperfWaitSpinner.setSpeed(3.5f);
                                        }
                                        if (alienIperfWaitSpinner.getFrame() >= 23) {
                                            alienIperfWaitSpinner.setSpeed(1.24f);
                                        }
                                    });
                                    alienIperfWaitSpinner.setSpeed(1.24f);
                                    alienIperfWaitSpinner.setMaxFrame(26);
                                    Timber.w("StartIperfSpinner: playing animation");
                                    alienIperfWaitSpinner.playAnimation();
                                }
                        );
                    }
            );
        }
    }

    /**
     * Leaves the ready block visible and removes the spinner; used on both success and failure.
     */
    private void stopIperfSpinner() {
        View readyBlock = requireView().findViewById(R.id.speedtest_dialog_result_iperfreadyblock);
        readyBlock.setVisibility(View.VISIBLE);
        alienIperfWaitSpinner.setVisibility(View.GONE);
    }

    /**
     * The message is only logged. The user sees the plain results title, with the iperf stroke and
     * bubbles hidden, and the screen is allowed to sleep.
     */
    private void displayLocalIperfError(String errString) {
        keepScreenOn(false);
        Activity activity = getActivity();

        if (activity != null) {
            activity.runOnUiThread(
                    () -> {
                        hideAdditionalIperfBlock();
                        setSpeedTestTitle(R.string.speedtest_title_results);
                        Timber.w("Error running local iperf test: %s", errString);
                    }
            );
        }
    }

    /**
     * Reads the current status, then the history. The AtomicReference carries the status from the
     * flatMap into the subscriber, so both reach displayLatestSpeedTest together. Errors are only
     * logged.
     */
    private void fetchLatestSpeedtestResult() {
        AtomicReference<PojoSpeedTest> status = new AtomicReference<>();
        Router router = getRouterOrClose();

        if (router != null) {
            Subscription historySubscription = router.observeSpeedTestStatus()
                    .flatMap(pojoSpeedTest -> {
                        status.set(pojoSpeedTest);
                        return router.observeSpeedTestHistory();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            speedTests -> displayLatestSpeedTest(speedTests, status.get()),
                            e -> Timber.d("fetchHistory onError %1$s", e),
                            () -> Timber.d("fetchHistory onCompleted")
                    );

            subs.add(historySubscription);
        }
    }

    /**
     * Takes entry 0 as the latest result; a null or empty array changes nothing. Speeds are
     * divided by 1000 before formatting with one decimal, so 95432 is passed in as 95.432.
     */
    private void displayLatestSpeedTest(SpeedTest[] speedTests, @Nullable PojoSpeedTest status) {
        if (speedTests != null && speedTests.length > 0) {
            latest = speedTests[0];

            downloadValue.setText(StringUtils.formatSpeedOneDecimalPlace(latest.mSpeedDl / 1000f));
            uploadValue.setText(StringUtils.formatSpeedOneDecimalPlace(latest.mSpeedUl / 1000f));

            // The connection line needs the ISP, provider and city; if any of them is missing, the
            // line is hidden.
            if (status != null && status.localISP() != null && status.provider() != null && status.city() != null) {
                String resultText = String.format("You are connected via %s to %s server in %s", status.localISP(), status.provider(), status.city());
                resultProviderTitle.setVisibility(View.VISIBLE);
                resultProviderTitle.setText(resultText);
            } else {
                resultProviderTitle.setVisibility(View.GONE);
            }

            hideGaugeAndRevealResults(latest);
        }
    }

    /**
     * Fades the gauge over 300 ms and then removes it. The title animation is offset by 300 ms so
     * it starts as the fade ends, and when it ends the results block is shown. The colored verdict
     * title is used when all four speeds are present; otherwise the plain status title is used,
     * with the router-to-device text while iperf is expected.
     */
    private void hideGaugeAndRevealResults(SpeedTest test) {
        gaugeView.setVisibility(View.VISIBLE);

        Animation gaugeHide = disappear();
        gaugeHide.setAnimationListener(new GamingWizardDialog.EmptyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                gaugeView.setVisibility(View.GONE);
            }
        });
        gaugeView.startAnimation(gaugeHide);

        Animation resultsShow = appear();
        resultsShow.setStartOffset(300);
        resultsShow.setAnimationListener(new GamingWizardDialog.EmptyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                resultsBlock.setVisibility(View.VISIBLE);
                appear().setStartOffset(0);
                appear().setStartOffset(300);
                appear().setStartOffset(600);
                hideAdditionalIperfBlock();

                if (hasAllPossibleSpeeds(test)) {
                    coloredTitleDescription.setVisibility(View.VISIBLE);
                } else {
                    statusTitle.setVisibility(View.VISIBLE);
                    coloredTitle.setVisibility(View.GONE);
                    coloredTitleDescription.setVisibility(View.INVISIBLE);
                }

            }
        });

        // hasAllPossibleSpeeds also rules out null iperf values before they are unboxed in the
        // division below.
        if (hasAllPossibleSpeeds(test)) {
            final float latestMax = Math.max(test.mSpeedDl / 1000f, test.mSpeedUl / 1000f);
            final float iperfMax = Math.max(currentIperfDownloadValue / 1_000_000f, currentIperfUploadValue / 1_000_000f);
            statusTitle.setVisibility(View.GONE);
            coloredTitle.setVisibility(View.VISIBLE);

            fillColoredSuggestionTitle(latestMax, iperfMax);
            coloredTitle.startAnimation(resultsShow);
        } else {
            statusTitle.setVisibility(View.VISIBLE);
            setSpeedTestTitle(willRunIperf
                    ? R.string.speedtest_title_testing_router_to_device
                    : R.string.speedtest_title_results);
            statusTitle.startAnimation(resultsShow);
        }
        showButtonsForTestResult();
    }

    /**
     * True only when both iperf results and both history speeds are positive; a zero anywhere
     * falls back to the plain title.
     */
    private boolean hasAllPossibleSpeeds(SpeedTest test) {
        return currentIperfDownloadValue != null &&
                currentIperfUploadValue != null &&
                currentIperfDownloadValue > 0 &&
                currentIperfUploadValue > 0 &&
                test.mSpeedDl > 0 &&
                test.mSpeedUl > 0;
    }

    /**
     * Builds a verdict from the internet and local maxima. If both are above 500, the verdict is
     * fine. Otherwise, when they differ by more than 10% of the larger and by more than 10 units,
     * the slower side names the limit. With 95 vs 400 the gap is 76.25% and 305, so the ISP is the
     * limit. A case like 100 vs 105 (4.8%) stays fine. Two zeros make min/max NaN, every
     * comparison fails, and fine stays.
     */
    private void fillColoredSuggestionTitle(float internetMax, float localMax) {
        final float max = Math.max(internetMax, localMax);
        final float min = Math.min(internetMax, localMax);
        final float diffPercents = Math.abs(1.0f - (min / max)) * 100f;
        final float diffAbsolute = Math.abs(internetMax - localMax);
        int colorResultStatus = ContextCompat.getColor(requireContext(), R.color.speedtest_result_title_status_alien_ok);
        int colorResultStatusWarning = ContextCompat.getColor(requireContext(), R.color.speedtest_result_title_status_alien_warning);
        int resultDescription = R.string.speedtest_result_fine_description;
        int resultStatus = R.string.speedtest_result_fine;

        if (internetMax > 500 && localMax > 500) {
            resultStatus = R.string.speedtest_result_fine;
            resultDescription = R.string.speedtest_result_fine_description;
        } else if (localMax > internetMax && diffPercents > 10.0f && diffAbsolute > 10f) {
            resultStatus = R.string.speedtest_result_limited_by_isp;
            resultDescription = R.string.speedtest_result_limited_by_isp_description;
            colorResultStatus = colorResultStatusWarning;
        } else if (internetMax > localMax && diffPercents > 10.0f && diffAbsolute > 10f) {
            resultStatus = R.string.speedtest_result_limited_by_device;
            resultDescription = R.string.speedtest_result_limited_by_device_description;
            colorResultStatus = colorResultStatusWarning;
        }
        coloredTitle.setText(resultStatus);
        coloredTitle.setTextColor(colorResultStatus);
        coloredTitleDescription.setText(resultDescription);
    }

    /**
     * Stage changes go through legitimateTestStateChange, and onTestStageChanged sees the old
     * stage before currentSpeedTestStage is updated. Chart points and gauge values are still added
     * for states 3 and 4 when a stage change is rejected.
     */
    private void parseTestValue(PojoSpeedTest test) {
        Timber.d("SpeedTest: %s", test);

        if (currentSpeedTestStage != test.testState()) {
            if (legitimateTestStateChange(this.currentSpeedTestStage, test.mTestState)) {
                Timber.d("Changing test state from " + currentSpeedTestStage + " to " + test.mTestState + " == " + test.mTestStateString);
                if (test.testState() < 100) {
                    onTestStageChanged(test, currentSpeedTestStage);
                    currentSpeedTestStage = test.testState();
                }
            } else {
                Timber.w("NOT VALID test state [" + currentSpeedTestStage + " => " + test.mTestState + " (" + test.mTestStateString + ")]");
            }
        }

        // 3 = download phase
        if (test.testState() == 3) {
            Timber.d("Download phase; download: %s", test.mSpeedDl / 1000f);

            addDownloadDataPoint(test.mSpeedDl);
            setGaugeValue(test.mSpeedDl);
        }

        // 4 = upload phase
        if (test.testState() == 4) {
            Timber.d("Upload phase; upload: %s", test.mSpeedUl / 1000f);

            addUploadDataPoint(test.mSpeedUl);
            setGaugeValue(test.mSpeedUl);
        }
    }

    /**
     * Non-positive speeds are ignored, so the gauge keeps its last value. Positive speeds are
     * multiplied by 1024 before reaching the gauge, so 100 becomes 102400.
     */
    private void setGaugeValue(int speed) {
        if (speed > 0) {
            gaugeView.setSpeed(speed * 1024L);
        }
    }

    /**
     * Starts from the download title and color with the chart visible. A case that sets the title
     * or color to null leaves it to a gauge animation's end listener. State 0 after 4 ends the run
     * through playUploadLayToZero, and 0 from any other stage hides the chart. State 1 also
     * rebuilds the chart. State 4 lays the download gauge to zero and, when willRunIperf is set,
     * starts the local iperf chain alongside.
     */
    private void onTestStageChanged(PojoSpeedTest test, int prevStage) {
        String title = "DOWNLOAD";
        Integer progressColor = gaugeDownloadProgressColor;
        Integer speedTestTitleResource = null;
        boolean showChart = true;

        switch (test.testState()) {
            case 0:
                if (prevStage == 4) {
                    // upload just finished
                    keepScreenOn(false);
                    playUploadLayToZero();
                    title = null;
                    progressColor = null;
                } else {
                    showChart = false;
                }
                break;
            case 1:
                showChart = false;
                clearChart();
                speedTestTitleResource = R.string.speedtest_title_download;
                break;
            case 2:
                showChart = false;
                speedTestTitleResource = R.string.speedtest_title_download;
                break;
            case 3:
                speedTestTitleResource = R.string.speedtest_title_download;
                break;
            case 4:
                // upload started - start iperf test, if applicable
                Router router = getRouterOrClose();
                if (willRunIperf && router != null) {
                    keepScreenOn(true);
                    // Cleared so that startPerformingIperfTest can tell whether this run's upload
                    // succeeded.
                    currentIperfUploadValue = null;
                    router.observeIperfRun()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(startStruct ->
                                            performIperfJustUploadTesting(startStruct, router.device().ipAddress(), router),
                                    e -> displayLocalIperfError("Iperf failed to start on AmpliFi")
                            );
                }

                playDownloadLayToZero();
                title = null;
                progressColor = null;
                break;
            case 5:
                break;
            default:
                showChart = false;
                break;
        }

        // INVISIBLE rather than GONE keeps the chart's space in the layout, and this call also
        // undoes any dimming.
        updateChartVisibility(showChart ? View.VISIBLE : View.INVISIBLE);

        if (title != null) {
            gaugeView.setTitle(title);
        }
        if (progressColor != null) {
            gaugeView.setProgressColor(progressColor);
        }

        if (speedTestTitleResource != null) {
            setSpeedTestTitle(speedTestTitleResource);
        }

    }


    /**
     * Continues only while the fragment is resumed, iperf is still usable and this run has an
     * upload result. Otherwise the iperf UI is hidden and the screen may sleep. The download value
     * is cleared first so that an earlier run's result cannot be shown.
     */
    private void startPerformingIperfTest(IperfRouterStartListeningResult iperfStart) {
        if (!isResumed()) return;
        currentIperfDownloadValue = null;
        Router router = getRouterOrClose();
        if (router == null || !router.supportsIperf() || router.getSession() instanceof WebRtcSession || currentIperfUploadValue == null) {
            keepScreenOn(false);
            requireView().findViewById(R.id.speedtest_dialog_result_progressblock).setVisibility(View.GONE);
            hideAdditionalIperfBlock();
            hidePhoneIcon();
            return;
        }
        startIperfSpinner();
        performIperfDownloadTesting(iperfStart, router.device().ipAddress());
    }

    /**
     * When the download gauge reaches zero, switches the gauge title, the gauge color and the
     * status title to upload.
     */
    private void playDownloadLayToZero() {
        gaugeView.layToZero(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                gaugeView.setTitle("UPLOAD");
                gaugeView.setProgressColor(gaugeUploadProgressColor);
                setSpeedTestTitle(R.string.speedtest_title_upload);
            }
        }, 800);
    }

    /**
     * The end of this upload animation is what triggers onSpeedTestFinished.
     */
    private void playUploadLayToZero() {

        gaugeView.layToZero(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                onSpeedTestFinished();
            }
        }, 800);
    }

    /**
     * A null id clears the title.
     */
    private void setSpeedTestTitle(@StringRes Integer resourceId) {
        if (resourceId != null) {
            statusTitle.setText(resourceId);
        } else {
            statusTitle.setText(null);
        }
    }

    /**
     * Each call returns a new 300 ms fade, and callers set their own offsets.
     */
    private AlphaAnimation appear() {
        AlphaAnimation appear = new AlphaAnimation(0.0f, 1.0f);
        appear.setDuration(300);
        return appear;
    }

    private AlphaAnimation disappear() {
        AlphaAnimation disappear = new AlphaAnimation(1.0f, 0.0f);
        disappear.setDuration(300);
        return disappear;
    }

    /**
     * Result state: the start button returns, and the close button becomes primary and reads
     * 'next' when a review will follow.
     */
    private void showButtonsForTestResult() {
        startTestButton.setVisibility(View.VISIBLE);
        resultProviderTitle.setVisibility(View.VISIBLE);
        closeButton.setBackgroundResource(R.drawable.selector_generator_primary_button_green);
        closeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        closeButton.setText(shouldShowReview() ? R.string.action_next : R.string.action_close);

        TransitionManager.beginDelayedTransition(testFinishedBlock);
    }

    /**
     * In-progress state: the verdict is hidden, the status title is shown, and the start button
     * and provider line are hidden. The close button goes back to secondary with 'close' text.
     */
    private void showButtonsForProgress() {
        coloredTitle.setVisibility(View.GONE);
        coloredTitleDescription.setVisibility(View.INVISIBLE);
        statusTitle.setVisibility(View.VISIBLE);
        resultProviderTitle.setVisibility(View.GONE);
        startTestButton.setVisibility(View.GONE);
        closeButton.setBackgroundResource(R.drawable.selector_generator_secondary_button_green);
        closeButton.setText(R.string.action_close);
        closeButton.setTextColor(Util.getThemeAttrColor(requireContext(), R.attr.colorPrimary));
        TransitionManager.beginDelayedTransition(testFinishedBlock);
    }

    /**
     * Replaces both charts with new WaveChartViews, adding download before upload. Colors are
     * passed as resource ids.
     */
    private void setupChart() {
        downloadChartColor = R.color.speedtest_chart_download_alien;
        uploadChartColor = R.color.speedtest_chart_upload_alien;
        chartContainer.removeAllViews();
        downloadChart = new WaveChartView(requireContext(), downloadChartColor);
        uploadChart = new WaveChartView(requireContext(), uploadChartColor);
        chartContainer.addView(downloadChart);
        chartContainer.addView(uploadChart);
    }

    /**
     * Rebuilds the charts instead of clearing their points, so the old charts and their data are
     * dropped.
     */
    private void clearChart() {
        // hard reset
        setupChart();
    }

    /**
     * Resets alpha to full, undoing dimChart.
     */
    private void updateChartVisibility(int visibility) {
        chartContainer.setAlpha(1f);
        chartContainer.setVisibility(visibility);
    }

    private void dimChart() {
        chartContainer.setAlpha(0.4f);
    }

    /**
     * Plots the speed scaled by a random factor in [0.9, 1.1), so 1000 lands between 900 and 1100.
     * The chart subscription joins subs so onStop cancels it.
     */
    private void addDownloadDataPoint(float downloadSpeed) {
        // randomize a data point from an interval
        float pointValue = downloadSpeed * (getOrCreateRandom().nextFloat() * 0.2f + 0.9f);
        subs.add(downloadChart
                .showPoint(pointValue)
                .subscribe());
    }

    /**
     * Same jitter as addDownloadDataPoint, applied to the upload chart.
     */
    private void addUploadDataPoint(float uploadSpeed) {
        // randomize a data point from an interval
        float pointValue = uploadSpeed * (getOrCreateRandom().nextFloat() * 0.2f + 0.9f);
        subs.add(uploadChart
                .showPoint(pointValue)
                .subscribe());
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON only when the dialog's decor view has a parent; otherwise
     * the call does nothing. Exceptions are logged, not thrown.
     */
    private void keepScreenOn(boolean keepOn) {
        Dialog dialog = getDialog();

        Window window = null;

        if (dialog != null) {
            window = dialog.getWindow();
        }

        if (window != null) {
            View view = window.getDecorView();

            if (view != null && view.getParent() != null) {
                try {
                    if (keepOn)
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    else
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        }
    }

    /**
     * && binds tighter than ||. A change is accepted as either a reset to 0 from 4 or from above
     * 100, or a forward step to a state from 1 to 99 that is not 0 to 4. With prev -1 (a fresh
     * run), any state from 1 to 99 passes, so 4 is accepted on resume. 3 to 2 fails as a step
     * back, 2 to 0 fails, and 0 to 4 fails.
     */
    private boolean legitimateTestStateChange(int prev, int next) {
        return (prev == 4 || prev > 100) && next == 0 || // reset
                !(prev == 0 && next == 4) && // new test - skipped initial
                        next > 0 && // down the ladder
                        next > prev && // completely new test or advancing
                        next < 100; // before advancing to finish
    }

    /**
     * Applies the BottomDialogs style to this dialog.
     */
    @Override
    public int getTheme() {
        return R.style.BottomDialogs;
    }

}
