/*
 * Fragment shown for an offline node, identified by the MAC and platform name passed in its
 * arguments. newInstance packs both values, onCreate reads them back, and onCreateView binds the
 * views and configures the screen. Teleport platforms get a connectivity-check action and their
 * own description, with the hide action removed. The signal indicator is drawn in its offline
 * state once the view has been measured. Both the connectivity check and the forget action run
 * router calls off the main thread, deliver results on it, and get the router from the hosting
 * activity.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.json.RouterConnectivityStatus;
import com.alvavia.unifihome.ui.drawable.DetailedHorizontalSignalDrawable;
import com.alvavia.unifihome.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OfflineExtenderFragment extends ConfigureFragment {

    private static final String ARG_MAC_ADDRESS = "MAC";
    private static final String ARG_PLATFORM_NAME = "PLATFORM_NAME";
    /**
     * Shown in place of a status string that is empty, which the status helpers treat as success.
     */
    private static final String CHECK = "✓";

    @BindView(R.id.fragment_configure_teleport_check_connectivity)
    ViewGroup mTeleportActions;

    @BindView(R.id.fragment_offline_extender_hide)
    View mHideAction;

    @BindView(R.id.fragment_configure_extender_quality_subtitle)
    TextView mOfflineDescription;

    private String mMac;
    private String mPlatformName;

    /**
     * Values travel in the arguments Bundle, so Android restores them when it re-creates the
     * fragment, and parseArgument can read them in onCreate.
     */
    public static OfflineExtenderFragment newInstance(String mac,String platformName) {
        OfflineExtenderFragment offlineExtenderFragment = new OfflineExtenderFragment();
        Bundle arg = new Bundle();
        arg.putString(ARG_MAC_ADDRESS, mac);
        arg.putString(ARG_PLATFORM_NAME, platformName);
        offlineExtenderFragment.setArguments(arg);
        return offlineExtenderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgument();
    }

    private void parseArgument() {
        Bundle arguments = getArguments();
        // With no arguments, mMac and mPlatformName stay null.
        if (arguments != null) {
            mMac = arguments.getString(ARG_MAC_ADDRESS);
            mPlatformName = arguments.getString(ARG_PLATFORM_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_offline_extender, container, false);
        // Binding must come before setupUi, which reads the bound fields.
        mUnbinder = ButterKnife.bind(this, root);
        setupUi(root);
        return root;
    }

    private void setupUi(View root) {

        // Non-teleport platforms keep the visibility and text set in the layout.
        if (isTeleport()) {
            mTeleportActions.setVisibility(View.VISIBLE);
            mOfflineDescription.setText(R.string.teleport_offline_description);
            mHideAction.setVisibility(View.GONE);
        }

        TextView signalLevel = root.findViewById(R.id.received_signal_level);
        signalLevel.setText(R.string.offline);

        final ImageView signalView = root.findViewById(R.id.received_signal_level_indicator);
        // The width is 0 until the view is measured. The listener skips passes with no width,
        // builds the drawable sized to the first positive width, and then removes itself so it is
        // built only once.
        signalView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int signalWidth = signalView.getWidth();
                if (signalWidth > 0) {
                    DetailedHorizontalSignalDrawable signalDrawable = new DetailedHorizontalSignalDrawable(requireContext(), signalWidth);
                    signalView.setImageDrawable(signalDrawable);
                    signalDrawable.setOffline();
                    signalView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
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

    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        // Returns null while the fragment has no activity.
        return ((RouterActivityInterface)activity).getRouter();
    }

    @OnClick(R.id.fragment_configure_teleport_check_connectivity)
    public void onTeleportConnectivityCheck() {
        Router router =  getRouter();
        if (router != null) {
            // The router call runs on the io scheduler, and results arrive on the main thread so
            // the Toast can be shown. Null statuses are skipped, and errors are only logged.
            router.observeRouterConnectivity().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe( status -> {
                if(status != null) {
                    displayConnectivityStatus(status);
                }
            }, e-> {
                Timber.d("onError ConnectivityStatus" + e);
            }, ()-> {
                Timber.d("onCompleted ConnectivityStatus");
            });
        }
    }

    private boolean isTeleport() {
        return Platform.fromPlatformName(mPlatformName).isTeleport();
    }

    private void displayConnectivityStatus(RouterConnectivityStatus status) {
        if(status != null) {
            // Builds three labelled lines (local, remote, UPnP) separated by blank lines.
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringUtils.composeSpannable(getString(R.string.settings_router_status_local_connectivity_value),localStatus(status))).append("\n\n");
            buffer.append(StringUtils.composeSpannable(getString(R.string.settings_router_status_remote_connectivity_value),remoteStatus(status))).append("\n\n");
            buffer.append(StringUtils.composeSpannable(getString(R.string.settings_router_status_upnp_connectivity_value),upnpStatus(status)));
            Toast.makeText(getActivity(),buffer.toString(),Toast.LENGTH_LONG).show();
        }
    }

    private String localStatus(RouterConnectivityStatus status) {
        // A blank local value counts as success. For example, "  " trims to length 0 and gives
        // CHECK, while "timeout" is shown as is.
        if(status.local() != null && status.local().trim().length() == 0) {
            return CHECK;
        }
        return "" + status.local();
    }

    private String upnpStatus(RouterConnectivityStatus status) {
        // A null value gives the "not required" text and an exact empty string gives CHECK. No
        // trimming is done here, so " " is shown as is.
        if(status.upnp() == null) {
            return getString(R.string.all_not_required);
        }
        else if(status.upnp().length() == 0) {
            return CHECK;
        }
        return status.upnp();
    }

    private String remoteStatus(RouterConnectivityStatus status) {
        // Map keys are matched without colons. For example, "aa:bb:cc:dd:ee:ff" becomes
        // "aabbccddeeff".
        String mac = mMac.replace(":", "");
        // A missing map, a missing key or a null value all give the unknown text. An empty value
        // gives CHECK, and any other value is shown as is.
        if (status.remoteMap() != null && status.remoteMap().containsKey(mac)) {
            String value = status.remoteMap().get(mac);
            if (value != null && value.length() == 0) {
                return CHECK;
            } else if (value != null) {
                return value;
            }
        }
        return getString(R.string.all_unknown);
    }

    @OnClick(R.id.fragment_offline_extender_hide)
    public void doForget() {
        Router router =  getRouter();
        if (router == null) {
            return;
        }

        // Progress is shown before the request, and both completion and error hide it. The emitted
        // Boolean is ignored.
        showProgress();
        router.observeIgnoreNode(mMac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        hideProgress(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress(true);
                    }

                    @Override
                    public void onNext(Boolean ignored) { }
                });
    }
}
