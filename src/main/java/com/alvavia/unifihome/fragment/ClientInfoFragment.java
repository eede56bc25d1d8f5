/*
 * Shows one network client, picked by MAC address, and lets the user rename it, pause or resume
 * its internet access, pick a QoS mode, edit its DHCP static lease and unlink it from a remote
 * router. A session-connected bus event starts `poll()`, which reloads Wi-Fi and family data from
 * the router every 15 seconds. Each result finds the matching client, stores it in `mClientInfo`
 * and `mFamilyData`, and redraws the screen through `fillData()`. User actions write an
 * access-control device record or a pause flag back to the router, then post a reload event on the
 * bus. `getRouter()` also refreshes the protocol-version feature flags that `fillData()` reads, so
 * it must run before each redraw.
 */
package com.alvavia.unifihome.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.activity.UbntActivity;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.NavigationEvent;
import com.alvavia.unifihome.event.OpenClientDetailsEvent;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.PickClientRouterEvent;
import com.alvavia.unifihome.event.ReloadFamilyEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.discovery.Version1Packet;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.json.GeoIpAnswer;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.msgpack.DhcpStaticLease;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.pojo.PojoDhcpStaticLease;
import com.alvavia.unifihome.network.pojo.vendor.Vendor;
import com.alvavia.unifihome.network.sso.UbntSsoDevice;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.util.Constants;
import com.alvavia.unifihome.util.Dialog;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.view.ListItem;
import com.alvavia.unifihome.view.UbntContentLoadingProgressBar;
import com.alvavia.unifihome.view.UbntSettingsMenuItem;
import com.alvavia.unifihome.view.UbntThroughputView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ClientInfoFragment extends ConfigureFragment implements Data {

    @BindView(R.id.button_client_info) ListItem mButtonClientInfo;
    @BindView(R.id.button_static_lease) ListItem mButtonStaticLease;
    @BindView(R.id.button_client_router) ListItem mButtonClientRouter;
    @BindView(R.id.button_unlink_router) UbntSettingsMenuItem mUnlinkButton;

    @BindView(R.id.device_icon) ImageView mDeviceIcon;
    @BindView(R.id.teleport_details_block) ViewGroup mTeleportBlock;
    @BindView(R.id.vpn_client_r2r_state) TextView mCurrentR2RState;
    @BindView(R.id.name_label) TextView mNameLabel;
    @BindView(R.id.mac_address) TextView mMacAddressView;
    @BindView(R.id.throughput) UbntThroughputView mThroughputView;
    @BindView(R.id.ip_address) TextView mIPLabel;
    @BindView(R.id.content_layout) View mContentView;
    @BindView(R.id.content_loading_progress) UbntContentLoadingProgressBar mProgress;

    @BindView(R.id.qos_container) View mQosContainer;
    @BindView(R.id.qos_label) TextView mQosLabel;
    @BindView(R.id.button_qos_normal) ToggleButton mQosButtonNormal;
    @BindView(R.id.button_qos_gaming) ToggleButton mQosButtonGaming;
    @BindView(R.id.button_qos_streaming) ToggleButton mQosButtonStreaming;

    @BindView(R.id.play_pause_fab) FloatingActionButton mPlayPauseButton;
    @BindView(R.id.teleport_fab) FloatingActionButton mTeleportButton;
    @BindView(R.id.button_last_location) TextView mLastLocation;

    @BindView(R.id.fragment_client_info_change_icon) View changeIconBlock;

    private static final String ARG_MAC_ADDRESS = "mac_address";


    private MaterialDialog mEditDeviceNameDialog;
    private String mClientMacAddress;
    private PojoClientInfo mClientInfo;
    private Router.FamilyData mFamilyData;
    private Subscription mSubscription;
    private Subscription mConfigChangedSubscription;

    private boolean supportsR2R = false;
    private boolean supportsDeviceIconAssigning = false;
    private boolean userHasChangedQoS = false;

    private String newName = null;
    private String mRouterName;
    private Version1Packet packet;

    /**
     * Only the MAC address goes into the arguments; the full client record is looked up by that
     * MAC on every poll, so the screen always shows router data rather than the object passed in.
     */
    public static ClientInfoFragment newInstance(@NonNull PojoClientInfo clientInfo) {
        ClientInfoFragment clientInfoFragment = new ClientInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MAC_ADDRESS, clientInfo.macAddress());
        clientInfoFragment.setArguments(args);
        return clientInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgument();
    }

    /**
     * Reads the MAC from the arguments and, when the host is a `RouterActivity`, looks up a
     * locally discovered packet for it. The packet is attached to the matching client on every
     * poll result. With no MAC, or with another host activity, `packet` stays null.
     */
    private void parseArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mClientMacAddress = arguments.getString(ARG_MAC_ADDRESS);
        }
        final FragmentActivity activity = getActivity();
        if (!TextUtils.isEmpty(mClientMacAddress) && activity instanceof RouterActivity) {
            RouterActivity routerActivity = (RouterActivity) activity;
            packet = routerActivity.findLocalPacketByMAC(mClientMacAddress);
        }
    }

    /**
     * Binds the views and runs `fillData()`, which does nothing until a poll has loaded
     * `mClientInfo`. Controls that do not depend on the client record get their listeners here;
     * the others are set in `fillData()`.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_client_info, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        fillData();

        mPlayPauseButton.setOnClickListener(v -> pauseClient());
        mQosButtonNormal.setOnClickListener(this::onQosButtonClick);
        mQosButtonGaming.setOnClickListener(this::onQosButtonClick);
        mQosButtonStreaming.setOnClickListener(this::onQosButtonClick);

        mButtonStaticLease.setOnClickListener(v -> openLeaseConfig());
        return view;
    }

    @Nullable
    private RouterActivityInterface getRouterActivity() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if ((activity instanceof RouterActivityInterface) == false) {
            return null;
        }
        return (RouterActivityInterface) activity;
    }

    /**
     * Redraws the whole screen from `mClientInfo` and `mFamilyData`; it runs after every poll
     * result, so listeners and visibility are set again each time. Both fields are set together in
     * `poll()`, so the null check on the client also covers the family data. The `supportsR2R` and
     * `supportsDeviceIconAssigning` flags must already have been set by `getRouter()`.
     */
    private void fillData() {
        if (mClientInfo == null) {
            return;
        }

        // The details screen is told to use bridge mode when the router is either a bridge or
        // standalone, the same rule used below to hide the static lease item.
        mButtonClientInfo.setOnClickListener(v -> mBus.post(new OpenClientDetailsEvent()
            .clientInfo(mClientInfo)
            .bridgeMode(mFamilyData.bridge() || mFamilyData.isStandalone())));
        mButtonClientRouter.setOnClickListener(v -> mBus.post(new PickClientRouterEvent()
                .clientInfo(mClientInfo)));

        mUnlinkButton.setOnClickListener(v -> confirmUnlink());
        mTeleportButton.setOnClickListener(v -> confirmUnlink());

        updateDeviceNameInput();
        mNameLabel.setOnClickListener(v -> showEditDeviceNameDialog());
        mMacAddressView.setText(mClientInfo.macAddress());
        mMacAddressView.setOnLongClickListener(v -> copyToClipboardAndAnnounce(mClientInfo.macAddress()));
        // This large icon is a first pass; the icon block at the end of the method replaces it,
        // except when a preferred device id exists but is zero or negative, in which case it
        // stays.
        mDeviceIcon.setImageResource(Util.getClientIconLarge(mClientInfo));
        mIPLabel.setText(TextUtils.isEmpty(mClientInfo.ipAddress()) ? "" : mClientInfo.ipAddress());
        updatePlayPauseRxTx();

        // QoS
        if (mClientInfo.connection() == PojoClientInfo.Connection.WIRELESS
                && mFamilyData.supportsQos()) {
            // QoS is shown only for wireless clients on routers that support it. A client with no
            // access-control record counts as DSCP 0, which selects the normal mode.
            AccessControlDevice accessControlDevice = mClientInfo.accessControlDevice();
            int dscp = accessControlDevice != null ? accessControlDevice.getCurrentDscp() : 0;
            switchQosButtons(dscp);
            mQosContainer.setVisibility(View.VISIBLE);
            mQosLabel.setVisibility(View.VISIBLE);
        } else {
            mQosContainer.setVisibility(View.GONE);
            mQosLabel.setVisibility(View.GONE);
        }

        // static lease item
        if (mFamilyData.bridge() || mFamilyData.isStandalone()) {
            mButtonStaticLease.setVisibility(View.GONE);
        } else {
            mButtonStaticLease.setVisibility(View.VISIBLE);
            int icon;

            if (mClientInfo.hasStaticLease()) {
                icon = R.drawable.ic_lease_edit_24dp;
            } else {
                icon = R.drawable.ic_lease_add_24dp;
            }
            mButtonStaticLease.setImage(icon);
            mButtonStaticLease.set(getString(mClientInfo.hasStaticLease()
                    ? R.string.clients_info_lease_edit
                    : R.string.clients_info_lease_create), null);

        }


        // Three router-to-router states. Without protocol support, everything is hidden. With an
        // owner or invited router id, the client is linked to another router and shows the
        // teleport block and unlink button. Otherwise it can be given a router through the picker.
        if (!supportsR2R) {
            // r2r not supported and hidden
            mTeleportBlock.setVisibility(View.GONE);
            mTeleportButton.setVisibility(View.GONE);
            mButtonClientRouter.setVisibility(View.GONE);
        } else if (mClientInfo.accessControlDevice() != null
                && (!TextUtils.isEmpty(mClientInfo.accessControlDevice().getOwnerRouterId())
                    || !TextUtils.isEmpty(mClientInfo.accessControlDevice().getInvitedRouterId()))) {
            // we are sub-device of another router
            mTeleportBlock.setVisibility(View.VISIBLE);
            mTeleportButton.setVisibility(View.VISIBLE);
            mButtonClientRouter.setVisibility(View.GONE);
        } else {
            // we are parent of other devices, (= client is our local router)
            mTeleportBlock.setVisibility(View.GONE);
            mTeleportButton.setVisibility(View.GONE);
            mButtonClientRouter.setVisibility(View.VISIBLE);
        }

        // In relay mode the router picker is hidden whatever the branch above chose; `isRelayMode`
        // is set from the Wi-Fi settings inside `poll()`.
        if (isRelayMode) {
            mButtonClientRouter.setVisibility(View.GONE);
        }

        if (supportsR2R) {
            displayRouterToRouterState();
            if (mClientInfo.accessControlDevice() != null) {
                String ownerRouterId = mClientInfo.accessControlDevice().getOwnerRouterId();
                if (!TextUtils.isEmpty(ownerRouterId)) {
                    // Flattens the signed-in account's device list and keeps only the device whose
                    // id equals the owner id. Each match updates the location text and sets
                    // `mRouterName`, which the unlink dialog uses.
                    UbntSsoManager.getInstance()
                            .observeDevices()
                            .flatMap(Observable::from)
                            .filter(d -> !TextUtils.isEmpty(d.id()) && d.id().equals(ownerRouterId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(d -> {
                                displayRemoteDetails(d);
                                mRouterName = d == null ? null : d.friendlyName();
                            }, e -> Timber.w(e, "Failed to get device"));

                } else if (!TextUtils.isEmpty(mClientInfo.accessControlDevice().getInvitedRouterId())) {
                    String invitedRouterId = mClientInfo.accessControlDevice().getInvitedRouterId();
                    // An invited router is looked up by its id instead; its friendly name fills
                    // both the location text and `mRouterName`.
                    UbntSsoManager.getInstance()
                            .observeGetMlDeviceInfo(invitedRouterId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(d -> {
                                mRouterName = d.friendly_name;
                                mLastLocation.setText(d.friendly_name);
                            }, e -> Timber.w(e, "Failed to fetch friend's router data via identifier"));
                }
            }
        }

        changeIconBlock.setVisibility(supportsDeviceIconAssigning ? View.VISIBLE : View.GONE);

        // Icon choice, in order: a downloaded icon when the fingerprint has a preferred device id,
        // then the vendor icon from `Vendor.getBetterDescription`, then a generic client icon.
        // Picasso shows the robot drawable while loading and on failure.
        Pair<String, Integer> iconData = Vendor.getBetterDescription(mClientInfo);
        if (mClientInfo.fingerprint() != null && mClientInfo.fingerprint().getPreferredDeviceId() != null) {
            Integer preferredDeviceId = mClientInfo.fingerprint().getPreferredDeviceId();
            if (preferredDeviceId != null && preferredDeviceId > 0) {
                Picasso.with(getContext())
                        .load(Constants.getIconURLBig(preferredDeviceId))
                        .placeholder(R.drawable.ic_robot_rounded_large)
                        .error(R.drawable.ic_robot_rounded_large)
                        .into(mDeviceIcon);
            }
        } else if (iconData.second != null) {
            mDeviceIcon.setImageResource(iconData.second);
        } else {
            mDeviceIcon.setImageResource(Util.getClientIcon(mClientInfo));
        }
    }

    /**
     * Set from the Wi-Fi settings on each poll, before the family data arrives, so `fillData()`
     * sees the value from the same poll.
     */
    private boolean isRelayMode = false;

    /**
     * A name the user has entered takes priority over the name from the router, so a poll arriving
     * just after a rename does not put the old name back. `newName` is cleared only when saving
     * fails.
     */
    private void updateDeviceNameInput() {
        if (newName != null) {
            // priority
            mNameLabel.setText(newName);
        } else {
            mNameLabel.setText(mClientInfo == null ? null : mClientInfo.getUserFriendlyName(getContext()));
        }
    }

    /**
     * The state line is shown only when the client has a router-to-router record with a non-null
     * state. A green dot means CONNECTED and a red dot means any other state; all other cases hide
     * the line.
     */
    private void displayRouterToRouterState() {
        boolean visible = false;

        if (mClientInfo != null) {

            RtClient rtClient = mClientInfo.rtClient();

            if (rtClient != null && rtClient.state() != null) {
                visible = true;

                mCurrentR2RState.setVisibility(View.VISIBLE);

                int res = rtClient.state() == RtClient.RtClientState.CONNECTED
                        ? R.drawable.shape_circle_small_light_green
                        : R.drawable.shape_circle_small_red;

                mCurrentR2RState.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);

                mCurrentR2RState.setText(rtClient.state().title);
            }
        }

        if (!visible) {
            mCurrentR2RState.setVisibility(View.GONE);
        }
    }

    /**
     * Opens at most one rename dialog at a time; the dismiss listener clears the reference so the
     * next tap can open a new one. The input is prefilled with the current label text.
     */
    private void showEditDeviceNameDialog() {
        if (mEditDeviceNameDialog == null || !mEditDeviceNameDialog.isShowing()) {
            mEditDeviceNameDialog = Dialog.ubntDialog(getContext())
                    .title(R.string.vpn_client_rename_device_title)
                    .input(getString(R.string.empty_string), mNameLabel.getText(),
                            false, (dialog, input) -> {
                                // The label can be null if the view was unbound while the dialog
                                // was open; in that case the input is dropped and nothing is
                                // saved.
                                if (mNameLabel != null) {
                                    newName = input == null ? null : input.toString();
                                    mNameLabel.setText(newName);
                                    saveDeviceName();
                                }
                            })
                    .content(R.string.vpn_client_rename_device_description)
                    .positiveText(R.string.all_action_rename)
                    .negativeText(R.string.all_action_cancel)
                    .dismissListener(dialog -> mEditDeviceNameDialog = null)
                    .show();
        }
    }

    /**
     * Asks for confirmation before unlinking; the message names the client and the linked router's
     * name from `mRouterName`.
     */
    private void confirmUnlink() {
        String clientName = mClientInfo.getUserFriendlyName(getContext());
        String title = getString(R.string.teleport_setup_action_unlink_dialog_title);
        String text = getString(R.string.teleport_setup_action_unlink_dialog_text, clientName,
                mRouterName == null
                        ? getString(R.string.teleport_setup_remote_router)
                        : mRouterName
        );
        // With no known router name, the confirmation names the remote router in general.
        Dialog.ubntDialogWarning(getContext())
                .title(title)
                .content(text)
                .negativeText(R.string.all_action_cancel)
                .positiveText(R.string.disconnect)
                .onPositive((dialog, which) -> clearR2RFieldOnRouter())
                .show();
    }

    /**
     * Unlinks in two steps: first it clears the router-to-router access id and type on the
     * router's access-control record, then, on success, it unlinks the devices in the cloud. The
     * owner router id is captured before the fields are blanked and passed on to the cloud step
     * along with the local router's MAC.
     */
    private void clearR2RFieldOnRouter() {
        Router router = getRouter();
        if (router == null || mClientInfo == null) {
            return;
        }
        AccessControlDevice device = mClientInfo.accessControlDevice();
        String ownerRouterId = device.getOwnerRouterId();
        device.r2RAccessId("").r2RAccessIdType("");
        router.observeModifyAccessControlDevice(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> callCloudUnlink(router.device().macAddress(), ownerRouterId), e -> {
                    Timber.w(e, "Failed to unlink");
                    Toast.showToast(getActivity(), R.string.error_changing_settings_please_try_again, 3);
                });
    }

    /**
     * The cloud step is skipped when the user is not signed in or there is no owner router id, and
     * the screen closes at once.
     */
    private void callCloudUnlink(String routerId, String friendRouterId) {
        if (!UbntSsoManager.getInstance().isAuthenticated() || TextUtils.isEmpty(friendRouterId)) {
            // nothing to unlink from cloud
            announceUnlinkSuccessAndClose();
            return;
        }
        UbntSsoManager.getInstance()
                .unlinkR2RDeviceFromGroup(routerId, friendRouterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        response -> announceUnlinkSuccessAndClose(),
                        e -> announceUnlinkSuccessAndClose()
                );
    }

    /**
     * Requests a family reload so the client list updates, confirms with a toast and pops this
     * screen off the back stack.
     */
    private void announceUnlinkSuccessAndClose() {
        notifyFamilyReload();
        Toast.showToast(getActivity(), R.string.teleport_setup_action_unlink_success,
                2);
        getFragmentManager().popBackStack();
    }

    /**
     * Builds the location text from a flag looked up from the two-letter country code, followed by
     * the router's friendly name. With no geo data the flag part is empty, so the text becomes " "
     * followed by the name.
     */
    private void displayRemoteDetails(UbntSsoDevice remoteRouter) {
        if (remoteRouter != null) {
            Timber.d("remoteRouter: " + remoteRouter);
            GeoIpAnswer geo = remoteRouter.geo();
            String countryName = "";
            if (geo != null && !TextUtils.isEmpty(geo.countryISOCode())) {
                countryName = StringUtils.lookupFlagFrom2LetterCountry(geo.countryISOCode()) ;
            }
            mLastLocation.setText(countryName + " " + remoteRouter.friendlyName());
        }
    }

    /**
     * Works out the play/pause button and throughput display in three cases. Bridge or standalone:
     * pause icon, grey button, live rx/tx. Paused by profile or WAN blocked: play icon, grey
     * button, throughput shown as paused. Otherwise the client's own WAN pause flag chooses the
     * icon, the button is blue, and rx/tx shows only when not paused. Needs `mClientInfo` and
     * `mFamilyData` to be non-null.
     */
    private void updatePlayPauseRxTx() {
        boolean pause;
        boolean playPauseEnabled;

        if (mFamilyData.bridge() || mFamilyData.isStandalone()) {
            // bridge mode, PLAY disabled
            pause = false;
            playPauseEnabled = false;
        } else if (mClientInfo.profilePaused() || mFamilyData.wanBlocked()) {
            // blocked by parental profile, PLAY disabled
            pause = true;
            playPauseEnabled = false;
        } else {
            pause = mClientInfo.wanPaused();
            playPauseEnabled = true;
        }

        mPlayPauseButton.setImageResource(pause ? R.drawable.ic_play_arrow_white_24dp :
                R.drawable.ic_pause_white_24dp);
        final ColorStateList backgroundTintColorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), playPauseEnabled ? R.color.ubnt_new3_blue7 : R.color.ubnt_grey5));
        mPlayPauseButton.setBackgroundTintList(backgroundTintColorStateList);
        if (pause) {
            mThroughputView.setPaused();
        } else {
            mThroughputView.setRxTx(mClientInfo.rx(), mClientInfo.tx());
        }
    }

    /**
     * Nothing is saved here: renames, QoS changes and pause changes are each sent to the router as
     * soon as the user makes them.
     */
    @Override
    public void save() {
        // no-op
    }

    @Override
    public void onResume() {
        super.onResume();
        // The content stays hidden behind the progress bar until a poll result arrives and
        // `hideContentLoadingProgress()` fades it in.
        showContentLoadingProgress();
        if (getActivity() instanceof UbntActivity) {
            ((UbntActivity) getActivity()).setOnlyTitle(getString(R.string.label_new_configure_router_android));
        }
    }

    /**
     * Starts the two router subscriptions unless they are already running, so repeated
     * session-connected events do not create duplicates. The family chain completes once per
     * round, and `repeatWhen` starts it again 15 seconds after each completion.
     */
    private void poll() {
        Router router = getRouter();
        if (router == null) {
            return;
        }
        showContentLoadingProgress();
        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            mSubscription = router.observeGetWifi()
                    .flatMap(wifi -> {
                        isRelayMode = wifi.relayModeEnabled() != null && wifi.relayModeEnabled();
                        return router.observeFamily();
                    })
                    .repeatWhen(n -> n.delay(15, TimeUnit.SECONDS))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(familyData -> {
                        Timber.d("observeFamily onNext");
                        mFamilyData = familyData;
                        // Matches clients by MAC. `mClientMacAddress` must be non-null here, which
                        // depends on the fragment having been created through `newInstance`.
                        for (PojoClientInfo clientInfo : mFamilyData.clientInfos()) {
                            if (mClientMacAddress.equals(clientInfo.macAddress())) {
                                mClientInfo = clientInfo;
                                clientInfo.packet(packet);
                                break;
                            }
                        }
                        // If no client has been found, the screen goes back. `fillData()` below
                        // still runs but returns early because the client is null.
                        if (mClientInfo == null) {
                            // client no longer exists => close
                            goBack();
                        }
                        hideContentLoadingProgress();
                        fillData();
                    }, e -> {
                        // Any error in the polling chain ends the repeat and closes the screen.
                        Timber.w(e, "observeFamily Error durring client info retrieval");
                        goBack();
                    });
        }

        if (mConfigChangedSubscription == null || mConfigChangedSubscription.isUnsubscribed()) {
            // Each time the router reports a scheduled-access change, this reloads the profile
            // devices map so firmware-side QoS changes show up without waiting for the next poll.
            mConfigChangedSubscription = router.observeScheduledAccessConfigChanged()
                  .flatMap(v -> router.observeProfileDevices())
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose(bindToLifecycle())
                  .subscribe(this::refreshQoSIcon, e -> {
                      Timber.w("scheduled access config changed onError");
                      showWarning(R.string.all_generic_error_message_android);
                  });
        }
    }


    /**
     * Executed when we detect firmware changed QoS settings of current client
     * @param accessDevicesByMac device map from the router
     */
    private void refreshQoSIcon(Map<String, AccessControlDevice> accessDevicesByMac) {
        // A client missing from the map leaves the buttons as they are; `switchQosButtons()` also
        // ignores the update once the user has picked a mode.
        AccessControlDevice accessControlDevice = accessDevicesByMac.get(mClientMacAddress);
        if (accessControlDevice != null) {
            switchQosButtons(accessControlDevice.getCurrentDscp());
        }
    }

    @Nullable
    private Router getRouter() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        Router router = ((RouterActivityInterface) activity).getRouter();
        supportsR2R = router != null && ProtocolVersion.supports(router.protocolVersion(), 81);
        supportsDeviceIconAssigning = router != null && ProtocolVersion.supports(router.protocolVersion(), 93);
        return router;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        // Polling starts only when the session reports it is connected, not when the fragment
        // resumes.
        poll();
    }

    /**
     * Writes the label text as the client's name in its access-control record.
     */
    private void saveDeviceName() {
        Router router = getRouter();
        if (router == null) {
            return;
        }
        if (mClientInfo == null) {
            // client not loaded
            return;
        }
        // Routers below protocol 23 cannot rename clients, so the label goes back to the stored
        // name.
        if (!ProtocolVersion.supports(router.protocolVersion(), 23)) {
            Snackbar.make(mContentView, R.string.unsupported_router_fw_msg, Snackbar.LENGTH_LONG).show();
            mNameLabel.setText(mClientInfo.getUserFriendlyName(getContext()));
            return;
        }
        AccessControlDevice accessDevice = mClientInfo.accessControlDevice();
        // Clients with no access-control record get a new one built from their MAC, with empty
        // router-to-router fields. It is cached on the client so later QoS or rename actions reuse
        // it.
        if (accessDevice == null) {
            // no access control cache
            accessDevice = new AccessControlDevice()
                    .macAddress(mClientInfo.macAddress())
                    .r2RAccessId("")
                    .r2RAccessIdType("");
            mClientInfo.accessControlDevice(accessDevice);
        }
        accessDevice.name(mNameLabel.getText().toString());
        router.observeModifyAccessControlDevice(accessDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> {
                    notifyFamilyReload();
                    Timber.d("saveAccessControlDevice onNext: " + b);
                    Toast.showToast(requireActivity(), R.string.client_info_device_renamed, 2);
                }, e -> {
                    Timber.w(e, "saveAccessControlDevice onError");
                    newName = null;
                    updateDeviceNameInput();
                    Toast.showToast(requireActivity(), R.string.client_info_device_rename_error, 3);
                });
    }

    /**
     * The button stays clickable while greyed out, so these checks explain with a snackbar why
     * pausing is blocked. They follow the same cases that `updatePlayPauseRxTx()` uses to grey it
     * out.
     */
    private void pauseClient() {
        if (mFamilyData.bridge()) {
            Snackbar.make(mPlayPauseButton, R.string.bridge_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }
        if (mFamilyData.isStandalone()) {
            Snackbar.make(mPlayPauseButton, R.string.standalone_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }
        if (mFamilyData.wanBlocked()) {
            Snackbar.make(mPlayPauseButton, R.string.pause_disabled_by_wan_block, Snackbar.LENGTH_LONG).show();
            return;
        }
        if (mClientInfo.profilePaused()) {
            Snackbar.make(mPlayPauseButton, R.string.pause_disabled_by_profile, Snackbar.LENGTH_LONG).show();
            return;
        }
        Router router = getRouter();
        if (router == null) {
            return;
        }
        // `isPaused` is the new requested state, the opposite of the current flag. For example, a
        // client with `wanPaused` false is sent `true`.
        boolean isPaused = !mClientInfo.wanPaused();

        router.observeSetWanClientPause(mClientInfo.macAddress(), isPaused)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(r -> {
                    notifyFamilyReload();
                    Timber.d("onNext " + r);
                }, e -> Timber.e(e, "onError"), () -> Timber.d("onCompleted"));

        // The local flag and button update right away without waiting for the router's answer; the
        // reload event and later polls bring back the router's actual value.
        mClientInfo.wanPaused(isPaused);
        updatePlayPauseRxTx();
    }

    /**
     * Maps the tapped button to a DSCP value: gaming is 56, streaming is 40 and normal is 0. It
     * then saves the value in the client's access-control record.
     */
    private void onQosButtonClick(View view) {
        if (mFamilyData == null || mClientInfo == null) {
            return;
        }
        // Tapping the mode that is already active does nothing, so the same value is not sent
        // again.
        if (view.isActivated()) {
            return;
        }
        int dscp = 0;
        if (view == mQosButtonGaming) {
            dscp = 56;
        } else if (view == mQosButtonStreaming) {
            dscp = 40;
        }

        // The flag is cleared only for this call so the buttons reflect the user's choice. Setting
        // it afterwards makes later poll and refresh calls to `switchQosButtons()` return early,
        // so they cannot replace the user's pick.
        userHasChangedQoS = false;
        switchQosButtons(dscp);
        userHasChangedQoS = true;

        AccessControlDevice accessControlDevice = mClientInfo.accessControlDevice();
        if (accessControlDevice == null) {
            // no access control cache
            accessControlDevice = new AccessControlDevice()
                    .macAddress(mClientInfo.macAddress())
                    .name(mNameLabel.getText().toString())
                    .r2RAccessId("")
                    .r2RAccessIdType("");
            mClientInfo.accessControlDevice(accessControlDevice);
        }
        accessControlDevice.dscp(dscp);
        saveAccessControlDevice(accessControlDevice);
    }

    /**
     * Sends the record to the router and requests a family reload on success; a failure is only
     * logged and the buttons keep the user's choice.
     */
    private void saveAccessControlDevice(AccessControlDevice accessControlDevice) {
        Router router = getRouter();
        if (router == null) {
            return;
        }
        router.observeModifyAccessControlDevice(accessControlDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> {
                    notifyFamilyReload();
                    Timber.d("saveAccessControlDevice onNext: " + b);
                }, e -> Timber.w(e, "saveAccessControlDevice onError"));
    }

    /**
     * Sets the label and checks the buttons for a DSCP value: 40 selects streaming, 56 gaming, 0
     * normal. Any other value, for example 8, shows the normal title with no button checked. It
     * does nothing once the user has changed QoS on this screen.
     */
    private void switchQosButtons(int dscp) {
        if (userHasChangedQoS) {
            return;
        }

        int txt = R.string.clients_info_qos_normal_title;

        switch (dscp) {
            case 40:
                txt = R.string.clients_info_qos_streaming_title;
                break;
            case 56:
                txt = R.string.clients_info_qos_gaming_title;
                break;
            default:
        }

        mQosLabel.setText(txt);


        mQosButtonGaming.setChecked(dscp == 56);

        mQosButtonStreaming.setChecked(dscp == 40);

        mQosButtonNormal.setChecked(dscp == 0);
    }

    /**
     * The router's static leases are loaded first so the lease screen opens with the client's
     * current address, if it has one.
     */
    private void openLeaseConfig() {
        Router router = getRouter();
        if (mFamilyData == null || mClientInfo == null || router == null) {
            return;
        }
        router.observeGetStaticLeases()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        this::openStaticLeaseScreen,
                        e -> Timber.w(e, "error getting static leases")
                );

    }

    /**
     * Builds a lease from the client's MAC, display name and description, adds the IP of any
     * existing lease for that MAC, and opens settings page 9 with it on the bus.
     */
    private void openStaticLeaseScreen(Router.RouterDataStaticLeases staticLeasesMessage) {
        PojoDhcpStaticLease lease = new PojoDhcpStaticLease()
                .mac(mClientInfo.macAddress())
                .name(mClientInfo.getUserFriendlyName(getContext()))
                .description(mClientInfo.description());
        DhcpStaticLease staticLease = staticLeasesMessage.staticLeases()
                .getDhcpStaticLeaseByMac(mClientInfo.macAddress());
        if (staticLease != null) {
            lease.ip(staticLease.getIpAddress());
        }
        mBus.post(new OpenSettingsPageEvent()
                .page(9)
                .object(lease));
    }

    private void showContentLoadingProgress() {
        mContentView.setVisibility(View.GONE);
        mProgress.show();
    }

    /**
     * The content is made visible only after the progress bar has finished hiding, through its
     * callback.
     */
    private void hideContentLoadingProgress() {
        mProgress.hide(this::makeContentVisible);
    }

    /**
     * The callback can run after the views are unbound, hence the null check. The fade-in runs
     * only when the content is hidden, so the 15-second polls do not replay it while the content
     * is on screen.
     */
    private void makeContentVisible() {
        if (mContentView == null) {
            return;
        }
        if (mContentView.getVisibility() == View.GONE) {
            Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            mContentView.startAnimation(fadeIn);
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks, through the bus, for the family data to be reloaded after a change on the router.
     */
    private void notifyFamilyReload() {
        mBus.post(new ReloadFamilyEvent());
    }


    /**
     * Opens the icon picker for this client with its fingerprint and MAC. The trigger view is
     * shown only when the router supports icon assigning.
     */
    @OnClick(R.id.fragment_client_info_change_icon)
    public void onChangeIconClick() {
        mBus.post(new NavigationEvent(81,
                mClientInfo.fingerprint(), mClientMacAddress));
    }
}
