/*
 * Fills SetupExtenderActivity's animator, content holder, status-progress and container fields
 * from its layout, and nulls them on unbind. No click handlers are attached, so unbind only clears
 * fields before handing off to the base class.
 */
package com.alvavia.unifihome.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public class SetupExtenderActivity_ViewBinding extends UbntActivity_ViewBinding {
    private SetupExtenderActivity target;

    public SetupExtenderActivity_ViewBinding(SetupExtenderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is not final here because no anonymous listener captures it.
     */
    public SetupExtenderActivity_ViewBinding(SetupExtenderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator_statusprogress_content_animator, "field 'mAnimator'", ViewAnimator.class);
        target.mContentHolder = Utils.findRequiredViewAsType(source, R.id.view_animator_statusprogress_content_content, "field 'mContentHolder'", ViewGroup.class);
        target.mStatusProgress = Utils.findRequiredViewAsType(source, R.id.view_animator_statusprogress_content_statusprogress, "field 'mStatusProgress'", Status.class);
        // mContainer is taken as a plain View, so any view type with this id is accepted; only its
        // absence throws.
        target.mContainer = Utils.findRequiredView(source, R.id.activity_container, "field 'mContainer'");
    }

    @Override
    public void unbind() {
        SetupExtenderActivity target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAnimator = null;
        target.mContentHolder = null;
        target.mStatusProgress = null;
        target.mContainer = null;

        super.unbind();
    }
}
