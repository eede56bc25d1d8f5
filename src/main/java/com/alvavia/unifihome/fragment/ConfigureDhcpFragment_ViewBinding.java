/*
 * Binds the DHCP fragment's five view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup casts to the field's type, and the quoted field name is
 * used in the error raised when a required view is missing.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;
import com.alvavia.unifihome.view.UbntSpinner;

public class ConfigureDhcpFragment_ViewBinding implements Unbinder {
    private ConfigureDhcpFragment target;

    @UiThread
    public ConfigureDhcpFragment_ViewBinding(ConfigureDhcpFragment target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.fragment_configure_content, "field 'mContent'", ViewGroup.class);
        target.mLease = Utils.findRequiredViewAsType(source, R.id.fragment_configure_dhcp_lease, "field 'mLease'", UbntSpinner.class);
        target.mStaticLeases = Utils.findRequiredViewAsType(source, R.id.fragment_configure_dhcp_static_leases, "field 'mStaticLeases'", ListItem.class);
        target.mDhcpRangeStart = Utils.findRequiredViewAsType(source, R.id.dhcp_range_start, "field 'mDhcpRangeStart'", MaterialEditText.class);
        target.mDhcpRangeEnd = Utils.findRequiredViewAsType(source, R.id.dhcp_range_end, "field 'mDhcpRangeEnd'", MaterialEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigureDhcpFragment target = this.target;
        // A second unbind throws because the first one cleared the target. Nulling the fields
        // means the fragment no longer holds references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mLease = null;
        target.mStaticLeases = null;
        target.mDhcpRangeStart = null;
        target.mDhcpRangeEnd = null;
    }
}
