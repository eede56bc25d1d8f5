/*
 * Collects a code of letters and digits, one character per box, and uses it to link the local
 * router with a remote one. onAttach hashes the local router's internal SSID into
 * mLocalRouterDeviceHash. Focus moves forward as the boxes fill, and filling the last box calls
 * onSubmit. onSubmit looks up the remote device for the code, and handleDeviceInfo rejects a code
 * that belongs to this client's own device. requestCloudAccess then asks for access with the code
 * and the local hash, and modifyLocalDevice writes the returned client id into the local access
 * control entry. A failure at any step shows a warning toast, and several failures also reset the
 * boxes.
 */
package com.alvavia.unifihome.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.alvavia.ssoandroidconsumer.entity.sso.response.MlDeviceInfo;
import com.alvavia.ssoandroidconsumer.entity.sso.response.MlRequestClientAccessResponse;
import com.alvavia.ssoandroidconsumer.rtc.SSORequester;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.databinding.FragmentRouterEnterPinBinding;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.util.ActivityUtil;
import com.alvavia.unifihome.util.AfterTextChangedTextWatcher;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.logger.Logger;
import com.alvavia.unifihome.view.RegexInputFilter;
import com.alvavia.unifihome.view.UbntToast;

import java.util.Locale;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Fragment for entering the R2R PIN code of a remote router.
 */

public class RouterEnterPINFragment extends Hilt_RouterEnterPINFragment {
    /**
     * Key under which the client info is stored as a JSON string in the fragment arguments.
     */
    private static final String ARG_CLIENT_INFO = "client_info_parameter";
    private static final String WHERE_TO_GET_CODE_URL = "https://support.example/hc/en-us/articles/360033208874";

    private FragmentRouterEnterPinBinding binding;
    /**
     * Taken from the hosting activity in onAttach; when it is null, onSubmit stops at once with a
     * connectivity warning.
     */
    private Router router;
    /**
     * SHA-256 of the local router's internal SSID, filled asynchronously in onAttach. It stays
     * unset until then, or if hashing fails, and handleDeviceInfo then reports the remote router
     * as not found.
     */
    private String mLocalRouterDeviceHash;
    /**
     * Read from the arguments in parseArguments; null when absent or unparsable, which makes
     * isPinFromThisRouter false and makes modifyLocalDevice stop with an error.
     */
    private PojoClientInfo mClientInfo;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RouterEnterPINFragment.
     */
    public static RouterEnterPINFragment newInstance(PojoClientInfo clientInfo) {
        RouterEnterPINFragment fragment = new RouterEnterPINFragment();
        Bundle args = new Bundle();
        try {
            // The client info travels as JSON in the arguments Bundle. If serialization throws,
            // the key is left out, and parseArguments then leaves mClientInfo null.
            String arg = new Gson().toJson(clientInfo);
            args.putString(ARG_CLIENT_INFO, arg);
        } catch (Exception e) {
            Timber.w(e, "error while getting argument in newInstance");
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding must exist before setupUi runs, because setupUi walks its code container.
        binding = FragmentRouterEnterPinBinding.inflate(inflater, container, false);
        setupUi();
        parseArguments();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus and the keyboard for the first box are requested 200 ms after the view is created,
        // by posting to the view, rather than synchronously.
        view.postDelayed(() -> enableCharacterAt(0), 200);
    }

    /**
     * Makes exactly the box at position focusable and focused and shows the keyboard for it, while
     * every other box becomes unfocusable, so typing goes into one box only. A position outside
     * the range leaves no box focusable.
     */
    private void enableCharacterAt(int position) {
        for (int i = 0; i < binding.llCodeContainer.getChildCount(); i++) {
            EditText et = (EditText) binding.llCodeContainer.getChildAt(i);

            if (i == position) {
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                showKeyboard(et);
            } else {
                et.setFocusable(false);
            }
        }
    }

    private void setupUi() {
        binding.whereGetCode.setOnClickListener(this::onGetCodeExplanation);

        for (int i = 0; i < binding.llCodeContainer.getChildCount(); i++) {
            EditText et = (EditText) binding.llCodeContainer.getChildAt(i);
            // Filters run in array order: input is upper-cased first, then checked against the
            // single letter-or-digit pattern, then capped at one character.
            et.setFilters(new InputFilter[]{
                new InputFilter.AllCaps(),
                new RegexInputFilter("[A-Z0-9]"),
                new InputFilter.LengthFilter(1)});

            // Copied per iteration so that each listener knows the index of its own box.
            final int codePos = i;
            et.addTextChangedListener(new AfterTextChangedTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) return;

                    // A non-empty box moves focus to the next box. With N boxes, filling box N-1
                    // (the last) calls onSubmit instead. Clearing a box triggers nothing here.
                    if (s.length() != 0) {
                        if (codePos + 1 < binding.llCodeContainer.getChildCount()) {
                            enableCharacterAt(codePos + 1);
                        } else {
                            onSubmit();
                        }
                    }
                }
            });

