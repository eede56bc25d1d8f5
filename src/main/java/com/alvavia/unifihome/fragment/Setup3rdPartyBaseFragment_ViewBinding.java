/*
 * Fills the base fragment's animator and status fields from the inflated layout by id, failing if
 * either view is missing or has another type. unbind nulls both fields and throws if called a
 * second time.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public class Setup3rdPartyBaseFragment_ViewBinding implements Unbinder {
    private Setup3rdPartyBaseFragment target;

    public Setup3rdPartyBaseFragment_ViewBinding(Setup3rdPartyBaseFragment target, View source) {
        this.target = target;

        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'mViewAnimator'", ViewAnimator.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatus'", Status.class);
    }

    @Override
    public void unbind() {
        Setup3rdPartyBaseFragment target = this.target;
        // The cleared target reference marks the bindings as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewAnimator = null;
        target.mStatus = null;
    }
}
