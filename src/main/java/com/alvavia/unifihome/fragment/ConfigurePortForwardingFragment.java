/*
 * Edits one router port forwarding rule: the form starts from an optional rule passed in the
 * arguments, is checked locally, and the result is sent to the router off the main thread. When a
 * session connects, loadData reads the router's protocol version and fills the fields from the
 * passed rule. validate parses both port fields into mSrcRange and mDstRange as first port and
 * length, and getData builds the rule from those arrays, so validate must run first. Saving with
 * no passed rule adds a new entry; otherwise the old entry is deleted and then re-added, and the
 * remove button deletes the passed rule and goes back.
 */
package com.alvavia.unifihome.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.pojo.PojoPortForwarding;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.Validator;
import com.alvavia.unifihome.view.UbntSpinner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcels;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ConfigurePortForwardingFragment extends SavableConfigureFragment implements View.OnClickListener {
    /**
     * Argument key under which newInstance stores the rule, wrapped by Parceler, for parseArgs to
     * read back.
     */
    private static final String EXTRA_PORT_FORWARDING = "EXTRA_PORT_FORWARDING";

    /**
     * Accepts either one number or two numbers joined by a dash, with optional whitespace; group 1
     * holds a single port, groups 2 and 3 the ends of a range, so " 80 - 90 " sets groups 2 and 3
     * to "80" and "90".
     */
    private static final String PORT_RANGE_REGEXP = "^\\s*(\\d+)\\s*$|^\\s*(\\d+)\\s*\\-\\s*(\\d+)\\s*$";
    private static final Pattern PORT_RANGE_PATTERN = Pattern.compile(PORT_RANGE_REGEXP);

    public static ConfigurePortForwardingFragment newInstance(PojoPortForwarding portForwarding) {
        final Bundle args = new Bundle();
        final ConfigurePortForwardingFragment fragment = new ConfigurePortForwardingFragment();
        args.putParcelable(EXTRA_PORT_FORWARDING, Parcels.wrap(portForwarding));
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.fragment_configure_port_forwarding_name)
    MaterialEditText mName;
    @BindView(R.id.fragment_configure_port_forwarding_source)
    MaterialEditText mSource;
    @BindView(R.id.fragment_configure_port_forwarding_destination)
    MaterialEditText mDestination;
    @BindView(R.id.fragment_configure_port_forwarding_ip)
    MaterialEditText mIp;
    @BindView(R.id.fragment_configure_port_forwarding_type)
    UbntSpinner mType;
    @BindView(R.id.fragment_configure_static_lease_remove_button)
    FloatingActionButton mRemove;

    /**
     * The rule being edited, or null when creating one; it decides between add and modify in save,
     * and whether the remove button shows.
     */
    private PojoPortForwarding mPortForwarding;
    /**
     * Filled by validatePortRange as [first port, number of ports], so "80-90" gives {80, 11}.
     */
    private int[] mSrcRange = new int[2];
    private int[] mDstRange = new int[2];
    /**
     * Stays 0 until loadData finds a router, and any value below 18 makes validate refuse ranges
     * longer than one port.
     */
    private int mApiProtocol;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the parsed rule and the last parsed ranges, across
        // configuration changes.
        setRetainInstance(true);
        parseArgs();
    }

    private void parseArgs() {
        final Bundle args = getArguments();
        if (args != null) {
            final Parcelable parcelable = args.getParcelable(EXTRA_PORT_FORWARDING);
            if (parcelable != null) {
                mPortForwarding = Parcels.unwrap(parcelable);
                Timber.d("parseArgs " + mPortForwarding);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_configure_port_forwarding, container, false);
        // The returned unbinder clears the bound view fields when it is unbound.
        mUnbinder = ButterKnife.bind(this, view);
        setupUi();
        return view;
    }

    private RouterActivityInterface getRouterActivity() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (activity instanceof RouterActivityInterface) {
            return (RouterActivityInterface) activity;
        }
        return null;
    }

    private void setupUi() {
        setupAdapter();
        // One validator serves both port fields and only checks the pattern; numeric limits and
        // range order are checked later in validatePortRange.
        RegexpValidator validator = new RegexpValidator(getString(R.string.validation_rule_port_invalid_android), PORT_RANGE_REGEXP);
        mSource.addValidator(validator);
        mDestination.addValidator(validator);
        mRemove.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.ubnt_red)));
        mRemove.setRippleColor(getResources().getColor(R.color.ubnt_new2_blue));
        mRemove.setOnClickListener(this);
        if (mPortForwarding == null) {
            mRemove.setVisibility(View.GONE);
        } else {
            mRemove.setVisibility(View.VISIBLE);
        }
    }

    private void setupAdapter() {
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.view_spinner_item,
                getResources().getStringArray(R.array.port_forwarding_type_spinner_android));
        mType.setAdapter(arrayAdapter);
    }

    private Router getRouter() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }

        // Casts without the instanceof check done in getRouterActivity, so the host activity must
        // implement RouterActivityInterface.
        return ((RouterActivityInterface) activity).getRouter();
    }

    /**
     * Runs only from onSessionConnected, so the form stays empty until a session event arrives;
     * fillData still runs when no router is available.
     */
    private void loadData() {
        final Router router = getRouter();
        if (router != null) {
            mApiProtocol = router.protocolVersion();
        }
        fillData();
    }

    private void fillData() {
        if (mPortForwarding != null) {
            mName.setText(mPortForwarding.name());
            mIp.setText(mPortForwarding.ip());
            // Stored first port and length are shown as text, so port 8000 with length 3 becomes
            // "8000-8002".
            mSource.setText(formatPortRange(mPortForwarding.wanPort(), mPortForwarding.wanPortRangeLength()));
            mDestination.setText(formatPortRange(mPortForwarding.lanPort(), mPortForwarding.lanPortRangeLength()));
            // Spinner positions are 0 for TCP only, 1 for UDP only and 2 for both, matching
            // getData; a rule with neither flag leaves the spinner as it is.
            if (mPortForwarding.tcp()) {
                if (mPortForwarding.udp()) {
                    mType.setPosition(2);
                } else {
                    mType.setPosition(0);
                }
            } else {
                if (mPortForwarding.udp()) {
                    mType.setPosition(1);
                }
            }
        }
    }

    @Override
    public void save() {
        Timber.d("save");
        // validate fills mSrcRange and mDstRange, which getData reads, so it has to come first.
        if (validate()) {
            if (mPortForwarding == null) {
                add(getData());
            } else {
                final PojoPortForwarding data = getData();
                // The old id is what modify uses to delete the existing entry; add then resets the
                // id to 0 before sending.
                data.id(mPortForwarding.id());
                modify(data);
            }
        }
    }

    private void add(PojoPortForwarding data) {
        if (data == null) {
            return;
        }
        // New entries are always sent with id 0.
        data.id(0);
        final Router router = getRouter();
        if (router != null) {
            showProgress();
            // Runs the request on the IO scheduler, delivers results on the main thread and ties
            // the subscription to the fragment lifecycle; the progress indicator is hidden on
            // completion or error, and the emitted value is only logged.
            router.observeAddPortForwarding(data)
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
                            Timber.d("onError " + e);
                            hideProgress();
                        }

                        @Override
                        public void onNext(Boolean success) {
                            Timber.d("onNext " + success);
                        }
                    });
        }
    }

    // Modifying is done by deleting the entry and adding it again
    private void modify(final PojoPortForwarding data) {
        final Router router = getRouter();
        if (router != null) {
            showProgress();
            // The delete runs first and add starts from its onNext, so the entry is only re-added
            // after the delete emits; progress is not hidden on completion here, so it stays
            // visible until add finishes.
            router.observeDeletePortForwardings(data)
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
                        }

                        @Override
                        public void onNext(Boolean success) {
                            Timber.d("onNext " + success);
                            ConfigurePortForwardingFragment.this.add(data);
                        }
                    });
        }
    }

    public boolean validate() {
        // Because of the short-circuit, the destination field is not validated, and shows no
        // error, while the source field fails.
        boolean success = mSource.validate() && mDestination.validate();
        if (mName.getText().toString().isEmpty()) {
            mName.setError(getResources().getString(R.string.label_new2_name_is_empty_android));
            success = false;
        }
        if (mType.getPosition() < 0) {
            mType.setError(getString(R.string.validation_rule_np_protocol_android));
            success = false;
        }
        // Using &= still runs the IP check when earlier checks failed, so its error appears
        // together with the others.
        success &= Validator.validateIpAddress(mIp);
        if (success) {
            // Ranges are parsed only after the simpler checks pass, and the destination is parsed
            // only if the source parses.
            success = validatePortRange(mSource, mSrcRange) && validatePortRange(mDestination, mDstRange);
            if (success) {
                // Port ranges need protocol version 18 or newer
                if (mApiProtocol < 18 && (mSrcRange[1] > 1 || mDstRange[1] > 1)) {
                    showPortRangeAlert();
                    success = false;
                } else if (mDstRange[1] != mSrcRange[1]) {
                    mDestination.setError(getString(R.string.validation_rule_port_ranges_should_match_android));
                    success = false;
                }
            }
        }

        return success;
    }

    public PojoPortForwarding getData() {
        // Port values come from the arrays filled by the last validate call rather than from the
        // text fields, and the rule is always enabled.
        final PojoPortForwarding data = new PojoPortForwarding()
                .name(mName.getText().toString())
                .enabled(true)
                .ip(mIp.getText().toString())
                .wanPort(mSrcRange[0])
                .lanPort(mDstRange[0])
                .wanPortRangeLength(mSrcRange[1])
                .lanPortRangeLength(mDstRange[1]);

        // A position outside 0 to 2 leaves both protocol flags unset; validate rejects negative
        // positions before this point.
        switch (mType.getPosition()) {
            case 0: {
                data.tcp(true);
                break;
            }
            case 1: {
                data.udp(true);
                break;
            }
            case 2: {
                data.tcp(true);
                data.udp(true);
                break;
            }
        }

        return data;
    }


    @Override
    public void onClick(View v) {
        if (v == mRemove) {
            remove();
        }
    }

    public void remove() {
        Timber.d("remove");

        // With no existing rule there is nothing to delete, so the screen just closes.
        if (mPortForwarding == null) {
            goBack();
        } else {
            final Router router = getRouter();
            if (router != null) {
                // goBack runs only from onNext, so on error the failure is logged and the screen
                // stays open; no progress indicator is shown here.
                router.observeDeletePortForwardings(mPortForwarding)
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
                            }

                            @Override
                            public void onNext(Boolean success) {
                                Timber.d("onNext " + success);
                                goBack();
                            }
                        });
            }
        }
    }

    @Subscribe
    public void onSessionConnected(final SessionConnected event) {
        // Otto event bus callback; a connected session triggers loading the protocol version and
        // filling the form.
        loadData();
    }

    private boolean validatePortRange(MaterialEditText src, int[] range) {
        // matches() requires the whole text to fit one alternative, so trailing characters such as
        // "80x" fail.
        Matcher m = PORT_RANGE_PATTERN.matcher(src.getText());
        if (!m.matches()) {
            src.setError(getString(R.string.validation_rule_port_ranges_invalid_android));
            return false;
        }

        int portFrom, portTo;

        // A non-empty group 1 means the single-port alternative matched; that port becomes both
        // ends, giving a length of 1.
        if (!TextUtils.isEmpty(m.group(1))) {
            try {
                // portValue may throw NumberFormatException for a digit string too large for an
                // int; it extends IllegalArgumentException, so it is caught here along with the
                // port check.
                portTo = portFrom = portValue(m.group(1));
            } catch (IllegalArgumentException e) {
                src.setError(getString(R.string.validation_rule_port_invalid_android));
                return false;
            }
        } else {
            try {
                portFrom = portValue(m.group(2));
                portTo = portValue(m.group(3));
            } catch (IllegalArgumentException e) {
                src.setError(getString(R.string.validation_rule_port_ranges_invalid_android));
                return false;
            }
        }

        // Counts ports inclusively: "90-90" gives 1, while "100-90" gives -9 and is rejected.
        final int length = portTo - portFrom + 1;
        if (length < 1) {
            src.setError(getString(R.string.validation_rule_port_ranges_invalid_android));
            return false;
        }

        range[0] = portFrom;
        range[1] = length;
        return true;
    }

    private void showPortRangeAlert() {
        Dialog.ubntDialog(getContext())
                .title(R.string.settings_port_forwarding_alert_title_android)
                .content(R.string.settings_port_forwarding_alert_message_android)
                .positiveText(R.string.all_alert_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private int portValue(final String s) {
        final int port;

        // Digit strings too long for an int throw NumberFormatException, which validatePortRange
        // catches as IllegalArgumentException.
        port = Integer.valueOf(s);

        if (!Validator.validatePort(port)) {
            throw new IllegalArgumentException("Illegal port value " + port + ". Expected value in range [1 - 65535]");
        }
        return port;
    }

    private static String formatPortRange(int port, int length) {
        // A length of 0 or 1 shows a single port, so (22, 1) gives "22" and (5000, 2) gives
        // "5000-5001".
        if (length < 2) {
            return String.valueOf(port);
        } else {
            return String.valueOf(port) + "-" + String.valueOf(port + length - 1);
        }
    }

}
