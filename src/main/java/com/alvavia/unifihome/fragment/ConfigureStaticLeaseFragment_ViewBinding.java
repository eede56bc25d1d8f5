/*
 * Connects ConfigureStaticLeaseFragment's view fields to an inflated layout and clears them again.
 * The constructor looks up each view by id and assigns it to its field, requiring the view to
 * exist and have the field's type. unbind nulls those fields and the stored target, so calling it
 * a second time throws IllegalStateException.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public class ConfigureStaticLeaseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound; null marks that unbind has already run.
     */
    private ConfigureStaticLeaseFragment target;

    public ConfigureStaticLeaseFragment_ViewBinding(ConfigureStaticLeaseFragment target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_static_lease_name, "field 'mName'", MaterialEditText.class);
        target.mMac = Utils.findRequiredViewAsType(source, R.id.fragment_configure_static_lease_mac, "field 'mMac'", MaterialEditText.class);
        target.mRemove = Utils.findRequiredViewAsType(source, R.id.fragment_configure_static_lease_remove_button, "field 'mRemove'", FloatingActionButton.class);
        target.mIpAddressInput = Utils.findRequiredViewAsType(source, R.id.ip_address_input, "field 'mIpAddressInput'", MaterialEditText.class);
        target.mFormContainer = Utils.findRequiredView(source, R.id.form_container, "field 'mFormContainer'");
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", Status.class);
    }

    @Override
    public void unbind() {
        ConfigureStaticLeaseFragment target = this.target;
        // Rejects a second unbind, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mMac = null;
        target.mRemove = null;
        target.mIpAddressInput = null;
        target.mFormContainer = null;
        target.mStatus = null;
    }
}
