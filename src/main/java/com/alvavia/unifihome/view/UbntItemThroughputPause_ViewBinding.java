/*
 * Binds and clears the pause control and badge of UbntItemThroughputPause. It extends the
 * throughput binding, so mThroughput and the base item fields are set first by the super
 * constructor and cleared last by super.unbind.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntItemThroughputPause_ViewBinding extends UbntItemThroughput_ViewBinding {
    private UbntItemThroughputPause target;

    @UiThread
    public UbntItemThroughputPause_ViewBinding(UbntItemThroughputPause target) {
        this(target, target);
    }

    @UiThread
    public UbntItemThroughputPause_ViewBinding(UbntItemThroughputPause target, View source) {
        super(target, source);

        this.target = target;

        // The pause control is required, so binding fails if it is missing. The badge is optional
        // and is left null when its id is absent.
        target.mPause = Utils.findRequiredViewAsType(source, R.id.view_item_throughput_pause, "field 'mPause'", ImageView.class);
        target.mBadge = Utils.findOptionalViewAsType(source, R.id.view_item_image_badge, "field 'mBadge'", ImageView.class);
    }

    @Override
    public void unbind() {
        UbntItemThroughputPause target = this.target;
        // The field is nulled before the views are cleared, so any later unbind on this object
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPause = null;
        target.mBadge = null;

        // Clears mThroughput and the base fields only after this class's own fields.
        super.unbind();
    }
}
