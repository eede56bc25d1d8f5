/*
 * Binds and clears the avatar field of UbntItemThroughputPauseAvatar for ButterKnife. It chains to
 * the pause item's binding, so inherited fields are bound before mAvatar and cleared after it.
 */
package com.alvavia.unifihome.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntItemThroughputPauseAvatar_ViewBinding extends UbntItemThroughputPause_ViewBinding {
    private UbntItemThroughputPauseAvatar target;

    @UiThread
    public UbntItemThroughputPauseAvatar_ViewBinding(UbntItemThroughputPauseAvatar target) {
        // Uses the view itself as the root searched for child ids.
        this(target, target);
    }

    @UiThread
    public UbntItemThroughputPauseAvatar_ViewBinding(UbntItemThroughputPauseAvatar target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a UbntAvatar.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.view_item_throughput_pause_avatar_avatar, "field 'mAvatar'", UbntAvatar.class);
    }

    @Override
    public void unbind() {
        UbntItemThroughputPauseAvatar target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;

        // Lets the parent bindings clear the fields they own.
        super.unbind();
    }
}
