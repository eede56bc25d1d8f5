/*
 * Collects the Wi-Fi password for a scanned access point, plus an optional separate admin
 * password, and uses them to configure a device over BLE. The device and access point arrive as
 * fragment arguments. Once the device connects, its country list and MAC addresses are fetched in
 * the background. Pressing Continue sends a Wi-Fi config that joins the scanned network as a
 * relay, then polls the relay interface until it comes up. After that, the initial configuration
 * is packed as MessagePack and sent. On success, the Wi-Fi password is stored under the primary
 * MAC and the router screen opens. If the country list or MAC replies have not arrived by submit
 * time, the country is left out of the config and the stored MAC is null.
 */
package com.alvavia.unifihome.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.Setup3rdPartyActivity;
import com.alvavia.unifihome.analytics.SetupStep;
import com.alvavia.unifihome.ble.AmpliFi;
import com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.msgpack.MacAddresses;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.msgpack.WifiCountries;
import com.alvavia.unifihome.network.msgpack.WpaSupplicantStatus;
import com.alvavia.unifihome.network.msgpack.option.ConfigurationSet;
import com.alvavia.unifihome.network.msgpack.option.DeviceConfigOption;
import com.alvavia.unifihome.network.msgpack.option.DistributedConfigOption;
import com.alvavia.unifihome.network.msgpack.option.MacAddressRole;
import com.alvavia.unifihome.network.msgpack.option.SiteConfigOption;
import com.alvavia.unifihome.network.msgpack.option.UserConfigOption;
import com.alvavia.unifihome.network.msgpack.option.UserRole;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.UbntToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Hilt performs injection through the Hilt_ base class, which fills passwordManager and the
 * base-fragment fields.
 */
public class Setup3rdPartyConfigFragment extends Hilt_Setup3rdPartyConfigFragment {

	/**
	 * Used only in onSetupSuccessful, where the Wi-Fi password is stored under the device's
	 * primary MAC.
	 */
	@Inject PasswordManager passwordManager;

	/**
	 * The access point is stored as a Parceler wrapper, so it must be read back with
	 * Parcels.unwrap rather than used directly.
	 */
	private static final String ARG_AP = "accessPoint";
	private static final String ARG_UBNT_DEVICE = "ubntDevice";

	@BindView(R.id.wifi_password) MaterialEditText mPasswordView;
	@BindView(R.id.router_admin_switch) SwitchCompat mAdminPasswordSwitch;
	@BindView(R.id.admin_password) MaterialEditText mAdminPasswordView;
	@BindView(R.id.img_router) ImageView mImgRouter;

	/**
	 * Stays null until onBleDeviceConnected runs; the loaders, configureMP and completeSetup all
	 * dereference it.
	 */
	private AmpliFi mAmpliFi;
	/**
	 * Filled asynchronously and requested only once; it stays null if the reply has not arrived or
	 * failed.
	 */
	private MacAddresses mMacAddresses;
	private WifiCountries mCountries;
	/**
	 * The access point's country code, kept only when it appears exactly in the device's country
	 * list; otherwise it stays null and no country is set in the Wi-Fi config.
	 */
	private String mCountryCode;

	private UbntDevice mUbntDevice;
	private PojoWifiScanInfo mAccessPoint;

	/**
	 * Preferred factory, because onCreate rebuilds the device and access point from these
	 * arguments, including after the system recreates the fragment.
	 */
	public static Setup3rdPartyConfigFragment newInstance(UbntDevice ubntDevice, PojoWifiScanInfo accessPoint) {
		Setup3rdPartyConfigFragment fragment = new Setup3rdPartyConfigFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable(ARG_UBNT_DEVICE, ubntDevice);
		arguments.putParcelable(ARG_AP, Parcels.wrap(accessPoint));
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parseArgs();
	}

