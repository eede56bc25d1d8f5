/*
 * Drives the router's general settings page. onCreateView binds the layout and wires every
 * control. On each SessionConnected event, loadData subscribes to the device config, then the UI
 * config, and the remote-access state. The controls are filled while mSafeToSave is off, and it
 * turns on only after the UI config answers or fails, so listener callbacks caused by the filling
 * do not echo values back. Every request runs on the io scheduler, is observed on the main thread
 * and passes through bindToLifecycle.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.slider.Slider;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.data.PasswordManager;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.databinding.FragmentConfigureGeneralBinding;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.pojo.PojoUiConfig;
import com.alvavia.unifihome.settings.general.timezone.OnTimeZoneSelectedEvent;
import com.alvavia.unifihome.settings.general.timezone.TimeZoneDialogFragment;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.Validator;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Settings page 1: the router's name (saved with the toolbar action), its time zone, clock format
 * and sounds (sent at once), remote access, and the locate, restart, reset and change-password
 * actions.
 */
@AndroidEntryPoint
public class ConfigureGeneralFragment extends Hilt_ConfigureGeneralFragment implements Dialog.OnPaswordSubmittedListener {

    private static final String TIME_ZONE_DIALOG = "TimeZoneDialog";

    @Inject
    PasswordManager passwordManager;

    @Inject
    AmplifiManager amplifiManager;

    private FragmentConfigureGeneralBinding binding;

    private Router.RouterDataGeneral mRouterDataGeneral;

    /**
     * Off while the page is filled from the router, so the listeners do not send the same values
     * straight back.
     */
    private boolean mSafeToSave = false;
    /**
     * Reset with the view in setupUi, so a new view is filled with the router's name once again.
     */
    private boolean mFriendlyNameSet = false;

    public static ConfigureGeneralFragment newInstance(Bundle args) {
        ConfigureGeneralFragment fragment = new ConfigureGeneralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ConfigureGeneralFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        binding = FragmentConfigureGeneralBinding.inflate(inflater, container, false);
        setupUi();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared so late router answers find no view; the fill methods and the remote-access
        // callback return early on null.
        binding = null;
        super.onDestroyView();
    }

