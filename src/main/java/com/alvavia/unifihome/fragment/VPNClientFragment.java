/*
 * Shows one VPN client's details and lets the user rename it, switch its access mode or revoke it
 * through the router. newInstance stores the RtClient as JSON in the arguments, and onCreateView
 * binds the views, restores mClient in parseArgs and fills the screen in setupUi. A geo-IP lookup
 * runs on an OkHttp callback thread and posts its answer to mBus, whose subscriber onGeoLocation
 * writes the location label. Client lists arriving on the bus replace mClient by MAC and redraw.
 * Router calls run on the io scheduler, report on the main thread and are tied to the fragment's
 * lifecycle through bindToLifecycle.
 */
package com.alvavia.unifihome.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.otto.Subscribe;
import com.alvavia.ssoandroidconsumer.entity.sso.response.GroupCreationResponse;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.network.json.GeoIpAnswer;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.network.websocket.WebSocketUtil;
import com.alvavia.unifihome.util.logger.CustomEvent;
import com.alvavia.unifihome.util.CheckedLogger;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.Util;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * mRouter comes from the hosting activity and mClient from the arguments, and either may stay
 * null, so the actions check them before calling the router.
 */
public class VPNClientFragment extends UbntFragment {

    @BindView(R.id.vpn_client_title) TextView mTitle;
    @BindView(R.id.vpn_client_last_location) TextView mLastLocationTitle;
    @BindView(R.id.vpn_client_joined) TextView mJoinedTitle;
    @BindView(R.id.vpn_client_platform_icon) ImageView mClientPlatformIcon;
    @BindView(R.id.vpn_client_online_status) ImageView mOnlineStatusImage;
    @BindView(R.id.vpn_client_uptime) TextView mUptimeTitle;
    @BindView(R.id.vpn_client_updown_status) ImageView mUpDownIcon;
    @BindView(R.id.vpn_client_updown_value) TextView mTrafficSpeed;
    @BindView(R.id.vpn_client_access_switch) SwitchCompat mAccessSwitch;
    @BindView(R.id.vpn_client_ip_address) TextView mIPAddress;
    @BindView(R.id.vpn_client_public_ip_address) TextView mPublicIPAddress;
    @BindView(R.id.vpn_client_access_mode_block) ViewGroup mAccessModeBlock;

    /**
     * Dot shown next to the client, picked in setupUi by mClient.online(): green when online, red
     * when not.
     */
    @BindDrawable(R.drawable.shape_circle_green) Drawable mActiveStatusDrawable;
    @BindDrawable(R.drawable.shape_circle_small_red) Drawable mInactiveStatusDrawable;

    private static final String CLIENT = "client";
    /**
     * Used by formatTimeDate, which receives epoch seconds rather than milliseconds.
     */
    private static final String DATE_TIME_FORMAT_PATTERN = "dd MMM, yyyy HH:mm";

    protected Router mRouter;

    /**
     * Holds the IP from the last geo answer shown, so redraws do not repeat the lookup while the
     * client's public IP is unchanged.
     */
    private String mLastFlagIP;
    private RtClient mClient;

    /**
     * Shared OkHttp client, used here only for the asynchronous geo-IP request.
     */
    private OkHttpClient httpClient = WebSocketUtil.getClient();

