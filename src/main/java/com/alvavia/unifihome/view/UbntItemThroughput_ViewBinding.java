/*
 * Binds and clears mThroughput for UbntItemThroughput, on top of the base item binding, which runs
 * first on bind and last on unbind.
 */
package com.alvavia.unifihome.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntItemThroughput_ViewBinding extends UbntItem_ViewBinding {
    private UbntItemThroughput target;

    @UiThread
    public UbntItemThroughput_ViewBinding(UbntItemThroughput target) {
        this(target, target);
    }

    @UiThread
    public UbntItemThroughput_ViewBinding(UbntItemThroughput target, View source) {
        super(target, source);

        this.target = target;

        // This is a required lookup, so a layout without a UbntThroughputView under throughput
        // fails at bind time.
        target.mThroughput = Utils.findRequiredViewAsType(source, R.id.throughput, "field 'mThroughput'", UbntThroughputView.class);
    }

    @Override
    public void unbind() {
        UbntItemThroughput target = this.target;
        // Throws on a repeated unbind instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThroughput = null;

        super.unbind();
    }
}
