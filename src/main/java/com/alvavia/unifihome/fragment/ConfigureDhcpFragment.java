/*
 * Shows and edits a router's DHCP settings: the start and end of the address pool, and the lease
 * time. When a session connects, onSessionConnected calls loadData. That fetches the DHCP data off
 * the main thread, stores it in mRouterDataDhcp and fills the fields. Both range fields share the
 * network prefix held in mDhcpAddressStart, and two text watchers keep the end field on that
 * prefix. save validates the fields, shows a warning dialog, and on confirmation sends the values
 * built by getData back to the router.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.util.DhcpLease;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.Validator;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.ListItem;
import com.alvavia.unifihome.view.UbntSpinner;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ConfigureDhcpFragment extends SavableConfigureFragment implements View.OnClickListener {

    /**
     * Keyed by the first octet, and each Pair holds the inclusive lowest and highest second octet.
     * A first octet with no entry fails validation, so 10 allows any second octet, 172 allows 16
     * to 31 and 192 allows only 168.
     */
    private static final SparseArray<Pair<Integer, Integer>> DHCP_RANGES;

    static {
        // Private address ranges: first octet -> allowed range of the second octet
        DHCP_RANGES = new SparseArray<>();
        DHCP_RANGES.append(0x0a, Pair.create(0, 255));
        DHCP_RANGES.append(0xac, Pair.create(16, 31));
        DHCP_RANGES.append(0xc0, Pair.create(0xa8, 0xa8));
    }

    /**
     * Passes args through setArguments so the framework can recreate the fragment with the same
     * arguments.
     */
    public static ConfigureDhcpFragment newInstance(Bundle args) {
        ConfigureDhcpFragment fragment = new ConfigureDhcpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.fragment_configure_content)
    ViewGroup mContent;
    @BindView(R.id.fragment_configure_dhcp_lease)
    UbntSpinner mLease;
    @BindView(R.id.fragment_configure_dhcp_static_leases)
    ListItem mStaticLeases;
    @BindView(R.id.dhcp_range_start)
    MaterialEditText mDhcpRangeStart;
    @BindView(R.id.dhcp_range_end)
    MaterialEditText mDhcpRangeEnd;
    /**
     * Network prefix before the last octet, for example "192.168.1" with no trailing dot. Both
     * range fields show it, and getData sends it as ipRangeStart.
     */
    private String mDhcpAddressStart;
    /**
     * Last data loaded from the router, null until onNext runs; the start watcher does nothing
     * while it is null.
     */
    private Router.RouterDataDhcp mRouterDataDhcp;
    /**
     * Lighter text style laid over the fixed prefix in the end field.
     */
    private TextAppearanceSpan mSpan;
    /**
     * Kept so that a repeated save while the dialog is still up doesn't open a second one.
     */
    private MaterialDialog wifiRestartWarning;

    public ConfigureDhcpFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_configure_dhcp, container, false);
        // Binding must come before setupUi, which touches the bound views; the unbinder is kept in
        // the inherited mUnbinder.
        mUnbinder = ButterKnife.bind(this, root);
        setupUi();
        return root;
    }

    @Nullable
    private RouterActivityInterface getRouterActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (activity instanceof RouterActivityInterface) {
            return (RouterActivityInterface) activity;
        }
        return null;
    }

    private void setupUi() {
        setupLeaseAdapter();

        mSpan = new TextAppearanceSpan(getContext(), R.style.UBNT_Settings_TextAppearance_Light);

        mStaticLeases.setOnClickListener(this);

        mDhcpRangeStart.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int countValue) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped until data arrives, because addressEnd() needs mRouterDataDhcp; typing
                // before the load changes nothing.
                if (mRouterDataDhcp == null) {
                    return;
                }

                String value = s.toString();
                if (validateDhcpRangeIp(value)) {
                    // update range end
                    mDhcpAddressStart = value.substring(0, value.lastIndexOf("."));
                    mDhcpRangeEnd.setText(mDhcpAddressStart + "." + mRouterDataDhcp.addressEnd());
                }
            }
        });

        // Checking through the view overload on focus loss is what puts the error text on the
        // field; the watcher above checks silently.
        mDhcpRangeStart.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                validateDhcpRangeIp(mDhcpRangeStart);
            }
        });

        // Locks the end field to the current prefix. Edits that keep the prefix are recorded,
        // others are rolled back to the last recorded text, and the prefix is then styled with
        // mSpan.
        mDhcpRangeEnd.addTextChangedListener(new TextWatcher() {

            private String mLastValidValue;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int countValue) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();

                String staticValue = mDhcpAddressStart + ".";

                try {
                    // Keep the fixed network prefix; revert edits that touch it
                    if (value.startsWith(staticValue)) {
                        mLastValidValue = value;
                    } else {
                        // Replacing the Editable fires this watcher again with the restored text,
                        // which then passes the prefix check.
                        s.replace(0, s.length(), mLastValidValue);
                    }

                    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at position 0 takes the style,
                    // while text typed right after the prefix does not.
                    s.setSpan(mSpan, 0, staticValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // A failure is logged together with the current, last recorded and prefix
                    // strings, then swallowed so the watcher doesn't throw.
                    Logger.logCrashlytics("value: '" + value + "', lastValidValue: '" + mLastValidValue + "', static: '" + staticValue + "'");
                    Logger.logException(e);
                }
            }
        });
    }

    private void setupLeaseAdapter() {
        // Positions in this string array are the lease positions that fillData sets and that
        // getData turns into a DhcpLease.
        mLease.setAdapter(getContext(), getResources().getStringArray(R.array.lease_validity_interval_android));
    }

    @Nullable
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        // Casts without the instanceof check that getRouterActivity uses, so the host activity is
        // expected to implement RouterActivityInterface.
        return ((RouterActivityInterface) activity).getRouter();
    }

    private void loadData() {
        final Router router = getRouter();
        // Without a host activity there is no router, so nothing is loaded.
        if (router == null) {
            return;
        }
        // The request runs on the io scheduler and results come back on the main thread, where
        // touching views is allowed.
        router.observeGetDhcp()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new Subscriber<Router.RouterDataDhcp>() {
                @Override
                public void onCompleted() {
                    Timber.d("onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    // A failed load only logs; the fields stay as they were and no warning is
                    // shown.
                    Timber.d("onError");
                }

                @Override
                public void onNext(Router.RouterDataDhcp data) {
                    Timber.d("onNext " + router);
                    // Stored before fillData so that the start watcher, fired by fillData's
                    // setText, isn't skipped.
                    mRouterDataDhcp = data;
                    fillData();
                }
            });
    }

    private void fillData() {
        if (mRouterDataDhcp == null) {
            return;
        }
        // The content is revealed here, after data has arrived.
        mContent.setVisibility(View.VISIBLE);

        mLease.setPosition(mRouterDataDhcp.dhcpLease().position);

        // Set before the setText calls so the end watcher checks against the new prefix. Setting
        // the start text also fires the start watcher, which may rewrite the end; the next line
        // then sets the end again.
        mDhcpAddressStart = mRouterDataDhcp.ipRangeStart();

        mDhcpRangeStart.setText(mDhcpAddressStart + "." + mRouterDataDhcp.addressStart());
        // A spannable buffer is requested so the end watcher can lay mSpan over the prefix.
        mDhcpRangeEnd.setText(mDhcpAddressStart + "." + mRouterDataDhcp.addressEnd(), TextView.BufferType.SPANNABLE);
    }

    /**
     * Runs the general IP check first, then the private-range check, and sets the range error on
     * the field only when the second check fails.
     */
    private static boolean validateDhcpRangeIp(MaterialEditText view) {
        if (!Validator.validateIpAddress(view)) {
            return false;
        }
        if (!validateDhcpRangeIp(view.getText().toString())) {
            view.setError(view.getResources().getText(R.string.error_invalid_dhcp_range));
            return false;
        }
        return true;
    }

    private static boolean validateDhcpRangeIp(String ipAddr) {
        if (TextUtils.isEmpty(ipAddr)) {
            return false;
        }
        if (!Validator.validateIpAddressString(ipAddr)) {
            return false;
        }
        // The dot is escaped because split takes a regex; the length check guards the indexes read
        // below.
        final String[] split = ipAddr.split("\\.");
        if (split.length != 4) {
            return false;
        }
        try {
            final int first = Integer.valueOf(split[0]);
            final Pair<Integer, Integer> range = DHCP_RANGES.get(first);
            if (range == null) {
                return false;
            }
            final int second = Integer.valueOf(split[1]);
            if (second < range.first || second > range.second) {
                return false;
            }
            // This reads split[3], the last octet. It must be 2 to 254 (0xfe). The third octet is
            // never checked.
            final int lastOctet = Integer.valueOf(split[3]);
            if (lastOctet >= 2 && lastOctet <= 0xfe) {
                return true;
            }
            return false;
        } catch (NumberFormatException ignore) {
        }
        return false;
    }

    @Override
    public void save() {
        Timber.d("save");
        // Nothing is sent and no dialog opens unless validation passes.
        if (validate()) {
            final Router router = getRouter();
            if (router != null) {
                // Show warning about wifi reconnect.
                if (this.wifiRestartWarning == null || !this.wifiRestartWarning.isShowing()) {
                    this.wifiRestartWarning = Dialog.ubntDialog(getContext())
                        .title(R.string.all_attention_android)
                        .content(R.string.wifi_reconnect_warning_text)
                        .positiveText(R.string.all_action_proceed)
                        .negativeText(R.string.all_action_cancel)
                        .onPositive((dialog, which) -> performActualSave(router))
                        .show();
                }
            }
        }
    }

    /**
     * Progress is shown before the request and hidden on completion or error. A false or null
     * result shows the generic warning even though no error was raised.
     */
    private void performActualSave(final Router router) {
        showProgress();
        router.observeSaveDhcp(getData())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                    Timber.d("onCompleted");
                    hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    Timber.w(e, "onError");
                    hideProgress();
                    showWarning(R.string.all_generic_error_message_android);
                }

                @Override
                public void onNext(Boolean yes) {
                    Timber.d("onNext " + yes);
                    if (!Boolean.TRUE.equals(yes)) {
                        showWarning(R.string.all_generic_error_message_android);
                    }
                }
            });
    }

    /**
     * The range part and the lease part both run, so each failing part gets its error, but the
     * short-circuit && skips the end field when the start fails. For example, start octet 100 and
     * end octet 50 give the "less" error, and equal octets give the "same" error. A lease position
     * of -1 means nothing is selected.
     */
    public boolean validate() {
        boolean result = true;

        if (validateDhcpRangeIp(mDhcpRangeStart) && validateDhcpRangeIp(mDhcpRangeEnd)) {
            // Only the last octets are compared, because the watcher keeps both fields on the same
            // prefix.
            final int rangeStart = getIpLastOctet(mDhcpRangeStart.getText().toString());
            final int rangeEnd = getIpLastOctet(mDhcpRangeEnd.getText().toString());

            if (rangeEnd < rangeStart) {
                mDhcpRangeEnd.setError(getResources().getString(R.string.label_new2_dhcp_range_end_is_less_android));
                result = false;
            }
            if (rangeEnd == rangeStart) {
                mDhcpRangeEnd.setError(getResources().getString(R.string.label_new2_dhcp_range_end_is_same_android));
                result = false;
            }
        } else {
            result = false;
        }

        if (mLease.getPosition() == -1) {
            mLease.setError(getResources().getString(R.string.label_new2_dhcp_lease_validity_empty_android));
            result = false;
        }

        return result;
    }

    /**
     * @param ipAddress validated ip address
     * @return last octet of a validated ip address
     */
    private static int getIpLastOctet(String ipAddress) {
        try {
            return Integer.valueOf(ipAddress.substring(ipAddress.lastIndexOf(".") + 1));
        } catch (Exception e) {
            Timber.w(e, "Uh oh! Did you validate IP address?");
            return 0;
        }
    }

    /**
     * Builds a new data object from the fields instead of editing mRouterDataDhcp; the prefix
     * comes from mDhcpAddressStart, not from either field's text.
     */
    public Router.RouterDataDhcp getData() {
        final Router.RouterDataDhcp data = new Router.RouterDataDhcp();

        data.ipRangeStart(mDhcpAddressStart);

        data.addressStart(getIpLastOctet(mDhcpRangeStart.getText().toString()));
        data.addressEnd(getIpLastOctet(mDhcpRangeEnd.getText().toString()));

        // Lease time
        data.dhcpLease(DhcpLease.forPosition(mLease.getPosition()));

        return data;
    }

    @Override
    public void onClick(View v) {
        // Only the static leases item is registered with this listener; it posts an event naming
        // the static leases page on the bus.
        if (v == mStaticLeases) {
            mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_STATIC_LEASES));
        }
    }

    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        loadData();
        justHideProgressNoClose();
    }
}
