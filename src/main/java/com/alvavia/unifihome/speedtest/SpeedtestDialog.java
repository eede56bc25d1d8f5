/*
 * Runs a router speed test inside a full-screen bottom dialog. Streamed status samples drive a
 * gauge and two wave charts, and the latest stored result is shown at the end. When the router
 * supports iperf and the session is not a WebRtcSession, the upload stage also starts a
 * phone-to-router iperf run: upload first, then download. Those local speeds are compared with the
 * internet speeds to pick a colored verdict. Callbacks share state through fields:
 * currentSpeedTestStage gates stage changes, latest holds the newest history entry, and the two
 * iperf values are filled by the iperf callbacks. Subscriptions kept in subs are cleared on
 * dismiss, and the dialog is on the event bus from onStart until dismiss.
 */
package com.alvavia.unifihome.speedtest;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.fragment.GamingWizardDialog;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.json.SpeedTest;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.pojo.PojoSpeedTest;
import com.alvavia.unifihome.network.sso.WebRtcSession;
import com.alvavia.unifihome.util.CheckedLogger;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.view.UbntToast;
import com.ui.speedgauge.SpeedGaugeView;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class SpeedtestDialog extends AppCompatDialog {

	/**
	 * -1 means no stage seen yet. With -1 as the start, legitimateTestStateChange accepts any
	 * first stage from 1 to 99. startSpeedTest resets it to -1 so a new run starts clean.
	 */
	private int currentSpeedTestStage = -1;
	/**
	 * Holds the speed test stream, the history fetch and the chart point animations. dismiss
	 * clears it so these callbacks stop touching views.
	 */
	private final CompositeSubscription subs = new CompositeSubscription();

	/**
	 * Optional, set through withSpeedtestController. startSpeedTest calls its startTest only when
	 * it is non-null.
	 */
	private SpeedTestController controller = null;
	/**
	 * Newest history entry, set by displayLatestSpeedTest. Its speeds are divided by 1000 for
	 * display and comparison, while iperf values are divided by 1000 * 1000.
	 */
	private SpeedTest latest = null;
	/**
	 * Raw iperf speeds from IperfSessionResult. They stay null until a leg succeeds and are reset
	 * to null before each leg starts, so a stale value cannot complete a comparison.
	 */
	private Integer currentIperfDownloadValue;
	private Integer currentIperfUploadValue;

	/**
	 * Filled by the component injection in the constructor. Registered in onStart and unregistered
	 * in dismiss.
	 */
	@Inject
	MainThreadBus mBus;

	@BindView(R.id.speedtest_dialog_close_button)
	Button closeButton;

	@BindView(R.id.speedtest_dialog_start_test_button)
	Button startTestButton;

	@BindView(R.id.gauge)
	SpeedGaugeView gaugeView;

	@BindView(R.id.speedtest_dialog_status_title)
	TextView statusTitle;

	@BindView(R.id.speedtest_dialog_colored_title)
	TextView coloredTitle;

	@BindView(R.id.speedtest_dialog_colored_description)
	TextView coloredTitleDescription;

	@BindView(R.id.speedtest_dialog_results_block)
	ViewGroup resultsBlock;

	@BindView(R.id.chart_container)
	ViewGroup chartContainer;

	@BindView(R.id.speedtest_dialog_result_bigtitle)
	TextView resultTitleBig;

	@BindView(R.id.speedtest_dialog_result_smalltitle)
	TextView resultTitleSmall;

	@BindView(R.id.speedtest_dialog_result_downvalue)
	TextView downloadValue;

	@BindView(R.id.speedtest_dialog_result_upvalue)
	TextView uploadValue;

	@BindView(R.id.speedtest_dialog_result_providerinfo)
	TextView resultProviderTitle;

	@BindView(R.id.speedtest_dialog_result_downarrow)
	ImageView resultDownArrow;

	@BindView(R.id.speedtest_dialog_result_uparrow)
	ImageView resultUpArrow;

	@BindView(R.id.speedtest_dialog_result_iperfdownarrow)
	ImageView resultIperfDownArrow;

	@BindView(R.id.speedtest_dialog_result_iperfuparrow)
	ImageView resultIperfUpArrow;

	@BindView(R.id.speedtest_dialog_result_globe)
	ImageView resultGlobe;

	@BindView(R.id.speedtest_dialog_result_phoneicon)
	ImageView resultPhoneIcon;

	@BindView(R.id.speedtest_dialog_result_routericon)
	ImageView resultRouterIcon;

	/**
	 * Lottie spinner shown in the phone-to-router block while the local iperf download leg runs.
	 */
	@BindView(R.id.speedtest_dialog_result_iperf_spinner)
	LottieAnimationView alienIperfWaitSpinner;

	@BindView(R.id.speedtest_error_block)
	ViewGroup errorBlock;

	@BindView(R.id.speedtest_error_block_closebutton)
	Button errorCloseButton;

	@BindView(R.id.speedtest_finished_block)
	ConstraintLayout testFinishedBlock;

	/**
	 * Both charts are replaced by new views each time setupChart runs, so these references change
	 * at every test start.
	 */
	private WaveChartView downloadChart;
	private WaveChartView uploadChart;

	/**
	 * These hold color resource ids, not resolved colors; they are passed as-is to the
	 * WaveChartView constructor.
	 */
	private int downloadChartColor;
	private int uploadChartColor;

	/**
	 * Created lazily by getOrCreateRandom. Shared by the gauge jitter in randomize and the chart
	 * jitter in the add*DataPoint methods.
	 */
	Random random;

	/**
	 * Resolved once in the constructor. Both branches must assign them because they are final.
	 */
	final private int gaugeDownloadProgressColor;
	final private int gaugeUploadProgressColor;

	private SpeedtestDialog(Context context, int themeResId) {
		super(context, themeResId);

		// The owner activity must be set before anything calls getRouterOrClose, here setupUi and
		// isAlien. That method dismisses the dialog when the owner is not a
		// RouterActivityInterface.
		if (context instanceof Activity) {
			setOwnerActivity((Activity) context);
		}
		UbntApplication.getInstance().getUbntComponent().inject(this);

		setContentView(R.layout.fragment_speedtest_dialog);
		// Binding must happen before setupUi, because setupUi reads the bound views.
		ButterKnife.bind(this);

		// setupUi also starts the first speed test, so the test begins as soon as the dialog is
		// constructed.
		setupUi();

		setCancelable(true);

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().setWindowAnimations(R.style.BottomDialogsShowHideStyle); // animations

		// isAlien is false when no router is available, so that case falls back to the regular
		// gauge colors.
		if (isAlien()) {
			gaugeDownloadProgressColor = ContextCompat.getColor(context, R.color.speedtest_gauge_color_download_alien);
			gaugeUploadProgressColor = ContextCompat.getColor(context, R.color.speedtest_gauge_color_upload_alien);
		} else {
			gaugeDownloadProgressColor = ContextCompat.getColor(context, R.color.speedtest_gauge_color_download);
			gaugeUploadProgressColor = ContextCompat.getColor(context, R.color.speedtest_gauge_color_upload);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registration lets the @Subscribe methods receive session events while the dialog is
		// shown.
		mBus.register(this);
	}

	public SpeedtestDialog(Context context) {
		// Public entry point; it always uses the BottomDialogs theme.
		this(context, R.style.BottomDialogs);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Clearing after super.dismiss cancels the running test stream and chart animations so
		// late emissions do not update a closed dialog.
		subs.clear();

		// dismiss can run from the constructor through getRouterOrClose, before onStart has
		// registered the dialog. The catch keeps a failing post or unregister from escaping
		// dismiss.
		try {
			mBus.post(new SpeedtestDialogClosedEvent());
			mBus.unregister(this);
		} catch (Exception e) {
			Timber.e(e, "Failed to unsubscribe Otto");
		}
	}

	/**
	 * Returns the owner activity's router when the owner implements RouterActivityInterface. A
	 * null router shows the error block and still returns null. Any other owner, or none,
	 * dismisses the dialog and returns null. Callers must handle null, and every call repeats
	 * these side effects.
	 */
	private Router getRouterOrClose() {
		if (getOwnerActivity() instanceof RouterActivityInterface) {
			Router router = ((RouterActivityInterface) getOwnerActivity()).getRouter();
			if (router == null) {
				Timber.w("Router is null");
				showErrorBlock();
			}
			return router;
		} else {
			dismiss();
			return null;
		}
	}

	/**
	 * False when there is no router. It goes through getRouterOrClose, so each call can show the
	 * error block or dismiss.
	 */
	private boolean isAlien() {
		Router router = getRouterOrClose();
		return router != null && router.isAlien();
	}

	/**
	 * Covers the UI with the error block. A later SessionConnected hides it again through
	 * resumeSituationByStatus.
	 */
	@Subscribe
	public void onSessionDisconnected(SessionDisconnected event) {
		Timber.d("onSessionDisconnected");
		showErrorBlock();
	}

	@Subscribe
	public void onSessionConnected(SessionConnected event) {
		// On reconnect, the client band is re-read and the router's current test state decides
		// whether to show results or resume the live view.
		Timber.w("onSessionConnected");
		Router router = getRouterOrClose();
		if (router != null) {
			findCurrentClientInfo();
			router
					.observeSpeedTestStatus()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe((speedTest) -> {
						resumeSituationByStatus(speedTest);
					}, (e) -> {
						Timber.e(e, "onSessoinConnected getStatus onError");
						showErrorBlock();
					});
		}
	}

	private void resumeSituationByStatus(PojoSpeedTest speedTest) {
		// Idle means no test is running. The stored result is fetched only if the results block is
		// not already showing, so a visible result is not animated in twice.
		if (speedTest.testState() == PojoSpeedTest.TS_IDLE) {
			keepScreenOn(false);
			if (resultsBlock.getVisibility() != View.VISIBLE) {
				fetchLatestSpeedtestResult();
			}
		} else {
			// A test in progress is re-followed without the gauge reveal animation. This path
			// still resets the charts and calls the controller's startTest.
			startSpeedTest(false);
		}

		errorBlock.setVisibility(View.GONE);
	}

	/**
	 * Called once from the constructor, after binding. The test is started before willRunIperf is
	 * set. Its samples reach this dialog through observeOn on the main thread, which is already
	 * busy running the constructor, so willRunIperf is assigned before onTestStageChanged can read
	 * it.
	 */
	private void setupUi() {
		Router router = getRouterOrClose();

		if (router != null) {
			setupChart();
			statusTitle.setVisibility(View.VISIBLE);

			startSpeedTest();
			// Iperf needs router support and a session that is not a WebRtcSession. The TS_UL
			// stage and the result title repeat this decision.
			willRunIperf = router.supportsIperf() && !(router.getSession() instanceof WebRtcSession);
			if (!willRunIperf) {
				// Without iperf, the phone-to-router progress block and the phone icon never
				// appear.
				findViewById(R.id.speedtest_dialog_result_progressblock).setVisibility(View.GONE);
				hidePhoneIcon();
			}

			// The up/down title is shown only for routers in the alien family.
			if (!router.isAlienFamily()) {
				findViewById(R.id.speedtest_dialog_result_updown_title).setVisibility(View.GONE);
			}

			// Hidden until displayCurrentFrequency finds this phone's band among the router's
			// clients.
			findViewById(R.id.speedtest_dialog_result_iperf_frequency_label).setVisibility(View.GONE);
			findCurrentClientInfo();
		} else {
			showErrorBlock();
		}

		Context context = getContext();
		Resources resources = context.getResources();
		context.getResources().getColor(R.color.black);
		int white = context.getResources().getColor(R.color.white);
		context.getResources().getColor(R.color.speedtest_background_dark_color);
		int colorPrimary = Util.getThemeAttrColor(context, R.attr.colorPrimary);
		context.getResources().getColor(R.color.speedtestDialogUploadGreen);
		context.getResources().getColor(R.color.speedtestDialogPingColor);
		context.getResources().getColor(R.color.speedtestDialogVioletColor);

		// The theming below depends on isAlien, so the error path without a router uses the
		// regular look.
		int downArrowResource = isAlien() ? R.drawable.green_triangle_down : R.drawable.blue_triangle_down;
		int upArrowResource = isAlien() ? R.drawable.green_triangle_up : R.drawable.blue_triangle_up;
		resultDownArrow.setImageResource(downArrowResource);
		resultIperfDownArrow.setImageResource(downArrowResource);
		resultUpArrow.setImageResource(upArrowResource);
		resultIperfUpArrow.setImageResource(upArrowResource);

		findViewById(R.id.coordinator).setBackgroundResource(isAlien() ? R.drawable.bg_speedtest_sheet_alien : R.drawable.bg_speedtest_sheet);
		errorBlock.setBackgroundResource(isAlien() ? R.drawable.bg_speedtest_sheet_alien : R.drawable.bg_speedtest_sheet);

		int headerTextColor = resources.getColor(isAlien() ? R.color.speedtest_title_text_alien : R.color.speedtest_title_text);
		statusTitle.setTextColor(headerTextColor);

		int bodyTextColor = resources.getColor(isAlien() ? R.color.speedtest_error_message_alien : R.color.speedtest_error_message);

		((TextView) findViewById(R.id.speedtest_error_block_title)).setTextColor(headerTextColor);
		((TextView) findViewById(R.id.speedtest_error_block_description)).setTextColor(bodyTextColor);


		gaugeView.setUnit(isAlien() ? "Mbps" : "Mbps");

		int gaugeColor = ContextCompat.getColor(getContext(), R.color.speedtest_gauge_color);
		gaugeView.setGaugeColor(gaugeColor);
		gaugeView.setUnitTextColor(gaugeColor);

		if (router != null) {
			Platform platform = router.device().platform();
			// The AX platform gets a dedicated glow image. Every other platform uses its 53 px
			// icon.
			if (platform == Platform.AMPLIFI_ROUTER_AX) {
				resultRouterIcon.setImageResource(R.drawable.alien_speedtest_with_glow);
			} else {
				resultRouterIcon.setImageResource(platform.getIcon(Platform.IconSize.ICON_53));
			}
		}

		if (isAlien()) {
			gaugeView.setValueTextColor(white);
			startTestButton.setBackgroundResource(R.drawable.button_rounded_greenborder_blackbackground);
			startTestButton.setTextColor(colorPrimary);
			errorCloseButton.setBackgroundResource(R.drawable.selector_generator_secondary_button_green);
			errorCloseButton.setTextColor(colorPrimary);

			closeButton.setBackgroundResource(R.drawable.selector_generator_secondary_button_green);
			closeButton.setTextColor(colorPrimary);
			resultGlobe.setImageResource(R.drawable.green_globe_circled);
			findViewById(R.id.speedtest_dialog_result_updownblock).setBackgroundResource(R.drawable.layer_list_speed_results_oval_alien);
			findViewById(R.id.speedtest_dialog_result_iperfblock).setBackgroundResource(R.drawable.layer_list_speed_results_oval_alien);
			((TextView) findViewById(R.id.speedtest_dialog_result_updown_units)).setTextColor(resources.getColor(R.color.speedtest_error_message_alien));
			((TextView) findViewById(R.id.speedtest_dialog_result_updown_iperfunits)).setTextColor(resources.getColor(R.color.speedtest_error_message_alien));
			downloadValue.setTextColor(white);
			uploadValue.setTextColor(white);
			downloadValue.setTextColor(white);
			uploadValue.setTextColor(white);
			((TextView) findViewById(R.id.speedtest_dialog_result_iperfdownvalue)).setTextColor(white);
			((TextView) findViewById(R.id.speedtest_dialog_result_iperfupvalue)).setTextColor(white);
			findViewById(R.id.speedtest_dialog_results_stroke_block).setBackgroundResource(R.drawable.stroke_dashed_vertical_alien);
		} else {
			// Devices below API 21 get a separate button drawable.
			startTestButton.setBackgroundResource(legacyAndroid() ? R.drawable.generator_drawable_secondary_button_white_default_legacy : R.drawable.generator_drawable_secondary_button_white_default);
			findViewById(R.id.speedtest_result_alien_glow_container).setBackgroundResource(R.drawable.md_transparent);
		}
		gaugeView.prepareRevealAnimation();
	}


	private boolean legacyAndroid() {
		// True below API level 21.
		return Build.VERSION.SDK_INT < 21;
	}

	@OnClick(R.id.speedtest_dialog_result_iperf_frequency_label)
	public void onFrequencyClicked() {
		boolean frequencyText = ((TextView) findViewById(R.id.speedtest_dialog_result_iperf_frequency_label)).getText().equals(
				getContext().getString(R.string.all_5_ghz)
		);
		new SpeedtestSlowLinkInstructionDialog(getContext()).show();
	}

	private void displayCurrentFrequency(WifiBand wifiBand) {
		TextView frequencyLabel = findViewById(R.id.speedtest_dialog_result_iperf_frequency_label);
		// A 5 GHz band gets a plain label. Any other band gets an info symbol prefix plus the 2.4
		// GHz text.
		if (wifiBand == WifiBand.GHz5) {
			frequencyLabel.setText(R.string.all_5_ghz);
		} else {
			frequencyLabel.setText("\u24d8 " + getContext().getString(R.string.all_2_4_ghz));
		}
		frequencyLabel.setVisibility(View.VISIBLE);
	}

	private void revealAdditionalIperfBlock() {
		// Called after the iperf values are written, which is the last step of a run, so the
		// screen may turn off again.
		keepScreenOn(false);
		findViewById(R.id.speedtest_dialog_result_progressblock).setVisibility(View.VISIBLE);
		findViewById(R.id.speedtest_dialog_results_stroke_iperfblock).setVisibility(View.VISIBLE);
		findViewById(R.id.speedtest_dialog_result_phoneicon).setVisibility(View.VISIBLE);
		findViewById(R.id.speedtest_bubbles_shrinking).setVisibility(View.VISIBLE);
		findViewById(R.id.speedtest_bubbles_growing).setVisibility(View.VISIBLE);
	}

	private void hideAdditionalIperfBlock() {
		// INVISIBLE keeps the space these views take, so the results layout does not shift when
		// they return.
		resultRouterIcon.setBackgroundResource(R.drawable.md_transparent);
		findViewById(R.id.speedtest_dialog_results_stroke_iperfblock).setVisibility(View.INVISIBLE);
		findViewById(R.id.speedtest_bubbles_shrinking).setVisibility(View.INVISIBLE);
		findViewById(R.id.speedtest_bubbles_growing).setVisibility(View.INVISIBLE);
	}

	public void showErrorBlock() {
		// Every failure path ends here, so it also drops the keep-screen-on flag.
		keepScreenOn(false);
		errorBlock.setVisibility(View.VISIBLE);
	}

	@OnClick({R.id.speedtest_error_block_closebutton, R.id.speedtest_dialog_close_button})
	public void onCloseTestClick() {
		// Stops any running iperf before closing, so it does not keep running after the dialog is
		// gone.
		IperfRunner.killCurrent();
		dismiss();
	}

	@OnClick(R.id.speedtest_dialog_start_test_button)
	public void startSpeedTest() {
		// Kills an iperf run left over from the previous test before a new one starts, then
		// restarts with the reveal animation.
		IperfRunner.killCurrent();
		startSpeedTest(true);
	}

	public void startSpeedTest(boolean withRevealAnimation) {
		// Has no effect while the window is not attached yet, as in the first call from the
		// constructor. See keepScreenOn.
		keepScreenOn(true);

		if (controller != null) {
			controller.startTest();
		}


		showButtonsForProgress();
		// With -1, the first stage of the new run passes legitimateTestStateChange.
		currentSpeedTestStage = -1;
		// Clearing rebuilds both chart views, which drops points from the previous run.
		clearChart();
		gaugeView.setVisibility(View.VISIBLE);
		gaugeView.setSpeed(0);
		Timber.w("Will start reveal animation");
		if (withRevealAnimation) {
			gaugeView.startRevealAnimation();
		}
		Timber.w("Started reveal animation");
		resultsBlock.setVisibility(View.GONE);


		Router router = getRouterOrClose();
		if (router != null) {
			runSpeedTest(router);
		} else {
			Timber.d("No router.. :(");
			showSpeedTestFailure();
			showErrorBlock();
		}
	}

	/**
	 * Only the first speed limit value is used, and it caps every sample of the test. A failure in
	 * either stream shows a toast plus the error block.
	 */
	private void runSpeedTest(Router router) {
		Timber.d("Running speed test for router %s", router);

		Subscription subscription = RouterSpeedLimitResolver.getMaxSpeedLimit(router)
				.limit(1)
				.flatMap((speedLimit) -> createSpeedTestObservable(router, speedLimit))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((speedTest) -> {
					Timber.d("Speed test value received %s", speedTest);
					parseTestValue(speedTest);
				}, (throwable) -> {
					Timber.e(throwable, "Speed test failed");
					showSpeedTestFailure();
					showErrorBlock();
				});
		subs.add(subscription);
	}

	private Observable<PojoSpeedTest> createSpeedTestObservable(Router router, int speedMaximumLimit) {
		// Real samples in the DL and UL stages are expanded into 15 jittered copies, 100 ms apart,
		// so the gauge keeps moving for about 1.5 s. switchMap drops the rest of these copies as
		// soon as a newer real sample arrives. Ping, idle and upload-starting samples pass through
		// once.
		return router.observeSpeedTestNew(false, false, true)
				.switchMap((speedTest) -> {
					if (speedTest.mTestState == PojoSpeedTest.TS_PING || speedTest.mTestState == PojoSpeedTest.TS_IDLE || uploadStarting(speedTest)) {
						Timber.d("Not randomizing %s", speedTest);
						return Observable.just(speedTest);
					} else {
						Timber.d("Randomizing %s", speedTest);
						// Each tick re-jitters the same object, which was already changed by the
						// previous tick, so the value drifts step by step. With ±2% per step, 15
						// steps can move it by up to about 1.02^15 ≈ 1.35 times before the cap
						// below.
						return Observable.interval(0, 100, TimeUnit.MILLISECONDS)
								.take(15)
								.map((i) -> randomizeSpeedTestEntry(speedTest));
					}
				})
				.map(pojoSpeedTest -> {
					// The cap writes into the same object, so the capped value feeds the next
					// tick. Example: with a limit of 300000, a sample of 305000 becomes 300000.
					pojoSpeedTest.mSpeedDl = Math.min(pojoSpeedTest.mSpeedDl, speedMaximumLimit);
					pojoSpeedTest.mSpeedUl = Math.min(pojoSpeedTest.mSpeedUl, speedMaximumLimit);
					return pojoSpeedTest;
				})
				.subscribeOn(Schedulers.io())
				.onBackpressureLatest();
	}

	private boolean uploadStarting(PojoSpeedTest item) {
		// True for UL samples that arrive before parseTestValue has moved currentSpeedTestStage to
		// TS_UL.
		return item.testState() == PojoSpeedTest.TS_UL && currentSpeedTestStage != PojoSpeedTest.TS_UL;
	}

	private Random getOrCreateRandom() {
		// Seeded with the current time on first use; later calls reuse the same instance.
		if (random == null) {
			random = new Random();
			random.setSeed(System.currentTimeMillis());
		}
		return random;
	}

	/**
	 * Values under 100 are returned unchanged. Otherwise the value is scaled by a random
	 * percentage in 100 ± deviationPercent. Example: speed 50000 with deviationPercent 2 gives 98% to
	 * 102%, so 49000 to 51000.
	 */
	private int randomize(int speed, int deviationPercent) {
		if (speed < 100)
			return speed;
		else
			return (int) (((double) (getOrCreateRandom().nextInt(deviationPercent * 2 + 1) - deviationPercent + 100)) * speed / 100.0d);
	}

	private PojoSpeedTest randomizeSpeedTestEntry(PojoSpeedTest test) {
		// Only the speed of the active stage is jittered, and the change is made in place on the
		// passed object. The log prints upload before download.
		int downloadInitial = test.mSpeedDl;
		int uploadInitial = test.mSpeedUl;

		if (test.testState() == PojoSpeedTest.TS_DL) {
			test.mSpeedDl = randomize(downloadInitial, 2);
		} else if (test.testState() == PojoSpeedTest.TS_UL) {
			test.mSpeedUl = randomize(uploadInitial, 2);
		}

		Timber.d("Arrived a speedtest U/L: %d / %d, transformed to %d / %d", uploadInitial, downloadInitial, test.mSpeedUl, test.mSpeedDl);

		return test;
	}

	private void showSpeedTestFailure() {
		// The toast is shown on the owner activity, not on the dialog.
		Toast.showToast(getOwnerActivity(), R.string.test_failed_android, UbntToast.TYPE_DANGER);
	}

	private void onSpeedTestFinished() {
		// Runs when the upload gauge has finished laying to zero. It dims the chart and loads the
		// stored result, which leads to hideGaugeAndRevealResults.
		keepScreenOn(false);

		setGaugeValue(0);
		Timber.d("SpeedTest finished!");
		dimChart();
		fetchLatestSpeedtestResult();
	}

	/**
	 * ===============================================================
	 * IPERF Code
	 * ===============================================================
	 */

	private void performIperfJustUploadTesting(IperfRouterStartListeningResult result, String ip, Router router) {
		// First iperf leg. It starts only when the router reports result.ok. On success the upload
		// speed is stored; in both cases startPerformingIperfTest follows, and it skips the
		// download leg when no upload value was stored.
		Timber.w("Iperf run result @ upload: " + result);
		if (router == null) return;
		if (result != null && result.ok) {
			IperfRunner.performUpload(ip, true)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(json -> {
						IperfSessionResult sessionResult = IperfRunner.parseJson(json);
						if (sessionResult.wasSuccessful()) {
							currentIperfUploadValue = sessionResult.speed;
							Timber.w("Got iperf upload value: " + currentIperfUploadValue);
						} else {
							Timber.w("iperf upload wasn't successful..");
						}
						startPerformingIperfTest(result);
					}, throwable -> {
						// On a stream error the upload value is cleared and the phone icon and
						// spinner are removed. The download leg is not started.
						Timber.w(throwable, "Error running iperf @ upload dialog");
						displayLocalIperfError(throwable.getMessage());
						hidePhoneIcon();
						stopIperfSpinner();
						currentIperfUploadValue = null;
					});

		} else {
			displayLocalIperfError("IperfStart API failed");
		}
	}

	private void findCurrentClientInfo() {
		// Skipped when the session has no client MAC or is a WebRtcSession. Otherwise the family
		// data is fetched and this phone's band is shown.
		Router router = getRouterOrClose();
		if (router != null) {
			String currentClientMac = router.getSession().getClientMac();
			if (!TextUtils.isEmpty(currentClientMac) && !(router.getSession() instanceof WebRtcSession)) {
				router
						.observeFamily()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(familyData -> {
							displayDeviceDataByMacAndFamilyData(currentClientMac, familyData);
						}, throwable -> {
							Timber.w("Failed to fetch family data");
						});
			}
		}
	}

	private void displayDeviceDataByMacAndFamilyData(String currentClientMac, Router.FamilyData familyData) {
		// The MAC match ignores case. A client without a band leaves the label hidden, and if
		// several entries match, the last one wins.
		for (PojoClientInfo pojoClientInfo : familyData.clientInfos()) {
			if (currentClientMac.equalsIgnoreCase(pojoClientInfo.macAddress())) {
				WifiBand wifiBand = pojoClientInfo.band();
				if (wifiBand != null) {
					displayCurrentFrequency(wifiBand);
				}
			}
		}
	}

	private void performIperfDownloadTesting(IperfRouterStartListeningResult result, String ip) {
		// Second iperf leg. The completion callback runs only after the stream has finished
		// without error. latest comes from fetchLatestSpeedtestResult, which may not have arrived
		// yet; in that case the verdict is skipped and the phone icon is hidden.
		Timber.w("Iperf run result @ download: " + result);
		Router router = getRouterOrClose();
		if (router == null) return;
		if (result != null && result.ok) {
			IperfRunner.performDownload(ip, true)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(json -> {
						IperfSessionResult sessionResult = IperfRunner.parseJson(json);
						if (sessionResult.wasSuccessful()) {
							currentIperfDownloadValue = sessionResult.speed;
						} else {
							displayLocalIperfError("download fail: " + sessionResult.error);
							Timber.w("Download failed: " + sessionResult.error);
						}
					}, throwable -> {
						Timber.w(throwable, "Error running iperf @ download dialog");
						displayLocalIperfError(throwable.getMessage());
						hidePhoneIcon();
						stopIperfSpinner();
					}, () -> {
						Timber.d("Iperf local test finish @ dialog; Download/Upload/latest:" + currentIperfDownloadValue + "/" + currentIperfUploadValue + " / " + latest);
						stopIperfSpinner();
						if (currentIperfDownloadValue != null && currentIperfUploadValue != null && latest != null) {
							coloredTitleDescription.setVisibility(View.VISIBLE);
							// Both figures are reduced to the larger direction. Example: latest
							// 95000/20000 gives 95.0; iperf 300000000/50000000 gives 300.0. These
							// two numbers then go to fillColoredSuggestionTitle.
							float speedtestSpeed = Math.max(latest.mSpeedDl / 1000.0f, latest.mSpeedUl / 1000.0f);
							float iperfSpeed = Math.max(currentIperfDownloadValue / (1000 * 1000.0f), currentIperfUploadValue /  (1000 * 1000.0f));
							statusTitle.setVisibility(View.GONE);
							coloredTitle.setVisibility(View.VISIBLE);
							fillColoredSuggestionTitle(speedtestSpeed, iperfSpeed);
							((TextView) findViewById(R.id.speedtest_dialog_result_iperfupvalue)).setText(StringUtils.formatSpeedOneDecimalPlace(currentIperfUploadValue / (1000 * 1000.0f)));
							((TextView) findViewById(R.id.speedtest_dialog_result_iperfdownvalue)).setText(StringUtils.formatSpeedOneDecimalPlace(currentIperfDownloadValue / (1000 * 1000.0f)));

							revealAdditionalIperfBlock();
						} else {
							hidePhoneIcon();
						}
					});
		} else {
			displayLocalIperfError("IperfStart API failed");
		}
	}

	private void adjustIperfSpeeds() {
		// Integer division first drops the speeds to whole millions, then a bracket factor is
		// applied. Example: upload 150000000 gives 150, which is at most 200, so the value doubles
		// to 300000000. Values above 700 million stay unchanged. The 201–400 bracket uses 1.6 for
		// upload and 1.5 for download.
		if (currentIperfDownloadValue != null && currentIperfUploadValue != null) {
			int dw = currentIperfDownloadValue / (1000 * 1000);
			int up = currentIperfUploadValue / (1000 * 1000);
			Timber.d("speed: "+dw+"/"+up);
			if (up <= 200) {
				currentIperfUploadValue = currentIperfUploadValue * 2;
			} else if (up <= 400) {
				currentIperfUploadValue = (int)(currentIperfUploadValue * 1.6d);
			} else if (up <= 700) {
				currentIperfUploadValue = (int)(currentIperfUploadValue * 1.2d);
			}

			if (dw <= 200) {
				currentIperfDownloadValue = currentIperfDownloadValue * 2;
			} else if (dw <= 400) {
				currentIperfDownloadValue = (int)(currentIperfDownloadValue * 1.5d);
			} else if (dw <= 700) {
				currentIperfDownloadValue = (int)(currentIperfDownloadValue * 1.2d);
			}
			Timber.d("speed: "+(currentIperfDownloadValue / (1000 * 1000))+"/"+(currentIperfUploadValue / (1000 * 1000)));
		}
	}

	private void hidePhoneIcon() {
		// GONE removes the icon from the layout, unlike the INVISIBLE used in
		// hideAdditionalIperfBlock.
		findViewById(R.id.speedtest_dialog_result_phoneicon).setVisibility(View.GONE);
	}

	private void startIperfSpinner() {
		// Does nothing without an owner activity. The inner post waits until the ready block has
		// been laid out before it is measured.
		Activity ownerActivity = getOwnerActivity();
		if (ownerActivity != null) {
			ownerActivity.runOnUiThread(() -> {
				Timber.w("StartIperfSpinner");
				hideAdditionalIperfBlock();
				findViewById(R.id.speedtest_dialog_result_phoneicon).setVisibility(View.VISIBLE);
				findViewById(R.id.speedtest_dialog_result_progressblock).setVisibility(View.VISIBLE);
				View wrapper = findViewById(R.id.speedtest_dialog_result_iperfreadyblock);
				wrapper.setVisibility(View.VISIBLE);
				resultPhoneIcon.setVisibility(View.VISIBLE);
				wrapper.post(new Runnable() {
					@Override
					public void run() {
						wrapper.setVisibility(View.VISIBLE);
						wrapper.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.EXACTLY);
						final int measuredHeight = wrapper.getMeasuredHeight();
						Timber.w("block height:"+measuredHeight + ", adjusting..");
						alienIperfWaitSpinner.setVisibility(View.VISIBLE);
						// The spinner height is capped to the measured height of the ready block.
						alienIperfWaitSpinner.setMaxHeight(measuredHeight);
						resultPhoneIcon.setVisibility(View.VISIBLE);
						alienIperfWaitSpinner.addAnimatorUpdateListener((animation) -> {
							// Plays at speed 1.24, jumps to 3.5 at frame 15 and drops back to 1.24
							// from frame 23. Play stops at frame 26.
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
				});

			});
		}
	}

	private void stopIperfSpinner() {
		// Restores the ready block and removes the spinner. Both the success path and the error
		// path call this.
		findViewById(R.id.speedtest_dialog_result_iperfreadyblock).setVisibility(View.VISIBLE);
		alienIperfWaitSpinner.setVisibility(View.GONE);
	}

	private void displayLocalIperfError(String error) {
		// The error text is only logged. The UI reverts to the plain results title and hides the
		// iperf decorations.
		keepScreenOn(false);
		Activity ownerActivity = getOwnerActivity();
		if (ownerActivity != null) {
			ownerActivity.runOnUiThread(() -> {
				hideAdditionalIperfBlock();
				setSpeedTestTitle(R.string.speedtest_title_results);
				Timber.w("Error running local iperf test: " + error);
			});
		}
	}

	private void fetchLatestSpeedtestResult() {
		// The lambda cannot assign a local variable, so the status is carried to the subscriber in
		// this holder. Each status emission triggers its own history fetch.
		AtomicReference<PojoSpeedTest> pojoSpeedTestAtomicReference = new AtomicReference<>();
		Router router = getRouterOrClose();
		if (router != null) {
			Subscription subscription = router
					.observeSpeedTestStatus()
					.flatMap((pojoSpeedTest) -> {
						pojoSpeedTestAtomicReference.set(pojoSpeedTest);
						return router.observeSpeedTestHistory();
					})
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(speedTests -> {
						displayLatestSpeedTest(speedTests, pojoSpeedTestAtomicReference.get());
					}, throwable -> Timber.d("fetchHistory onError " + throwable), () -> Timber.d("fetchHistory onCompleted"));
			subs.add(subscription);
		}
	}

	private void displayLatestSpeedTest(SpeedTest[] speedTests, PojoSpeedTest pojoSpeedTest) {
		// A null or empty history leaves the UI unchanged. Entry 0 is treated as the newest.
		if (speedTests != null && speedTests.length > 0) {
			latest = speedTests[0];
			Timber.w("Latest: " + latest);
			downloadValue.setText(StringUtils.formatSpeedOneDecimalPlace(latest.mSpeedDl / 1000.0f));
			uploadValue.setText(StringUtils.formatSpeedOneDecimalPlace(latest.mSpeedUl / 1000.0f));
			// The provider line is shown only when the ISP, provider and city are all non-null.
			if (pojoSpeedTest != null && pojoSpeedTest.localISP() != null && pojoSpeedTest.provider() != null && pojoSpeedTest.city() != null) {
				Timber.w("Showing test status: " + pojoSpeedTest);
				String line = String.format("You are connected via %s to %s server in %s", pojoSpeedTest.localISP(), pojoSpeedTest.provider(), pojoSpeedTest.city());
				resultProviderTitle.setVisibility(View.VISIBLE);
				resultProviderTitle.setText(line);
			} else {
				resultProviderTitle.setVisibility(View.GONE);
			}
			hideGaugeAndRevealResults(latest);
		}

	}

	private void hideGaugeAndRevealResults(final SpeedTest speedTest) {
		try {
			throw new Exception("looking where hideGaugeAndRevealResults comes from");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The gauge fades out over 300 ms. The title fades in starting 300 ms later, and the
		// results block appears when that fade ends.
		gaugeView.setVisibility(View.VISIBLE);
		Animation gaugeRemove = disappear();
		gaugeRemove.setAnimationListener(new GamingWizardDialog.EmptyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				gaugeView.setVisibility(View.GONE);
			}
		});
		gaugeView.startAnimation(gaugeRemove);
		AlphaAnimation statusAppear = appear();
		statusAppear.setStartOffset(300);
		statusAppear.setAnimationListener(new GamingWizardDialog.EmptyAnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				resultsBlock.setVisibility(View.VISIBLE);
				appear().setStartOffset(0);
				appear().setStartOffset(300);
				appear().setStartOffset(600);
				hideAdditionalIperfBlock();
				// The verdict description is shown only if all four speeds are still positive when
				// the fade ends.
				if (hasAllPossibleSpeeds(speedTest)) {
					coloredTitleDescription.setVisibility(View.VISIBLE);
				} else {
					statusTitle.setVisibility(View.VISIBLE);
					coloredTitle.setVisibility(View.GONE);
					coloredTitleDescription.setVisibility(View.INVISIBLE);
				}
			}
		});

		// With both iperf speeds and both internet speeds available, the colored verdict replaces
		// the plain title.
		if (hasAllPossibleSpeeds(speedTest)) {
			float speedtestSpeed = Math.max(speedTest.mSpeedDl / 1000.0f, speedTest.mSpeedUl / 1000.0f);
			float iperfSpeed = Math.max(currentIperfDownloadValue / (1000 * 1000.0f), currentIperfUploadValue /  (1000 * 1000.0f));
			statusTitle.setVisibility(View.GONE);
			coloredTitle.setVisibility(View.VISIBLE);
			fillColoredSuggestionTitle(speedtestSpeed, iperfSpeed);
			coloredTitle.startAnimation(statusAppear);
		} else {
			statusTitle.setVisibility(View.VISIBLE);
			// When iperf will run, the title says the router-to-device test is still in progress.
			// Otherwise it says the results are shown.
			setSpeedTestTitle(willRunIperf ? R.string.speedtest_title_testing_router_to_device : R.string.speedtest_title_results);
			statusTitle.startAnimation(statusAppear);
		}
		showButtonsForTestResult();
	}

	private boolean hasAllPossibleSpeeds(SpeedTest speedTest) {
		// Requires both iperf values to be non-null and all four speeds to be above zero.
		return (currentIperfDownloadValue != null && currentIperfUploadValue != null &&
				currentIperfDownloadValue > 0 &&  currentIperfUploadValue > 0 &&
				speedTest.mSpeedDl > 0 && speedTest.mSpeedUl > 0);
	}

	private void fillColoredSuggestionTitle(float speedtestSpeed, float iperfSpeed) {
		// Defaults to fine. A warning is chosen only when the speeds are not both above 500 and
		// they differ by more than 10% and also by more than 10. Example: 95 vs 300 gives about
		// 68% and a gap of 205, so it shows limited by ISP. 480 vs 520 gives about 7.7%, so it
		// stays fine. If both are 0, the division yields NaN, every comparison is false, and it
		// stays fine.
		float max = Math.max(speedtestSpeed, iperfSpeed);
		float deltaSpeedPercent = Math.abs(1 - Math.min(speedtestSpeed, iperfSpeed) / max) * 100;
		float deltaSpeedMbps = Math.abs(speedtestSpeed - iperfSpeed);

		int title;
		int suggestion;
		Resources resources = getContext().getResources();
		int colorId;
		colorId = resources.getColor(R.color.speedtest_result_title_status_alien_ok);
		title = R.string.speedtest_result_fine;
		suggestion = R.string.speedtest_result_fine_description;
		if ((speedtestSpeed > 500) && (iperfSpeed > 500)) {
			// both speeds are high enough: keep the "fine" result

		} else if ((iperfSpeed > speedtestSpeed) && deltaSpeedPercent > 10 && deltaSpeedMbps > 10) {
			colorId = resources.getColor(R.color.speedtest_result_title_status_alien_warning);
			title = R.string.speedtest_result_limited_by_isp;
			suggestion = R.string.speedtest_result_limited_by_isp_description;
		}  else if ((speedtestSpeed > iperfSpeed) && deltaSpeedPercent > 10 && deltaSpeedMbps > 10) {
			colorId = resources.getColor(R.color.speedtest_result_title_status_alien_warning);
			title = R.string.speedtest_result_limited_by_device;
			suggestion = R.string.speedtest_result_limited_by_device_description;
		}

		coloredTitle.setText(title);
		coloredTitle.setTextColor(colorId);
		coloredTitleDescription.setText(suggestion);
	}

	private void parseTestValue(PojoSpeedTest speedTest) {
		Timber.d("SpeedTest: %s", speedTest);
		// A stage change is applied only if it passes the validator and is below 100. The field is
		// updated after onTestStageChanged, so that method receives the previous stage as
		// lastStage.
		if (currentSpeedTestStage != speedTest.testState()) {
			if (legitimateTestStateChange(currentSpeedTestStage, speedTest.mTestState)) {
				Timber.d("Changing test state from " + currentSpeedTestStage + " to " + speedTest.mTestState + " == " + speedTest.mTestStateString);
				if (speedTest.testState() < 100) {
					onTestStageChanged(speedTest, currentSpeedTestStage);
					currentSpeedTestStage = speedTest.testState();
				}
			} else {
				Timber.w("NOT VALID test state [" + currentSpeedTestStage + " => " + speedTest.mTestState + " (" + speedTest.mTestStateString + ")" + "]");
			}
		}

		speedTest.latency();

		// Samples in the DL and UL stages each add a chart point and move the gauge.
		if (speedTest.testState() == PojoSpeedTest.TS_DL) {
			Timber.d("Download phase; download: %s", speedTest.mSpeedDl / 1000.0f);
			addDownloadDataPoint(speedTest.mSpeedDl);
			setGaugeValue(speedTest.mSpeedDl);
		}

		if (speedTest.testState() == PojoSpeedTest.TS_UL) {
			Timber.d("Upload phase; upload: %s", speedTest.mSpeedUl / 1000.0f);
			addUploadDataPoint(speedTest.mSpeedUl);
			setGaugeValue(speedTest.mSpeedUl);
		}
	}

	private void setGaugeValue(int lastDownload) {
		// Non-positive values are ignored. Positive values are multiplied by 1024 for the gauge,
		// so 50000 becomes 51200000.
		if (lastDownload > 0)
			gaugeView.setSpeed(lastDownload * 1024);
	}

	private void onTestStageChanged(PojoSpeedTest speedTest, int lastStage) {
		// Maps the new stage to the gauge title, progress color, header text and chart visibility.
		// A null in any of these leaves the current value in place.
		boolean revealChart = false;
		String status = null;
		Integer statusTitleTextId = null;
		Integer progressColor = gaugeDownloadProgressColor;

		switch (speedTest.testState()) {
			case PojoSpeedTest.TS_IDLE:
				Timber.w("TS_IDLE came in; previous: " + lastStage);
				// Idle right after upload means the test has finished. The upload gauge lays to
				// zero, and its end callback runs onSpeedTestFinished.
				if (lastStage == PojoSpeedTest.TS_UL) {
					keepScreenOn(false);
					Timber.w("TS_IDLE came in: starting Iperf test! ");
					playUploadLayToZero();
					Timber.d("Just FINISHED the test|");
					progressColor = null;
					revealChart = true;
				} else {
					Timber.w("TS_IDLE came in, but it is just double - ignoring");
					status = "DOWNLOAD";
				}
				break;

			case PojoSpeedTest.TS_GET_INFO:
				Timber.d("Starting to get info about connection..");
				clearChart();
				status = "DOWNLOAD";
				statusTitleTextId = R.string.speedtest_title_download;
				break;

			case PojoSpeedTest.TS_PING:
				Timber.w("PINGING!!!");
				status = "DOWNLOAD";
				statusTitleTextId = R.string.speedtest_title_download;
				break;

			case PojoSpeedTest.TS_DL:
				Timber.w("PING is finished - blink it, starting DOWNload..");
				status = "DOWNLOAD";
				statusTitleTextId = R.string.speedtest_title_download;
				revealChart = true;
				break;

			case PojoSpeedTest.TS_UL:
				Router router = getRouterOrClose();
				// Repeats the willRunIperf conditions, because the router or session may have
				// changed since setupUi.
				if (router != null && router.supportsIperf() && !(router.getSession() instanceof WebRtcSession)) {
					if (willRunIperf) {
						keepScreenOn(true);
						// Cleared so that a value from an earlier run cannot let the download leg
						// start.
						currentIperfUploadValue = null;
						router
								.observeIperfRun()
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe((result) -> {
											performIperfJustUploadTesting(result, router.device().ipAddress(), router);
										},
										throwable -> {
											displayLocalIperfError("Iperf failed to start on AmpliFi");
										});
					}
				}
				// Once the download gauge reaches zero, its end callback switches the gauge to the
				// upload title and color.
				playDownloadLayToZero();
				Timber.w("Download finished - blink it, starting UPload!");
				status = null;
				progressColor = null;
				statusTitleTextId = null;
				revealChart = true;
				break;

			case PojoSpeedTest.TS_LAST:
				Timber.d("Reached TS_LAST stage!");
				status = "DOWNLOAD";
				revealChart = true;
				break;

			default:
				status = "DOWNLOAD";
		}

		// Invisible keeps the chart's space. The chart is revealed for DL, UL, finish and TS_LAST.
		updateChartVisibility(revealChart ? View.VISIBLE : View.INVISIBLE);

		if (status != null) {
			gaugeView.setTitle(status);
		}

		if (progressColor != null) {
			gaugeView.setProgressColor(progressColor);
		}

		if (statusTitleTextId != null) {
			setSpeedTestTitle(statusTitleTextId);
		}
	}

	private void startPerformingIperfTest(IperfRouterStartListeningResult result) {
		// Cleared first so the completion check in performIperfDownloadTesting sees only this
		// run's download value.
		currentIperfDownloadValue = null;
		Router router = getRouterOrClose();
		if (router != null && router.supportsIperf() && !(router.getSession() instanceof WebRtcSession) && currentIperfUploadValue != null) {
			startIperfSpinner();
			performIperfDownloadTesting(result, router.device().ipAddress());
		} else {
			// Without an upload value, the phone-to-router block collapses and the screen may turn
			// off.
			keepScreenOn(false);
			Timber.e("ERROR: we don't have iperf Upload value - so skipping iperf download");
			findViewById(R.id.speedtest_dialog_result_progressblock).setVisibility(View.GONE);
			hideAdditionalIperfBlock();
			hidePhoneIcon();
		}
	}

	private void playDownloadLayToZero() {
		// Switches to upload styling only when the lay-to-zero animation ends, so the change does
		// not happen while the needle is still falling.
		gaugeView.layToZero(new EmptyAnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				gaugeView.setTitle("UPLOAD");

				gaugeView.setProgressColor(gaugeUploadProgressColor);
				setSpeedTestTitle(R.string.speedtest_title_upload);
			}
		}, 800);
	}

	private void playUploadLayToZero() {
		// Ends the test flow once the gauge has reached zero.
		gaugeView.layToZero(new EmptyAnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				onSpeedTestFinished();
			}
		}, 800);
	}

	private void setSpeedTestTitle(Integer statusTitleTextId) {
		// A null id clears the header text.
		if (statusTitleTextId != null) {
			statusTitle.setText(statusTitleTextId);
		} else {
			statusTitle.setText(null);
		}
	}

	private AlphaAnimation appear() {
		// Fade-in helper: 0 to 1 alpha over 300 ms. The caller sets offsets and listeners.
		AlphaAnimation animation = new AlphaAnimation(0f, 1f);
		animation.setDuration(300);
		return animation;
	}

	private AlphaAnimation disappear() {
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(300);
		return animation;
	}

	private void showButtonsForTestResult() {
		// After a result, the close button becomes the primary button labeled Next and the start
		// button reappears.
		startTestButton.setVisibility(View.VISIBLE);
		resultProviderTitle.setVisibility(View.VISIBLE);
		closeButton.setBackgroundResource(isAlien() ? R.drawable.selector_generator_primary_button_green : R.drawable.selector_generator_primary_button);
		closeButton.setTextColor(getContext().getResources().getColor(isAlien() ? R.color.black : R.color.white));
		closeButton.setText(R.string.action_next);
		TransitionManager.beginDelayedTransition(testFinishedBlock);
	}

	private void showButtonsForProgress() {
		// During a run, the close button becomes the secondary button labeled disconnect. The
		// verdict views are hidden in favor of the status title.
		coloredTitle.setVisibility(View.GONE);
		coloredTitleDescription.setVisibility(View.INVISIBLE);
		statusTitle.setVisibility(View.VISIBLE);
		resultProviderTitle.setVisibility(View.GONE);
		startTestButton.setVisibility(View.GONE);
		closeButton.setBackgroundResource(isAlien() ? R.drawable.selector_generator_secondary_button_green : R.drawable.selector_generator_secondary_button);
		closeButton.setText(R.string.disconnect);
		closeButton.setTextColor(Util.getThemeAttrColor(getContext(), R.attr.colorPrimary));
		TransitionManager.beginDelayedTransition(testFinishedBlock);
	}

	public SpeedtestDialog withSpeedtestController(SpeedTestController speedtestController) {
		// Returns this so the call can be chained after construction. The constructor has already
		// started the first test, so the controller sees only later starts.
		this.controller = speedtestController;
		return this;
	}

	/**
	 * ===================
	 * CHART STUFF
	 * ===================
	 */

	private void setupChart() {
		// The charts are rebuilt from scratch: the container is emptied and two new views are
		// added, download first and upload on top. Their colors are chosen by isAlien.
		if (isAlien()) {
			downloadChartColor = R.color.speedtest_chart_download_alien;
			uploadChartColor = R.color.speedtest_chart_upload_alien;
		} else {
			downloadChartColor = R.color.speedtest_chart_download;
			uploadChartColor = R.color.speedtest_chart_upload;
		}
		chartContainer.removeAllViews();
		downloadChart = new WaveChartView(getContext(), downloadChartColor);
		uploadChart = new WaveChartView(getContext(), uploadChartColor);
		chartContainer.addView(downloadChart);
		chartContainer.addView(uploadChart);
	}

	private void clearChart() {
		// Clearing works by rebuilding, so the old chart views and their pending points are
		// dropped.
		setupChart();
	}

	private void updateChartVisibility(int visibility) {
		// Setting alpha back to 1 undoes dimChart when a new run begins.
		chartContainer.setAlpha(1f);
		chartContainer.setVisibility(visibility);
	}

	private void dimChart() {
		// After a finished test the chart stays visible at 40% opacity.
		chartContainer.setAlpha(0.4f);
	}

	private void addDownloadDataPoint(float value) {
		// The multiplier falls between 0.9 and 1.1. Example: nextFloat 0.25 gives 0.95, so 50000
		// becomes 47500. The animation subscription goes into subs.
		float multiplier = getOrCreateRandom().nextFloat() * 0.2f + 0.9f;
		value *= multiplier;
		subs.add(downloadChart.showPoint(value).subscribe());
	}

	private void addUploadDataPoint(float value) {
		// Uses the same 0.9–1.1 jitter as the download chart.
		float multiplier = getOrCreateRandom().nextFloat() * 0.2f + 0.9f;
		value *= multiplier;
		subs.add(uploadChart.showPoint(value).subscribe());
	}

	private void keepScreenOn(boolean on) {
		Window window = getWindow();
		if (window != null) {
			View view = window.getDecorView();
			// The flag changes only once the decor view has a parent, meaning the window is
			// attached. Calls made before show do nothing, and exceptions are logged rather than
			// thrown.
			if (view != null && view.getParent() != null) {
				try {
					if (on) {
						window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					} else {
						window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					}
				} catch (Exception ex) {
					CheckedLogger.logException(ex);
				}
			}
		}
	}

	/**
	 * Set in setupUi. Read by the TS_UL stage and by the result title choice.
	 */
	private boolean willRunIperf = false;

	/**
	 * Validates transition from one state to another.
	 */
	private boolean legitimateTestStateChange(int from, int to) {
		// back to idle is only accepted after the upload stage or an out-of-range stage
		if ((from == PojoSpeedTest.TS_UL || from > 100) && to == PojoSpeedTest.TS_IDLE) {
			// A return to idle is accepted only after the upload stage or after a stage code above
			// 100.
			return true;
		} else if (from == PojoSpeedTest.TS_IDLE && to == PojoSpeedTest.TS_UL) {
			// Going from idle straight to upload is rejected, even if the forward-only rule below
			// would allow it.
			return false;
		}
		// Otherwise only forward moves into the range 1 to 99 are accepted. Example: 3 to 4
		// passes, 4 to 3 fails, and 4 to 100 fails.
		return ((to > 0) && (to > from) && (to < 100));
	}

	/**
	 * A no-op base class, so anonymous subclasses override only onAnimationEnd.
	 */
	static public class EmptyAnimatorListener implements  Animator.AnimatorListener {

		@Override
		public void onAnimationStart(Animator animation) {

		}

		@Override
		public void onAnimationEnd(Animator animation) {

		}

		@Override
		public void onAnimationCancel(Animator animation) {

		}

		@Override
		public void onAnimationRepeat(Animator animation) {

		}
	}
}
