/*
 * Runs a five-step internet diagnosis for the current router: link, address, gateway, DNS and
 * HTTP. Each row has a progress bar, a result icon, a metadata text and an error text, held by
 * position in parallel lists. A swipe refresh, the button or a SessionConnected event calls
 * loadData, which cancels any earlier run, resets every row to a running progress bar and
 * subscribes to the router's diagnostic stream on an io thread, with results delivered on the main
 * thread. Each PojoDiagnostic is reduced to one combined InetReason. Success marks every row done;
 * a failure marks the rows before the failing step done, and that step and every later one failed,
 * with an IPv4, IPv6 or combined message. The address, gateway and DNS rows then show the WAN
 * addresses as text, and the subscription is dropped in onPause.
 */
package com.alvavia.unifihome.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.msgpack.option.InetReason;
import com.alvavia.unifihome.network.pojo.PojoDiagnostic;
import com.alvavia.unifihome.network.pojo.PojoNetworkConfig;

import java.net.InetAddress;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Fragment displaying diagnose status.
 */
public class DiagnoseFragment extends UbntFragment implements SwipeRefreshLayout.OnRefreshListener,
		RouterFragmentInterface {

  private static final int ITEM_LINK = 0;
  private static final int ITEM_ADDRESS = 1;
  private static final int ITEM_GATEWAY = 2;
  private static final int ITEM_DNS = 3;
  private static final int ITEM_HTTP = 4;
  private static final int ITEM_COUNT = 5;

	/**
	 * The system short animation time in milliseconds, read in onCreate and used by every fade.
	 */
	private int mShortAnimationDuration;

	@BindView(R.id.fragment_diagnose_swiperefreshlayout)
	/* package */ SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * All four lists are indexed by the ITEM_ constants, so the id order here decides which row
	 * each check drives.
	 */
	@BindViews({R.id.fragment_diagnose_progress1, R.id.fragment_diagnose_progress2, R.id.fragment_diagnose_progress3,
			R.id.fragment_diagnose_progress4, R.id.fragment_diagnose_progress5})
	/* package */ List<MaterialProgressBar> mProgressBars;

	@BindViews({R.id.fragment_diagnose_success1, R.id.fragment_diagnose_success2, R.id.fragment_diagnose_success3,
			R.id.fragment_diagnose_success4, R.id.fragment_diagnose_success5})
	/* package */ List<ImageView> mImageViews;

	@BindViews({R.id.fragment_diagnose_content1, R.id.fragment_diagnose_content2, R.id.fragment_diagnose_content3,
			R.id.fragment_diagnose_content4, R.id.fragment_diagnose_content5})
	/* package */ List<TextView> mContent;

	@BindViews({R.id.fragment_diagnose_content1_error, R.id.fragment_diagnose_content2_error,
			R.id.fragment_diagnose_content3_error, R.id.fragment_diagnose_content4_error,
			R.id.fragment_diagnose_content5_error})
	/* package */ List<TextView> mError;

	@BindString(R.string.diagnose_check_ipv4_configuration)
	/* package */ String mDiagnoseErrorIPv4;

	@BindString(R.string.diagnose_check_ipv6_configuration)
	/* package */ String mDiagnoseErrorIPv6;

	@BindString(R.string.diagnose_check_configuration)
	/* package */ String mDiagnoseError;

	@BindView(R.id.fragment_diagnose_button)
	/* package */ FloatingActionButton mButton;

	/**
	 * The running diagnostic subscription, or null when none is running. loadData replaces it and
	 * onPause clears it.
	 */
	private Subscription mSubscription;

	public static DiagnoseFragment newInstance(Bundle arguments) {
		DiagnoseFragment fragment = new DiagnoseFragment();
		fragment.setArguments(arguments);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Retrieve and cache the system's default "short" animation time.
		mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView " + this + " " + savedInstanceState);
		View ret = inflater.inflate(R.layout.fragment_diagnose, container, false);
		// setupUi needs the bound views, so it must run after bind.
		mUnbinder = ButterKnife.bind(this, ret);
		setupUi();

		return ret;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		// Unsubscribes a live request so no results arrive after pause; the field is nulled even
		// when the request had already finished.
		if (mSubscription != null && !mSubscription.isUnsubscribed()) {
			mSubscription.unsubscribe();
		}
		mSubscription = null;

		super.onPause();
	}

	private void setupUi() {
		setupSwipeRefreshLayout();
		mButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ubnt_new2_yellow)));
		mButton.setRippleColor(getResources().getColor(R.color.ubnt_new2_blue));
	}

	private void setupSwipeRefreshLayout() {
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.ubnt_new_blue1, R.color.ubnt_new_blue1,
				R.color.ubnt_new_blue1);
	}

	@Override
	public void onRefresh() {
		Timber.d("onRefresh");
		// The swipe spinner is hidden at once, because the per-row progress bars that loadData
		// starts show the progress instead.
		setRefreshing(false);
		loadData();
	}

	/**
	 * Returns null when the fragment is detached. Otherwise the hosting activity must implement
	 * RouterActivityInterface, or the cast throws ClassCastException.
	 */
	private Router getRouter() {
		FragmentActivity activity = getActivity();

		if (activity == null) {
			return null;
		}

		return ((RouterActivityInterface) activity).getRouter();
	}

	@Override
	public void loadData() {
		Timber.d("loadData");
		Router router = getRouter();

		// Without a router nothing is reset, so the rows keep their last state.
		if (router == null) {
			return;
		}

		// An earlier run is cancelled so two streams cannot drive the same rows.
		if (mSubscription != null) {
			mSubscription.unsubscribe();
		}

		// reset metadata and progress images
		clearAnimation();
		clearMetadata();
		showLoading();

		// Each emitted diagnostic sets the rows' results. Errors are only logged, which leaves the
		// rows showing their loading animation.
		mSubscription = router.observeDiagnostic()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(
						// onNext
						inetCheck -> {
							Timber.d("observeInetCheck onNext " + inetCheck);
							fillInetCheck(inetCheck);
						},
						// onError
						error -> Timber.d("observeInetCheck onError " + error),
						// onCompleted
						() -> {
						});
	}

	private void fillInetCheck(PojoDiagnostic diagnostic) {
		InetCheck inetCheck = diagnostic.inetCheck();

		Timber.d("onInetCheck " + inetCheck);

		// A diagnostic without an inet check leaves the rows loading.
		if (inetCheck == null) {
			return;
		}

		// The combined reason picks the one step shown as failing; whether IPv6 is enabled in the
		// network config is passed in.
		InetReason combinedErrors = inetCheck.getCommonReason(diagnostic.pojoNetworkConfig().iPv6Enabled());

		// Example: INET_REASON_NO_GW_ARP fails from ITEM_GATEWAY (2), the same as NO_GW. The link
		// and address rows show success, and the gateway, DNS and HTTP rows show failure.
		switch (combinedErrors) {
			case INET_REASON_NONE:
				showSuccess();
				fillMetadata(diagnostic.pojoNetworkConfig());
				break;

			case INET_REASON_NO_LINK:
				showFailure(ITEM_LINK, inetCheck, InetReason.INET_REASON_NO_LINK);
				fillMetadata(diagnostic.pojoNetworkConfig());
				break;

			case INET_REASON_NO_ADDR:
				showFailure(ITEM_ADDRESS, inetCheck, InetReason.INET_REASON_NO_ADDR);
				fillMetadata(diagnostic.pojoNetworkConfig());
				break;

			case INET_REASON_NO_GW:
				showFailure(ITEM_GATEWAY, inetCheck, InetReason.INET_REASON_NO_GW);
				fillMetadata(diagnostic.pojoNetworkConfig());
				break;

			case INET_REASON_NO_GW_ARP:
				showFailure(ITEM_GATEWAY, inetCheck, InetReason.INET_REASON_NO_GW_ARP);
				fillMetadata(diagnostic.pojoNetworkConfig());
				break;

			case INET_REASON_NO_DNS:
				showFailure(ITEM_DNS, inetCheck, InetReason.INET_REASON_NO_DNS);
				fillMetadata(diagnostic.pojoNetworkConfig());
				break;

			case INET_REASON_NO_HTTP:
				showFailure(ITEM_HTTP, inetCheck, InetReason.INET_REASON_NO_HTTP);
				fillMetadata(diagnostic.pojoNetworkConfig());
				break;

			// Any other reason changes nothing, so the loading animation keeps running and no
			// metadata is shown.
			default:
				break;
		}
	}

	/**
	 * Only the address, gateway and DNS rows get address text, each with IPv4 first and IPv6 after
	 * it.
	 */
	private void fillMetadata(PojoNetworkConfig networkConfig) {
		if (networkConfig == null) {
			return;
		}

		setMetadata(ITEM_ADDRESS, concatenateAddress(networkConfig.wanAddress(), networkConfig.iPv6WanAddress()));
		setMetadata(ITEM_GATEWAY, concatenateAddress(networkConfig.gatewayAddress(), networkConfig.iPv6GatewayAddress()));
		setMetadata(ITEM_DNS, concatenateAddress(networkConfig.dns(), networkConfig.iPv6Dns()));
	}

	/**
	 * Joins at most one IPv4 and one IPv6 address with the platform line separator, which is added
	 * only between entries; with both null the result is an empty string.
	 */
	private String concatenateAddress(InetAddress ipv4, InetAddress ipv6) {
		StringBuilder stringBuilder = new StringBuilder();

		if (ipv4 != null) {
			stringBuilder.append(ipv4.getHostAddress());
		}

		if (ipv6 != null) {
			if (stringBuilder.length() > 0) {
				stringBuilder.append(System.getProperty("line.separator"));
			}
			stringBuilder.append(ipv6.getHostAddress());
		}

		return stringBuilder.toString();
	}

	private String concatenateAddress(InetAddress ipv4, List<InetAddress> ipv6) {
		StringBuilder stringBuilder = new StringBuilder();

		if (ipv4 != null) {
			stringBuilder.append(ipv4.getHostAddress());
		}

		if (ipv6 != null) {
			for (InetAddress ip : ipv6) {
				if (stringBuilder.length() > 0) {
					stringBuilder.append(System.getProperty("line.separator"));
				}
				stringBuilder.append(ip.getHostAddress());
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * Variant for lists on both sides, used for DNS; a null or empty list adds nothing.
	 */
	private String concatenateAddress(List<InetAddress> ipv4, List<InetAddress> ipv6) {
		StringBuilder stringBuilder = new StringBuilder();

		if (ipv4 != null) {
			for (InetAddress ip : ipv4) {
				if (stringBuilder.length() > 0) {
					stringBuilder.append(System.getProperty("line.separator"));
				}
				stringBuilder.append(ip.getHostAddress());
			}
		}

		if (ipv6 != null) {
			for (InetAddress ip : ipv6) {
				if (stringBuilder.length() > 0) {
					stringBuilder.append(System.getProperty("line.separator"));
				}
				stringBuilder.append(ip.getHostAddress());
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * An item outside the mContent list is logged and ignored. Otherwise the text is set and the
	 * view fades in from transparent.
	 */
	private void setMetadata(int item, String data) {
		TextView view;

		try {
			view = mContent.get(item);
		} catch (IndexOutOfBoundsException e) {
			Timber.d("setMetadata " + e);
			return;
		}

		if (view != null) {
			view.setText(data);
			fadeIn(view);
		}
	}

	/**
	 * These get calls are not guarded the way setMetadata's are, so mContent must hold all five
	 * views.
	 */
	private void clearMetadata() {
		clearMetadataView(mContent.get(ITEM_LINK));
		clearMetadataView(mContent.get(ITEM_ADDRESS));
		clearMetadataView(mContent.get(ITEM_GATEWAY));
		clearMetadataView(mContent.get(ITEM_DNS));
		clearMetadataView(mContent.get(ITEM_HTTP));
	}

	/**
	 * Stops the running view animations on every row before a new run starts.
	 */
	private void clearAnimation() {
		for (int i = 0; i < ITEM_COUNT; i++) {
			mProgressBars.get(i).clearAnimation();
			mImageViews.get(i).clearAnimation();
		}
	}

	private void clearMetadataView(TextView view) {
		if (view == null) {
			return;
		}

		view.setText("");
		// INVISIBLE rather than GONE keeps the row's layout space while its text is empty.
		view.setVisibility(View.INVISIBLE);
	}

	/**
	 * The button reruns the same diagnosis as a swipe refresh.
	 */
	@OnClick(R.id.fragment_diagnose_button)
	public void onDiagnoseClicked(View view) {
		loadData();
	}

	private void setRefreshing(boolean value) {
		mSwipeRefreshLayout.setRefreshing(value);
	}

	/**
	 * Crossfades every row from its icon to its progress bar and hides every error text.
	 */
	private void showLoading() {
		for (int i = 0; i < ITEM_COUNT; i++) {
			animateProgress(i);
			mError.get(i).setVisibility(View.GONE);
		}
	}

	/**
	 * The link and HTTP rows show the confirm string, because fillMetadata fills only the other
	 * three rows.
	 */
	private void showSuccess() {
		for (int i = 0; i < ITEM_COUNT; i++) {
			animateImage(i, R.drawable.ic_success);
			mError.get(i).setVisibility(View.GONE);
		}

		String message = getString(R.string.all_alert_confirm);
		setMetadata(ITEM_LINK, message);
		setMetadata(ITEM_HTTP, message);
	}

	/**
	 * start is the first failing row, and every row before it is marked a success. Example: start
	 * = 3 (DNS) marks rows 0 to 2 as success and rows 3 and 4 as failed.
	 */
	private void showFailure(int start, InetCheck inetCheck, InetReason summaryError) {
		for (int i = 0; i < start; i++) {
			animateImage(i, R.drawable.ic_success);
			mError.get(i).setVisibility(View.GONE);
		}

		InetReason ipv4Error = inetCheck.getReason();
		InetReason ipv6Error = inetCheck.getIPv6Reason();

		for (int i = start; i < ITEM_COUNT; i++) {
			animateImage(i, R.drawable.ic_failure);

			TextView contentErrorView = mError.get(i);

			// The message names which protocol family reports the summary reason: both, IPv4 only
			// or IPv6 only. If neither does, the view keeps its earlier text and is still shown.
			if (ipv4Error.hasErrorReason(summaryError) && ipv6Error.hasErrorReason(summaryError)) {
				contentErrorView.setText(mDiagnoseError);
			} else if (ipv4Error.hasErrorReason(summaryError)) {
				contentErrorView.setText(mDiagnoseErrorIPv4);
			} else if (ipv6Error.hasErrorReason(summaryError)) {
				contentErrorView.setText(mDiagnoseErrorIPv6);
			}

			contentErrorView.setVisibility(View.VISIBLE);
		}
	}

	private void animateProgress(int item) {
		// Indices outside 0 to ITEM_COUNT - 1 are ignored.
		if (item < 0 || item > ITEM_COUNT - 1) {
			return;
		}

		View progressView, imageView;

		try {
			progressView = mProgressBars.get(item);
			imageView = mImageViews.get(item);
		} catch (IndexOutOfBoundsException e) {
			return;
		}

		// Fades the progress bar in and the icon out.
		crossfade(progressView, imageView);
	}

	private void animateImage(int item, int res) {
		if (item < 0 || item > ITEM_COUNT - 1) {
			return;
		}

		ImageView imageView;
		View progressView;

		try {
			imageView = mImageViews.get(item);
			progressView = mProgressBars.get(item);
		} catch (IndexOutOfBoundsException e) {
			return;
		}

		// The drawable is set before the icon fades in, so it never shows the old result.
		imageView.setImageResource(res);
		crossfade(imageView, progressView);
	}

	/**
	 * The incoming view becomes visible at zero alpha and animates to opaque. The outgoing view
	 * fades to transparent and becomes GONE only when its animation ends. The null listener
	 * replaces any end listener that an earlier crossfade set on this view's animator.
	 */
	private void crossfade(View fadeInView, final View fadeOutView) {
		fadeInView.setAlpha(0f);
		fadeInView.setVisibility(View.VISIBLE);

		fadeInView.animate()
				.alpha(1f)
				.setDuration(mShortAnimationDuration)
				.setListener(null);

		fadeOutView.animate()
				.alpha(0f)
				.setDuration(mShortAnimationDuration)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						fadeOutView.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * The same fade as the incoming side of crossfade, used for the metadata texts.
	 */
	private void fadeIn(View view) {
		view.setAlpha(0f);
		view.setVisibility(View.VISIBLE);

		view.animate()
				.alpha(1f)
				.setDuration(mShortAnimationDuration)
				.setListener(null);
	}

	/**
	 * Otto calls this for each SessionConnected event posted on a bus this fragment is registered
	 * with, and each event starts a new diagnosis.
	 */
	@Subscribe
	public void onSessionConnected(SessionConnected event) {
		loadData();
	}
}
