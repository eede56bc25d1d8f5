/*
 * Shows the networks that a connected device reports in its Wi-Fi scan, so the user can choose a
 * router from another maker. The router device arrives as a parcelable argument through
 * newInstance and is read back in onCreate. The view shows its icon and a list. When the
 * superclass reports a BLE connection, onBleDeviceConnected marks the setup step, shows progress
 * and subscribes to the scan, refilling the adapter on each result. A tapped row calls back into
 * the fragment, which replaces the container with the config page.
 */
package com.alvavia.unifihome.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.Setup3rdPartyActivity;
import com.alvavia.unifihome.analytics.SetupStep;
import com.alvavia.unifihome.ble.AmpliFi;
import com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.databinding.FragmentSetup3rdpartyRoutersBinding;
import com.alvavia.unifihome.network.UbntDevice;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Lists the Wi-Fi networks the device sees over BLE, leaving out this product's own; picking one
 * opens the password page for it (Setup3rdPartyConfigFragment).
 */
@AndroidEntryPoint
public class Setup3rdPartyRoutersFragment extends Hilt_Setup3rdPartyRoutersFragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_UBNT_DEVICE = "ubntDevice";

    @Inject
    AmplifiManager amplifiManager;

    private FragmentSetup3rdpartyRoutersBinding binding;
    /**
     * Created with the fragment, so it outlives view re-creation and keeps the last scan results.
     */
    private final AccessPointAdapter mAdapter = new AccessPointAdapter();

    /**
     * Null when no arguments were set; it is then passed on as null to the config page.
     */
    private UbntDevice mUbntDevice;

    public static Setup3rdPartyRoutersFragment newInstance(UbntDevice ubntDevice) {
        Setup3rdPartyRoutersFragment fragment = new Setup3rdPartyRoutersFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_UBNT_DEVICE, ubntDevice);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUbntDevice = arguments.getParcelable(ARG_UBNT_DEVICE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentSetup3rdpartyRoutersBinding.bind(view);
        // Either the device or its platform may be missing; the image is then left unchanged.
        if (mUbntDevice != null && mUbntDevice.platform() != null) {
            binding.imgRouter.setImageResource(mUbntDevice.platform().getIcon());
        }
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the old views be collected while the fragment itself lives on.
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void onBleDeviceConnected(AmpliFi ampliFi) {
        Activity activity = getActivity();
        if (activity instanceof Setup3rdPartyActivity) {
            ((Setup3rdPartyActivity) activity).markCurrentStep(SetupStep.SETUP_STEP_3RD_PARTY_WIFI_LIST);
        }
        showProgress(R.string.all_generic_please_wait_android, R.string.label_new2_searching_amplifi_router_android);

        // bindToLifecycle ends the subscription with the fragment, and observeOn moves results to
        // the main thread, where the adapter and the progress views are touched.
        ampliFi.allJoyn().observeWifiScan()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        accessPoints -> {
                            Timber.d("observeWifiScan onNext: " + accessPoints.size());
                            // Each result replaces the whole list; example: five scanned networks,
                            // two of them this product's, give three rows.
                            List<PojoWifiScanInfo> thirdParty = new ArrayList<>();
                            for (PojoWifiScanInfo accessPoint : accessPoints) {
                                // This product's own networks are set up the usual way.
                                if (!accessPoint.isAmpliFi()) {
                                    thirdParty.add(accessPoint);
                                }
                            }
                            mAdapter.update(thirdParty);
                            // Progress is hidden on the first result even if it held no
                            // third-party network, which leaves an empty list.
                            hideProgress();
                        },
                        throwable -> {
                            Timber.e(throwable, "observeWifiScan onError");
                            // An error ends the scan stream, so no further results arrive on this
                            // connection.
                            showErrorStatus(R.string.all_generic_error_title_android, R.string.setup_3rd_party_connection_error_android);
                        },
                        () -> Timber.d("observeWifiScan onCompleted")
                );
    }

    private void onAccessPointPicked(PojoWifiScanInfo accessPoint) {
        // A tap can arrive after the fragment was removed, when its fragment manager is no longer
        // available.
        if (!isAdded()) {
            return;
        }
        // replace swaps the page in fragment_container, and the back-stack entry makes Back return
        // to this list.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, Setup3rdPartyConfigFragment.newInstance(mUbntDevice, accessPoint))
                .addToBackStack(null)
                .commit();
    }

    /**
     * One row per network: its name; a tap picks it.
     */
    private class AccessPointAdapter extends RecyclerView.Adapter<AccessPointAdapter.Holder> {

        private final List<PojoWifiScanInfo> mAccessPoints = new ArrayList<>();

        /**
         * The items are copied into the adapter's own list, so later changes to the caller's list
         * leave the rows alone; every row is redrawn because no finer change is known.
         */
        void update(List<PojoWifiScanInfo> accessPoints) {
            mAccessPoints.clear();
            mAccessPoints.addAll(accessPoints);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final PojoWifiScanInfo accessPoint = mAccessPoints.get(position);
            holder.mName.setText(accessPoint.ssid());
            // The listener captures this row's network, and a recycled holder gets a new listener
            // each time it is bound.
            holder.itemView.setOnClickListener(v -> onAccessPointPicked(accessPoint));
        }

        @Override
        public int getItemCount() {
            return mAccessPoints.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView mName;

            Holder(View itemView) {
                super(itemView);
                // text1 is the single TextView of android.R.layout.simple_list_item_1.
                mName = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
