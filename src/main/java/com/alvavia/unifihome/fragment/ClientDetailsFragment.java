/*
 * Shows the details of one network client, chosen by the MAC address passed in the arguments.
 * Nothing is drawn until a SessionConnected bus event starts polling. Polling asks the router for
 * all clients every 15 seconds and keeps the one whose MAC matches, stores it in mClientInfo and
 * redraws every row through setupUi(). Wireless clients show signal, rates, spatial streams,
 * access point and band. Wired clients hide those rows, and bridge mode also hides the DHCP lease
 * row.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.network.pojo.PojoWifiClientDetails;
import com.alvavia.unifihome.util.PlatformHelper;
import com.alvavia.unifihome.view.ListItem;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ClientDetailsFragment extends UbntFragment {

    /**
     * Bundle keys written by newInstance() and read back in parseArgument().
     */
    private static final String ARG_MAC_ADDRESS = "mac_address";
    private static final String ARG_BRIDGE_MODE = "bridge_mode";

    @BindView(R.id.fragment_client_details_hostname)
    ListItem mName;

    @BindView(R.id.fragment_client_details_manufacturer)
    ListItem mManufacturer;

    @BindView(R.id.fragment_client_details_access_point)
    ListItem mAccessPoint;

    @BindView(R.id.fragment_client_details_signal)
    ListItem mSignal;

    @BindView(R.id.fragment_client_details_band)
    ListItem mBand;

    @BindView(R.id.fragment_client_details_rate_rx)
    ListItem mRateRx;

    @BindView(R.id.fragment_client_details_rate_tx)
    ListItem mRateTx;

    @BindView(R.id.fragment_client_details_mimo)
    ListItem mMcs;

    @BindView(R.id.fragment_client_details_ip_address)
    ListItem mIpAddress;

    @BindView(R.id.fragment_client_details_mac_address)
    ListItem mMacAddress;

    @BindView(R.id.fragment_client_details_lease_time)
    ListItem mLeaseTime;

    /**
     * The latest polled record for this client. It stays null until a poll finds the MAC, and
     * while it is null setupUi() draws nothing.
     */
    private PojoClientInfo mClientInfo;

    /**
     * The only client identity kept across recreation; each poll result is matched against it.
     */
    private String mClientMacAddress;

    /**
     * The running poll. poll() starts a new one only when none exists or the old one has ended, so
     * repeated SessionConnected events do not stack pollers.
     */
    private Subscription mSubscription;

    private boolean mIsBridgeMode;

    /**
     * Only the MAC and the bridge flag go into the arguments; the full client record is fetched
     * again by polling.
     */
    public static ClientDetailsFragment newInstance(@NonNull PojoClientInfo clientInfo, boolean isBridgeMode) {
        ClientDetailsFragment fragment = new ClientDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_MAC_ADDRESS, clientInfo.macAddress());
        arguments.putBoolean(ARG_BRIDGE_MODE, isBridgeMode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgument();
    }

    private void parseArgument() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mClientMacAddress = arguments.getString(ARG_MAC_ADDRESS);
            // Without arguments the MAC stays null, no polled client can match it, and the screen
            // stays empty.
            mIsBridgeMode = arguments.getBoolean(ARG_BRIDGE_MODE, false);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView %s %s", this, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_client_details, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // On the first creation mClientInfo is still null, so this call does nothing. It matters
        // when the view is rebuilt after data has already been polled.
        setupUi();

        return view;
    }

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

    /**
     * Refills every row from mClientInfo and is called again on each poll result, so each branch
     * must set or hide its rows fully.
     */
    private void setupUi() {
        if (mClientInfo == null) {
            return;
        }
        final String manufacturer = mClientInfo.company();
        final String deviceName = mClientInfo.getUserFriendlyName(getContext());

        mName.set(getResources().getString(R.string.clients_info_name), deviceName);
        mIpAddress.set(getString(R.string.all_ip_address), mClientInfo.ipAddress());
        mMacAddress.set(getString(R.string.all_mac_address), mClientInfo.macAddress());

        // deviceName is captured now, so a long press copies the name as it was at the last
        // redraw.
        mName.setOnLongClickListener(v -> copyToClipboardAndAnnounce(deviceName));
        // Copies the MAC taken from the arguments rather than the polled record.
        mMacAddress.setOnLongClickListener(v -> copyToClipboardAndAnnounce(mClientMacAddress));
        // Reads mClientInfo when the press happens, so it copies the latest polled IP address.
        mIpAddress.setOnLongClickListener(v -> copyToClipboardAndAnnounce(mClientInfo.ipAddress()));

        if (mIsBridgeMode) {
            mLeaseTime.setVisibility(View.GONE);
        } else {
            String leaseTime;
            int leaseValiditySeconds = mClientInfo.leaseValidity();
            // A negative validity means an unlimited lease
            if (leaseValiditySeconds >= 0) {
                int hours = (int) TimeUnit.SECONDS.toHours(leaseValiditySeconds);
                // At this step "minutes" still holds the leftover seconds; the next line converts
                // them to whole minutes.
                int minutes = (int) (leaseValiditySeconds - TimeUnit.HOURS.toSeconds(hours));
                minutes = (int) TimeUnit.SECONDS.toMinutes(minutes);
                // Quantity strings choose the plural form that matches each count, and the hours
                // and minutes parts are joined with a space.
                leaseTime = getResources().getQuantityString(R.plurals.label_new2_hours_android, hours, hours) +
                        " " +
                        getResources().getQuantityString(R.plurals.label_new2_minutes_android, minutes, minutes);
            } else {
                leaseTime = getString(R.string.clients_info_unlimited_lease);
            }

            mLeaseTime.set(getString(R.string.clients_info_lease_valid), leaseTime);
        }

        mManufacturer.set(getString(R.string.clients_info_manufacturer), manufacturer);


        // Only wireless clients have radio details; every other connection type takes the else
        // branch that hides those rows.
        if (mClientInfo.connection() == PojoClientInfo.Connection.WIRELESS) {
            PojoWifiClientDetails wifiClient = mClientInfo.wifiClient();
            if (wifiClient != null) {
                // Quality is shown as a percent, and the icon is picked by threshold: 80 gives 4
                // bars, 60 gives 3, 30 gives 2 and 10 gives 1. The checks run from the highest
                // threshold down, so the first match wins.
                if (wifiClient.quality() >= 75) {
                    mSignal.set(getString(R.string.clients_info_signal),
                            getString(R.string.label_percent_android, wifiClient.quality()),
                            R.drawable.ic_signal_4);
                } else if (wifiClient.quality() >= 50) {
                    mSignal.set(getString(R.string.clients_info_signal),
                            getString(R.string.label_percent_android, wifiClient.quality()),
                            R.drawable.ic_signal_3);
                } else if (wifiClient.quality() >= 25) {
                    mSignal.set(getString(R.string.clients_info_signal),
                            getString(R.string.label_percent_android, wifiClient.quality()),
                            R.drawable.ic_signal_2);
                } else {
                    mSignal.set(getString(R.string.clients_info_signal),
                            getString(R.string.label_percent_android, wifiClient.quality()),
                            R.drawable.ic_signal_1);
                }

                // The raw bitrate value is followed by the Mbps unit string, for example "144
                // Mbps".
                mRateRx.set(getString(R.string.clients_info_rx_bitrate), String.valueOf(wifiClient.rxBitrate()) + " " + getString(R.string.units_mbps));
                mRateTx.set(getString(R.string.clients_info_tx_bitrate), String.valueOf(wifiClient.txBitrate()) + " " + getString(R.string.units_mbps));

                // The same maxSpatialStream value is shown on both sides, so 2 appears as "2 x 2".
                mMcs.set(getString(R.string.all_mimo), String.valueOf(wifiClient.maxSpatialStream()) + " x " + String.valueOf(wifiClient.maxSpatialStream()));
            } else {
                // When there are no Wi-Fi details, only the row titles are set and any values
                // drawn earlier stay in place.
                mManufacturer.setTitle(getString(R.string.clients_info_manufacturer));
                mSignal.setTitle(getString(R.string.clients_info_signal));
            }

            PojoPeer device = mClientInfo.device();
            if (device != null) {
                // If the peer has no platform name, one is derived from its device name and
                // written back into the polled object, so the icon lookup below has a name to use.
                if (TextUtils.isEmpty(device.platformName())) {
                    device.platformName(PlatformHelper.platformByPlatformName(mClientInfo.device().name()).name());
                }
                // The icon is looked up from the platform name at the 26 size.
                mAccessPoint.set(
                        getString(R.string.clients_info_access_point),
                        device.name(),
                        PlatformHelper.platformByPlatformName(device.platformName()).getIcon(Platform.IconSize.ICON_26));
            } else {
                mAccessPoint.setTitle(getString(R.string.clients_info_access_point));
            }

            if (mClientInfo.band() == WifiBand.GHz2_4) {
                mBand.set(getString(R.string.clients_info_band), getString(R.string.all_2_4_ghz));
            } else if (mClientInfo.band() == WifiBand.GHz5) {
                mBand.set(getString(R.string.clients_info_band), getString(R.string.all_5_ghz));
            } else {
                // Bands other than 2.4 and 5 GHz leave the value empty and set only the title.
                mBand.setTitle(getString(R.string.clients_info_band));
            }
        } else {
            mAccessPoint.setVisibility(View.GONE);
            mSignal.setVisibility(View.GONE);
            mBand.setVisibility(View.GONE);
            mRateRx.setVisibility(View.GONE);
            mRateTx.setVisibility(View.GONE);
            mMcs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        RouterActivityInterface activity = getRouterActivity();
        if (activity != null) {
            // This screen is read-only, so the host's save action is hidden.
            activity.showSave(false);
        }
    }

    /**
     * The map step picks the first client whose MAC equals mClientMacAddress, or null when none
     * matches. repeatWhen resubscribes 15 seconds after each completion, so observeClientInfo()
     * runs again on every cycle until the lifecycle ends the chain. Work runs on the IO scheduler
     * and results arrive on the main thread.
     */
    private void poll() {
        Router router = getRouter();
        if (router == null) {
            return;
        }

        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            mSubscription =
                    router
                            .observeClientInfo()
                            .map((all) -> {
                                for (PojoClientInfo client : all) {
                                    if (client.macAddress().equals(mClientMacAddress)) {
                                        return client;
                                    }
                                }
                                return null;
                            })
                            .repeatWhen(repeat -> repeat.delay(15L, TimeUnit.SECONDS))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(new Subscriber<PojoClientInfo>() {
                                @Override
                                public void onCompleted() {
                                    Timber.d("pollClientInfo onCompleted");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An error ends the whole chain, repeat included. The
                                    // subscription is then unsubscribed, so the next
                                    // SessionConnected event starts a new poll.
                                    Timber.e(e, "pollClientInfo Error durring client info retrieval");
                                }

                                @Override
                                public void onNext(PojoClientInfo clientInfo) {
                                    Timber.d("pollClientInfo onNext: %s", clientInfo);
                                    // A cycle that finds no match keeps the previous record but
                                    // still redraws.
                                    if (clientInfo != null) {
                                        mClientInfo = clientInfo;
                                    }
                                    setupUi();
                                }
                            });
        }
    }

    /**
     * Returns null only when the fragment is detached.
     */
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return ((RouterActivityInterface) activity).getRouter();
    }

    /**
     * Polling starts only from this bus event; there is no other call to poll().
     */
    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        poll();
    }

}
