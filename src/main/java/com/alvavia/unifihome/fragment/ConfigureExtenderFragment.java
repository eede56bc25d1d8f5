/*
 * Shows and edits the settings of a mesh point or standalone device reached through the host
 * activity's Router, and sends changes back to it. Data arrives when a SessionConnected event
 * triggers loadData; its subscription stores each Router.RouterDataMeshPoint in
 * mRouterDataMeshPoint and calls fillData to fill every section. Small settings (LED, sound, LCD,
 * night mode, clock format, pause, time zone) are written at once by listeners set up in setupUi.
 * Friendly name, mesh band or Ethernet backbone and device-specific SSIDs are gathered by getData
 * only when save() runs. The mesh connection choice goes through SelectMeshConnectionFragment and
 * the activity-scoped ConfigureViewModel back into onConnectionSelected, and a factory reset first
 * sends an analytics trace.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.slider.Slider;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.ConfigureExtenderActivity;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.analytics.AnalyticsService;
import com.alvavia.unifihome.analytics.setup.FactoryResetTrace;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.data.router.model.RouterDataWifi;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.fragment.extender.MeshBandOrEthernet;
import com.alvavia.unifihome.fragment.extender.MeshConnectionItem;
import com.alvavia.unifihome.fragment.extender.MeshConnectionSelectionListener;
import com.alvavia.unifihome.fragment.extender.SelectMeshConnectionFragment;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.WifiRadios;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiMode;
import com.alvavia.unifihome.network.pojo.PojoUiConfig;
import com.alvavia.unifihome.network.websocket.AllJoynSession;
import com.alvavia.unifihome.settings.general.timezone.OnTimeZoneSelectedEvent;
import com.alvavia.unifihome.settings.general.timezone.TimeZoneDialogFragment;
import com.alvavia.unifihome.ui.drawable.DetailedHorizontalSignalDrawable;
import com.alvavia.unifihome.util.Address;
import com.alvavia.unifihome.util.DateUtils;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.PlatformHelper;
import com.alvavia.unifihome.util.RssiHelper;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.Validator;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.ListItem;
import com.alvavia.unifihome.view.UbntSpinner;
import com.alvavia.unifihome.view.UbntToast;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * Acts as the click listener for the about, upgrade, reset and change-password rows, as the
 * password dialog's listener, and as the mesh connection picker's listener. showProgress,
 * hideProgress, goBack, bindToLifecycle, mBus, mUnbinder and compositeDisposable come from the
 * superclass.
 */
