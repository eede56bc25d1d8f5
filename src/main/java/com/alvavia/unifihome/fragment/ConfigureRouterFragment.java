/*
 * Acts as the router's settings hub screen. Tapping a row posts an OpenSettingsPageEvent on the
 * shared bus, except support info, which asks for confirmation first, and gaming priority, which
 * opens the wizard on a RouterActivity host. When a session connects or the gaming wizard closes,
 * loadData gets the Router from the host activity, shows or hides blocks by protocol level and
 * platform, and fetches the network, UI and site configs that fill the brightness sliders,
 * night-mode controls and LCD WPS switch. User edits to those controls are written straight back
 * to the router. WPS push-button status is polled while the fragment's lifecycle binding allows.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.databinding.FragmentConfigureRouterBinding;
import com.alvavia.unifihome.event.GamingWizardClosedEvent;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.SiteConfig;
import com.alvavia.unifihome.network.pojo.PojoUiConfig;
import com.alvavia.unifihome.network.pojo.PojoWpsClientConnected;
import com.alvavia.unifihome.network.pojo.PojoWpsStatus;
import com.alvavia.unifihome.network.pojo.QoSConfig;
import com.alvavia.unifihome.util.DateUtils;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.view.UbntToast;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfigureRouterFragment extends ConfigureFragment implements View.OnClickListener {

    /**
     * Fragment-manager tag under which the night-time picker dialog is shown.
     */
    private static final String DATEPICKER_DIALOG = "Datepickerdialog";
    /**
     * Delay after each WPS status request completes before the status is requested again.
     */
    private static final long WPS_POLLING_INTERVAL_SECONDS = 1;
    private FragmentConfigureRouterBinding binding;
    /**
     * Set from the router's clockType in fillUiConfig, so it stays false (12-hour) until UI config
     * arrives; it drives both the time labels and the picker's mode.
     */
    private boolean mUse24HFormat;
    /**
     * Held so startWpsStatusPolling does not start a second polling chain while this one is still
     * subscribed.
     */
    private Subscription mWpsSubscription;
    private Subscription mWpsConnectedSignalSubscription;
    /**
     * Gate that keeps night-mode changes made while loading router values from being written back;
     * it becomes true only at the end of fillUiConfig.
     */
    private boolean mSafeToSave = false;

    public static ConfigureRouterFragment newInstance(Bundle arguments) {
        ConfigureRouterFragment fragment = new ConfigureRouterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is the only path to the views; every handler below reads and writes controls
        // through it.
        binding = FragmentConfigureRouterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired before any data exists; router values arrive later, through
        // loadData, once a bus event fires.
        setupUi();
    }

    /**
     * Returns null both when the fragment is detached and when the host does not implement
     * RouterActivityInterface.
     */
    @Nullable
    private RouterActivityInterface getRouterActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (activity instanceof RouterActivityInterface) {
            return (RouterActivityInterface) activity;
        } else {
            return null;
        }
    }

    private void setupUi() {
        // Reset on every view creation because fresh controls hold layout defaults, not router
        // values.
        mSafeToSave = false;

        binding.fragmentConfigureRouterGeneral.setOnClickListener(ConfigureRouterFragment.this);
        binding.fragmentConfigureRouterWifi.setOnClickListener(ConfigureRouterFragment.this);
        binding.fragmentConfigureRouterNetwork.setOnClickListener(ConfigureRouterFragment.this);
        binding.fragmentConfigureRouterDhcp.setOnClickListener(ConfigureRouterFragment.this);
        binding.fragmentConfigureRouterPortForwarding.setOnClickListener(ConfigureRouterFragment.this);
        binding.fragmentConfigureRouterAbout.setOnClickListener(ConfigureRouterFragment.this);
        binding.fragmentConfigureRouterUpgrade.setOnClickListener(ConfigureRouterFragment.this);
        binding.fragmentConfigureRouterSupportInfo.setOnClickListener(ConfigureRouterFragment.this);
        binding.fragmentConfigureRouterGamingPriority.setOnClickListener(ConfigureRouterFragment.this);

        // fromUser is false for the setValue calls in fillUiConfig, so loading values does not
        // echo them back to the router; the float value is truncated to int.
        binding.lcdSeekbar.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                Router router = getRouter();
                if (router == null) return;

                // Sends a PojoUiConfig carrying only the LCD brightness; the result is only
                // logged, so a failed write leaves the slider at the user's value.
                router.observeSetUiConfig(new PojoUiConfig().lcdBrighness((int) value))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(b -> timber.log.Timber.d("onNext %s", b),
                                e -> timber.log.Timber.d("onError"),
                                () -> timber.log.Timber.d("onCompleted"));
            }
        });

        binding.ledSeekbar.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                Router router = getRouter();
                if (router == null) return;

                router.observeSetUiConfig(new PojoUiConfig().ledBrightness((int) value))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(b -> timber.log.Timber.d("onNext %s", b),
                                e -> timber.log.Timber.d("onError"),
                                () -> timber.log.Timber.d("onCompleted"));
            }
        });

        // Fires for user taps and for setChecked in fillUiConfig alike; mSafeToSave blocks the
        // save in the second case, while the time rows are shown or hidden in both.
        binding.nightMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSafeToSave) {
                saveNightModeSettings();
            }
            binding.nightTimeContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // Each row opens the picker bound to its own time TextView, whose tag holds the minutes to
        // start from and receives the chosen value.
        binding.nightStart.setOnClickListener(v -> displayTimePicker(R.string.settings_brightness_night_mode_begins_android, binding.nightStartTime));
        binding.nightEnd.setOnClickListener(v -> displayTimePicker(R.string.settings_brightness_night_mode_ends_android, binding.nightEndTime));

        // Defaults in minutes since midnight, written before router data so the tags always hold
        // an int: 1320 is hour 22, minute 0 (1320 / 60 = 22, 1320 % 60 = 0); 420 is hour 7, minute
        // 0.
        setNightTime(binding.nightStartTime, 1320);
        setNightTime(binding.nightEndTime, 420);

        // A method reference is used so fillSiteConfig can detach and reattach the same handler.
        binding.fragmentConfigureRouterLcdWps.setOnCheckedChangeListener(this::onLcdWpsCheckedChanged);
    }

    /**
     * Writes a SiteConfig with only the WPS-from-LCD flag set; the outcome is only logged and the
     * switch is not reverted on error.
     */
    private void onLcdWpsCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Router router = getRouter();
        if (router == null) return;
        final SiteConfig siteConfig = new SiteConfig();
        siteConfig.setWpsFromLcdEnabled(isChecked);
        router.observeSetSiteConfig(siteConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> timber.log.Timber.d("onNext %s", b),
                        e -> timber.log.Timber.d("onError"),
                        () -> timber.log.Timber.d("onCompleted"));
    }

    /**
     * Bus subscriber; data is loaded only after a session exists, so opening the screen alone
     * fetches nothing.
     */
    @Subscribe
    public void onSessionConnected(SessionConnected session) {
        loadData();
    }

    /**
     * Reloads everything after the wizard closes, which also refreshes the gaming mode description
     * and subtitle from the new QoS config.
     */
    @Subscribe
    public void onGamingWizardClosed(GamingWizardClosedEvent event){
        loadData();
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the rows registered in setupUi; a view not listed
        // here is ignored.
        if (view == binding.fragmentConfigureRouterGeneral) {
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_GENERAL));
        } else if (view == binding.fragmentConfigureRouterWifi) {
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_WIFI));
        } else if (view == binding.fragmentConfigureRouterNetwork) {
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_NETWORK));
        } else if (view == binding.fragmentConfigureRouterDhcp) {
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_DHCP));
        } else if (view == binding.fragmentConfigureRouterAbout) {
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_ABOUT));
        } else if (view == binding.fragmentConfigureRouterUpgrade) {
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_UPGRADE));
        } else if (view == binding.fragmentConfigureRouterPortForwarding) {
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_PORT_FORWARDINGS));
        } else if (view == binding.fragmentConfigureRouterSupportInfo) {
            showSupportInfoDialog();
        } else if (view == binding.fragmentConfigureRouterGamingPriority) {
            // Only a RouterActivity host can show the wizard; with any other host the tap does
            // nothing.
            if (getActivity() instanceof RouterActivity) {
                ((RouterActivity) getActivity()).showGamingWizard();
            }
        }
    }

    /**
     * The support-info page is opened only on proceed; cancel just dismisses the dialog.
     */
    private void showSupportInfoDialog() {
        Dialog.ubntDialog(getContext())
                .title(R.string.all_attention_android)
                .content(R.string.support_info_legal_message_android)
                .positiveText(R.string.all_action_proceed)
                .negativeText(R.string.all_action_cancel)
                .onPositive((dialog, which) -> mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_SUPPORT_INFO)))
                .show();
    }

    /**
     * The version checks only ever make blocks visible and never hide them, so once shown they
     * stay shown on this view. The platform check comes after the WPS check so that it wins: at
     * protocol level 30 on an instant router the container is first made visible and then set to
     * GONE.
     */
    private void loadData() {
        Router router = getRouter();
        if (router == null) return;

        // Each block is gated by the protocol level passed to ProtocolVersion.supports.
        if (ProtocolVersion.supports(router.protocolVersion(), 15)) {
            binding.fragmentConfigureRouterSupportInfo.setVisibility(View.VISIBLE);
        }

        if (ProtocolVersion.supports(router.protocolVersion(), 30)) {
            binding.fragmentConfigureRouterWpsContainer.setVisibility(View.VISIBLE);
        }

        // The same level-27 check is repeated inside startWpsStatusPolling, so that method can
        // also be called on its own.
        if (ProtocolVersion.supports(router.protocolVersion(), 27)) {
            binding.settingsWpsSwitchBlock.setVisibility(View.VISIBLE);
            startWpsStatusPolling();
        }

        if (router.device().platform().isInstantRouter()
                || router.device().platform().isInstantGamingRouter()
                || router.device().platform().isAxRouter()) {
            binding.fragmentConfigureRouterWpsContainer.setVisibility(View.GONE);
        }

        // The gaming block replaces the plain settings title, and the QoS config is fetched only
        // here to describe the current mode.
        if (router.device().platform().supportsNvidiaGaming() && !router.device().platform().isAxRouter()) {
            binding.fragmentConfigureRouterSettingsTitle.setVisibility(View.GONE);
            binding.settingsGamingBlock.setVisibility(View.VISIBLE);
            router.observeGetQoSConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(this::adjustGamingModeDescription,
                            e -> timber.log.Timber.w(e, "error fetching QosConfig"));
        } else {
            binding.fragmentConfigureRouterSettingsTitle.setVisibility(View.VISIBLE);
            binding.settingsGamingBlock.setVisibility(View.GONE);
        }

        // The three config requests run independently, and each fills its own controls whenever it
        // arrives, in any order.
        router.observeNetworkConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::fillNetworkConfig,
                        e -> timber.log.Timber.w(e, "onError"),
                        () -> timber.log.Timber.d("onCompleted"));

        router.observeUiConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::fillUiConfig,
                        e -> timber.log.Timber.d("UiConfig onError"),
                        () -> timber.log.Timber.d("UiConfig onCompleted"));

        router.observeSiteConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::fillSiteConfig,
                        e -> timber.log.Timber.d("SiteConfig onError"),
                        () -> timber.log.Timber.d("SiteConfig onCompleted"));
    }

    /**
     * One-shot status read used after a user toggle, separate from the polling chain.
     */
    private void refreshWpsButtonStatus() {
        Router router = getRouter();
        if (router == null) return;

        router.observeWpsPushButtonStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::handleWpsPushButtonStatus,
                        e -> timber.log.Timber.w(e, "onError"));
    }

    /**
     * Safe to call repeatedly: a chain is started only when its subscription is null or already
     * unsubscribed. After an error ends polling, the next call starts it again.
     */
    public void startWpsStatusPolling() {
        Router router = getRouter();
        if (router == null || !ProtocolVersion.supports(router.protocolVersion(), 27))
            return;

        if (mWpsSubscription == null || mWpsSubscription.isUnsubscribed()) {
            // repeatWhen delays each completion by the interval and then resubscribes, so a new
            // status request is made about a second after each one finishes. bindToLifecycle ends
            // the loop with the fragment.
            mWpsSubscription = router.observeWpsPushButtonStatus()
                    .repeatWhen(observable -> observable.delay(WPS_POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(this::handleWpsPushButtonStatus,
                            e -> timber.log.Timber.w(e, "Failed to observe WpsPushButtonStatus"));
        }

        if (mWpsConnectedSignalSubscription == null || mWpsConnectedSignalSubscription.isUnsubscribed()) {
            // Long-lived stream that produces one success toast per connected client.
            mWpsConnectedSignalSubscription = router.observeWpsClientConnected()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(this::showWPSConnectedMessage,
                            e -> timber.log.Timber.w(e, "Failed to observe WpsPushButtonStatus"));
        }
    }

    private void showWPSConnectedMessage(PojoWpsClientConnected wpsClientConnected) {
        FragmentActivity activity = getActivity();
        // An event can arrive after the fragment is detached, so the toast is skipped when there
        // is no activity.
        if (activity != null) {
            Toast.showToast(activity, R.string.settings_wps_client_connected, UbntToast.TYPE_SUCCESS).show();
        }
    }

    /**
     * Statuses that are not ok are ignored, so the switch keeps its last label and state.
     */
    private void handleWpsPushButtonStatus(PojoWpsStatus status) {
        Router router = getRouter();
        if (router == null) return;

        if (status.ok()) {
            // Shows a countdown while active. For example, a timeout of 45 picks the plural for 45
            // and formats 45 into it. A null or zero timeout falls back to the plain label.
            if (status.active() && status.timeout() != null && status.timeout() > 0) {
                binding.settingsWpsStatusSwitch.setText(String.format(getResources().getQuantityString(R.plurals.label_new2_enabled_for_seconds_android,
                        status.timeout(),
                        status.timeout()
                )));
            } else {
                binding.settingsWpsStatusSwitch.setText(R.string.settings_wps_toggle);
            }

            // The listener is removed before setChecked so that each poll's update does not
            // trigger activate or cancel, then reattached so user toggles still do. This happens
            // on every poll.
            binding.settingsWpsStatusSwitch.setOnCheckedChangeListener(null);
            binding.settingsWpsStatusSwitch.setChecked(status.active());
            // A user toggle sends activate when checked and cancel when unchecked, using the
            // router captured when this status was handled.
            binding.settingsWpsStatusSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                (isChecked ? router.observeWpsPushButtonActivate() : router.observeWpsPushButtonCancel())
                        .flatMap(answer -> {
                            // Requests fresh status once the command answers, so the label
                            // reflects the change without waiting for the next poll.
                            refreshWpsButtonStatus();
                            return null;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(o -> {
                                },
                                e -> timber.log.Timber.e(e, "onError changing router Wps status"),
                                () -> timber.log.Timber.d("onCompleted changing router Wps status"));
            });
        }
    }

    /**
     * When runtime is enabled, both texts show the latency variant; otherwise they show the
     * throughput variant.
     */
    private void adjustGamingModeDescription(QoSConfig config) {
        binding.fragmentConfigureRouterGamingModeDescription
                .setText(config.getRuntimeEnabled()
                ? R.string.gaming_wizard_latency_warning
                : R.string.gaming_wizard_throughput_rich_description);
        binding.fragmentConfigureRouterGamingPriority
                .setSubtitle(config.getRuntimeEnabled() ? R.string.latency : R.string.throughput);
    }

    private void fillNetworkConfig(NetworkConfig networkConfig) {
        // In WAN bridge mode the advanced settings are hidden; otherwise they are shown.
        binding.advancedContainer.setVisibility(networkConfig.getWanBridgeMode() ? View.GONE : View.VISIBLE);
    }

    /**
     * Order matters here. nightMode is checked while mSafeToSave is still false, so its listener
     * does not save. mUse24HFormat is set before the times so they format by the router's clock;
     * any clockType other than 24 means 12-hour.
     */
    private void fillUiConfig(PojoUiConfig uiConfig) {
        binding.lcdSeekbar.setValue(uiConfig.lcdBrighness());
        binding.ledSeekbar.setValue(uiConfig.ledBrightness());
        binding.nightMode.setChecked(uiConfig.nightMode());
        mUse24HFormat = uiConfig.clockType() == 24;
        setNightTime(binding.nightStartTime, uiConfig.nightStart());
        setNightTime(binding.nightEndTime, uiConfig.nightEnd());
        mSafeToSave = true;
    }

    private void fillSiteConfig(SiteConfig siteConfig) {
        // Same detach, set, reattach pattern, so loading the router's value does not write it
        // back.
        binding.fragmentConfigureRouterLcdWps.setOnCheckedChangeListener(null);
        binding.fragmentConfigureRouterLcdWps.setChecked(siteConfig.getWpsFromLcdEnabled());
        binding.fragmentConfigureRouterLcdWps.setOnCheckedChangeListener(this::onLcdWpsCheckedChanged);
    }

    /**
     * The tag keeps minutes since midnight as an int, which is the value displayTimePicker and
     * saveNightModeSettings read back; the text is only for display.
     */
    private void setNightTime(TextView textView, int minutes) {
        textView.setTag(R.id.minutes, minutes);
        textView.setText(DateUtils.formatMinutes(minutes, mUse24HFormat));
    }

    private void displayTimePicker(int titleResId, TextView timeView) {
        // Splits the stored minutes for the picker: 1320 becomes hour 22, minute 0.
        int minutes = (int) timeView.getTag(R.id.minutes);
        TimePickerDialog dialog =
                TimePickerDialog.newInstance((view, hourOfDay, minute, seconds) -> {
                            // Converts back to minutes, so 7:30 becomes 450. The save happens
                            // right after picking, without the mSafeToSave check.
                            setNightTime(timeView, hourOfDay * 60 + minute);
                            saveNightModeSettings();
                        },
                        minutes / 60,
                        minutes % 60,
                        mUse24HFormat
                );
        // Limits the minute choices to 15-minute steps.
        dialog.setTimeInterval(1, 15);
        dialog.setTitle(getString(titleResId));

        dialog.show(getActivity().getSupportFragmentManager(), DATEPICKER_DIALOG);
    }

    /**
     * Sends the on/off state and both times together with nightModeChanged set, reading the times
     * from the TextView tags rather than from their text.
     */
    private void saveNightModeSettings() {
        Router router = getRouter();
        if (router == null) return;

        router.observeSetUiConfig(new PojoUiConfig()
                .nightMode(binding.nightMode.isChecked())
                .nightStart((int) binding.nightStartTime.getTag(R.id.minutes))
                .nightEnd((int) binding.nightEndTime.getTag(R.id.minutes))
                .nightModeChanged(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> timber.log.Timber.d("onNext %s", b),
                        e -> timber.log.Timber.d("onError"),
                        () -> timber.log.Timber.d("onCompleted"));
    }

    /**
     * Returns null only when detached; otherwise the host is used as a RouterActivityInterface.
     */
    @Nullable
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) return null;
        return ((RouterActivityInterface) activity).getRouter();
    }

    /**
     * Returns false because this screen adds no options menu of its own.
     */
    @Override
    protected boolean hasOwnOptionsMenu() {
        return false;
    }
}
