/*
 * Shows a fallback screen for the device passed in the arguments, with the extender or router
 * image chosen by device type. Its continue button asks the host activity to start Wi-Fi setup.
 * The device is read in onCreate, before onCreateView uses it.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.SetupExtenderActivity;
import com.alvavia.unifihome.network.DeviceType;
import com.alvavia.unifihome.network.UbntDevice;

import timber.log.Timber;

public class SetupExtenderUhOhFragment extends UbntFragment {

    /**
     * The same key is used by newInstance and parseArgs; the arguments let the device survive when
     * the fragment is recreated.
     */
    private static final String BUNDLE_DEVICE = "BUNDLE_DEVICE";

    @BindView(R.id.img_router)
    View mImgRouter;
    @BindView(R.id.img_extender)
    View mImgExtender;

    private UbntDevice mDevice;

    public static SetupExtenderUhOhFragment newInstance(UbntDevice device) {
        Bundle b = new Bundle();
        b.putParcelable(BUNDLE_DEVICE, device);
        SetupExtenderUhOhFragment f = new SetupExtenderUhOhFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgs();
    }

    private void parseArgs() {
        Timber.d("parseArgs");
        Bundle b = getArguments();
        if (b != null) {
            mDevice = b.getParcelable(BUNDLE_DEVICE);
            Timber.d("parseArgs " + mDevice);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView " + this + " " + savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_setup_extender_uhoh, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setupUi();
        return view;
    }

    private void setupUi() {
        // Requires mDevice to be non-null; every type other than EXTENDER shows the router image.
        if (mDevice.deviceType() == DeviceType.EXTENDER) {
            mImgExtender.setVisibility(View.VISIBLE);
            mImgRouter.setVisibility(View.GONE);
        } else {
            mImgExtender.setVisibility(View.GONE);
            mImgRouter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works only when hosted by SetupExtenderActivity, since the host is cast to that type.
     */
    @OnClick(R.id.button_continue)
    public void onContinue() {
        Timber.d("onContinue");
        ((SetupExtenderActivity) getActivity()).launchWifiSetup();
    }
}