    /**
     * If serialization throws, the stack trace is printed and the arguments carry no client, so
     * parseArgs later finds nothing and shows the failure toast.
     */
    public static VPNClientFragment newInstance(final RtClient client) {
        VPNClientFragment fragment = new VPNClientFragment();

        Bundle args = new Bundle();

        try {
            String clientJson = JsonHelper.getObjectMapper().writeValueAsString(client);

            args.putString(CLIENT, clientJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (activity instanceof RouterActivityInterface) {
            // mRouter is set only when the activity implements RouterActivityInterface; otherwise
            // the access-mode block stays hidden, rename shows a generic error and revoke does
            // nothing.
            mRouter = ((RouterActivityInterface) getActivity()).getRouter();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_vpn_client, container, false);

        // Binding must come first because setupUi writes into the bound views, and parseArgs must
        // run before setupUi, which does nothing while mClient is null.
        ButterKnife.bind(this, view);

        parseArgs();

        setupUi();

        return view;
    }

    /**
     * Called on view creation and again after every client-list update, so each step must be safe
     * to repeat on already-filled views.
     */
    private void setupUi() {

        if (mClient != null) {
            final String friendlyName = mClient.friendlyName();
            // With an empty friendly name the title falls back to the MAC, e.g. "VPN client
            // aa:bb:cc:dd:ee:ff".
            mTitle.setText(TextUtils.isEmpty(friendlyName) ? "VPN client " + mClient.mac() : mClient.friendlyName());

            mClientPlatformIcon.setImageResource(mClient.platform().getSmallIcon());

            displayLastLocation();

            mJoinedTitle.setText(formatTimeDate(mClient.joined(), R.string.all_unknown));

            mOnlineStatusImage.setImageDrawable(mClient.online() ? mActiveStatusDrawable : mInactiveStatusDrawable);

            mUpDownIcon.setVisibility(mClient.online() ? View.VISIBLE : View.GONE);
            mTrafficSpeed.setVisibility(mClient.online() ? View.VISIBLE : View.GONE);

            // Default uptime is seconds since lastSeen: with now at 1000 and lastSeen at 880 it is
            // 120. A positive uptime from the client replaces it, so uptime 3600 gives 3600.
            int uptimeSeconds = (mClient.lastSeen() != null)
                    ? (int) ((System.currentTimeMillis() / 1000) - mClient.lastSeen()) : 0;

            if ((mClient.uptime() != null) && (mClient.uptime() > 0)) {
                uptimeSeconds = mClient.uptime().intValue();
            }

            // Online clients show the duration and offline ones "last seen" with a date; without a
            // positive lastSeen the row is blanked.
            if ((mClient.lastSeen() != null) && (mClient.lastSeen() > 0)) {
                mUptimeTitle.setText(mClient.online() ?
                        StringUtils.getDurationString(uptimeSeconds, getResources()) :
                        String.format("%s %s", getString(R.string.vpn_client_info_last_seen),
                                formatTimeDate(mClient.lastSeen(), R.string.offline_android)));
            } else {
                mUptimeTitle.setText(R.string.empty_string);
            }

            final Long rxRate = mClient.rxRateBits();
            final Long txRate = mClient.txRateBits();

            // Both rates are needed; the label shows their sum, e.g. rx 3000 plus tx 2000 gives
            // 5000 bits per second for formatBps. If either is null the icon and text keep their
            // earlier content.
            if ((rxRate != null) && (txRate != null)) {
                mUpDownIcon.setImageResource(Util.getRxTxIcon(rxRate, txRate));
                String rateString = StringUtils.formatBps(getResources(), (rxRate + txRate));
                mTrafficSpeed.setText(rateString);

            }

            // The listener is removed before setChecked so the state set from the data does not
            // fire mAccessSwitchListener and send a modify request to the router.
            mAccessSwitch.setOnCheckedChangeListener(null);

            // The access-mode row appears only when a router is known and ProtocolVersion.supports
            // accepts its version against 82.
            if ((mRouter != null) && ProtocolVersion.supports(mRouter.protocolVersion(), 82)) {
                mAccessModeBlock.setVisibility(View.VISIBLE);

                // Checked means FULL; any other mode, null included, leaves the switch off.
                mAccessSwitch.setChecked(RtClient.AccessMode.FULL == mClient.accessMode());

                mAccessSwitch.setOnCheckedChangeListener(mAccessSwitchListener);
            } else {
                mAccessModeBlock.setVisibility(View.GONE);
            }
            mIPAddress.setText(TextUtils.isEmpty(mClient.ip()) ? getString(R.string.all_unknown) : mClient.ip());
            mPublicIPAddress.setText(TextUtils.isEmpty(mClient.publicIp()) ? getString(R.string.all_unknown) : mClient.publicIp());
        }
    }

    /**
     * Shows "unknown" without a public IP; otherwise it shows the IP as a placeholder and may
     * start a geo lookup whose result arrives later through onGeoLocation.
     */
    private void displayLastLocation() {
        if ((mClient == null) || TextUtils.isEmpty(mClient.publicIp())) {
            mLastLocationTitle.setText(R.string.all_unknown);
        } else {
            // The placeholder is written only into an empty label, so a location resolved by an
            // earlier lookup is not overwritten on redraw.
            if (TextUtils.isEmpty(mLastLocationTitle.getText())) {
                mLastLocationTitle.setText(mClient.publicIp());
            }
            // Look up the location only when the public IP differs from the last resolved one
            if (TextUtils.isEmpty(mLastFlagIP) || !mClient.publicIp().equals(mLastFlagIP)) {
                final String infoLookupURL = String.format("https://updates.example/update/check/?ip=%s&mode=json&d=geoip", mClient.publicIp());

                final Request request = new Request.Builder()
                        .url(infoLookupURL)
                        .get().build();

                // OkHttp calls back off the main thread, so the answer is not applied to views
                // here but posted to mBus for onGeoLocation.
                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(final Request request, final IOException e) {
                        Timber.w(e, "Failed to request IP country");
                    }

                    @Override
                    public void onResponse(final Response response) {
                        try {
                            final String jsonContent = response.body().string();

                            final GeoIpAnswer[] responses = JsonHelper.getObjectMapper().readValue(jsonContent, GeoIpAnswer[].class);
                            // Only the first element is used; any read or parse error, including
                            // an empty array, is caught and logged, and the label keeps the IP.
                            final GeoIpAnswer geoIpAnswer = responses[0];

                            mBus.post(geoIpAnswer);

                        } catch (Exception e) {
                            Timber.w(e, "Failure during country request");
                        }
                    }
                });

            }
        }
    }