            et.setOnKeyListener((v, keyCode, event) -> {
                // Delete on key-down clears the previous box and focuses it; for example, delete
                // in box 3 empties box 2 and moves focus there.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    int previousPos = codePos - 1;

                    if (previousPos >= 0) {
                        ((EditText) binding.llCodeContainer.getChildAt(previousPos)).setText("");
                        enableCharacterAt(previousPos);
                    }

                    // A delete key-down is consumed even in the first box, where it does nothing,
                    // so the box's own default handling of that key never runs.
                    return true;
                }
                return false;
            });

            et.setOnClickListener(v -> {
                // If no box has focus, focus goes to the first empty box, or to box 0 when all
                // boxes are filled. Otherwise the keyboard is shown again for the focused box.
                EditText activeEt = (EditText) binding.llCodeContainer.getFocusedChild();
                if (null == activeEt) {
                    int pos = 0;
                    for (int p = 0; p < binding.llCodeContainer.getChildCount(); p++) {
                        EditText currentEt = (EditText) binding.llCodeContainer.getChildAt(p);

                        if (currentEt.getText().length() == 0) {
                            pos = p;
                            break;
                        }
                    }
                    enableCharacterAt(pos);
                } else {
                    showKeyboard(binding.llCodeContainer.getFocusedChild());
                }
            });
        }
    }

    private void parseArguments() {
        Bundle args = getArguments();
        // Missing arguments or a missing key leave mClientInfo unchanged.
        if (null == args || !args.containsKey(ARG_CLIENT_INFO)) return;

        String arg = args.getString(ARG_CLIENT_INFO);
        try {
            mClientInfo = new Gson().fromJson(arg, PojoClientInfo.class);
        } catch (Exception e) {
            Timber.w(e, "Error while parsing arguments");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a host implementing RouterActivityInterface supplies the router; any other host
        // leaves router unset and shows no toast.
        if (getActivity() instanceof RouterActivityInterface) {
            this.router = ((RouterActivityInterface) getActivity()).getRouter();
            if (router != null) {
                router.observeRouterSiteConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.bindToLifecycle())
                        .subscribe( config -> {
                            try {
                                // If reading or hashing the SSID fails, the error message is shown
                                // and the hash keeps its previous value.
                                mLocalRouterDeviceHash = StringUtils.SHA256(config.wifiConfig().getInternalSsid());
                            } catch (Exception e) {
                                Toast.showToast(getActivity(), e.getMessage(), UbntToast.TYPE_WARNING);
                            }
                            Timber.d("local device id: %s", mLocalRouterDeviceHash);
                        },
                        e -> Timber.w(e, "Failed to get local router device id")
                );
            } else {
                Toast.showToast(getActivity(), R.string.connectivity_lost_connection, UbntToast.TYPE_WARNING);
            }
        }
    }

    @Override
    public int getToolbarTitleRes() {
        return R.string.enter_teleport_code_screen_title;
    }

    /**
     * Handles submitting of the pin, calling SSO, etc...
     */
    public void onSubmit() {
        // Without a router there is nothing to link, so submission stops here.
        if (null == this.router) {
            Toast.showToast(getActivity(), R.string.connectivity_lost_connection, UbntToast.TYPE_WARNING);
            return;
        }

        // The boxes are read in order and the result is upper-cased, so an all-filled row gives
        // one character per box; an empty result only shows a prompt.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < binding.llCodeContainer.getChildCount(); i++) {
            sb.append(((EditText) binding.llCodeContainer.getChildAt(i)).getText());
        }

        String pin = sb.toString().toUpperCase(Locale.US);
        Timber.d("PIN read: '%s'", pin);

        if (!TextUtils.isEmpty(pin)) {
            UbntSsoManager.getInstance()
                    .observeGetMlDeviceInfo(pin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe( remoteDeviceInfo -> {
                        handleDeviceInfo(remoteDeviceInfo, pin);
                    }, e -> {
                        Timber.w(e, "Error getting device info");
                        // The error is classified by its message text. A network error keeps the
                        // entered code, while every other case clears the boxes.
                        if (SSORequester.isNetworkErrorStatus(e.getMessage())) {
                            Toast.showToast(getActivity(), R.string.r2r_pin_error_no_internet, UbntToast.TYPE_WARNING);
                        } else if (SSORequester.isUpgradeRequiredStatus(e.getMessage())) {
                            Toast.showToast(getActivity(), R.string.r2r_error_remote_upgrade_required, UbntToast.TYPE_WARNING);
                            clearPinField();
                        } else if (SSORequester.isRemoteOfflineStatus(e.getMessage())) {
                            Toast.showToast(getActivity(), R.string.r2r_error_remote_offline, UbntToast.TYPE_WARNING);
                            clearPinField();
                        } else {
                            Toast.showToast(getActivity(), R.string.r2r_error_remote_router_not_found, UbntToast.TYPE_WARNING);
                            clearPinField();
                        }
                    });
        } else {
            Toast.showToast(getActivity(), R.string.r2r_pin_enter_action, UbntToast.TYPE_WARNING);
        }
    }

    private void handleDeviceInfo(MlDeviceInfo remoteDeviceinfo, String pin) {
        // This needs both a successful lookup and an already computed local hash. If the hash has
        // not arrived yet, the same not-found warning appears as for a failed lookup, and the
        // boxes are not cleared.
        if (remoteDeviceinfo.success && !TextUtils.isEmpty(mLocalRouterDeviceHash)) {
            if (isPinFromThisRouter(remoteDeviceinfo)) {
                Toast.showToast(getActivity(), R.string.r2r_pin_same_router_error_message, UbntToast.TYPE_WARNING);
                clearPinField();
            } else {
                requestCloudAccess(pin);
            }
        } else {
            Toast.showToast(getActivity(), R.string.r2r_error_remote_router_not_found, UbntToast.TYPE_WARNING);
        }
    }

    private void clearPinField() {
        for (int i = 0; i < binding.llCodeContainer.getChildCount(); i++) {
            ((EditText) binding.llCodeContainer.getChildAt(i)).setText("");
        }
        enableCharacterAt(0);
    }

    private boolean isPinFromThisRouter(MlDeviceInfo remoteDeviceInfo) {
        // True only when this client's device MAC is known and equals the remote primary MAC,
        // ignoring case.
        return mClientInfo != null
                && mClientInfo.device() != null
                && !TextUtils.isEmpty(mClientInfo.device().macAddress())
                && mClientInfo.device().macAddress().equalsIgnoreCase(remoteDeviceInfo.primary_mac);
    }

    private void modifyLocalDevice(String remoteDeviceId) {
        if (mClientInfo == null) {
            Toast.showToast(getActivity(), R.string.r2r_error_case_error_accesscontrol, UbntToast.TYPE_WARNING);
            return;
        }
        // The entry marks the client's MAC with the remote client id as an access id of type
        // Invited.
        AccessControlDevice ac = new AccessControlDevice()
                .macAddress(mClientInfo.macAddress())
                .r2RAccessId(remoteDeviceId)
                .r2RAccessIdType("Invited");

        Single<Boolean> req;
        // An existing entry is modified. Otherwise a new entry is created, and only that new entry
        // gets a user-friendly name.
        if (mClientInfo.accessControlDevice() != null) {
            req = router.observeModifyAccessControlDevice(ac);
        } else {
            Timber.d("No Access control device record yet, will create one");
            ac.name(mClientInfo.getUserFriendlyName(getContext()));
            req = router.observeScheduledAccessControlDevice(ac);
        }

        req.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.bindFragment(lifecycle()).forSingle())
                .subscribe(success -> {
                            // A false result only shows a warning and leaves the fragment open.
                            if (success) {
                                Toast.showToast(getActivity(), R.string.r2r_success_final, UbntToast.TYPE_SUCCESS);

                                // closeFragment is called twice on purpose
                                closeFragment();
                                closeFragment();
                            } else {
                                Toast.showToast(getActivity(), R.string.r2r_error_case_error_accesscontrol, UbntToast.TYPE_WARNING);
                            }
                        },
                        e -> {
                            Timber.w(e, "Failure writing local device data");
                            Logger.logException(e);
                            // The failure is also logged, and its message is appended to the
                            // warning text.
                            Toast.showToast(getActivity(), String.format("%s : %s", getString(R.string.r2r_error_case_error_accesscontrol), e.getMessage()), UbntToast.TYPE_WARNING);
                        }
                );
    }

    /**
     * Requests cloud access for the local router with the entered PIN.
     *
     * @param pin
     */
    private void requestCloudAccess(String pin) {
        // The request pairs the entered code with the local router's hash. On success, the
        // returned client id becomes the access id written by modifyLocalDevice. A refusal is
        // turned into a message by its error type, and a stream error is only logged.
        UbntSsoManager.getInstance()
                .observeRequestMlDeviceAccess(pin, mLocalRouterDeviceHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    Timber.d("Access response: %s", response);
                    if (response.success) {
                        modifyLocalDevice(response.client_id);
                    } else {
                        Toast.showToast(getActivity(), translateAccessResponseErrorCode(response), UbntToast.TYPE_WARNING);
                    }
                }, e -> Timber.w(e, "Error requesting cloud access"));
    }

    private int translateAccessResponseErrorCode(MlRequestClientAccessResponse response) {
        // Each listed error type maps to its own message; any other type falls back to the
        // unknown-error text.
        switch (response.getErrorType()) {
            case MISSING_CODE:
                return R.string.r2r_error_missing_code;
            case EXPIRED:
                return R.string.r2r_error_expired;
            case WRONG_CODE:
                return R.string.r2r_error_wrong_code;
            case NO_NTP:
                return R.string.r2r_error_no_ntp;
            case BAD_HINT:
                return R.string.r2r_error_bad_hint;
            case CONSUMED:
                return R.string.r2r_error_consumed;
            case CLIENT_ID_FAILED:
                return R.string.r2r_error_client_id_failed;
            case TOO_MANY_CLIENTS:
                return R.string.r2r_error_too_many_clients;
            default:
                return R.string.r2r_error_unknown;
        }
    }

    public void onGetCodeExplanation(View view) {
        // A warning is shown when no browser could be opened for the help page.
        if (!ActivityUtil.openBrowser(requireActivity(), WHERE_TO_GET_CODE_URL)) {
            Toast.showToast(getActivity(), R.string.all_generic_error_message_android, UbntToast.TYPE_WARNING);
        }
    }
}