@AndroidEntryPoint
public class ConfigureExtenderFragment extends Hilt_ConfigureExtenderFragment
        implements View.OnClickListener, Dialog.OnPaswordSubmittedListener,
        MeshConnectionSelectionListener {
    /**
     * Positions in mSeparateBandSpinner, whose entries come from
     * R.array.wifi_band_spinner_short_android in setupUi, so that array's order must match these
     * indices: 0 enables both bands, 1 only 5 GHz, 2 only 2.4 GHz.
     */
    private static final int SEPARATE_BAND_ALL = 0;
    private static final int SEPARATE_BAND_5GHZ = 1;
    private static final int SEPARATE_BAND_2GHZ = 2;
    private static final String FRAGMENT_CONNECTION_SELECTION = "FRAGMENT_CONNECTION_SELECTION";
    /**
     * Views bound by ButterKnife.bind in onCreateView; they stay null until then, so every method
     * that touches them must run after onCreateView.
     */
    @BindView(R.id.fragment_sound_container) LinearLayout mFragmentSoundContainer;
    @BindView(R.id.fragment_sound_heading) TextView mFragmentSoundHeading;
    @BindView(R.id.fragment_configure_general_24h) SwitchCompat m24h;
    @BindView(R.id.time_zone) View mTimezone;
    @BindView(R.id.time_zone_id) TextView mTimezoneId;
    @BindView(R.id.time_zone_long) TextView mTimezoneLong;
    @BindView(R.id.ramp_settings) View mRampContainer;
    @BindView(R.id.ramp_settings_lcd_brightness) View mRampContainerLcdBrightness;
    @BindView(R.id.not_ramp_settings) View mNotRampContainer;
    @BindView(R.id.night_mode_description) TextView mNightModeDescription;
    @BindView(R.id.night_mode) SwitchCompat mNightMode;
    @BindView(R.id.night_time_container) ViewGroup mNightTimeContainer;
    @BindView(R.id.night_start) View mNightStart;
    @BindView(R.id.night_start_time) TextView mNightStartTime;
    @BindView(R.id.night_end) View mNightEnd;
    @BindView(R.id.night_end_time) TextView mNightEndTime;
    @BindView(R.id.led_switch) SwitchCompat mLed;
    @BindView(R.id.led_seekbar) Slider mLedSeek;
    @BindView(R.id.system_volume) SwitchCompat mSound;
    @BindView(R.id.lcd_seekbar) com.google.android.material.slider.Slider mLcd;
    @BindView(R.id.fragment_configure_router_about) ListItem mAbout;
    @BindView(R.id.action_upgrade) ListItem mUpgrade;
    @BindView(R.id.action_upgrade_delimiter) View mUpgradeDelimiter;
    @BindView(R.id.action_reset) ListItem mReset;
    @BindView(R.id.action_reset_delimiter) View mResetDelimiter;
    @BindView(R.id.settings_wireless_per_radio_header) View perRadioBlockHeader;
    @BindView(R.id.fragment_configure_wifi_5ghz_ax_name) MaterialEditText m5GhzAxName;
    @BindView(R.id.fragment_configure_wifi_5ghz_ac_name) MaterialEditText m5GhzAcName;
    @BindView(R.id.fragment_configure_wifi_2ghz_ax_name) MaterialEditText m2GhzAxName;
    @BindView(R.id.fragment_configure_wifi_2ghz_n_name) MaterialEditText m2GhzNName;
    @BindView(R.id.settings_wireless_per_radio_blocks) ViewGroup mPerRadioBlock;
    @BindView(R.id.fragment_configure_wifi_5ghz_ax_switch) SwitchCompat m5GhzAxSwitch;
    @BindView(R.id.fragment_configure_wifi_5ghz_ac_switch) SwitchCompat m5GhzAcSwitch;
    @BindView(R.id.fragment_configure_wifi_2ghz_ax_switch) SwitchCompat m2GhzAxSwitch;
    @BindView(R.id.fragment_configure_wifi_2ghz_n_switch) SwitchCompat m2GhzNSwitch;
    @BindView(R.id.pause_switch_block) ViewGroup mPauseBlock;
    @BindView(R.id.pause_switch) SwitchCompat mPause;
    @BindView(R.id.support_info) ListItem mSupportInfo;
    @BindView(R.id.action_change_password) ListItem mChangePassword;
    @BindView(R.id.action_change_password_delimiter) View mChangePasswordDelimiter;
    @BindView(R.id.fragment_configure_wifi_legacy_separate_block) ViewGroup mLegacySeparateSsidBlock;
    @BindView(R.id.fragment_configure_general_locate) ListItem mLocate;
    @BindView(R.id.backbone_title) TextView backboneTitle;
    @BindView(R.id.signal_quality_section) View signalQualitySection;
    @BindView(R.id.mesh_connection_type) TextView wirelessMeshConnectionType;
    @BindView(R.id.mesh_connection) View wirelessMeshConnection;
    @BindView(R.id.clog_3rd_party_settings) View mRouter3rdPartySettings;
    @BindView(R.id.system_volume_seek) Slider mSystemVolumeSeek;
    @BindView(R.id.fragment_configure_general_restart) ListItem mRestart;
    @BindView(R.id.fragment_configure_general_friendly_name) MaterialEditText mFriendlyName;
    @BindView(R.id.fragment_configure_wifi_separate_ssid_title) MaterialEditText mExtraSSID;
    @BindView(R.id.fragment_configure_wifi_separate_ssid_title_block) View mExtraSSIDInputRow;
    @BindView(R.id.fragment_configure_wifi_separate_ssid_container) ViewGroup mSeparateSsidContainer;
    @BindView(R.id.fragment_configure_wifi_separate_ssid) SwitchCompat mSeparateSsidSwitch;
    @BindView(R.id.fragment_configure_wifi_meshpoint_band_container) ViewGroup mSeparateBandContainer;
    @BindView(R.id.fragment_configure_extender_separate_band) UbntSpinner mSeparateBandSpinner;
    @BindView(R.id.settings_wireless_device_specific_ssid_section_title) View mSeparateBandSectionTitle;
    /**
     * Fragment tag used when showing the TimePickerDialog in displayTimePicker.
     */
    private final static String DATEPICKER_DIALOG = "Datepickerdialog";
    /**
     * Clock format for night-mode time labels and for the time picker. It is false until fillData
     * reads clockType, so the 22:00 and 07:00 defaults written in setupUi use the 12-hour form.
     */
    private boolean mUse24HFormat;
    /**
     * Fragment tag for the time zone picker opened by showTimeZoneDialog.
     */
    private static final String TIME_ZONE_DIALOG = "TimeZoneDialog";
    /**
     * Radios reported by the latest mesh point update; showPerRadioFields and getData query it,
     * and it is null before the first onNext.
     */
    private WifiRadios mRadios;
    private TextView signalQualityDescription;
    private ImageView receivedSignalIndicator;
    private TextView receivedSignalDbm;
    /**
     * Created lazily in updateSignalIndicator, because the drawable needs the indicator view's
     * measured width.
     */
    private DetailedHorizontalSignalDrawable receivedSignalIndicatorDrawable;
    /**
     * Starts as an already-unsubscribed placeholder, so pollRssi and fillData can call
     * unsubscribe() on it without a null check.
     */
    private Subscription rssiPollingSubscription = Subscriptions.unsubscribed();
    /**
     * Set after the first fillFriendlyName call, so later refreshes from the device do not
     * overwrite a name the user is typing.
     */
    private boolean mFriendlyNameSet = false;
    /**
     * Guards the immediate-save listeners. It is false while setupUi wires them and becomes true
     * only after fillData has applied the device's UI config, so that first fill is not written
     * back to the device.
     */
    private boolean mSafeToSave = false;
    /**
     * Computed in loadData before the mesh point subscription starts; setBackboneStatus,
     * changeBandOrConnection and getData all read it.
     */
    private boolean supportsEthernetBackbone = false;
    /**
     * True only when Ethernet backbone is supported and the device reports it; set in
     * setBackboneStatus and read by fillBand to pick the initial connection label.
     */
    private boolean isConnectedByEthernet = false;
    /**
     * Assigned in changeBandOrConnection from router.isAlienFamily() and reused when relabelling
     * the connection after a selection.
     */
    private boolean showWifi6Labels = false;
    /**
     * Mesh radio band sent by getData; updated from device data in fillBand and from the user's
     * choice in onConnectionSelected.
     */
    private WifiBand band = WifiBand.GHz5;
    /**
     * Current mesh connection choice shown in the picker and written to the device as
     * ethernetBackbone in getData; it defaults to 5 GHz until fillBand or a selection changes it.
     */
    private MeshBandOrEthernet meshBandOrEthernet = MeshBandOrEthernet.GHZ_5;

    /**
     * Stores the new password under the device MAC address in updatePassword.
     */
    @Inject
    PasswordManager passwordManager;

    /**
     * Supplies the locally generated analytics id and carries out the factory reset in
     * sendAnalyticsResetEventBeforeReset.
     */
    @Inject
    AmplifiManager amplifiManager;

    /**
     * Latest device snapshot from observeMeshPoint, replaced on every onNext and updated in place
     * with new RSSI values by pollRssi; most fill and save helpers read from it.
     */
    Router.RouterDataMeshPoint mRouterDataMeshPoint;

    /**
     * Mesh point subscription, kept so loadData can cancel the previous one before subscribing
     * again on a new session.
     */
    Subscription mSubscription;

    /**
     * Shows or hides the SSID input row with the switch. On devices that are not band-limited it
     * also shows the band spinner and presets it from the device flags: only 5 GHz enabled selects
     * position 1, only 2.4 GHz selects 2, and both or neither select 0.
     */
    @OnCheckedChanged(R.id.fragment_configure_wifi_separate_ssid)
    public void onSeparateSsidSwitch(boolean enabled) {
        mExtraSSIDInputRow.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (isUnlimitedBands()) {
            mSeparateBandContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
            if (mRouterDataMeshPoint.wifi() != null) {
                boolean enabled5GHz = mRouterDataMeshPoint.wifi().isExplicitDeviceSpecificNetworkEnabled5GHz();
                boolean enabled24GHz = mRouterDataMeshPoint.wifi().isExplicitDeviceSpecificNetworkEnabled24GHz();
                if (enabled5GHz && !enabled24GHz) {
                    mSeparateBandSpinner.setPosition(SEPARATE_BAND_5GHZ);
                } else if (enabled24GHz && !enabled5GHz) {
                    mSeparateBandSpinner.setPosition(SEPARATE_BAND_2GHZ);
                } else {
                    mSeparateBandSpinner.setPosition(SEPARATE_BAND_ALL);
                }
            }
        }
    }

    /**
     * Ignores its argument and rescans every switch–field pair, because ButterKnife routes all
     * four radio switches here. Only a visible switch controls its field, so hidden radios keep
     * their field visibility untouched.
     */
    @OnCheckedChanged({R.id.fragment_configure_wifi_5ghz_ac_switch,
                       R.id.fragment_configure_wifi_5ghz_ax_switch,
                       R.id.fragment_configure_wifi_2ghz_ax_switch,
                       R.id.fragment_configure_wifi_2ghz_n_switch})
    public void onPerRadioChanged(boolean enabled) {
        for (Map.Entry<SwitchCompat, MaterialEditText> pair: mSwitchEditPairs.entrySet()) {
            if (pair.getKey().getVisibility() == View.VISIBLE) {
                pair.getValue().setVisibility(pair.getKey().isChecked() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Links each per-radio switch to its SSID field; filled in setupUi and used by
     * onPerRadioChanged and validate. Being a HashMap, its iteration order is unspecified, which
     * none of its users depend on.
     */
    HashMap<SwitchCompat, MaterialEditText> mSwitchEditPairs = new HashMap<>();

    /**
     * Stores the given bundle as the fragment arguments, so it survives recreation by the
     * framework.
     */
    public static ConfigureExtenderFragment newInstance(Bundle options) {
        ConfigureExtenderFragment f = new ConfigureExtenderFragment();
        f.setArguments(options);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_configure_extender, container, false);
        // Binding must happen before setupUi, which installs listeners on the bound views; the
        // three views after it are looked up directly instead of through ButterKnife.
        mUnbinder = ButterKnife.bind(this, view);
        signalQualityDescription = view.findViewById(R.id.fragment_configure_extender_quality_subtitle);
        receivedSignalDbm = view.findViewById(R.id.received_signal_level);
        receivedSignalIndicator = view.findViewById(R.id.received_signal_level_indicator);
        // Only wires listeners and defaults here; device data comes later, when onSessionConnected
        // calls loadData.
        setupUi();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so SelectMeshConnectionFragment can publish the
        // user's choice through the same instance and it arrives in onConnectionSelected.
        Disposable disposable = new ViewModelProvider(requireActivity())
                .get(ConfigureViewModel.class)
                .getOnConnectionSelected()
                .subscribe(bandOrEthernet -> onConnectionSelected(bandOrEthernet));
        // Kept in the superclass's compositeDisposable so the subscription can be disposed with
        // the fragment.
        compositeDisposable.add(disposable);
    }

    /**
     * Installs every view listener and validator and sets default night-mode times. Listeners that
     * write to the device check mSafeToSave first, so values set programmatically before data is
     * loaded are not sent.
     */
    private void setupUi() {
        // Reset here because setupUi runs each time the view is recreated and the new views have
        // not been filled yet.
        mSafeToSave = false;
        mAbout.setOnClickListener(this);
        mUpgrade.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mChangePassword.setOnClickListener(this);

        // Restart first asks for confirmation and only runs doReboot on the positive button.
        mRestart.setOnClickListener(v -> {
            Timber.d("reboot");
            Dialog.ubntDialog(getContext())
                    .title(R.string.reboot_title_android)
                    .content(R.string.reboot_message_android)
                    .positiveText(R.string.reboot_action_proceed)
                    .negativeText(R.string.all_action_cancel)
                    .onPositive((dialog, which) -> doReboot())
                    .show();
        });

        // Asks the device to identify itself; with no router available the tap does nothing.
        mLocate.setOnClickListener(v -> {
            Timber.d("reset");

            final Router router = getRouter();
            if (router == null) {
                return;
            }

            // The result is only logged, and no progress or error is shown to the user.
            router.observeLocate()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("onError");
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            Timber.d("onNext");
                        }
                    });
        });

        // The spinner's entry order must agree with the SEPARATE_BAND_ constants.
        mSeparateBandSpinner.setAdapter(getContext(), getResources().getStringArray(R.array.wifi_band_spinner_short_android));

        // The switch maps to full or zero brightness: checked sends 100, unchecked sends 0.
        mLed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSafeToSave) {
                saveUiConfig(new PojoUiConfig().ledBrightness(isChecked ? 100 : 0));
            }
        });

        // Sound on or off is sent as system volume 100 or 0.
        mSound.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (mSafeToSave) {
                saveUiConfig(new PojoUiConfig().systemSoundVolume(isChecked ? 100 : 0));
            }
        });

        // Slider values are floats; the cast drops any fraction before the value is sent as LCD
        // brightness.
        mLcd.addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) -> {
            if (mSafeToSave) {
                saveUiConfig(new PojoUiConfig().lcdBrighness((int) value));
            }
        });

        // Writes the slider value as LED brightness, the same field the LED switch writes as 0 or
        // 100.
        mLedSeek.addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) -> {
            if (mSafeToSave) {
                saveUiConfig(new PojoUiConfig().ledBrightness((int) value));
            }
        });

        mSystemVolumeSeek.addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) -> {
            if (mSafeToSave) {

                int volume = (int) value;
                // a volume of 1 is never sent; it is raised to 2
                if (volume == 1) {
                    volume = 2;
                }

                // One slider drives both tap and system volume, so the two always get the same
                // value.
                saveUiConfig(new PojoUiConfig().tapSoundVolume(volume).systemSoundVolume(volume));
            }
        });

        // The time rows show or hide even before data is loaded; only the write to the device
        // depends on mSafeToSave.
        mNightMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSafeToSave) {
                saveNigtModeSettings();
            }

            mNightTimeContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // Each row opens a time picker for its own label, which stores the chosen minutes in its
        // tag.
        mNightStart.setOnClickListener(v -> displayTimePicker(R.string.settings_brightness_night_mode_begins_android, mNightStartTime));

        mNightEnd.setOnClickListener(v -> displayTimePicker(R.string.settings_brightness_night_mode_ends_android, mNightEndTime));

        // Defaults in minutes since midnight: 22 * 60 = 1320 is 22:00 and 7 * 60 = 420 is 07:00;
        // fillData replaces them with device values.
        setNightTime(mNightStartTime, 22 * 60);
        setNightTime(mNightEndTime, 7 * 60);

        // Pausing is sent through the session's device interface in saveUserApPaused, not through
        // the UI config.
        mPause.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSafeToSave) {
                saveUserApPaused(isChecked);
            }
        });

        mSupportInfo.setOnClickListener(v -> showSupportInfoDialog());

        // Sends clockType 24 when checked and 12 otherwise, matching the value fillData compares
        // against 24.
        m24h.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSafeToSave) {
                int clockType = isChecked ? 24 : 12;
                saveUiConfig(new PojoUiConfig().clockType(clockType));
            }
        });

        // Opens the time zone picker; the chosen zone comes back through onTimeZoneChangedEvent.
        mTimezone.setOnClickListener(v -> showTimeZoneDialog());

        // Length validators for the single device-specific SSID field; validate checks them only
        // while the field is shown.
        mExtraSSID.addValidator(Validator.SEPARATE_SSID_TOO_LONG_VALIDATOR);
        mExtraSSID.addValidator(Validator.SEPARATE_SSID_TOO_SHORT_VALIDATOR);

        // Pairs every per-radio switch with its SSID field for onPerRadioChanged and validate.
        mSwitchEditPairs.put(m5GhzAxSwitch, m5GhzAxName);
        mSwitchEditPairs.put(m5GhzAcSwitch, m5GhzAcName);
        mSwitchEditPairs.put(m2GhzAxSwitch, m2GhzAxName);
        mSwitchEditPairs.put(m2GhzNSwitch, m2GhzNName);

        // Every per-radio SSID field gets the same length validators; validate runs them only for
        // visible, checked switches.
        for(MaterialEditText fieldSwitchPairField: mSwitchEditPairs.values()) {
            fieldSwitchPairField.addValidator(Validator.SSID_TOO_SHORT_VALIDATOR);
            fieldSwitchPairField.addValidator(Validator.SSID_TOO_LONG_VALIDATOR);
        }
    }

    /**
     * Returns null when detached or when the host does not implement RouterActivityInterface;
     * callers use it to check whether the host is a ConfigureExtenderActivity.
     */
    @Nullable
    private RouterActivityInterface getRouterActivity() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        } else if (!(activity instanceof RouterActivityInterface)) {
            return null;
        }
        return (RouterActivityInterface) activity;
    }

    /**
     * Starts listening to the device's mesh point data and sets the visibility of version- and
     * device-dependent rows. It returns early with no router, leaving the screen unfilled.
     */
    private void loadData() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        // Support info is offered only at protocol version 15 or above.
        if (router.protocolVersion() >= 15) {
            mSupportInfo.setVisibility(View.VISIBLE);
        }
        // Cancels the previous subscription so two streams never feed fillData at once after a
        // reconnect.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The pause controls need a protocol version above 16.
        if (router.protocolVersion() > 16) {
            mPause.setVisibility(View.VISIBLE);
            mPauseBlock.setVisibility(View.VISIBLE);
        }
        // A standalone device gets its own set of rows below and is never offered the Ethernet
        // backbone.
        final boolean isAxTeleport = router.device().standalone();
        // Requires a router or AX extender platform, protocol support at level 21 and a
        // non-standalone device; for example, an AX extender reporting protocol 20 gets false and
        // no Ethernet option in the picker.
        supportsEthernetBackbone =
                (router.device().platform().isRouter() || router.device().platform().isAxExtender())
                        && ProtocolVersion.supports(router.protocolVersion(), 21) && !isAxTeleport;
        // For a standalone device the mesh connection row is disabled, pausing is hidden, and
        // password, reset and upgrade rows are shown.
        if (isAxTeleport) {
            wirelessMeshConnection.setEnabled(false);
            mPauseBlock.setVisibility(View.GONE);
            mChangePassword.setVisibility(View.VISIBLE);
            mChangePasswordDelimiter.setVisibility(View.VISIBLE);
            mReset.setVisibility(View.VISIBLE);
            mResetDelimiter.setVisibility(View.VISIBLE);
            mUpgrade.setVisibility(View.VISIBLE);
            mUpgradeDelimiter.setVisibility(View.VISIBLE);
            if (router.device().platform().isRouter()) {
                mRouter3rdPartySettings.setVisibility(View.VISIBLE);
            }
        }
        // Each emission replaces the snapshot and refills the whole screen on the main thread.
        mSubscription = router.observeMeshPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Router.RouterDataMeshPoint>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    // On failure the error is logged and the host's overlay is removed, so the
                    // screen does not stay blocked.
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError");
                        Logger.logException(e);
                        e.printStackTrace();

                        final RouterActivityInterface rai = getRouterActivity();
                        if (rai instanceof ConfigureExtenderActivity) {
                            ((ConfigureExtenderActivity) rai).hideOverlay();
                        }
                    }

                    // The overlay is hidden only after fillData has filled the views with the
                    // first data.
                    @Override
                    public void onNext(Router.RouterDataMeshPoint data) {
                        Timber.d("onNext");
                        mRouterDataMeshPoint = data;
                        mRadios = data.radios();
                        fillData();

                        final RouterActivityInterface rai = getRouterActivity();
                        if (rai instanceof ConfigureExtenderActivity) {
                            ((ConfigureExtenderActivity) rai).hideOverlay();
                        }
                    }
                });
    }

    /**
     * Copies the snapshot into every section. The order matters: updateBackboneSection sets
     * isConnectedByEthernet before fillBand reads it, and the UI config is applied before
     * mSafeToSave is raised.
     */
    private void fillData() {
        if (mRouterDataMeshPoint == null) {
            return;
        }

        Timber.d("fillData: " + mRouterDataMeshPoint.wifi());

        // Without general data the platform-specific visibility, friendly name and time zone are
        // left as they are.
        Router.RouterDataGeneral general = mRouterDataMeshPoint.routerDataGeneral();
        if (general != null) {
            // Instant extenders hide sound and LCD brightness; instant routers and gaming routers
            // hide only sound; other platforms show sound.
            if (general.platform().isInstantExtender()) {
                mFragmentSoundContainer.setVisibility(View.GONE);
                mFragmentSoundHeading.setVisibility(View.GONE);
                mRampContainerLcdBrightness.setVisibility(View.GONE);
            } else if (general.platform().isInstantRouter() || general.platform().isInstantGamingRouter()) {
                mFragmentSoundContainer.setVisibility(View.GONE);
                mFragmentSoundHeading.setVisibility(View.GONE);
            } else {
                mFragmentSoundContainer.setVisibility(View.VISIBLE);
                mFragmentSoundHeading.setVisibility(View.VISIBLE);
            }

            // Written once only, so a name the user is editing survives later refreshes.
            fillFriendlyName(general.friendlyName());

            // Router platforms show the ramp settings and hide the other block. AX extenders show
            // both but drop LCD brightness, sound and the LED switch and use the no-LCD night mode
            // text. Everything else shows only the other block.
            if (general.platform().isRouter()) {
                mRampContainer.setVisibility(View.VISIBLE);
                mNotRampContainer.setVisibility(View.GONE);
            } else if (general.platform().isAxExtender()) {
                mRampContainer.setVisibility(View.VISIBLE);
                mRampContainerLcdBrightness.setVisibility(View.GONE);
                mFragmentSoundContainer.setVisibility(View.GONE);
                mFragmentSoundHeading.setVisibility(View.GONE);
                mLed.setVisibility(View.GONE);
                mNightModeDescription.setText(R.string.settings_night_mode_nolcd_desc_android);
                mNotRampContainer.setVisibility(View.VISIBLE);
            } else {
                mRampContainer.setVisibility(View.GONE);
                mNotRampContainer.setVisibility(View.VISIBLE);
            }

            // On teleport platforms the connection row is enabled only when the link data reports
            // a wired link; missing link data counts as not wired.
            if (general.platform().isTeleport()) {
                mPause.setText(R.string.settings_pause_teleport_android);
                wirelessMeshConnection.setEnabled(Optional.ofNullable(mRouterDataMeshPoint.magicLinkData())
                        .map(Router.MagicLinkData::isWired)
                        .orElse(false));
            }
            if (general.platform().isHdExtender()) {
                mSound.setVisibility(View.VISIBLE);
            }
            // A null zone name leaves the time zone rows unchanged.
            fillTimezone(general.zoneName());
        }

        // When the device sends no UI config, mSafeToSave stays false and every immediate-save
        // listener remains inactive.
        if (mRouterDataMeshPoint.pojoUiConfig() != null) {
            mLed.setChecked(mRouterDataMeshPoint.pojoUiConfig().ledBrightness() > 0);
            mSound.setChecked(mRouterDataMeshPoint.pojoUiConfig().systemSoundVolume() > 0);
            mLcd.setValue(mRouterDataMeshPoint.pojoUiConfig().lcdBrighness());
            mLedSeek.setValue(mRouterDataMeshPoint.pojoUiConfig().ledBrightness());
            mNightMode.setChecked(mRouterDataMeshPoint.pojoUiConfig().nightMode());

            // Any clock type other than 24 is shown as 12-hour format.
            mUse24HFormat = mRouterDataMeshPoint.pojoUiConfig().clockType() == 24;
            m24h.setChecked(mUse24HFormat);

            setNightTime(mNightStartTime, mRouterDataMeshPoint.pojoUiConfig().nightStart());
            setNightTime(mNightEndTime, mRouterDataMeshPoint.pojoUiConfig().nightEnd());
            // A stored volume of 1 is shown as 100 on the slider, so a device value of 1 appears
            // as full volume.
            int systemSoundVolume = mRouterDataMeshPoint.pojoUiConfig().systemSoundVolume();
            if (systemSoundVolume == 1) {
                systemSoundVolume = 100;
            }
            mSystemVolumeSeek.setValue(systemSoundVolume);
            // Raised only after all UI config values are set, so those programmatic changes are
            // not sent back on this fill.
            mSafeToSave = true;
        }
        mPause.setChecked(mRouterDataMeshPoint.userApBlocked());

        // Signal and backbone sections must run before fillBand, which reads the
        // isConnectedByEthernet value set by the backbone section.
        updateSignalSection(mRouterDataMeshPoint);
        updateBackboneSection(mRouterDataMeshPoint);
        fillBand();

        // Protocol support at level 88 switches from the single legacy separate-SSID block to one
        // SSID field per radio.
        if (supportsPerRadioSettings()) {
            hideLegacyFields();
            showPerRadioFields();
            fillPerRadioFields();
        } else {
            showLegacyFields();
        }

        // RSSI is polled only for wireless mesh links; on an Ethernet backbone polling stops.
        if (!mRouterDataMeshPoint.ethernetBackbone()) {
            pollRssi();
        } else {
            rssiPollingSubscription.unsubscribe();
        }
    }

    /**
     * Sets the name field only the first time it is called for this fragment instance.
     */
    private void fillFriendlyName(String name) {
        if (!mFriendlyNameSet) {
            mFriendlyName.setText(name);
            mFriendlyNameSet = true;
        }
    }

    /**
     * True when a router is available and the device's general data reports protocol support at
     * level 43.
     */
    private boolean supportsSeparateSSIDs() {
        return getRouter() != null && mRouterDataMeshPoint != null &&
               ProtocolVersion.supports(mRouterDataMeshPoint.routerDataGeneral().protocolVersion(), 43);
    }

    /**
     * Like supportsSeparateSSIDs but at level 88, and it also returns false when general data is
     * missing.
     */
    private boolean supportsPerRadioSettings() {
        return getRouter() != null &&
               mRouterDataMeshPoint != null &&
               mRouterDataMeshPoint.routerDataGeneral() != null &&
               ProtocolVersion.supports(mRouterDataMeshPoint.routerDataGeneral().protocolVersion(), 88);
    }

    /**
     * True only when separate SSIDs are supported and the device has a device-specific network
     * enabled on at least one band.
     */
    private boolean shouldShowSeparateSSIDs() {
        return supportsSeparateSSIDs() &&
               mRouterDataMeshPoint.wifi() != null &&
               (mRouterDataMeshPoint.wifi().isExplicitDeviceSpecificNetworkEnabled24GHz() ||
                mRouterDataMeshPoint.wifi().isExplicitDeviceSpecificNetworkEnabled5GHz());
    }

    /**
     * Sets the connection label for the given choice, using the Wi-Fi 6 band strings when
     * showWifi6Labels is true.
     */
    private void setBandEthernetTypeName(boolean showWifi6Labels, MeshBandOrEthernet meshBandOrEthernet) {
        switch (meshBandOrEthernet) {
            case ETHERNET:
                wirelessMeshConnectionType.setText(getString(R.string.ethernet_backbone));
                break;
            case GHZ_5:
                if (showWifi6Labels) {
                    wirelessMeshConnectionType.setText(getString(R.string.freq_5_ghz_6));
                } else {
                    wirelessMeshConnectionType.setText(getString(R.string.freq_5_ghz));
                }
                break;
            case GHZ_2_4:
                if (showWifi6Labels) {
                    wirelessMeshConnectionType.setText(getString(R.string.freq_2_4_ghz_6));
                } else {
                    wirelessMeshConnectionType.setText(getString(R.string.freq_2_4_ghz));
                }
                break;
        }
    }

    /**
     * Sets the initial connection label and the separate-SSID section from device data. It does
     * nothing without a snapshot or router.
     */
    private void fillBand() {
        if (mRouterDataMeshPoint == null) {
            return;
        }
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        final boolean isMesh6 = router.isAlienFamily();
        // Runs only while the label is empty, so after the first fill a choice the user made in
        // onConnectionSelected is not overwritten by refreshes.
        if (TextUtils.isEmpty(wirelessMeshConnectionType.getText())) {
            // An Ethernet backbone takes priority over the reported band; band then keeps its
            // previous value.
            if (isConnectedByEthernet) {
                meshBandOrEthernet = MeshBandOrEthernet.ETHERNET;
                wirelessMeshConnectionType.setText(getString(R.string.ethernet_backbone));
            } else if (mRouterDataMeshPoint.wifiBand() == WifiBand.GHz5) {
                band = WifiBand.GHz5;
                meshBandOrEthernet = MeshBandOrEthernet.GHZ_5;
                if (isMesh6) {
                    wirelessMeshConnectionType.setText(getString(R.string.freq_5_ghz_6));
                } else {
                    wirelessMeshConnectionType.setText(getString(R.string.freq_5_ghz));
                }
            } else if (mRouterDataMeshPoint.wifiBand() == WifiBand.GHz2_4) {
                band = WifiBand.GHz2_4;
                meshBandOrEthernet = MeshBandOrEthernet.GHZ_2_4;
                if (isMesh6) {
                    wirelessMeshConnectionType.setText(getString(R.string.freq_2_4_ghz_6));
                } else {
                    wirelessMeshConnectionType.setText(getString(R.string.freq_2_4_ghz));
                }
            }
        }
        // The separate-SSID container appears only for extender or router platforms that report
        // Wi-Fi data.
        if (mRouterDataMeshPoint.wifi() != null &&
            (mRouterDataMeshPoint.routerDataGeneral().platform().isExtender() ||
             mRouterDataMeshPoint.routerDataGeneral().platform().isRouter())) {

            mSeparateSsidContainer.setVisibility(View.VISIBLE);

            // With protocol support at level 43 the switch and SSID text always come from the
            // device, and the input row and band spinner open only when a device-specific network
            // is actually enabled.
            if (supportsSeparateSSIDs()) {
                mSeparateSsidSwitch.setVisibility(View.VISIBLE);
                mExtraSSID.setText(mRouterDataMeshPoint.wifi().getDeviceSpecificSSID());
                mSeparateSsidSwitch.setChecked(mRouterDataMeshPoint.wifi().getSeparateSsid());

                if (shouldShowSeparateSSIDs()) {
                    mExtraSSIDInputRow.setVisibility(View.VISIBLE);

                    // Band-limited extenders never show the band spinner; for them getData derives
                    // the bands from the mesh band instead.
                    if (isUnlimitedBands()) {
                        mSeparateBandContainer.setVisibility(View.VISIBLE);
                        boolean enabled5GHz = mRouterDataMeshPoint.wifi().isExplicitDeviceSpecificNetworkEnabled5GHz();
                        boolean enabled24GHz = mRouterDataMeshPoint.wifi().isExplicitDeviceSpecificNetworkEnabled24GHz();
                        if (enabled5GHz && !enabled24GHz) {
                            mSeparateBandSpinner.setPosition(SEPARATE_BAND_5GHZ);
                        } else if (enabled24GHz && !enabled5GHz) {
                            mSeparateBandSpinner.setPosition(SEPARATE_BAND_2GHZ);
                        } else {
                            mSeparateBandSpinner.setPosition(SEPARATE_BAND_ALL);
                        }
                    }
                }
            } else {
                // Older protocols show the SSID row only when the device reports a separate SSID,
                // and otherwise hide the section title.
                if (mRouterDataMeshPoint.wifi().getSeparateSsid()) {
                    mExtraSSIDInputRow.setVisibility(View.VISIBLE);
                    mExtraSSID.setText(mRouterDataMeshPoint.wifi().getDeviceSpecificSSID());
                } else {
                    mSeparateBandSectionTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Tapping the mesh connection row opens the connection picker.
     */
    @OnClick(R.id.mesh_connection)
    public void onMeshConnectionChange(View view) {
        changeBandOrConnection();
    }

    /**
     * Builds the picker items and pushes SelectMeshConnectionFragment on top of this fragment,
     * marking the current choice as selected.
     */
    private void changeBandOrConnection() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }

        final ArrayList<MeshConnectionItem> items = new ArrayList<>();
        // The assignment inside the condition also stores the Wi-Fi 6 label choice for later
        // relabelling in onConnectionSelected and the warning dialog.
        if (showWifi6Labels = router.isAlienFamily()) {
            items.add(new MeshConnectionItem(MeshBandOrEthernet.GHZ_5,
                    getString(R.string.freq_5_ghz_6),
                    meshBandOrEthernet == MeshBandOrEthernet.GHZ_5));
            items.add(new MeshConnectionItem(MeshBandOrEthernet.GHZ_2_4,
                    getString(R.string.freq_2_4_ghz_6),
                    meshBandOrEthernet == MeshBandOrEthernet.GHZ_2_4));
        } else {
            items.add(new MeshConnectionItem(MeshBandOrEthernet.GHZ_5,
                    getString(R.string.freq_5_ghz),
                    meshBandOrEthernet == MeshBandOrEthernet.GHZ_5));
            items.add(new MeshConnectionItem(MeshBandOrEthernet.GHZ_2_4,
                    getString(R.string.freq_2_4_ghz),
                    meshBandOrEthernet == MeshBandOrEthernet.GHZ_2_4));
        }
        // The Ethernet item appears only when loadData found Ethernet backbone support, so the
        // list has either two or three entries.
        if (supportsEthernetBackbone) {
            items.add(new MeshConnectionItem(MeshBandOrEthernet.ETHERNET,
                    getString(R.string.ethernet_backbone),
                    meshBandOrEthernet == MeshBandOrEthernet.ETHERNET));
        }
        // Added into the same container as this fragment's view and put on the back stack, so Back
        // returns here.
        getParentFragmentManager()
                .beginTransaction()
                .add(((ViewGroup) requireView().getParent()).getId(),
                        SelectMeshConnectionFragment.Companion.newInstance(items))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Switching to Ethernet needs confirmation; only Continue updates the label and
     * meshBandOrEthernet, and Cancel leaves the previous choice.
     */
    private void showMeshEthernetWarningDialog() {
        Dialog.ubntDialog(getContext())
                .title(R.string.mesh_ethernet_dialog_title)
                .content(R.string.mesh_ethernet_dialog_subtitle)
                .positiveText(R.string.all_action_continue)
                .onPositive((dialog, which) -> {
                    setBandEthernetTypeName(showWifi6Labels, MeshBandOrEthernet.ETHERNET);
                    meshBandOrEthernet = MeshBandOrEthernet.ETHERNET;
                    dialog.dismiss();
                })
                .negativeText(R.string.all_action_cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Receives the picker result through the ViewModel. Band choices update band, the connection
     * choice and the label at once; nothing is sent until save().
     */
    @Override
    public void onConnectionSelected(@Nullable MeshBandOrEthernet bandOrEthernet) {
        switch (bandOrEthernet) {
            case GHZ_5:
                band = WifiBand.GHz5;
                meshBandOrEthernet = MeshBandOrEthernet.GHZ_5;
                setBandEthernetTypeName(showWifi6Labels, bandOrEthernet);
                break;
            case GHZ_2_4:
                band = WifiBand.GHz2_4;
                meshBandOrEthernet = MeshBandOrEthernet.GHZ_2_4;
                setBandEthernetTypeName(showWifi6Labels, bandOrEthernet);
                break;
            // band is not changed for Ethernet, so switching back later keeps the last chosen
            // radio band.
            case ETHERNET:
                showMeshEthernetWarningDialog();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + bandOrEthernet);
        }
    }

    /**
     * With a wireless link it shows the RSSI in dBm plus a distance tip and indicator; with an
     * Ethernet backbone the section is hidden.
     */
    private void updateSignalSection(Router.RouterDataMeshPoint meshPoint) {
        if (!meshPoint.ethernetBackbone()) {
            signalQualitySection.setVisibility(View.VISIBLE);
            receivedSignalDbm.setText(requireContext()
                    .getString(R.string.settings_signal_quality_received_signal_dbm_pattern,
                            meshPoint.rssi()));
            updateSignalMessage(meshPoint);
            updateSignalIndicator(meshPoint);
        } else {
            signalQualitySection.setVisibility(View.GONE);
        }
    }

    /**
     * Polls the device RSSI once per second and refreshes the signal section with each value.
     */
    private void pollRssi() {
        // Cancels any earlier poll, because fillData calls this on every refresh and two timers
        // would otherwise run.
        rssiPollingSubscription.unsubscribe();
        // Each tick starts a new RSSI request on the IO scheduler; with no router the tick yields
        // nothing.
        rssiPollingSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .flatMap((tick) -> {
                    final Router router = getRouter();
                    return router != null ? router.observeRssi().subscribeOn(Schedulers.io()) : Observable.empty();
                })
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((rssi) -> {
                            if (mRouterDataMeshPoint != null) {
                                // The snapshot is replaced with the one carrying the new RSSI, so
                                // later fills and saves see the latest value.
                                mRouterDataMeshPoint = mRouterDataMeshPoint.rssi(rssi);
                                updateSignalSection(mRouterDataMeshPoint);
                            }
                        }, (error) -> {
                            Timber.d(error, "RSSI polling error");
                            Logger.logException(error);
                        }

                );
    }

    /**
     * Picks the tip from the RSSI distance class, with teleport-specific wording for close and
     * great signals.
     */
    private void updateSignalMessage(Router.RouterDataMeshPoint meshPoint) {
        RssiHelper.Distance distance = RssiHelper.rssiToDistance(meshPoint.rssi());
        MeshPointType meshPointType = meshPointType(meshPoint);
        switch (distance) {
            case CLOSE:
                signalQualityDescription.setText(meshPointType == MeshPointType.TELEPORT ?
                        R.string.meshpoint_settings_signal_too_close_tip_teleport :
                        R.string.meshpoint_settings_signal_too_close_tip);
                break;
            case AVERAGE:
            case GOOD:
                signalQualityDescription.setText(R.string.meshpoint_settings_signal_good_tip);
                break;
            case GREAT:
                signalQualityDescription.setText(meshPointType == MeshPointType.TELEPORT ?
                        R.string.meshpoint_settings_signal_perfect_tip_teleport :
                        R.string.meshpoint_settings_signal_perfect_tip);
                break;
            // Any distance class not listed above gets a too-far tip chosen by mesh point type,
            // with the third variant used for movable devices.
            default:
                switch (meshPointType) {
                    case TELEPORT:
                        signalQualityDescription.setText(R.string.meshpoint_settings_signal_too_far_tip_teleport);
                        break;
                    case DIRECTABLE:
                        signalQualityDescription.setText(R.string.meshpoint_settings_signal_too_far_tip);
                        break;
                    default:
                        signalQualityDescription.setText(R.string.meshpoint_settings_signal_too_far_tip_alien);
                        break;
                }
                break;
        }
    }

    /**
     * Reuses the drawable once it exists; otherwise it waits for layout, because the drawable is
     * sized from the indicator's width.
     */
    private void updateSignalIndicator(Router.RouterDataMeshPoint meshPoint) {
        if (receivedSignalIndicatorDrawable != null) {
            if (receivedSignalIndicator.getDrawable() == null) {
                receivedSignalIndicator.setImageDrawable(receivedSignalIndicatorDrawable);
            }
            receivedSignalIndicatorDrawable.setRssi(meshPoint.rssi());
        } else {
            // Draw the indicator as soon as the view is measured
            receivedSignalIndicator.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // If the view still has zero width, no drawable is made and the next
                            // update registers a new listener.
                            if (receivedSignalIndicator.getWidth() > 0) {
                                receivedSignalIndicatorDrawable =
                                        new DetailedHorizontalSignalDrawable(requireContext(),
                                                receivedSignalIndicator.getWidth());
                                receivedSignalIndicator.setImageDrawable(receivedSignalIndicatorDrawable);
                                receivedSignalIndicatorDrawable.setRssi(meshPoint.rssi());
                            }
                            // Removed after the first layout pass in either case, so the listener
                            // runs once per registration.
                            receivedSignalIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    /**
     * Teleports get the wireless-settings layout; other devices get the backbone title and
     * Ethernet status.
     */
    private void updateBackboneSection(Router.RouterDataMeshPoint meshPoint) {
        if (meshPointType(meshPoint) == MeshPointType.TELEPORT) {
            showTeleportWirelessSettings(meshPoint);
        } else {
            setBackboneStatus(meshPoint);
        }
    }

    /**
     * The connection row is visible but enabled only for a wired teleport link; missing link data
     * counts as not wired.
     */
    private void showTeleportWirelessSettings(Router.RouterDataMeshPoint meshPoint) {
        backboneTitle.setText(R.string.settings_wireless_android);
        wirelessMeshConnection.setVisibility(View.VISIBLE);
        boolean isWired = Optional.ofNullable(meshPoint.magicLinkData())
                .map(Router.MagicLinkData::isWired)
                .orElse(false);
        wirelessMeshConnection.setEnabled(isWired);
    }

    /**
     * Ethernet status counts only when Ethernet backbone is supported, so a device reporting it
     * without support is treated as wireless.
     */
    private void setBackboneStatus(Router.RouterDataMeshPoint meshPoint) {
        backboneTitle.setText(R.string.settings_backbone_section_title);
        isConnectedByEthernet = supportsEthernetBackbone && meshPoint.ethernetBackbone();
    }

    /**
     * Shows the per-radio block and shows each radio switch only when the device reports that mode
     * and band, which controls which SSIDs getData sends.
     */
    private void showPerRadioFields() {
        if (mRouterDataMeshPoint.routerDataGeneral().platform().isTeleport()) {
            mPerRadioBlock.setVisibility(View.GONE);
            perRadioBlockHeader.setVisibility(View.GONE);
        } else {
            mPerRadioBlock.setVisibility(View.VISIBLE);
            perRadioBlockHeader.setVisibility(View.VISIBLE);
        }
        mPerRadioBlock.setVisibility(View.VISIBLE);


        // The four combinations checked here are the only radios with per-radio fields: AX on both
        // bands, AC on 5 GHz and N on 2.4 GHz.
        boolean radio5ax = mRadios.hasRadio(WifiMode.AX, WifiBand.GHz5);
        boolean radio2ax = mRadios.hasRadio(WifiMode.AX, WifiBand.GHz2_4);
        boolean radio5ac = mRadios.hasRadio(WifiMode.AC, WifiBand.GHz5);
        boolean radio2n = mRadios.hasRadio(WifiMode.N, WifiBand.GHz2_4);
        Timber.d("5 ax: %b\n 2.4 ax: %b\n 5 ac: %b \n 2.4n: %b", radio5ax, radio2ax, radio5ac, radio2n);
        toggleVisibility(radio5ax, m5GhzAxSwitch);
        toggleVisibility(radio2ax, m2GhzAxSwitch);

        toggleVisibility(radio5ac, m5GhzAcSwitch);
        toggleVisibility(radio2n, m2GhzNSwitch);
    }

    /**
     * Fills the per-radio SSID fields and switches from device Wi-Fi data and does nothing when
     * that data is missing.
     */
    private void fillPerRadioFields() {
        final RouterDataWifi wifi = mRouterDataMeshPoint.wifi();
        if (wifi == null) {
            return;
        }

        Timber.d("Wifi user: " + wifi.getPerRadioUserSsid() + " ⇨ " + Arrays.toString(wifi.getPerRadioUserNetworkEnabled()));
        Timber.d("Wifi device specific" + wifi.getPerRadioDeviceSpecificSsid() + " => " + Arrays.toString(wifi.getPerRadioDeviceSpecificNetworkEnabled()));

        List<String> wifinames = wifi.getPerRadioDeviceSpecificSsid();
        Timber.d("wifinames: " + wifinames);
        // With no stored per-radio SSIDs, names are built from the user SSID, a MAC suffix and a
        // band tag instead of read from the list.
        boolean defaultMode = wifinames == null || wifinames.isEmpty();

        Router router = getRouter();
        String userSsid;
        String macSuffix;
        if (router != null) {
            userSsid = wifi.getUserSsid();
            // The suffix is taken from the device MAC through
            // Address.shortenMacAddressToLast3Places.
            macSuffix = Address.shortenMacAddressToLast3Places(router.device().macAddress());
        } else {
            userSsid = wifi.getUserSsid();
            macSuffix = wifi.getUserSsid();
        }

        // 0 - 2.4n
        // 1 - 5ac
        // 2 - 2.4ax
        // 3 - 5ax

        String name5ax = defaultMode ? String.format("%s-%s-5X", userSsid, macSuffix) : getFieldIfApplicable(wifinames, 3, "");
        String name2ax = defaultMode ? String.format("%s-%s-2X", userSsid, macSuffix) : getFieldIfApplicable(wifinames, 2, "");
        String name5ac = defaultMode ? String.format("%s-%s-5G", userSsid, macSuffix) : getFieldIfApplicable(wifinames, 1, "");
        String name2n = defaultMode ? String.format("%s-%s-2G", userSsid, macSuffix) : getFieldIfApplicable(wifinames, 0, "");

        m5GhzAxName.setText(name5ax);
        m2GhzAxName.setText(name2ax);
        m5GhzAcName.setText(name5ac);
        m2GhzNName.setText(name2n);

        // Bit values map to switches as 8 for 5 GHz AX, 4 for 2.4 GHz AX, 2 for 5 GHz AC and 1 for
        // 2.4 GHz N; for example 10 (8 + 2) checks only the two 5 GHz switches.
        int wifienabled = Util.booleansToInt(wifi.getPerRadioDeviceSpecificNetworkEnabled());
        Timber.d("wifienabled: " + wifienabled);
        m5GhzAxSwitch.setChecked((wifienabled & 8) != 0);
        m2GhzAxSwitch.setChecked((wifienabled & 4) != 0);
        m5GhzAcSwitch.setChecked((wifienabled & 2) != 0);
        m2GhzNSwitch.setChecked((wifienabled & 1) != 0);
    }

    private void hideLegacyFields() {
        mLegacySeparateSsidBlock.setVisibility(View.GONE);
    }

    private void showLegacyFields() {
        mLegacySeparateSsidBlock.setVisibility(View.VISIBLE);
    }

    /**
     * True when a snapshot exists and its platform is not a band-limited extender; it decides
     * whether the separate-band spinner is used.
     */
    private boolean isUnlimitedBands() {
        return mRouterDataMeshPoint != null &&
               !mRouterDataMeshPoint.routerDataGeneral().platform().isBandLimitedExtender();
    }

    /**
     * Shared click handler; about and upgrade open settings pages through the bus, reset asks for
     * confirmation first, and change password opens the password dialog, whose result arrives in
     * onPasswordSubmitted.
     */
    @Override
    public void onClick(View v) {
        if (v == mAbout) {
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_ABOUT));
        } else if (v == mUpgrade) {
            Timber.e("UPGRADE ext");
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_UPGRADE));
        } else if (v == mReset) {
            Dialog.ubntDialogWarning(getContext())
                    .title(R.string.factory_reset_title_android)
                    .content(R.string.factory_reset_message_android)
                    .positiveText(R.string.factory_reset_action_proceed)
                    .negativeText(R.string.all_action_cancel)
                    .onPositive((dialog, which) -> doReset())
                    .show();
        } else if (v == mChangePassword) {
            Dialog.showChangePwdDialog(getContext(), this);
        }
    }

    /**
     * Returns null when detached; otherwise it casts the activity to RouterActivityInterface
     * directly.
     */
    private Router getRouter() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return ((RouterActivityInterface) activity).getRouter();
    }

    /**
     * Support info opens only after the user accepts the legal notice.
     */
    private void showSupportInfoDialog() {
        Dialog.ubntDialog(getContext())
                .title(R.string.all_attention_android)
                .content(R.string.support_info_legal_message_android)
                .positiveText(R.string.all_action_proceed)
                .negativeText(R.string.all_action_cancel)
                .onPositive((dialog, which) -> {
                    mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_SUPPORT_INFO));
                })
                .show();
    }

    /**
     * Shows progress and asks the device to reboot; a value from the reboot call leaves the screen
     * through goBack, while completion or error only hides progress.
     */
    private void doReboot() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        showProgress();

        router.observeReboot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                        hideProgress(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError " + e);
                        hideProgress(true);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Timber.d("onNext " + aVoid);
                        goBack();
                    }
                });
    }

    /**
     * Classifies the device: AX extenders are checked first and become MOVABLE, teleports become
     * TELEPORT, and every other platform or missing general data falls back to DIRECTABLE.
     */
    private static MeshPointType meshPointType(@NotNull Router.RouterDataMeshPoint meshPoint) {
        return Optional.ofNullable(meshPoint.routerDataGeneral())
                .map(Router.RouterDataGeneral::platform)
                .map(platform -> {
                            if (platform.isAxExtender()) {
                                return MeshPointType.MOVABLE;
                            } else if (platform.isTeleport()) {
                                return MeshPointType.TELEPORT;
                            } else {
                                return MeshPointType.DIRECTABLE;
                            }
                        }
                ).orElse(MeshPointType.DIRECTABLE);
    }

    /**
     * Device classes that choose signal tips and the backbone layout.
     */
    private enum MeshPointType {
        TELEPORT,
        DIRECTABLE,
        MOVABLE
    }

    /**
     * Validates all fields, then sends getData to the device with progress shown. A
     * ConfigureExtenderActivity host gets hideProgress, other hosts justHideProgressNoClose.
     */
    @Override
    public void save() {
        if (validate()) {
            final Router router = getRouter();
            if (router == null) {
                return;
            }
            showProgress();
            router.observeExtenderSave(getData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("onCompleted saving extender data");
                            if (getRouterActivity() instanceof ConfigureExtenderActivity) {
                                hideProgress();
                            } else {
                                justHideProgressNoClose();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "onError while saving extender data");
                            // Timeouts are not announced to the user; every other save error shows
                            // a generic warning toast and is logged.
                            if (!(e instanceof TimeoutException)) {
                                announceWifiConfigSaveFailure(e);
                            }
                            if (getRouterActivity() instanceof ConfigureExtenderActivity) {
                                hideProgress();
                            } else {
                                justHideProgressNoClose();
                            }
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            Timber.d("onNext " + aBoolean);
                        }
                    });
        }
    }

    private void announceWifiConfigSaveFailure(Throwable e) {
        Toast.showToast(getActivity(), getString(R.string.all_generic_error_message_android), UbntToast.TYPE_WARNING);
        Logger.logException(e);
    }

    /**
     * Evaluates every check instead of stopping at the first failure, so every invalid field is
     * checked in one pass.
     */
    private boolean validate() {
        boolean valid = Validator.validateDeviceName(mFriendlyName);
        // The separate SSID is checked only while its field is actually on screen.
        if (mExtraSSID.isShown()) {
            if (!mExtraSSID.validate()) {
                valid = false;
            }
        }
        // Only per-radio fields whose switch is both visible and checked must hold a valid SSID;
        // disabled radios may keep any text.
        if (supportsPerRadioSettings()) {
            for(Map.Entry<SwitchCompat, MaterialEditText> entry: mSwitchEditPairs.entrySet()) {
                SwitchCompat s = entry.getKey();
                if (s.getVisibility() == View.VISIBLE && s.isChecked()) {
                    if (!Validator.validateSsid(entry.getValue())) {
                        Timber.d("invalid checked field: " + entry.getValue().getText());
                        valid = false;
                    }
                }
            }
        }

        return valid;
    }

    /**
     * Sends one partial UI config to the device; the result and any error are only logged.
     */
    private void saveUiConfig(PojoUiConfig pojoUiConfig) {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        router.observeSetUiConfig(pojoUiConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.d("onNext " + aBoolean);
                    }
                });
    }

    /**
     * Builds the extender save request from the current views and the stored connection choice;
     * which parts are included depends on the device's Ethernet backbone and SSID support levels.
     */
    private Router.ExtenderData getData() {
        Timber.d("getData");
        final Router.ExtenderData data = new Router.ExtenderData().friendlyName(mFriendlyName.getText().toString());

        // The backbone flag is sent only to devices that support it, as true exactly when Ethernet
        // is the chosen connection.
        if (supportsEthernetBackbone) {
            data.ethernetBackbone(meshBandOrEthernet == MeshBandOrEthernet.ETHERNET);
        }

        // Without separate-SSID support no SSID data is sent at all.
        if (supportsSeparateSSIDs()) {
            if (supportsPerRadioSettings()) {
                // Names go in the fixed index order given by the comments below; a radio whose
                // switch is hidden gets an empty string, so positions stay aligned.
                List<String> wifiNames = new ArrayList<>();

                // 0 - 2.4n
                // 1 - 5ac
                // 2 - 2.4ax
                // 3 - 5ax

                if (m2GhzNSwitch.getVisibility() == View.VISIBLE) {
                    wifiNames.add(getTextFieldValueIfVisible(m2GhzNName, m2GhzNSwitch.isChecked()));
                } else {
                    wifiNames.add("");
                }

                if (m5GhzAcSwitch.getVisibility() == View.VISIBLE) {
                    wifiNames.add(getTextFieldValueIfVisible(m5GhzAcName, m5GhzAcSwitch.isChecked()));
                } else {
                    wifiNames.add("");
                }

                // AX entries are added only when the radios include AX, so the list holds two
                // names for non-AX devices and four otherwise.
                if (mRadios.hasRadio(WifiMode.AX, null)) {
                    if (m2GhzAxSwitch.getVisibility() == View.VISIBLE) {
                        wifiNames.add(getTextFieldValueIfVisible(m2GhzAxName, m2GhzAxSwitch.isChecked()));
                    } else {
                        wifiNames.add("");
                    }

                    if (m5GhzAxSwitch.getVisibility() == View.VISIBLE) {
                        wifiNames.add(getTextFieldValueIfVisible(m5GhzAxName, m5GhzAxSwitch.isChecked()));
                    } else {
                        wifiNames.add("");
                    }
                }

                data.perRadioDeviceSpecificSsid(wifiNames);

                // Same index order as the name list: 2.4 GHz N, 5 GHz AC, 2.4 GHz AX, 5 GHz AX.
                boolean[] specificEnabled = new boolean[]{
                        getSwitchValueIfVisible(m2GhzNSwitch),
                        getSwitchValueIfVisible(m5GhzAcSwitch),
                        getSwitchValueIfVisible(m2GhzAxSwitch),
                        getSwitchValueIfVisible(m5GhzAxSwitch)
                };

                data.perRadioDeviceSpecificNetworkEnabled(specificEnabled);
            } else {
                // The legacy SSID text is sent only while its input row is visible.
                if (mExtraSSIDInputRow.getVisibility() == View.VISIBLE) {
                    data.deviceSpecificSSID(mExtraSSID.getText().toString());
                }
                if (mSeparateSsidSwitch.isChecked()) {
                    if (isUnlimitedBands()) {
                        final int spinnerPosition = mSeparateBandSpinner.getPosition();
                        // Spinner position 0 enables both bands, 1 enables only 5 GHz and 2 only
                        // 2.4 GHz; for example position 2 sends 5 GHz false and 2.4 GHz true.
                        final boolean enable24Ghz = spinnerPosition == SEPARATE_BAND_2GHZ || spinnerPosition == SEPARATE_BAND_ALL;
                        data.deviceSpecificNetworkEnabled5GHz(spinnerPosition == SEPARATE_BAND_5GHZ || spinnerPosition == SEPARATE_BAND_ALL);
                        data.deviceSpecificNetworkEnabled24GHz(enable24Ghz);
                    } else {
                        // Band-limited extenders enable the device-specific network only on the
                        // current mesh band.
                        data.deviceSpecificNetworkEnabled5GHz(getBand() == WifiBand.GHz5);
                        data.deviceSpecificNetworkEnabled24GHz(getBand() == WifiBand.GHz2_4);
                    }
                } else {
                    // With the switch off, both bands are explicitly disabled.
                    data.deviceSpecificNetworkEnabled5GHz(Boolean.FALSE);
                    data.deviceSpecificNetworkEnabled24GHz(Boolean.FALSE);
                }
            }
        }

        // The radio band is omitted when Ethernet is chosen.
        final WifiBand band = getBand();
        if (band != null && meshBandOrEthernet != MeshBandOrEthernet.ETHERNET) {
            data.band(band);
        }
        return data;
    }

    /**
     * Current mesh radio band, set from device data or the user's choice.
     */
    public WifiBand getBand() {
        return band;
    }

    /**
     * Stores the raw minutes in the view tag, which the picker and saveNigtModeSettings read back,
     * and shows them in the current clock format.
     */
    private void setNightTime(TextView view, int minutes) {
        view.setTag(R.id.minutes, minutes);
        view.setText(DateUtils.formatMinutes(minutes, mUse24HFormat));
    }

    /**
     * Opens a time picker at the stored time: 1320 minutes opens at hour 1320 / 60 = 22 and minute
     * 1320 % 60 = 0.
     */
    private void displayTimePicker(int caption, final TextView view) {
        final int minutes = (int) view.getTag(R.id.minutes);
        TimePickerDialog tpd = TimePickerDialog.newInstance((view1, hourOfDay, minute, second) -> {
                    setNightTime(view, hourOfDay * 60 + minute);
                    // A chosen time is saved at once, without checking mSafeToSave.
                    saveNigtModeSettings();
                }, minutes / 60, minutes % 60,
                mUse24HFormat
        );
        // Limits the picker to whole hours and 15-minute steps.
        tpd.setTimeInterval(1, 15);
        tpd.setTitle(getString(caption));
        tpd.show(getActivity().getSupportFragmentManager(), DATEPICKER_DIALOG);
    }

    /**
     * Sends the switch state and both times from the view tags together, with nightModeChanged
     * set, so each change writes all three values.
     */
    private void saveNigtModeSettings() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }

        router.observeSetUiConfig(
                new PojoUiConfig().nightMode(mNightMode.isChecked())
                        .nightStart((int) mNightStartTime.getTag(R.id.minutes))
                        .nightEnd((int) mNightEndTime.getTag(R.id.minutes))
                        .nightModeChanged(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.d("onNext " + aBoolean);
                    }
                });
    }

    /**
     * Updates the cached snapshot, then sends the paused state through the device session; without
     * a router or session only the cache changes.
     */
    private void saveUserApPaused(boolean isPaused) {
        if (mRouterDataMeshPoint != null) {
            mRouterDataMeshPoint.userApBlocked(isPaused);
        }
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        final AllJoynSession session = router.getSession();
        if (session == null) {
            return;
        }
        // No main-thread observer is needed because the callbacks only log.
        session.getDeviceInterface().setUserApPaused(isPaused)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "setUserApPaused onError");
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Timber.d("setUserApPaused onNext");
                    }
                });
    }

    /**
     * Shows progress and starts the reset sequence, which sends the analytics trace before
     * resetting the device.
     */
    private void doReset() {
        if (getRouter() == null) {
            return;
        }
        showProgress();
        sendAnalyticsResetEventBeforeReset();
    }

    /**
     * Reads the software version, gets an analytics id, sends the reset trace and then resets the
     * device.
     */
    private void sendAnalyticsResetEventBeforeReset() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        // Holders that let values from earlier steps of the chain reach the final callbacks.
        AtomicReference<String> swVersion = new AtomicReference<>();
        AtomicReference<String> analyticsUuid = new AtomicReference<>();
        router.observeGetAbout()
                .flatMap(about -> {
                    swVersion.set(about.swVersion());
                    return Observable.just(
                            amplifiManager.getGeneratedAnalytics(
                                    router.device().macAddress()));
                }).flatMap(uuid -> {
                    // An empty local id falls back to asking the device session for its id.
                    if (TextUtils.isEmpty(uuid)) {
                        return router.getSession()
                                .getDeviceInterface()
                                .getAnalyticsUuid();
                    } else {
                        return Observable.just(uuid);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(uuid -> {
                    // The trace timestamp is in seconds: currentTimeMillis / 1000.
                    analyticsUuid.set(uuid);
                    sendResetTrace(router, swVersion.get(),
                            new FactoryResetTrace(analyticsUuid.get(), null,
                                    "reset", System.currentTimeMillis() / 1000, 0L));
                    // hideProgress runs as the reset's callback.
                    Util.doFactoryReset(amplifiManager, router, this, () -> {
                        hideProgress();
                    });
                }, err -> {
                    // On any failure in the chain the trace and reset still go ahead, possibly
                    // with a null id or version, so a failed lookup never blocks the reset.
                    sendResetTrace(router, swVersion.get(),
                            new FactoryResetTrace(analyticsUuid.get(), null,
                                    "reset", System.currentTimeMillis() / 1000, 0L));
                    Util.doFactoryReset(amplifiManager, router, this, () -> {
                                hideProgress();
                    });
                });
    }

    /**
     * Wraps the trace with the platform name, the "factory_reset" event name and the software
     * version, and sends it on the IO scheduler.
     */
    private void sendResetTrace(@NotNull Router router,
                                @NotNull String swVersion,
                                @NotNull FactoryResetTrace trace) {
        ObjectNode traceNode = AnalyticsService.composeWrapperNode(PlatformHelper.platformNameByPlatform(router.device().platform()),
                0, "factory_reset", swVersion, trace.getSetup_device_id(), trace);
        try {
            Timber.d("traceNode: '%s'", traceNode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent without bindToLifecycle; a failure is only logged as a warning.
        AnalyticsService.observeRequest(traceNode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                        },
                        error -> {
                            Timber.w(error, "Failure while sending RESET trace: " + error.getMessage());
                        }
                );
    }

    /**
     * Each new session reloads all data; this is the only place loadData is called.
     */
    @Subscribe
    public void onSessionConnected(SessionConnected s) {
        loadData();
    }

    /**
     * Called by the change-password dialog with the password the user entered.
     */
    @Override
    public void onPasswordSubmitted(final String password) {
        changePassword(password);
    }

    /**
     * Writes the new password to the device with progress shown; only on completion is it stored
     * locally and the connection restarted.
     */
    private void changePassword(final String password) {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        showProgress();
        router.observeSetUsersConfig(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("changePassword: onCompleted");
                        hideProgress();
                        // Runs after hideProgress, so the stored password and reconnection happen
                        // only once the device has accepted the change.
                        updatePassword(password);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "changePassword: onError");
                        hideProgress();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.d("changePassword: onNext " + aBoolean);
                    }
                });
    }

    /**
     * Saves the password under the device MAC address, then drops and reopens the router
     * connection when the host is a RouterActivity.
     */
    private void updatePassword(String password) {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        passwordManager.putPassword(router.device().macAddress(), password);
        final FragmentActivity activity = getActivity();
        if (activity instanceof RouterActivity) {
            RouterActivity routerActivity = (RouterActivity) activity;
            routerActivity.disconnectRouter();
            routerActivity.connectRouter();
        }
    }

    /**
     * Shows the zone id and its long display name for the default locale, using the
     * daylight-saving name when daylight time is in effect now.
     */
    private void fillTimezone(String zone) {
        if (zone == null) {
            return;
        }
        // Unknown zone ids resolve to GMT in java.util.TimeZone, so the long name then shows GMT.
        TimeZone timeZone = TimeZone.getTimeZone(zone);
        Date now = new Date();
        mTimezoneId.setText(zone);
        mTimezoneLong.setText(
                timeZone.getDisplayName(timeZone.inDaylightTime(now), TimeZone.LONG, Locale.getDefault()));
    }

    /**
     * Sends only the zone name as a general settings update; the result is only logged.
     */
    private void saveTimezone(String zone) {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        Timber.d("getData");
        router.observeSaveGeneral(new Router.RouterDataGeneral().zoneName(zone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("saveTimezone onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("saveTimezone onError " + e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.d("saveTimezone onNext " + aBoolean);
                    }
                });
    }

    /**
     * Passes the current zone id so the dialog can start from it.
     */
    private void showTimeZoneDialog() {
        TimeZoneDialogFragment.createInstance(mTimezoneId.getText().toString()).show(getFragmentManager(), TIME_ZONE_DIALOG);
    }

    /**
     * Updates the time zone rows first and then writes the zone to the device.
     */
    @Subscribe
    public void onTimeZoneChangedEvent(OnTimeZoneSelectedEvent e) {
        fillTimezone(e.mTimeZone.getID());
        saveTimezone(e.mTimeZone.getID());
    }
}