    /**
     * A two-letter ISO code becomes a flag via StringUtils, any other code gives an empty flag.
     * With code "FR", no city and country "France" the label reads the flag, a space, then
     * "France". mLastFlagIP takes the answer's IP for the next redraw's comparison.
     */
    @Subscribe
    public void onGeoLocation(final GeoIpAnswer geoIpAnswer) {
        Timber.d("Geo answer :" + geoIpAnswer);

        final String FLAG = ((geoIpAnswer != null) && !TextUtils.isEmpty(geoIpAnswer.countryISOCode()) && (geoIpAnswer.countryISOCode().length() == 2)) ?
                StringUtils.lookupFlagFrom2LetterCountry(geoIpAnswer.countryISOCode()) : "";
        StringBuilder locationBuilder = new StringBuilder();
        locationBuilder.append(FLAG).append(" ");
        if (!TextUtils.isEmpty(geoIpAnswer.cityName())) {
            locationBuilder.append(geoIpAnswer.cityName()).append(", ");
        }
        locationBuilder.append(geoIpAnswer.countryName());

        mLastFlagIP = geoIpAnswer.ip();

        mLastLocationTitle.setText(locationBuilder.toString());
    }

    /**
     * Looks for the entry whose MAC matches, ignoring case, and replaces mClient with it. Without
     * a match the old client stays but is still redrawn. Without a MAC there is nothing to match,
     * so it returns at once.
     */
    @Subscribe
    public void onVPNClients(final ArrayList<RtClient> clients) {

        if ((mClient == null) || TextUtils.isEmpty(mClient.mac())) {
            return;
        }

        synchronized(mClient) {
            for (RtClient client : clients) {
                if (mClient.mac().equalsIgnoreCase(client.mac())) {
                    mClient = client;
                    break;
                }
            }
        }

        setupUi();
    }

    /**
     * value is epoch seconds, multiplied by 1000 for Date: 86400 becomes 86400000 ms, one day
     * after the epoch, formatted in the device's default zone and locale. Null, zero or negative
     * values return the fallback string.
     */
    private String formatTimeDate(@Nullable final Long value, @StringRes int fallbackString) {
        if ((value != null) && (value > 0)) {
            DateFormat df = new SimpleDateFormat(DATE_TIME_FORMAT_PATTERN);

            String timeDateStr = df.format(new Date(value * 1000));

            return timeDateStr;

        } else {
            return getString(fallbackString);
        }

    }

    /**
     * Restores mClient from the JSON argument. A parse failure is logged and mClient keeps its
     * earlier value; if it is still null while an activity is attached, a toast reports the
     * failure.
     */
    private void parseArgs() {
        Bundle args = getArguments();

        if (args != null) {
            String clientJson = args.getString(CLIENT);
            if (clientJson != null) {
                try {
                    mClient = JsonHelper.getObjectMapper().readValue(clientJson, RtClient.class);
                    Timber.d("parseArgs " + mClient);

                } catch (Exception e) {
                    CheckedLogger.logException(e);
                    Timber.w(e, "Failed to read VPN client argument");
                }
            }
        }

        if ((mClient == null) && (getActivity() != null)) {
            Toast.showToast(getActivity(), R.string.failed_to_get_vpn_client, 3);
        }
    }

    /**
     * Asks for confirmation first; performRevoke runs only on the positive button.
     */
    @OnClick(R.id.vpn_client_revoke_button)
    void onRevokeButtonClick() {
        Dialog.ubntDialog(getContext())
                .title(R.string.vpn_client_info_action_revoke)
                .content(R.string.vpn_client_remove_question)
                .positiveText(R.string.revoke)
                .negativeText(R.string.all_action_cancel)
                .onPositive((dialog1, which) -> {
                    performRevoke();
                })
                .show();
    }

    @OnClick(R.id.vpn_client_title)
    void onFriendlyNameClick() {
        Dialog.ubntDialog(getContext())
                .title(R.string.vpn_client_rename_device_title)
                .input(getString(R.string.empty_string), mClient.friendlyName(), true, (dialog, inputText) -> {
                    sendFriendlyName(inputText.toString());
                })
                .content(R.string.vpn_client_rename_device_description)
                .positiveText(R.string.save_schedule)
                .negativeText(R.string.all_action_cancel)
                .show();
    }