    private void setupUi() {
        // Both flags are reset because the fragment can outlive its view; a new view must be
        // filled before any edit is sent.
        mSafeToSave = false;
        mFriendlyNameSet = false;

        binding.timeZone.setOnClickListener(v -> showTimeZoneDialog());

        // Sends only once mSafeToSave is on, so the setChecked in fillUiConfig does not write the
        // router's own value back.
        binding.fragmentConfigureGeneral24h.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSafeToSave) {
                saveUiConfig(new PojoUiConfig().clockType(isChecked ? 24 : 12));
            }
        });

        // Switching sound off hides the slider and its title and sends volume 0. Switching it on
        // sends the slider's current value through volumeToSend; for example, 1.0 goes out as 2.
        binding.fragmentConfigureGeneralSystemVolume.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.systemVolume.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            binding.systemVolumeTitle.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (mSafeToSave) {
                saveUiConfig(new PojoUiConfig().systemSoundVolume(isChecked ? volumeToSend(binding.systemVolume.getValue()) : 0));
            }
        });

        // With tap sound on, the value sent is taken from the system volume slider; with it off, 0
        // is sent.
        binding.fragmentConfigureGeneralTapVolume.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSafeToSave) {
                saveUiConfig(new PojoUiConfig().tapSoundVolume(isChecked ? volumeToSend(binding.systemVolume.getValue()) : 0));
            }
        });

        // fromUser filters out the setValue made by fillUiConfig. A drag sends a request on every
        // value change, and when tap sound is on, the same request also carries the tap volume.
        binding.systemVolume.addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) -> {
            if (mSafeToSave && fromUser) {
                int volume = volumeToSend(value);
                PojoUiConfig config = new PojoUiConfig().systemSoundVolume(volume);
                if (binding.fragmentConfigureGeneralTapVolume.isChecked()) {
                    config.tapSoundVolume(volume);
                }
                saveUiConfig(config);
            }
        });

        // Only switching on acts, and only when the host is a RouterActivity; switching off sends
        // nothing from here.
        binding.fragmentConfigureGeneralRemoteAccess.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSafeToSave && isChecked) {
                FragmentActivity activity = getActivity();
                if (activity instanceof RouterActivity) {
                    ((RouterActivity) activity).loginAndRegisterRouterToWebRtc();
                }
            }
        });

        binding.fragmentConfigureGeneralLocate.setOnClickListener(v -> doLocate());

        // Reboot and factory reset each ask for confirmation first; only the positive button runs
        // doReboot or doReset.
        binding.fragmentConfigureGeneralRestart.setOnClickListener(v -> Dialog.ubntDialog(getContext())
                .title(R.string.reboot_title_android)
                .content(R.string.reboot_message_android)
                .positiveText(R.string.reboot_action_proceed)
                .negativeText(R.string.all_action_cancel)
                .onPositive((dialog, which) -> doReboot())
                .show());

        binding.fragmentConfigureGeneralReset.setOnClickListener(v -> Dialog.ubntDialogWarning(getContext())
                .title(R.string.factory_reset_title_android)
                .content(R.string.factory_reset_message_android)
                .positiveText(R.string.factory_reset_action_proceed)
                .negativeText(R.string.all_action_cancel)
                .onPositive((dialog, which) -> doReset())
                .show());

        // This fragment is passed as the OnPaswordSubmittedListener, whose onPasswordSubmitted
        // sends the new password.
        binding.fragmentConfigureGeneralChangePwd.setOnClickListener(v -> Dialog.showChangePwdDialog(getContext(), this));
    }

    /**
     * A volume of 1 is never sent; it is raised to 2.
     */
    private static int volumeToSend(float value) {
        // The cast truncates, so 50.7 becomes 50 and 0.9 becomes 0. Because the check runs after
        // truncation, 1.8 also goes out as 2.
        int volume = (int) value;
        return volume == 1 ? 2 : volume;
    }

    @Nullable
    private Router getRouter() {
        // Returns null when detached or hosted by another activity type; every caller then does
        // nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof RouterActivityInterface) {
            return ((RouterActivityInterface) activity).getRouter();
        }
        return null;
    }

    private void loadData() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        // Each device-config emission refills the page and starts a new UI-config subscription, so
        // saving is first enabled only after one of those answers or fails.
        router.observeDeviceConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Router.RouterDataGeneral>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged. If no device config ever arrived, loadUiConfig
                        // never runs and mSafeToSave stays off, so the switches send nothing.
                        Timber.d(e, "onError");
                    }

                    @Override
                    public void onNext(Router.RouterDataGeneral data) {
                        mRouterDataGeneral = data;
                        fillGeneral();
                        loadUiConfig(router);
                    }
                });

        router.observeIsAdoptedWebRtc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(adopted -> {
                    if (binding != null) {
                        // Saving is turned off around setChecked so the remote-access listener
                        // does not start a login for a value that came from the router. Afterwards
                        // it is restored to its earlier state, not forced to true.
                        boolean wasSafe = mSafeToSave;
                        mSafeToSave = false;
                        // Boolean.TRUE.equals treats a null emission as not adopted.
                        binding.fragmentConfigureGeneralRemoteAccess.setChecked(Boolean.TRUE.equals(adopted));
                        // Remote access is turned on here; once on, it is not turned off here.
                        binding.fragmentConfigureGeneralRemoteAccess.setEnabled(!Boolean.TRUE.equals(adopted));
                        mSafeToSave = wasSafe;
                    }
                }, e -> Timber.d(e, "observeIsAdoptedWebRtc"));
    }

    private void loadUiConfig(Router router) {
        router.observeUiConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(config -> {
                    fillUiConfig(config);
                    // Saving is also enabled on error, so a failed read still lets the user change
                    // settings, starting from whatever the controls showed.
                    mSafeToSave = true;
                }, e -> {
                    Timber.d(e, "observeUiConfig");
                    mSafeToSave = true;
                });
    }

    private void fillGeneral() {
        // An emission that arrives after onDestroyView is dropped here, and VISIBLE for the
        // content is set only on this path.
        if (binding == null || mRouterDataGeneral == null) {
            return;
        }
        binding.fragmentConfigureContent.setVisibility(View.VISIBLE);

        // The name is filled only once, so later refreshes do not overwrite what the user is
        // typing.
        if (!mFriendlyNameSet) {
            binding.fragmentConfigureGeneralFriendlyName.setText(mRouterDataGeneral.friendlyName());
            mFriendlyNameSet = true;
        }
        fillTimezone(mRouterDataGeneral.zoneName());

        // Only routers with a speaker have the sound settings.
        boolean hasSound = mRouterDataGeneral.platform() != null
                && !mRouterDataGeneral.platform().isInstantRouter()
                && !mRouterDataGeneral.platform().isInstantGamingRouter()
                && !mRouterDataGeneral.platform().isInstantExtender();
        // A null platform also hides the sound block, because hasSound is then false.
        binding.fragmentSoundContainer.setVisibility(hasSound ? View.VISIBLE : View.GONE);
        binding.fragmentSoundHeading.setVisibility(hasSound ? View.VISIBLE : View.GONE);
    }

    private void fillUiConfig(PojoUiConfig config) {
        if (binding == null || config == null) {
            return;
        }
        // Any clock type other than 24 shows as the 12-hour setting.
        binding.fragmentConfigureGeneral24h.setChecked(config.clockType() == 24);
        int systemSoundVolume = config.systemSoundVolume();
        // A volume of 0 means off for each switch; each switch takes its state from its own value.
        binding.fragmentConfigureGeneralSystemVolume.setChecked(systemSoundVolume > 0);
        binding.fragmentConfigureGeneralTapVolume.setChecked(config.tapSoundVolume() > 0);
        // A stored volume of 1 is shown as 100, as the slider never sends 1.
        if (systemSoundVolume == 1) {
            systemSoundVolume = 100;
        }
        // A volume of 0 leaves the slider where it is. Larger values are capped at the slider's
        // top, so 150 with a top of 100 shows 100.
        if (systemSoundVolume > 0) {
            binding.systemVolume.setValue(Math.min(systemSoundVolume, binding.systemVolume.getValueTo()));
        }
    }

    private void fillTimezone(String zone) {
        if (zone == null || binding == null) {
            return;
        }
        // An unknown zone id gives GMT here, but the raw id text is still shown.
        TimeZone timeZone = TimeZone.getTimeZone(zone);
        binding.timeZoneId.setText(zone);
        // The daylight or standard name is chosen by whether the zone is in daylight time right
        // now, and it is written in the device's default locale.
        binding.timeZoneLong.setText(
                timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.LONG, Locale.getDefault()));
    }

    private void showTimeZoneDialog() {
        // The choice comes back as OnTimeZoneSelectedEvent.
        TimeZoneDialogFragment.createInstance(binding.timeZoneId.getText().toString())
                .show(getParentFragmentManager(), TIME_ZONE_DIALOG);
    }

    @Subscribe
    public void onTimeZoneChangedEvent(OnTimeZoneSelectedEvent e) {
        // The page shows the choice before the router confirms. The save passes close false, so no
        // progress appears, and a failed save leaves the new zone on screen.
        fillTimezone(e.mTimeZone.getID());
        saveGeneral(new Router.RouterDataGeneral().zoneName(e.mTimeZone.getID()), false);
    }

    private void saveUiConfig(PojoUiConfig pojoUiConfig) {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        // The result is only logged, so a failed save does not revert the control that triggered
        // it.
        logResult(router.observeSetUiConfig(pojoUiConfig), "saveUiConfig");
    }

    private void doLocate() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        logResult(router.observeLocate(), "locate");
    }

    /**
     * Subscribes with logging only, for requests whose outcome the page does not act on.
     */
    private <T> void logResult(Observable<T> request, String name) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> Timber.d(name + " onNext " + result),
                        e -> Timber.d(e, name + " onError"),
                        () -> Timber.d(name + " onCompleted"));
    }

    private void doReboot() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        // Progress goes up before the request. Completion and error both end in
        // hideProgress(true), and an emitted value calls goBack.
        showProgress();
        router.observeReboot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        hideProgress(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError " + e);
                        hideProgress(true);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        goBack();
                    }
                });
    }

    private void doReset() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        showProgress();
        // Progress is shown here; hiding it is left to doFactoryReset through the hideProgress
        // reference.
        Util.doFactoryReset(amplifiManager, router, this, this::hideProgress);
    }

    @Override
    public void onPasswordSubmitted(final String password) {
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
                        // The new password is stored, and then the connection is rebuilt so the
                        // session uses it.
                        updatePassword(router, password);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "changePassword: onError");
                        // On failure nothing is stored, so passwordManager keeps the earlier
                        // password.
                        hideProgress();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.d("changePassword: onNext " + aBoolean);
                    }
                });
    }

    private void updatePassword(Router router, String password) {
        passwordManager.putPassword(router.device().macAddress(), password);
        final FragmentActivity activity = getActivity();
        // Only a RouterActivity is reconnected; under another host the password is stored but the
        // session is left as it is.
        if (activity instanceof RouterActivity) {
            RouterActivity routerActivity = (RouterActivity) activity;
            routerActivity.disconnectRouter();
            routerActivity.connectRouter();
        }
    }

    private boolean validate() {
        return Validator.validateDeviceName(binding.fragmentConfigureGeneralFriendlyName);
    }

    @Override
    public void save() {
        // Nothing is sent when the name fails validateDeviceName.
        if (binding == null || !validate()) {
            return;
        }
        String name = binding.fragmentConfigureGeneralFriendlyName.getText().toString();
        // Only the name is set in the data. close true shows progress now and, on success, calls
        // hideProgress, which closes the page.
        saveGeneral(new Router.RouterDataGeneral().friendlyName(name), true);
    }

    /**
     * Sends the general settings. With close, the page shows progress and closes when done.
     */
    private void saveGeneral(final Router.RouterDataGeneral data, final boolean close) {
        final Router router = getRouter();
        if (router == null) {
            return;
        }
        if (close) {
            showProgress();
        }
        router.observeSaveGeneral(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("saveGeneral onCompleted");
                        // Only saves from save() carry a name, so a time-zone save skips
                        // onNameSaved.
                        if (data.friendlyName() != null) {
                            onNameSaved(router, data.friendlyName());
                        }
                        if (close) {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "saveGeneral onError");
                        // Only a closing save calls justHideProgressNoClose on error; a time-zone
                        // save fails with just the log line.
                        if (close) {
                            justHideProgressNoClose();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.d("saveGeneral onNext " + aBoolean);
                    }
                });
    }

    /**
     * The remembered router keeps its shown name in step with the router.
     */
    private void onNameSaved(Router router, String name) {
        // The device record is renamed first. putLastName runs only when this router's MAC equals
        // getLast ignoring case, so AA:BB and aa:bb match.
        router.device().friendlyName(name);
        String mac = router.device().macAddress();
        if (mac != null && mac.equalsIgnoreCase(amplifiManager.getLast())) {
            amplifiManager.putLastName(name);
        }
        FragmentActivity activity = getActivity();
        // The host's updateTitle is called after the device record already carries the new name.
        if (activity instanceof RouterActivityInterface) {
            ((RouterActivityInterface) activity).updateTitle();
        }
    }

    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        // Every connection event runs loadData again and then calls justHideProgressNoClose,
        // whatever the page was doing.
        loadData();
        justHideProgressNoClose();
    }
}