	/**
	 * Reads the fields back from the arguments; a missing bundle or access point leaves the
	 * matching field null instead of failing here.
	 */
	private void parseArgs() {
		Timber.d("parseArgs");
		Bundle arguments = getArguments();
		if (arguments != null) {
			mUbntDevice = arguments.getParcelable(ARG_UBNT_DEVICE);

			Parcelable ap = arguments.getParcelable(ARG_AP);
			if (ap != null) {
				mAccessPoint = Parcels.unwrap(ap);
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Setup3rdPartyActivity setupActivity = getSetupActivity();
		if (setupActivity != null) {
			setupActivity.markCurrentStep(SetupStep.SETUP_STEP_3RD_PARTY_SHOWING_WIFI_PASSWORD_FORM);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Timber.d("onCreateView " + this + " " + savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_setup_3rdparty_config, container, false);
		// The unbinder is kept in the inherited mUnbinder so the bindings can be released later.
		mUnbinder = ButterKnife.bind(this, view);
		setupUi();
		return view;
	}

	private void setupUi() {
		mImgRouter.setVisibility(View.VISIBLE);
		mImgRouter.setImageResource(mUbntDevice.platform().getIcon());

		mPasswordView.setHint(getString(R.string.meshpoint_setup_password));
		// The listener fires only on later changes, so the admin field's starting visibility comes
		// from the layout; when checked, onClickContinue reuses the Wi-Fi password as the admin
		// password.
		mAdminPasswordSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mAdminPasswordView.setVisibility(isChecked ? View.GONE : View.VISIBLE));
	}


	// ============================================================================================
	// AllJoyn requests

	@Override protected void onBleDeviceConnected(AmpliFi ampliFi) {
		// Must be stored before the two loaders run, because both issue requests through it.
		mAmpliFi = ampliFi;
		hideProgress();
		// Countries and MAC addresses are requested independently, and neither waits for the
		// other; each skips the request once its result is already held.
		loadMPCountries();
		loadMacAddresses();
	}

	@SuppressLint("CheckResult")
	private void loadMacAddresses() {
		if (mMacAddresses == null) {
			mAmpliFi.allJoyn().observeGetMacAddresses()
					.compose(bindToLifecycle())
					.subscribeOn(AndroidSchedulers.mainThread())
					.subscribe(
							macAddresses -> {
								Timber.d("loadMacAddresses onNext");
								mMacAddresses = macAddresses;
							},
							throwable -> Timber.e(throwable, "loadMacAddresses error"),
							() -> Timber.d("loadMacAddresses completed")
					);
		}
	}

	@SuppressLint("CheckResult")
	private void loadMPCountries() {
		// Skips the request when a list is already held or when the access point reports no
		// country code.
		if (mCountries == null &&  ! TextUtils.isEmpty(mAccessPoint.countryCode())) {
			mAmpliFi.allJoyn().observeGetWifiCountries()
				.compose(bindToLifecycle())
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(
						countries -> {
							Timber.d("GetWifiCountries onNext: " + countries.getCountries().size());
							mCountries = countries;
							// Exact string match; for example, an access point reporting "US"
							// against a list containing "US" sets mCountryCode to "US", while an
							// absent code leaves it unchanged.
							for (String countryCode : countries.getCountries()) {
								if (countryCode.equals(mAccessPoint.countryCode())) {
									mCountryCode = countryCode;
									break;
								}
							}
							hideProgress();
						},
						throwable -> Timber.e(throwable, "GetWifiCountries onError"),
						() -> Timber.d("GetWifiCountries onCompleted")
				);
		}
	}


	/**
	 * Builds one WifiConfig that uses the scanned SSID, password and encryption for both the user
	 * network and the relay. The active band comes from whether the access point's channel counts
	 * as 5 GHz.
	 */
	private void configureMP(String ssidPassword, String adminPassword) {
		Setup3rdPartyActivity setupActivity = getSetupActivity();
		if (setupActivity != null) {
			setupActivity.markCurrentStep(SetupStep.SETUP_STEP_3RD_PARTY_SUBMITTING_INITIAL_CONFIG);
		}

		showProgress(R.string.all_generic_please_wait_android, R.string.configuring_meshpoint_android);

		final WifiConfig wifiConfig = new WifiConfig();
		wifiConfig.setUserNetworkEnabled(true);
		wifiConfig.setSsid(mAccessPoint.ssid());
		wifiConfig.setPassword(ssidPassword);
		wifiConfig.setEncryption(mAccessPoint.encryption());
		wifiConfig.setActiveBand(Util.is5GChannel(mAccessPoint.channel()) ? WifiBand.GHz5 : WifiBand.GHz2_4);

		wifiConfig.setRelaySsid(mAccessPoint.ssid());
		wifiConfig.setRelayPassword(ssidPassword);
		wifiConfig.setRelayEncryption(mAccessPoint.encryption());
		wifiConfig.setRelayModeEnabled(true);
		wifiConfig.setRelayNetworkEnabled(true);

		// Both channels get -1, the same value completeSetup packs into the site config channels.
		wifiConfig.setChannel5Ghz(-1);
		wifiConfig.setChannel24Ghz(-1);

		if (! TextUtils.isEmpty(mCountryCode)) {
			wifiConfig.setCountry(mCountryCode);
		}

		// Fire-and-forget: errors are only logged, and the Wi-Fi config request below does not
		// wait for this restart.
		mAmpliFi.allJoyn().observeRestartWpaSupplicant(WifiInterfaceRole.RelayNetwork)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(
						v -> {
							Timber.d("observeRestartWpaSupplicant onNext");
						},
						throwable -> {
							Timber.w(throwable, "observeRestartWpaSupplicant error");
						},
						() -> {
							Timber.d("observeRestartWpaSupplicant completed");
						}
				);

		// Resets the -1 sentinel, so the first failed status of this attempt becomes the baseline
		// failure count.
		mLastFailureCount = -1;

		// Each reply to the config request is chained into status polling. An interface that is up
		// proceeds to completeSetup; any error, including the poll giving up, goes to
		// onPasswordCheckFailed.
		mAmpliFi.allJoyn().observeSetWifiConfig(wifiConfig)
				.compose(bindToLifecycle())
				.concatMap(new Func1<Void, Observable<WpaSupplicantStatus>>() {
					@Override
					public Observable<WpaSupplicantStatus> call(Void aVoid) {
						return createGetWpaSupplicantStatusObservable()
								.observeOn(AndroidSchedulers.mainThread());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						wpaSupplicantStatus -> {
							if (wpaSupplicantStatus.getInterfaceUp()) {
								completeSetup(wifiConfig, adminPassword);
							} else {
								showErrorSnackbar(getString(R.string.setup_3rd_party_wrong_password_android, mAccessPoint.ssid()));
							}
						},
						this::onPasswordCheckFailed,
						() -> {
						}
				);
	}

	/**
	 * Baseline failure counter for the current attempt; -1 means no failed status has been seen
	 * yet.
	 */
	private int mLastFailureCount;

	/**
	 * Carries the failed status so the retry handler can read its failure counter, and so
	 * onPasswordCheckFailed can tell a wrong password apart from other errors.
	 */
	private static class WpaSupplicantStatusException extends Exception {
		private WpaSupplicantStatus mStatus;

		public WpaSupplicantStatusException(WpaSupplicantStatus status) {
			super("WpaSupplicantStatus invalid");
			mStatus = status;
		}

		public WpaSupplicantStatus getWpaSupplicantStatus() {
			return mStatus;
		}
	}

	/**
	 * Check if relay network status is valid. If not, start polling.
	 */
	private Observable<WpaSupplicantStatus> createGetWpaSupplicantStatusObservable() {
		// An interface that is down becomes a WpaSupplicantStatusException. The retry handler then
		// waits 5 seconds and asks again, giving up once the failure count rises more than one
		// above the baseline. Any other error fails at once. The timeout raises an error if no
		// status that is up arrives within a minute.
		return mAmpliFi.allJoyn().observeGetWpaSupplicantStatus(WifiInterfaceRole.RelayNetwork)
				.flatMap(new Func1<WpaSupplicantStatus, Observable<WpaSupplicantStatus>>() {
					@Override public Observable<WpaSupplicantStatus> call(WpaSupplicantStatus wpaSupplicantStatus) {
						Timber.d("on GetWpaSupplicantStatus: " + wpaSupplicantStatus);
						if (!wpaSupplicantStatus.getInterfaceUp()) {
							return Observable.error(new WpaSupplicantStatusException(wpaSupplicantStatus));
						}
						return Observable.just(wpaSupplicantStatus);
					}
				})
				.retryWhen(observable -> observable.flatMap(throwable -> {
					if (throwable instanceof WpaSupplicantStatusException) {
						WpaSupplicantStatusException e = (WpaSupplicantStatusException) throwable;
						final WpaSupplicantStatus wpaSupplicantStatus = e.getWpaSupplicantStatus();
						final int currentFailureCount = wpaSupplicantStatus.getFailures();

						// Only the first failure of an attempt sets the baseline, because
						// configureMP reset the field to -1.
						if (mLastFailureCount < 0) {
							mLastFailureCount = currentFailureCount;
						}


						// Tolerates one new failure; for example, with a baseline of 3, counts of
						// 3 or 4 retry, while 5 gives 5 - 3 = 2 and fails with the status error.
						if (currentFailureCount - mLastFailureCount > 1) {
							return Observable.error(throwable);
						}
						return Observable.timer(5L, TimeUnit.SECONDS);
					} else {
						return Observable.error(throwable);
					}
				}))
				.timeout(1L, TimeUnit.MINUTES)
				.observeOn(AndroidSchedulers.mainThread());

	}

	/**
	 * Sends a two-element MessagePack array. The first element maps the last-update time in
	 * microseconds, for example 1,000 ms → 1,000,000. The second maps four sets: site, Wi-Fi,
	 * device time zone, and a single "admin" user with its password and admin role.
	 */
	private void completeSetup(WifiConfig wifiConfig, String adminPassword) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MessagePacker pk = MessagePack.newDefaultPacker(out);
		try {
			final String timeZone = Util.getTimeZone();
			pk.packArrayHeader(2);

			pk.packMapHeader(1)
					.packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
					.packLong(System.currentTimeMillis() * 1000L) // in microseconds
			;

			// The header count of 4 must equal the number of key/value pairs written to this map
			// (site, Wi-Fi, device, users); adding or removing a set means changing it.
			pk.packMapHeader(4)
					.packInt(ConfigurationSet.SiteConfig.getValue())
					.packMapHeader(3)
					.packInt(SiteConfigOption.WifiChannel_2_4GHz.getValue())
					.packInt(-1)
					.packInt(SiteConfigOption.WifiChannel_5GHz.getValue())
					.packInt(-1)
					.packInt(SiteConfigOption.FwUpdateChannelInitial.getValue())
					.packString("stable")

					.packInt(ConfigurationSet.WifiConfig.getValue());
			// The Wi-Fi set's value is spliced in as raw bytes without checks, so
			// serializeToMsgPack must produce exactly one complete MessagePack value.
			pk.writePayload(wifiConfig.serializeToMsgPack());

			pk.packInt(ConfigurationSet.DeviceConfig.getValue())
					.packMapHeader(1)
					.packInt(DeviceConfigOption.ZoneName.getValue())
					.packString(timeZone)

					.packInt(ConfigurationSet.UsersConfig.getValue())
					.packMapHeader(1) // Number of users
					.packString("admin")
					.packMapHeader(2)
					.packInt(UserConfigOption.Password.getValue())
					.packString(adminPassword)
					.packInt(UserConfigOption.Role.getValue())
					.packInt(UserRole.Admin.getValue())
			;
			// Closing flushes the packer's buffered bytes into out; reading out before this would
			// miss data.
			pk.close();
			Util.logByteArray(out.toByteArray());
		} catch (IOException e) {
			Timber.e(e, "Woaaaahhhh");
		}

		// Success moves on to storing the password and opening the router screen. A failure or a
		// 60-second timeout shows a toast and is reported to the setup trace and the exception
		// logger.
		mAmpliFi.allJoyn().observeSetInitialConfig(out.toByteArray())
				.timeout(60L, TimeUnit.SECONDS)
				.compose(bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						aVoid -> {
							Timber.d("completeSetup onNext");
							onSetupSuccessful();
						},
						throwable -> {
							onInitialSetupFailed(throwable);
							Setup3rdPartyActivity setupActivity = getSetupActivity();
							if (setupActivity != null) {
								setupActivity.logSetupErrorTrace(throwable, "initial_setup_ble");
							}

							Logger.logException(throwable);
							Timber.e(throwable, "completeSetup onError");
						},
						() -> Timber.d("completeSetup onComplete")
				);

	}

	/**
	 * Returns null when the fragment is detached or hosted by any other activity, so every caller
	 * checks the result.
	 */
	private Setup3rdPartyActivity getSetupActivity() {
		Activity activity = getActivity();
		if (activity instanceof Setup3rdPartyActivity) {
			return (Setup3rdPartyActivity) activity;
		}
		return null;
	}

	/**
	 * A status exception means the interface never came up, shown as a wrong password. Timeouts
	 * and other errors are logged and shown as "can't access", and any exception from building
	 * that message is only logged.
	 */
	private void onPasswordCheckFailed(Throwable throwable) {
		hideProgress();
		if (throwable instanceof WpaSupplicantStatusException) {
			showErrorSnackbar(getString(R.string.setup_3rd_party_wrong_password_android, mAccessPoint.ssid()));
		} else {
			Logger.logCrashlytics("Something bad happened during GetWpaSupplicanStatus");
			Logger.logException(throwable);
			try {
				showErrorSnackbar(getString(R.string.setup_3rd_party_cant_access_android, mAccessPoint.ssid()));
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	private void onInitialSetupFailed(Throwable throwable) {
		hideProgress();
		Toast.showToast(getActivity(), getString(R.string.something_went_wrong_initial_config), UbntToast.TYPE_WARNING);
	}

	/**
	 * The MAC is null if the address list never arrived; the password is read from the field again
	 * at this point.
	 */
	private void onSetupSuccessful() {
		Setup3rdPartyActivity setupActivity = getSetupActivity();

		String setupUuid = null;

		if (setupActivity != null) {
			setupActivity.logSetupCompleteTrace();
			setupUuid = setupActivity.getSetupUuid();
		}

		String mac = null;
		if (mMacAddresses != null) {
			mac = mMacAddresses.getMacAddressByRole(MacAddressRole.Primary);
		}
		passwordManager.putPassword(mac, mPasswordView.getText().toString());


		RouterActivity.startAsTop(
				setupActivity,
				mac,
				mAccessPoint.ssid(),
				mUbntDevice.platform().name(),
				setupUuid,
				false,
				false
		);
	}



	@OnClick(R.id.button_continue)
	public void onClickContinue(View view) {
		final String ssidPassword = mPasswordView.getText().toString();

		hideKeyboard();

		String adminPassword = ssidPassword;
		if (!mAdminPasswordSwitch.isChecked()) {
			adminPassword = mAdminPasswordView.getText().toString();
		}

		configureMP(ssidPassword, adminPassword);
	}
}
