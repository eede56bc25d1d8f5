/*
 * Edits one DHCP static lease (name, MAC, IP) on the router held by the hosting activity, or
 * creates one when the passed lease has no IP. newInstance stores the lease in the arguments and
 * onCreate unpacks it. onCreateView binds the views and shows a waiting status. Only a
 * SessionConnected event starts loadData, whose result lets fillData reveal the form and build the
 * IP input. The IP field keeps the network prefix styled and fixed, because a text watcher rolls
 * back any edit that breaks the prefix or puts the last octet outside 1–254. save validates, warns
 * about Wi-Fi reconnects, then writes the lease and the access-control device name together, while
 * remove deletes an existing lease or simply leaves for a new one.
 */
package com.alvavia.unifihome.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.pojo.PojoDhcpStaticLease;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.ObservablesUtil;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.Validator;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UbntToast;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ConfigureStaticLeaseFragment extends SavableConfigureFragment
        implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the Parceler-wrapped lease and parseArgs reads it
     * back.
     */
    private static final String EXTRA_LEASE = "EXTRA_LEASE";
    @BindView(R.id.fragment_configure_static_lease_name)
    MaterialEditText mName;
    @BindView(R.id.fragment_configure_static_lease_mac)
    MaterialEditText mMac;
    @BindView(R.id.fragment_configure_static_lease_remove_button)
    FloatingActionButton mRemove;
    @BindView(R.id.ip_address_input)
    MaterialEditText mIpAddressInput;

    @BindView(R.id.form_container)
    View mFormContainer;
    @BindView(R.id.status)
    Status mStatus;

    private PojoDhcpStaticLease mLease;
    /**
     * Stays true unless the argument lease has a non-empty IP. It picks add versus set on save,
     * hides or shows the remove button, and chooses which lease text fills the name field.
     */
    private boolean mNewLease = true;

    private MaterialDialog wifiRestartWarning;

    /**
     * Null until loadData's onNext delivers it, so setupIpAddressInput and the occupied check in
     * validate rely on that delivery having happened first.
     */
    private Router.RouterDataDhcpAndLeases mRouterDataDhcpAndLeases;
    /**
     * Style for the prefix characters; created in setupUi and applied again by the watcher after
     * each rollback.
     */
    private TextAppearanceSpan mSpan;

    /**
     * Last octets from 2 to 254 that are not in the taken set; its first entry becomes the default
     * IP of a new lease.
     */
    private final List<Integer> mFreeLeases = new ArrayList<>();
    /**
     * ipRangeStart() followed by a dot; every text the watcher accepts must begin with it.
     */
    private String mIpStaticPart;
    /**
     * IP shown when the form was filled; validate skips the taken check while the address still
     * equals it, so an existing lease is not reported as occupying its own IP.
     */
    private String mInitialIp;

    private final TextWatcher mIpInputTextWatcher = new TextWatcher() {
        // Last text that passed validate; the first one recorded is the initial setText in
        // setupIpAddressInput, because the watcher is attached before that call.
        private String mLastValid;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Timber.d("beforeTextChanged: " + s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Timber.d("onTextChanged: " + s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            Timber.d("afterTextChanged: " + s);
            if (validate(s)) {
                mLastValid = s.toString();
            } else {
                // Restore the last valid text and keep the static prefix styled
                try {
                    // Replacing the whole text re-enters afterTextChanged with the restored value,
                    // which passes and is recorded again; the span is set afresh so the prefix
                    // keeps its style after the full replacement.
                    s.replace(0, s.length(), mLastValid);
                    s.setSpan(mSpan, 0, mIpStaticPart.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    final String sample = "s: '" + (s != null ? s : "null") +
                            "', staticPart: '" + mIpStaticPart +
                            "', s: " + s;
                    Logger.logCrashlytics(sample);
                    Logger.logException(e);
                    showWarning(R.string.all_generic_error_message_android);
                }
            }
        }

        private boolean validate(CharSequence ip) {
            String s = ip.toString();
            if (!s.startsWith(mIpStaticPart)) {
                // Invalid start
                return false;
            }

            if (s.equals(mIpStaticPart)) {
                // Allow only static part
                return true;
            }

            int lastNr = 0;
            try {
                lastNr = Integer.valueOf(s.substring(mIpStaticPart.length()));
            } catch (Exception e) {
                Timber.w(e, "invalid");
            }
            Timber.d("lastNr: " + lastNr);
            return lastNr > 0 && lastNr < 255;
        }
    };

    /**
     * Wraps the lease with Parceler into the arguments, so the lease is rebuilt from the Bundle
     * when the fragment is recreated.
     */
    public static ConfigureStaticLeaseFragment newInstance(PojoDhcpStaticLease lease) {
        ConfigureStaticLeaseFragment fragment = new ConfigureStaticLeaseFragment();
        Bundle args = new Bundle();
        Parcelable parcel = Parcels.wrap(lease);
        args.putParcelable(EXTRA_LEASE, parcel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgs();
    }

    /**
     * If there are no arguments or no parcel, the defaults remain: mLease null and mNewLease true.
     */
    private void parseArgs() {
        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcel = args.getParcelable(EXTRA_LEASE);
            if (parcel != null) {
                mLease = Parcels.unwrap(parcel);
                if (mLease != null) {
                    mNewLease = TextUtils.isEmpty(mLease.getIp());
                }
            }
        }
    }

    /**
     * Uses the lease name as the title, or an empty string when there is no lease or no name.
     */
    @Override
    public String getToolbarTitle() {
        String name = mLease != null ? mLease.getName() : null;
        return name != null ? name : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_configure_static_lease, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setupUi();

        return view;
    }

    /**
     * For an existing lease the MAC field is disabled and remove is shown. The status keeps its
     * waiting text until fillData hides it.
     */
    private void setupUi() {
        mMac.addValidator(Validator.MAC_ADDRESS_VALIDATOR);

        mRemove.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ubnt_red)));
        mRemove.setRippleColor(getResources().getColor(R.color.ubnt_new2_blue));
        mRemove.setOnClickListener(this);
        if (mNewLease) {
            mRemove.setVisibility(View.GONE);
        } else {
            mRemove.setVisibility(View.VISIBLE);
            mMac.setEnabled(false);
        }

        mStatus.set(R.drawable.ic_router_progress,
                R.string.all_generic_please_wait_android,
                R.string.retrieving_data_android);

        mSpan = new TextAppearanceSpan(getContext(), R.style.UBNT_Settings_TextAppearance_Light);
    }

    /**
     * Collects free octets, derives the prefix and picks the initial IP. Example: with taken {2,
     * 3, 5}, the free list starts at 4, so a new lease starts at prefix + "4".
     */
    private void setupIpAddressInput() {
        for (int i = 2; i < 255; i++) {
            if (!mRouterDataDhcpAndLeases.leases().contains(i)) {
                mFreeLeases.add(i);
            }
        }
        mIpStaticPart = mRouterDataDhcpAndLeases.ipRangeStart() + ".";
        if (mNewLease) {
            mInitialIp = mIpStaticPart + String.valueOf(mFreeLeases.get(0));
        } else {
            mInitialIp = mLease.getIp();
        }

        Spannable spannable = Spannable.Factory.getInstance().newSpannable(mInitialIp);
        spannable.setSpan(mSpan, 0, mIpStaticPart.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // The watcher must be attached before setText so the initial text is validated and stored
        // as mLastValid; otherwise the first rejected edit would have nothing to restore.
        mIpAddressInput.addTextChangedListener(mIpInputTextWatcher);

        mIpAddressInput.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Returns null when detached; otherwise it casts the activity to RouterActivityInterface
     * without checking.
     */
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return ((RouterActivityInterface) activity).getRouter();
    }

    /**
     * Requests the DHCP settings and taken leases for mLease on the io scheduler and delivers them
     * on the main thread, unsubscribing with the lifecycle. An error leaves the screen through
     * handleError.
     */
    private void loadData() {
        final Router router = getRouter();
        if (router == null) {
            return;
        }

        mStatus.showProgress();
        router.observeGetDhcpAndLeases(mLease)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Router.RouterDataDhcpAndLeases>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError " + e);
                        handleError();
                    }

                    @Override
                    public void onNext(Router.RouterDataDhcpAndLeases leases) {
                        Timber.d("onNext " + router);
                        mRouterDataDhcpAndLeases = leases;
                        fillData();
                    }
                });
    }

    /**
     * A new lease takes its name from getName, an existing one from getDescription.
     */
    private void fillData() {
        mFormContainer.setVisibility(View.VISIBLE);
        mStatus.hideProgress();

        if (mLease != null) {
            String name = mNewLease ? mLease.getName() : mLease.getDescription();
            mName.setText(name);
            mMac.setText(mLease.getMac());
        }
        setupIpAddressInput();
    }

    @Override
    public void save() {
        Timber.d("save");
        if (validate()) {
            final Router router = getRouter();
            if (router == null) {
                return;
            }
            // Builds a dialog only when none is showing, so repeated taps don't stack dialogs; the
            // save runs only from the positive button.
            if (wifiRestartWarning == null || !wifiRestartWarning.isShowing()) {
                wifiRestartWarning = Dialog.ubntDialog(getContext())
                        .title(R.string.all_attention_android)
                        .content(R.string.wifi_reconnect_warning_text)
                        .positiveText(R.string.all_action_proceed)
                        .negativeText(R.string.all_action_cancel)
                        .onPositive((dialog, which) -> performActualSave(router))
                        .show();
            }
        }
    }

    /**
     * Zips two requests: add or set the lease, and rename the access-control device with this MAC.
     * The device request maps errors to false, so only the lease result decides the outcome. A
     * false lease result or a lease error shows a warning. The IP sent is the full field text,
     * prefix included.
     */
    private void performActualSave(Router router) {
        PojoDhcpStaticLease pojoDhcpStaticLease = new PojoDhcpStaticLease(mName.getText().toString(),
                mMac.getText().toString(), mIpAddressInput.getText().toString(), null);

        Observable<Boolean> updateDhcpObservable = mNewLease ? router.observeAddStaticLease(pojoDhcpStaticLease)
                : router.observeSetStaticLeases(pojoDhcpStaticLease);

        Observable<Boolean> accessControlDeviceObservable = router.observeModifyAccessControlDevice(
                new AccessControlDevice()
                        .name(mName.getText().toString())
                        .macAddress(mMac.getText().toString())
        ).onErrorReturn(e -> false).toObservable();

        showProgress();
        Observable.zip(
                updateDhcpObservable,
                accessControlDeviceObservable,
                (leaseSaved, deviceSaved) -> leaseSaved)
                .compose(ObservablesUtil.defaultSchedulers())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("addStaticLease onCompleted");
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "addStaticLease onError");
                        hideProgress();
                        showWarning(R.string.all_generic_error_message_android);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Timber.d("addStaticLease onNext " + aBoolean);
                        if (!Boolean.TRUE.equals(aBoolean)) {
                            showWarning(R.string.all_generic_error_message_android);
                        }
                    }
                });
    }

    /**
     * Checks every field and flags each failing one rather than stopping at the first. The name
     * must be non-empty. The MAC must be non-empty and pass its validator. The IP must pass
     * validateIpAddress, have a fourth octet from 2 to 254 (stricter than the watcher's lower
     * bound of 1), and, if changed from mInitialIp, not be taken. Example: initial ending .7,
     * taken {7, 9}: keeping .7 passes, .9 is occupied.
     */
    public boolean validate() {
        boolean valid = true;
        if (mName.getText().toString().isEmpty()) {
            mName.setError(getResources().getString(R.string.label_new2_name_is_empty_android));
            valid = false;
        }

        if (mMac.getText().toString().isEmpty()) {
            mMac.setError(getResources().getString(R.string.label_new2_mac_address_empty_android));
            valid = false;
        } else if (!mMac.validate()) {
            valid = false;
        }

        String address = mIpAddressInput.getText().toString();
        boolean ipValid = Validator.validateIpAddress(mIpAddressInput);
        if (ipValid) {
            int last = 0;
            try {
                // A missing or unparseable fourth part leaves last at 0, which the range check
                // below rejects.
                last = Integer.valueOf(address.split("\\.")[3]);
            } catch (Exception e) {
                Timber.w(e, "Invalid IP");
            }

            if (last < 2 || last > 254) {
                mIpAddressInput.setError(getString(R.string.static_lease_error_ip_occupied));
                ipValid = false;
            }

            // Reads the loaded lease set, so this check needs loadData to have delivered.
            if (ipValid && !address.equals(mInitialIp) && mRouterDataDhcpAndLeases.leases().contains(last)) {
                mIpAddressInput.setError(getString(R.string.static_lease_error_ip_occupied));
                ipValid = false;
            }
        }
        return valid & ipValid;
    }

    /**
     * Builds the same lease object that performActualSave sends, from the current field text, with
     * a null description.
     */
    public PojoDhcpStaticLease getData() {
        return new PojoDhcpStaticLease(mName.getText().toString(),
                mMac.getText().toString(), mIpAddressInput.getText().toString(), null);
    }

    @Override
    public void onClick(View v) {
        if (v == mRemove) {
            remove();
        }
    }

    /**
     * A new lease does not yet exist on the router, so removing it only leaves the screen.
     */
    public void remove() {
        Timber.d("remove");
        if (mNewLease) {
            goBack();
        } else {
            // Progress hides in onNext or onError. If the call emits nothing, progress stays
            // shown.
            showProgress();
            final Router router = getRouter();
            if (router == null) {
                return;
            }
            router.observeDeleteStaticLeases(mLease)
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
                            Timber.d("onError " + e);
                            hideProgress();
                            showWarning(R.string.all_generic_error_message_android);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            Timber.d("onNext " + aBoolean);
                            hideProgress();
                        }
                    });
        }
    }

    /**
     * Data loading is driven only by this event, so the form stays hidden until a session
     * connects; each event loads again.
     */
    @Subscribe
    public void onSessionConnected(SessionConnected sessionConnected) {
        loadData();
    }

    @Subscribe
    public void onSessionDisconnected(SessionDisconnected sessionDisconnected) {
        Timber.d("sessionDisconnected");
    }


    /**
     * Load failure path: shows a warning toast, stops the progress and leaves the screen.
     */
    private void handleError() {
        Toast.showToast(getActivity(), R.string.all_generic_error_message_android, UbntToast.TYPE_WARNING);
        mStatus.hideProgress();
        goBack();
    }
}
