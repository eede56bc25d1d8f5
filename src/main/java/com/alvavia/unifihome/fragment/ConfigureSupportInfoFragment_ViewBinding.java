/*
 * Binds ConfigureSupportInfoFragment's mStatus to the view with id status in a given layout,
 * failing if that view is missing or of another type. unbind clears the field and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public class ConfigureSupportInfoFragment_ViewBinding implements Unbinder {
    private ConfigureSupportInfoFragment target;

    public ConfigureSupportInfoFragment_ViewBinding(ConfigureSupportInfoFragment target, View source) {
        this.target = target;

        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", Status.class);
    }

    @Override
    public void unbind() {
        ConfigureSupportInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatus = null;
    }
}
