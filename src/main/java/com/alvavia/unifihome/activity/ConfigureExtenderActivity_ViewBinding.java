/*
 * Binds ConfigureExtenderActivity's animator, content holder, status-progress and progress-overlay
 * fields, plus the save button's click handler, and releases them again. The superclass
 * constructor runs first, so the shared toolbar fields from UbntActivity are filled before these
 * lookups. unbind clears this class's fields and listener, then hands off to the superclass. A
 * binding can be unbound only once; a second call throws.
 */
package com.alvavia.unifihome.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ProgressOverlay;
import com.alvavia.unifihome.view.Status;

public class ConfigureExtenderActivity_ViewBinding extends UbntActivity_ViewBinding {
    private ConfigureExtenderActivity target;

    private View view7f09051d;

    public ConfigureExtenderActivity_ViewBinding(ConfigureExtenderActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ConfigureExtenderActivity_ViewBinding(final ConfigureExtenderActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the id is missing or the view is of another type, so the
        // layout must contain all four views.
        target.mAnimator = Utils.findRequiredViewAsType(source, R.id.activity_configure_extender_animator, "field 'mAnimator'", ViewAnimator.class);
        target.mContentHolder = Utils.findRequiredViewAsType(source, R.id.activity_configure_extender_content, "field 'mContentHolder'", ViewGroup.class);
        target.mStatusProgress = Utils.findRequiredViewAsType(source, R.id.activity_configure_extender_status_progress, "field 'mStatusProgress'", Status.class);
        target.mProgressOverlay = Utils.findRequiredViewAsType(source, R.id.activity_configure_extender_progress, "field 'mProgressOverlay'", ProgressOverlay.class);
        view7f09051d = Utils.findRequiredView(source, R.id.view_save_button, "method 'onSave'");
        // DebouncingOnClickListener drops repeat clicks that arrive too close together, so rapid
        // taps on the save button reach onSave only once.
        view7f09051d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfigureExtenderActivity target = this.target;
        // Clearing target on the first call is what makes a second unbind fail fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAnimator = null;
        target.mContentHolder = null;
        target.mStatusProgress = null;
        target.mProgressOverlay = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the
        // button no longer keeps it reachable.
        view7f09051d.setOnClickListener(null);
        view7f09051d = null;

        super.unbind();
    }
}
