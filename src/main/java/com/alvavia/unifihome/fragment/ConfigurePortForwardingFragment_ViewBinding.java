/*
 * Binds the six view fields of ConfigurePortForwardingFragment to views found by id in the
 * inflated layout, and clears them again. The constructor fills the fields, and unbind sets them
 * to null and drops the target, so this object serves one binding cycle.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSpinner;

public class ConfigurePortForwardingFragment_ViewBinding implements Unbinder {
    private ConfigurePortForwardingFragment target;

    @UiThread
    public ConfigurePortForwardingFragment_ViewBinding(ConfigurePortForwardingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another type; the
        // quoted field name goes into that error.
        target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_port_forwarding_name, "field 'mName'", MaterialEditText.class);
        target.mSource = Utils.findRequiredViewAsType(source, R.id.fragment_configure_port_forwarding_source, "field 'mSource'", MaterialEditText.class);
        target.mDestination = Utils.findRequiredViewAsType(source, R.id.fragment_configure_port_forwarding_destination, "field 'mDestination'", MaterialEditText.class);
        target.mIp = Utils.findRequiredViewAsType(source, R.id.fragment_configure_port_forwarding_ip, "field 'mIp'", MaterialEditText.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.fragment_configure_port_forwarding_type, "field 'mType'", UbntSpinner.class);
        target.mRemove = Utils.findRequiredViewAsType(source, R.id.fragment_configure_static_lease_remove_button, "field 'mRemove'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigurePortForwardingFragment target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mSource = null;
        target.mDestination = null;
        target.mIp = null;
        target.mType = null;
        target.mRemove = null;
    }
}