    private void sendFriendlyName(String newFriendlyName) {

        // After eraseFields, only the id and the new name are set on the object passed to
        // modifyRtClient.
        RtClient fnClient = new RtClient()
                .eraseFields()
                .id(mClient.id())
                .friendlyName(newFriendlyName);
        if (mRouter != null) {
            mRouter.modifyRtClient(fnClient)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(answer -> {
                                CheckedLogger.logCustom(getContext(), new CustomEvent("ML Client Updated"));
                                // The fragment closes after both success and failure; on failure a
                                // toast shows first when an activity is attached.
                                closeFragment();
                            },
                            error -> {
                                final Activity activity = getActivity();
                                if (activity != null) {
                                    Toast.showToast(activity, "Failed to save VPN client name", 3);
                                }
                                closeFragment();

                            });
        } else {
            showNativeToast(R.string.all_generic_error_message_android);
        }
    }

    private void performRevoke() {
        // The activity is read once, before the asynchronous chain starts, and the handlers use
        // this reference.
        final Activity activity = getActivity();
        if ((mRouter != null) && (mClient != null)) {
            // The local removal starts only after the cloud step emits, via flatMap. If that step
            // errors, removeRtClient is not called and the error handler runs.
            callCloudUnlinkIfNecessary()
                    .flatMap(response -> mRouter.removeRtClient(mClient.id()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(answer -> {
                        Timber.d("Remove client answer: " + answer);

                        if (activity != null) {
                            // Any value but TRUE, null included, is treated as a failed removal.
                            if (answer.success() == Boolean.TRUE) {
                                CheckedLogger.logCustom(getContext(), new CustomEvent("ML Client Removed"));
                                Toast.showToast(activity, R.string.vpn_client_removed_message, 2);
                            } else {
                                CheckedLogger.logCustom(getContext(), new CustomEvent("ML Client Remove failed"));
                                Toast.showToast(activity, R.string.vpn_client_remove_failed, 4);
                            }

                            // The fragment closes only when an activity was present; after an
                            // error it stays open.
                            closeFragment();
                        }
                    }, error -> {
                        CheckedLogger.logCustom(getContext(), new CustomEvent("ML Client Remove failed").putCustomAttribute("error", error.getMessage() != null ? error.getMessage() : ""));
                        Timber.w(error, "RtRemoveClient failed");
                        if (activity != null) {
                            Toast.showToast(activity, R.string.vpn_client_remove_failed, 4);
                        }
                    });
        }
    }

    // When signed in and the client belongs to an owner device, unlinks that device from the cloud group;
    // otherwise emits a successful response right away.
    private Observable<GroupCreationResponse> callCloudUnlinkIfNecessary() {
        // The flatMap in performRevoke ignores the emitted response, so removal goes ahead
        // whenever this observable emits, whatever its success flag.
        final GroupCreationResponse noCloudResponse = new GroupCreationResponse().success(true);
        final Observable<GroupCreationResponse> justNoCloudResponse = Observable.just(noCloudResponse);
        final UbntSsoManager mSsoManager = UbntSsoManager.getInstance();

        if(!mSsoManager.isAuthenticated()) {
            return justNoCloudResponse;
        }

        if (!TextUtils.isEmpty(mClient.ownerDeviceId()) && mClient.isOwner()) {
            // The second argument is the router device's MAC; mRouter is non-null here because
            // performRevoke checks it before subscribing.
            return mSsoManager.unlinkR2RDeviceFromGroupByLocalUUID(mClient.ownerDeviceId(), mRouter.device().macAddress());
        }
        return justNoCloudResponse;
    }

    /**
     * Sends the client id with the new mode: checked gives FULL, unchecked gives WAN. A reply with
     * success false shows a toast but the switch keeps its new position; an error shows the toast
     * and closes the fragment.
     */
    private CompoundButton.OnCheckedChangeListener mAccessSwitchListener = (buttonView, isChecked) -> {

        if ((mRouter != null) && (mClient != null)) {
            RtClient accessModeClient = new RtClient().eraseFields().id(mClient.id())
                    .accessMode(isChecked ? RtClient.AccessMode.FULL : RtClient.AccessMode.WAN);
            mRouter.modifyRtClient(accessModeClient)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(answer -> {
                                Timber.d("Answer on changing access mode: " + answer);
                                if (answer != null) {
                                    if (!answer.success()) {
                                        final Activity activity = getActivity();

                                        if (activity != null) {
                                            Toast.showToast(activity, R.string.error_changing_settings_please_try_again, 3);
                                        }
                                    }
                                }
                            },
                            error -> {
                                final Activity activity = getActivity();
                                if (activity != null) {
                                    Toast.showToast(activity, R.string.error_changing_settings_please_try_again, 3);
                                }
                                closeFragment();

                            });
        }
    };
}
