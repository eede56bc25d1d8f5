/*
 * Binds the widget_iot_device_info layout, whose root must be a ConstraintLayout holding a signal
 * container, a signal level view and five texts for band, model, name, status and uptime. Unlike
 * the other bindings here, this layout is inflated as its own root view. Both inflate overloads
 * build it without attaching, optionally add it to a parent, and pass that new root to bind. bind
 * finds every child by id in a fixed order, throws naming the first missing one, and casts the
 * root so getRoot can return it typed.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.dashboard.router.view.MeshSignalView;

public final class WidgetIotDeviceInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat containerSignal;

    @NonNull
    public final MeshSignalView signalLevel;

    @NonNull
    public final AppCompatTextView textBand;

    @NonNull
    public final AppCompatTextView textDeviceModel;

    @NonNull
    public final AppCompatTextView textDeviceName;

    @NonNull
    public final AppCompatTextView textDeviceStatus;

    @NonNull
    public final AppCompatTextView textDeviceUptime;

    private WidgetIotDeviceInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat containerSignal, @NonNull MeshSignalView signalLevel,
            @NonNull AppCompatTextView textBand, @NonNull AppCompatTextView textDeviceModel,
            @NonNull AppCompatTextView textDeviceName, @NonNull AppCompatTextView textDeviceStatus,
            @NonNull AppCompatTextView textDeviceUptime) {
        this.rootView = rootView;
        this.containerSignal = containerSignal;
        this.signalLevel = signalLevel;
        this.textBand = textBand;
        this.textDeviceModel = textDeviceModel;
        this.textDeviceName = textDeviceName;
        this.textDeviceStatus = textDeviceStatus;
        this.textDeviceUptime = textDeviceUptime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetIotDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a parent, and it stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetIotDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still lets it
        // build layout params for the root from the parent's type.
        View root = inflater.inflate(R.layout.widget_iot_device_info, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the new root, not parent, means the lookups search only this layout's own
        // children.
        return bind(root);
    }

    @NonNull
    public static WidgetIotDeviceInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container_signal;
            LinearLayoutCompat containerSignal = ViewBindings.findChildViewById(rootView, id);
            if (containerSignal == null) {
                break missingId;
            }

            id = R.id.signal_level;
            MeshSignalView signalLevel = ViewBindings.findChildViewById(rootView, id);
            if (signalLevel == null) {
                break missingId;
            }

            id = R.id.text_band;
            AppCompatTextView textBand = ViewBindings.findChildViewById(rootView, id);
            if (textBand == null) {
                break missingId;
            }

            id = R.id.text_device_model;
            AppCompatTextView textDeviceModel = ViewBindings.findChildViewById(rootView, id);
            if (textDeviceModel == null) {
                break missingId;
            }

            id = R.id.text_device_name;
            AppCompatTextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (textDeviceName == null) {
                break missingId;
            }

            id = R.id.text_device_status;
            AppCompatTextView textDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (textDeviceStatus == null) {
                break missingId;
            }

            id = R.id.text_device_uptime;
            AppCompatTextView textDeviceUptime = ViewBindings.findChildViewById(rootView, id);
            if (textDeviceUptime == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException even after every child was found.
            return new WidgetIotDeviceInfoBinding((ConstraintLayout) rootView, containerSignal,
                    signalLevel, textBand, textDeviceModel, textDeviceName, textDeviceStatus,
                    textDeviceUptime);
        }
        // The error names the first missing id because each failed check leaves the block with id
        // still set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
