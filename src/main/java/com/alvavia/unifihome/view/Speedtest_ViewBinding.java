/*
 * Fills Speedtest's bound fields from its inflated layout when init calls ButterKnife.bind, and
 * clears them again on unbind. mBalls is built from the ten ball ids in order ball1 to ball10,
 * which fixes the index order each animation in Speedtest walks through. Every lookup is required,
 * so a missing id or wrong view type throws at bind time rather than failing later inside an
 * animation.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class Speedtest_ViewBinding implements Unbinder {
  private Speedtest target;

  public Speedtest_ViewBinding(Speedtest target) {
    this(target, target);
  }

  public Speedtest_ViewBinding(Speedtest target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.view_speedtest_top_label, "field 'mTop'", TextView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.view_speedtest_viewanimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mRouterIcon = Utils.findRequiredViewAsType(source, R.id.view_speedtest_routericon, "field 'mRouterIcon'", ImageView.class);
    // Each element comes from a required lookup that throws on a missing view, so none is null and
    // the filtered list holds exactly ten views, matching COUNT in Speedtest.
    target.mBalls = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball1, "field 'mBalls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball2, "field 'mBalls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball3, "field 'mBalls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball4, "field 'mBalls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball5, "field 'mBalls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball6, "field 'mBalls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball7, "field 'mBalls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball8, "field 'mBalls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball9, "field 'mBalls'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.view_speedtest_ball10, "field 'mBalls'", ImageView.class));
  }

  @Override
  public void unbind() {
    Speedtest target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mViewAnimator = null;
    target.mRouterIcon = null;
    target.mBalls = null;
  }
}
