/*
 * Scans over BLE for devices in factory state while the page is resumed, and lists those whose
 * platform is not a router. onResume starts the scan and onPause ends it. As results arrive, the
 * status view switches between a scanning message and the list. The adapter, made in onCreate,
 * reports a tapped device to startSetup. startSetup ends the scan and opens SetupExtenderActivity
 * with that device and, when the activity has one, the current router's device.
 */
package com.alvavia.unifihome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyritro.sweetblue.BleDevice;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.adapter.segmented.SetupExtenderListAdapter;
import com.alvavia.unifihome.ble.UbntBleManager;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.databinding.FragmentSetupExtendersListBinding;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.ui.setup.device.SetupExtenderActivity;
import com.alvavia.unifihome.util.PlatformHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Settings page 13: mesh points in factory state found nearby over BLE. Tapping one starts its
 * setup as a mesh point of the current router.
 */
@AndroidEntryPoint
public class SetupExtendersListFragment extends Hilt_SetupExtendersListFragment {

    /**
     * Child indices of binding.viewanimator: the status view and the list.
     */
    private static final int ANIM_VIEW_STATUS = 0;
    private static final int ANIM_VIEW_LIST = 1;

    @Inject
    UbntBleManager mUbntBleManager;

    private FragmentSetupExtendersListBinding binding;
    private SetupExtenderListAdapter mAdapter;
    /**
     * Not tied to the lifecycle, so onPause and startSetup must end it themselves.
     */
    private Subscription mScanSubscription;

    public static SetupExtendersListFragment newInstance(Bundle args) {
        SetupExtendersListFragment f = new SetupExtendersListFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new SetupExtenderListAdapter();
        // The click callback is a Kotlin function returning Unit, so the lambda returns
        // Unit.INSTANCE.
        mAdapter.setOnDeviceClick(device -> {
            startSetup(device);
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetupExtendersListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.setAdapter(mAdapter);
        binding.status.setBackgroundImage(R.drawable.amplifi_logo_circle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scan runs only while the page is in front.
        scan();
    }

    @Override
    public void onPause() {
        stopScan();
        if (binding != null) {
            binding.status.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void scan() {
        // Ending a running scan first keeps a single subscription, even when scan runs twice.
        stopScan();
        showScanning();
        mScanSubscription = mUbntBleManager.observeFactoryStateBle()
                .map(bleDevices -> {
                    // Only mesh points are listed here; routers are set up from the site screen.
                    List<BleDevice> extenders = new ArrayList<>();
                    for (BleDevice device : bleDevices) {
                        // The filter runs in map, before observeOn, on whichever thread the BLE
                        // stream emits; example: a batch with one router and two mesh points
                        // yields two rows.
                        if (!PlatformHelper.platformByBleDevice(device).isRouter()) {
                            extenders.add(device);
                        }
                    }
                    return extenders;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::update, throwable -> Timber.w(throwable, "Failure listing nearby mesh points"));
    }

    private void stopScan() {
        // Works alike for no scan, a finished scan and a running one, and always leaves the field
        // null.
        if (mScanSubscription != null && !mScanSubscription.isUnsubscribed()) {
            mScanSubscription.unsubscribe();
        }
        mScanSubscription = null;
    }

    private void showScanning() {
        // With no view there is nothing to show.
        if (binding == null) {
            return;
        }
        binding.status.showProgress(R.string.factory_state_scanning_title, R.string.factory_state_scanning_description);
        binding.viewanimator.setDisplayedChild(ANIM_VIEW_STATUS);
    }

    private void update(List<BleDevice> extenders) {
        // The adapter is updated even without a view, so it holds the latest list when the view
        // returns.
        mAdapter.update(extenders);
        if (binding == null) {
            return;
        }
        // An empty batch, for example one where every device found is a router, returns to the
        // scanning status rather than showing an empty list.
        if (extenders.isEmpty()) {
            showScanning();
        } else {
            binding.status.stopLoadingAnimation();
            binding.viewanimator.setDisplayedChild(ANIM_VIEW_LIST);
        }
    }

    private void startSetup(BleDevice bleDevice) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Stopping first keeps the list from changing while the setup screen opens.
        stopScan();
        Intent intent = new Intent(activity, SetupExtenderActivity.class);
        intent.putExtra(SetupExtenderActivity.EXTRA_DEVICE, new UbntDevice().with(bleDevice));
        if (activity instanceof RouterActivityInterface) {
            Router router = ((RouterActivityInterface) activity).getRouter();
            if (router != null) {
                // Without a router, the setup screen gets only the new device.
                intent.putExtra(SetupExtenderActivity.EXTRA_MASTER_DEVICE, router.device());
            }
        }
        startActivity(intent);
    }
}
