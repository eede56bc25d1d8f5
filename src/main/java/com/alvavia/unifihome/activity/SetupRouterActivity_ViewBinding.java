/*
 * Connects SetupRouterActivity's status views to the layout: the animator, content, progress, info
 * and flying-progress views. It also binds the root container and the openFeedbackDogear button,
 * whose clicks go to onFeedbackOpen. Construction first lets the base binding fill the toolbar
 * fields, then runs its required lookups in order; any missing view aborts construction with an
 * exception. unbind reverses this: fields are nulled, the listener is removed, and the base fields
 * are cleared last.
 */
package com.alvavia.unifihome.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.StatusFlyingProgress;
import com.alvavia.unifihome.view.StatusInfo;

public class SetupRouterActivity_ViewBinding extends UbntActivity_ViewBinding {
  private SetupRouterActivity target;

  private View view7f090278;

  public SetupRouterActivity_ViewBinding(SetupRouterActivity target) {
    // Passing the decor view means lookups search the entire window, not a single fragment's view.
    this(target, target.getWindow().getDecorView());
  }

  public SetupRouterActivity_ViewBinding(final SetupRouterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator_statusprogress_content_animator, "field 'mAnimator'", ViewAnimator.class);
    target.mContentHolder = Utils.findRequiredViewAsType(source, R.id.view_animator_statusprogress_content_content, "field 'mContentHolder'", ViewGroup.class);
    target.mStatusProgress = Utils.findRequiredViewAsType(source, R.id.view_animator_statusprogress_content_statusprogress, "field 'mStatusProgress'", Status.class);
    // mInfo and mFlyingProgress must also be present, typed StatusInfo and StatusFlyingProgress
    // respectively.
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.view_animator_statusprogress_content_info, "field 'mInfo'", StatusInfo.class);
    target.mFlyingProgress = Utils.findRequiredViewAsType(source, R.id.view_flying_progress, "field 'mFlyingProgress'", StatusFlyingProgress.class);
    // mRootView uses the same activity_container id as SetupExtenderActivity's mContainer and is
    // likewise kept as a plain View.
    target.mRootView = Utils.findRequiredView(source, R.id.activity_container, "field 'mRootView'");
    // Found once and then cast, because the same view backs both the field and the click handler.
    view7f090278 = Utils.findRequiredView(source, R.id.fragment_setup_router_feedback_dogear, "field 'openFeedbackDogear' and method 'onFeedbackOpen'");
    target.openFeedbackDogear = Utils.castView(view7f090278, R.id.fragment_setup_router_feedback_dogear, "field 'openFeedbackDogear'", ImageView.class);
    // The debouncing listener suppresses rapid repeat taps, so onFeedbackOpen runs once per burst
    // of taps.
    view7f090278.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackOpen();
      }
    });
  }

  @Override
  public void unbind() {
    SetupRouterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimator = null;
    target.mContentHolder = null;
    target.mStatusProgress = null;
    target.mInfo = null;
    target.mFlyingProgress = null;
    target.mRootView = null;
    target.openFeedbackDogear = null;

    view7f090278.setOnClickListener(null);
    view7f090278 = null;

    super.unbind();
  }
}
