/*
 * Binds the widget_iot_outlet_config layout, whose two AdpInformationWidget entries, a
 * LinearLayoutCompat and a SwitchCompat are inflated directly into the caller's parent. inflate
 * attaches the children to that parent and binds against it, so the parent is the root. bind
 * checks the four ids in order and throws on the first one that cannot be found.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.iot.widget.AdpInformationWidget;

public final class WidgetIotOutletConfigBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AdpInformationWidget infoCapacity;

    @NonNull
    public final AdpInformationWidget infoName;

    @NonNull
    public final LinearLayoutCompat infoOutletPower;

    @NonNull
    public final SwitchCompat switchPower;

    private WidgetIotOutletConfigBinding(@NonNull View rootView,
            @NonNull AdpInformationWidget infoCapacity, @NonNull AdpInformationWidget infoName,
            @NonNull LinearLayoutCompat infoOutletPower, @NonNull SwitchCompat switchPower) {
        this.rootView = rootView;
        this.infoCapacity = infoCapacity;
        this.infoName = infoName;
        this.infoOutletPower = infoOutletPower;
        this.switchPower = switchPower;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetIotOutletConfigBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent is what puts info_capacity and the other children where bind looks
        // for them; the returned root is parent, not a fresh view.
        inflater.inflate(R.layout.widget_iot_outlet_config, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetIotOutletConfigBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup runs only after the previous one succeeded, so the order of these steps
        // decides which id the exception reports when several are missing.
        missingId: {
            id = R.id.info_capacity;
            AdpInformationWidget infoCapacity = ViewBindings.findChildViewById(rootView, id);
            if (infoCapacity == null) {
                break missingId;
            }

            id = R.id.info_name;
            AdpInformationWidget infoName = ViewBindings.findChildViewById(rootView, id);
            if (infoName == null) {
                break missingId;
            }

            id = R.id.info_outlet_power;
            LinearLayoutCompat infoOutletPower = ViewBindings.findChildViewById(rootView, id);
            if (infoOutletPower == null) {
                break missingId;
            }

            id = R.id.switch_power;
            SwitchCompat switchPower = ViewBindings.findChildViewById(rootView, id);
            if (switchPower == null) {
                break missingId;
            }

            // Reached only once all four lookups returned a view, so every public field of the
            // binding is non-null.
            return new WidgetIotOutletConfigBinding(rootView, infoCapacity, infoName, infoOutletPower, switchPower);
        }
        // getResourceName maps the id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
