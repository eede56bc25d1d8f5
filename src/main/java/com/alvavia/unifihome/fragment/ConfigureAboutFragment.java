/*
 * Shows a router's about information: hardware and software identifiers plus a list of MAC
 * addresses, where each row stays hidden unless the router reports a value for it. When a
 * SessionConnected event arrives, loadData asks the hosting activity's Router for its about data
 * on an IO thread, receives it on the main thread, caches it in mRouterDataAbout and redraws.
 * onCreateView binds the views, hides every MAC row and separator, then redraws from the cache,
 * which survives view recreation because the instance is retained. fillMacAddress walks the rows
 * in a fixed order and passes a flag along so that only the first visible row lacks a separator.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.network.msgpack.MacAddresses;
import com.alvavia.unifihome.network.msgpack.WifiInterface;
import com.alvavia.unifihome.network.msgpack.WifiInterfaces;
import com.alvavia.unifihome.network.msgpack.option.MacAddressRole;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.view.ListItem;

import dagger.hilt.android.AndroidEntryPoint;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@AndroidEntryPoint
public class ConfigureAboutFragment extends Hilt_ConfigureAboutFragment {

    /**
     * Device name that marks the extra 5 GHz radio; matched against each wifi interface's device
     * name in the WifiInterfaces overload of doFillMacAddress.
     */
    private static final String ADDITIONAL_WIFI_5_GHZ_DEVICE_NAME = "radio2";

    /**
     * Container for all rows; fillData makes it visible once about data is present.
     */
    @BindView(R.id.fragment_configure_content)
    ViewGroup mContent;
    @BindView(R.id.fragment_configure_about_version)
    ListItem mVersion;
    @BindView(R.id.fragment_configure_about_revision)
    ListItem mRevision;
    @BindView(R.id.fragment_configure_about_system_name)
    ListItem mSystemName;
    @BindView(R.id.fragment_configure_about_model_name)
    ListItem mModelName;
    @BindView(R.id.fragment_configure_about_mac_ethernet)
    ListItem mMacEthernet;
    @BindView(R.id.fragment_configure_about_mac_lan)
    ListItem mMacLan;
    @BindView(R.id.fragment_configure_about_mac_wifi24)
    ListItem mMacWifi24;
    @BindView(R.id.fragment_configure_about_mac_wifi5)
    ListItem mMacWifi5;
    @BindView(R.id.fragment_configure_about_mac_additional_wifi5)
    ListItem mMacAdditionalWifi5;
    @BindView(R.id.fragment_configure_about_mac_guest_wifi24)
    ListItem mMacGuestWifi24;
    @BindView(R.id.fragment_configure_about_mac_guest_wifi5)
    ListItem mMacGuestWifi5;
    @BindView(R.id.fragment_configure_about_mac_bluetooth)
    ListItem mMacBluetooth;

    /**
     * Separators pair one-to-one with the MAC rows above; doFillMacAddress shows a separator only
     * when its row is visible and is not the first visible row.
     */
    @BindView(R.id.fragment_configure_about_separator_wan)
    View mSeparatorWan;
    @BindView(R.id.fragment_configure_about_separator_lan)
    View mSeparatorLan;
    @BindView(R.id.fragment_configure_about_separator_user2)
    View mSeparatorUser2;
    @BindView(R.id.fragment_configure_about_separator_user5)
    View mSeparatorUser5;
    @BindView(R.id.fragment_configure_about_separator_additional5)
    View mSeparatorAdditional5;
    @BindView(R.id.fragment_configure_about_separator_guest2)
    View mSeparatorGuest2;
    @BindView(R.id.fragment_configure_about_separator_guest5)
    View mSeparatorGuest5;
    @BindView(R.id.fragment_configure_about_separator_bluetooth)
    View mSeparatorBluetooth;

    /**
     * Last about data received; null until the first onNext, and kept across view recreation
     * because setRetainInstance(true) keeps this fragment instance.
     */
    private Router.RouterDataAbout mRouterDataAbout;

    /**
     * Creates the fragment with the given arguments bundle attached before it is added.
     */
    public static ConfigureAboutFragment newInstance(Bundle arguments) {
        ConfigureAboutFragment fragment = new ConfigureAboutFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate " + savedInstanceState);
        super.onCreate(savedInstanceState);

        // Keeps this instance, and so mRouterDataAbout, across activity recreation; only the view
        // is rebuilt, and onCreateView redraws it from the cached data.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_configure_about, container, false);
        // Binding must come before setupUi and fillData because both touch the bound views; the
        // returned Unbinder is stored in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);

        // Hides every MAC row first so rows stay hidden when no data is cached; fillData then
        // reveals the rows that have a value.
        setupUi();
        fillData();

        return view;
    }

    /**
     * Starting state: all sixteen MAC rows and separators are gone.
     */
    private void setupUi() {
        mSeparatorWan.setVisibility(View.GONE);
        mMacEthernet.setVisibility(View.GONE);
        mSeparatorLan.setVisibility(View.GONE);
        mMacLan.setVisibility(View.GONE);
        mSeparatorUser2.setVisibility(View.GONE);
        mMacWifi24.setVisibility(View.GONE);
        mSeparatorUser5.setVisibility(View.GONE);
        mMacWifi5.setVisibility(View.GONE);
        mSeparatorAdditional5.setVisibility(View.GONE);
        mMacAdditionalWifi5.setVisibility(View.GONE);
        mSeparatorGuest2.setVisibility(View.GONE);
        mMacGuestWifi24.setVisibility(View.GONE);
        mSeparatorGuest5.setVisibility(View.GONE);
        mMacGuestWifi5.setVisibility(View.GONE);
        mSeparatorBluetooth.setVisibility(View.GONE);
        mMacBluetooth.setVisibility(View.GONE);
    }

    /**
     * Returns the host activity only if it implements RouterActivityInterface; otherwise,
     * including when detached, returns null.
     */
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

    @Override
    public void onPause() {
        Timber.d("onPause");

        super.onPause();
    }

    /**
     * Returns null when the fragment is detached; otherwise casts the host activity to
     * RouterActivityInterface and asks it for the Router.
     */
    @Nullable
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }

        return ((RouterActivityInterface) activity).getRouter();
    }

    /**
     * Requests about data once per call, and silently does nothing when no activity is attached.
     */
    private void loadData() {
        Router router = getRouter();
        if (router == null) {
            return;
        }

        // The request runs on the IO scheduler and results arrive on the main thread, which
        // fillData needs because it touches views.
        router.observeGetAbout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Router.RouterDataAbout>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    // Failures are only logged, so the screen keeps whatever it last showed.
                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("onError");
                    }

                    @Override
                    public void onNext(Router.RouterDataAbout routerDataAbout) {
                        Timber.d("onNext " + routerDataAbout);

                        // Cached before drawing so that a later onCreateView can redraw the same
                        // data.
                        mRouterDataAbout = routerDataAbout;

                        fillData();
                    }
                });
    }

    /**
     * Does nothing until data has arrived, leaving mContent untouched.
     */
    private void fillData() {
        if (mRouterDataAbout == null) {
            return;
        }

        mContent.setVisibility(View.VISIBLE);

        fillSystemBoardInfo();
        fillMacAddress();
    }

    /**
     * Fills the four identifier rows directly from the about data.
     */
    private void fillSystemBoardInfo() {
        if (mRouterDataAbout == null) {
            return;
        }

        mSystemName.setSubtitle(mRouterDataAbout.hwModel());
        mModelName.setSubtitle(mRouterDataAbout.hwRevision());
        mVersion.setSubtitle(mRouterDataAbout.swVersion());
        mRevision.setSubtitle(mRouterDataAbout.swRevision());
    }

    /**
     * Each call receives the flag returned by the previous one, starting at true. For example,
     * with no WAN address but with LAN and 2.4 GHz user addresses, the WAN row hides and passes
     * true on. The LAN row then shows with its separator hidden and returns false, and the 2.4 GHz
     * row shows with its separator visible. The additional 5 GHz row reads the wifi interface list
     * rather than the role map.
     */
    private void fillMacAddress() {
        if (mRouterDataAbout == null) {
            return;
        }

        boolean noneShownYet = doFillMacAddress(mRouterDataAbout.macAddresses(), MacAddressRole.Wan, mMacEthernet, mSeparatorWan, true);
        noneShownYet = doFillMacAddress(mRouterDataAbout.macAddresses(), MacAddressRole.Lan, mMacLan, mSeparatorLan, noneShownYet);
        noneShownYet = doFillMacAddress(mRouterDataAbout.macAddresses(), MacAddressRole.User_2_4GHz, mMacWifi24, mSeparatorUser2, noneShownYet);
        noneShownYet = doFillMacAddress(mRouterDataAbout.macAddresses(), MacAddressRole.User_5GHz, mMacWifi5, mSeparatorUser5, noneShownYet);
        noneShownYet = doFillMacAddress(mRouterDataAbout.wifiInterfaces(), mMacAdditionalWifi5, mSeparatorAdditional5, noneShownYet);
        noneShownYet = doFillMacAddress(mRouterDataAbout.macAddresses(), MacAddressRole.Guest_2_4GHz, mMacGuestWifi24, mSeparatorGuest2, noneShownYet);
        noneShownYet = doFillMacAddress(mRouterDataAbout.macAddresses(), MacAddressRole.Guest_5GHz, mMacGuestWifi5, mSeparatorGuest5, noneShownYet);
        // The result is dropped because no row follows.
        doFillMacAddress(mRouterDataAbout.macAddresses(), MacAddressRole.Bluetooth, mMacBluetooth, mSeparatorBluetooth, noneShownYet);
    }

    /**
     * Finds the first interface, in getInterfaceKeys order, whose device name equals the
     * additional radio name and whose role is DeviceSpecificNetwork. It then delegates with that
     * interface's MAC address, or with null when the list is null or nothing matches.
     */
    private boolean doFillMacAddress(WifiInterfaces wifiInterfaces, ListItem view, View separatorView, boolean noneShownYet) {
        String macAddress = null;
        if (wifiInterfaces != null) {
            WifiInterface wifiInterface = wifiInterfaces.getInterfaceKeys().stream()
                    .map(wifiInterfaces::getInterfaceByName)
                    .filter(wi -> wi.getDevicename().equals(ADDITIONAL_WIFI_5_GHZ_DEVICE_NAME))
                    .filter(wi -> wi.getInterfaceRole().equals(WifiInterfaceRole.DeviceSpecificNetwork))
                    .findFirst()
                    .orElse(null);
            if (wifiInterface != null) {
                macAddress = wifiInterface.getMacAddress();
            }
        }

        return doFillMacAddress(macAddress, view, separatorView, noneShownYet);
    }

    /**
     * Looks up the role only if the role set contains it, so a missing role or a null map yields
     * null and the row is hidden.
     */
    private boolean doFillMacAddress(MacAddresses macAddresses, MacAddressRole macAddressRole, ListItem view, View separatorView, boolean noneShownYet) {
        String macAddress = null;
        if (macAddresses != null && macAddresses.getRoles().contains(macAddressRole)) {
            macAddress = macAddresses.getMacAddressByRole(macAddressRole);
        }

        return doFillMacAddress(macAddress, view, separatorView, noneShownYet);
    }

    // The first shown entry hides its separator; returns whether no entry has been shown yet.
    private boolean doFillMacAddress(String macAddress, ListItem view, View separatorView, boolean noneShownYet) {
        if (macAddress != null) {
            view.setSubtitle(macAddress);
            view.setVisibility(View.VISIBLE);

            // The first visible row needs no separator above it; clearing the flag makes every
            // later visible row show its own.
            if (noneShownYet) {
                noneShownYet = false;
                separatorView.setVisibility(View.GONE);
            } else {
                separatorView.setVisibility(View.VISIBLE);
            }
        } else {
            // A null address hides both the row and its separator and passes the flag on
            // unchanged, so the next visible row can still count as first.
            view.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
        }
        return noneShownYet;
    }

    /**
     * Each SessionConnected event starts a fresh about request.
     */
    @Subscribe
    public void onSessionConnected(SessionConnected event) {
        loadData();
    }
}
