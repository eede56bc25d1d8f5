/*
 * Dashboard for a device shown on its own, with no router or extenders. setDevice stores the
 * device and fills the name, band and large icon, while setLocalRssi drives the signal gauge. Taps
 * on the name, gauge or image are forwarded as onStandaloneClicked, but only once setDevice has
 * stored a device. Internet status is accepted and ignored. setExtenders is not overridden, so
 * calling it here throws.
 */
package com.alvavia.unifihome.ui.dashboard.router.controller;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvavia.unifihome.databinding.ViewDashboardStandaloneBinding;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.msgpack.option.InetStatus;
import com.alvavia.unifihome.network.pojo.PojoPeer;

public class StandaloneDashboardController extends DashboardController {

    private final ViewDashboardStandaloneBinding binding;

    @Nullable
    private PojoPeer device;

    public StandaloneDashboardController(Context context, DashboardControllerCallback callback, ViewDashboardStandaloneBinding binding) {
        super(context, callback);
        this.binding = binding;

        // One listener is shared by all three views, so each reports the same event.
        View.OnClickListener onClickListener = v -> StandaloneDashboardController.this.onDeviceClicked();
        binding.name.setOnClickListener(onClickListener);
        binding.signalLevel.setOnClickListener(onClickListener);
        binding.image.setOnClickListener(onClickListener);
    }

    @Override
    public void setDevice(@NonNull PojoPeer device) {
        this.device = device;
        binding.name.setText(device.name());
        binding.band.setText(device.getBandName(context));
        // The true flag is passed to PojoPeer.getLargeIcon; StandardDashboardController passes it
        // the same way for its router icon.
        binding.image.setImageResource(device.getLargeIcon(true));
    }

    @Override
    public void setInetStatus(InetCheck inetCheck, InetStatus inetStatus) {

    }

    @Override
    public void setLocalRssi(int rssi) {
        binding.signalLevel.setRssi(rssi);
    }

    private void onDeviceClicked() {
        // Taps that arrive before any setDevice call are dropped.
        if (device != null) {
            callback.onStandaloneClicked();
        }
    }
}
