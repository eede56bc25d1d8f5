/*
 * Attaches RouterActivity's ten view fields and the save button's click handler to the activity's
 * layout, and detaches them on unbind. Those fields are the content holder, pager and tabs, the
 * status and progress views, and the two navigation views. The superclass constructor runs first
 * and fills the shared toolbar fields; the superclass unbind runs last. After unbind the
 * activity's fields are null, so code that touches them must run only between binding and
 * unbinding.
 */
package com.alvavia.unifihome.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ProgressOverlay;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.StatusWifi;

public class RouterActivity_ViewBinding extends UbntActivity_ViewBinding {
    private RouterActivity target;

    private View view7f09051d;

    public RouterActivity_ViewBinding(RouterActivity target) {
        // Binds against the decor view, so lookups cover the whole window, including any drawer.
        this(target, target.getWindow().getDecorView());
    }

    public RouterActivity_ViewBinding(final RouterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mContentHolder = Utils.findRequiredViewAsType(source, R.id.activity_router_content_holder, "field 'mContentHolder'", ViewGroup.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        // mAnimator and mStatusProgress use the shared view_animator_statusprogress ids, so the
        // layout must include that common block; any missing view throws at bind time.
        target.mAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator_statusprogress_content_animator, "field 'mAnimator'", ViewAnimator.class);
        target.mStatusProgress = Utils.findRequiredViewAsType(source, R.id.view_animator_statusprogress_content_statusprogress, "field 'mStatusProgress'", Status.class);
        // mStatusWifi and mStatusNoRouter are both typed StatusWifi. Each lookup checks the view's
        // class, so a type mismatch in the layout fails here rather than later.
        target.mStatusWifi = Utils.findRequiredViewAsType(source, R.id.activity_router_statuswifi, "field 'mStatusWifi'", StatusWifi.class);
        target.mStatusNoRouter = Utils.findRequiredViewAsType(source, R.id.activity_router_statusnorouter, "field 'mStatusNoRouter'", StatusWifi.class);
        target.mProgressOverlay = Utils.findRequiredViewAsType(source, R.id.activity_configure_router_progress, "field 'mProgressOverlay'", ProgressOverlay.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
        target.mNavigationViewBottom = Utils.findRequiredViewAsType(source, R.id.navigation_view_bottom, "field 'mNavigationViewBottom'", NavigationView.class);
        // view_save_button is also looked up by the base binding, as the optional mSaveButton.
        // Here it is required, so this layout must provide it.
        view7f09051d = Utils.findRequiredView(source, R.id.view_save_button, "method 'onSave'");
        view7f09051d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RouterActivity target = this.target;
        // The null check is the once-only guard, since target is cleared on the first successful
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentHolder = null;
        target.mPager = null;
        target.mTabLayout = null;
        target.mAnimator = null;
        target.mStatusProgress = null;
        target.mStatusWifi = null;
        target.mStatusNoRouter = null;
        target.mProgressOverlay = null;
        target.mNavigationView = null;
        target.mNavigationViewBottom = null;

        // Drop the click listener so the button no longer holds the activity through the anonymous
        // listener.
        view7f09051d.setOnClickListener(null);
        view7f09051d = null;

        super.unbind();
    }
}
