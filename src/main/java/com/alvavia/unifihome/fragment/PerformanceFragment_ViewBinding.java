/*
 * Binds the views of an inflated performance layout onto PerformanceFragment's fields and routes
 * clicks on the floating button to onFabClicked. The constructor does all lookups at once, so it
 * needs the fragment and the root view of its layout. unbind reverses every assignment and
 * detaches the click listener. It can run only once per binding.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Speedtest;
import com.alvavia.unifihome.view.SpeedtestHistoryItem;

@UiThread
public class PerformanceFragment_ViewBinding implements Unbinder {
  private PerformanceFragment target;

  /**
   * Holds the floating button only so unbind can detach its listener. The listener's anonymous
   * class captures the fragment.
   */
  private View view7f09023a;

  @UiThread
  public PerformanceFragment_ViewBinding(final PerformanceFragment target, View source) {
    this.target = target;

    View view;
    target.mSpeedtest = Utils.findRequiredViewAsType(source, R.id.fragment_performance_speedtest, "field 'mSpeedtest'", Speedtest.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.fragment_performance_fab, "field 'openSpeedTestButton' and method 'onFabClicked'");
    target.openSpeedTestButton = Utils.castView(view, R.id.fragment_performance_fab, "field 'openSpeedTestButton'", FloatingActionButton.class);
    view7f09023a = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so onFabClicked is not fired
    // several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked(p0);
      }
    });
    target.mPager = Utils.findRequiredViewAsType(source, R.id.fragment_performance_pager, "field 'mPager'", ViewPager.class);
    target.mBall1 = Utils.findRequiredViewAsType(source, R.id.fragment_performance_ball1, "field 'mBall1'", ImageView.class);
    target.mBall2 = Utils.findRequiredViewAsType(source, R.id.fragment_performance_ball2, "field 'mBall2'", ImageView.class);
    // Each findRequiredViewAsType throws if its view is missing, so this list always holds ten
    // items in layout order: mHistory.get(0) is history1 and mHistory.get(9) is history10.
    target.mHistory = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history1, "field 'mHistory'", SpeedtestHistoryItem.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history2, "field 'mHistory'", SpeedtestHistoryItem.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history3, "field 'mHistory'", SpeedtestHistoryItem.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history4, "field 'mHistory'", SpeedtestHistoryItem.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history5, "field 'mHistory'", SpeedtestHistoryItem.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history6, "field 'mHistory'", SpeedtestHistoryItem.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history7, "field 'mHistory'", SpeedtestHistoryItem.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history8, "field 'mHistory'", SpeedtestHistoryItem.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history9, "field 'mHistory'", SpeedtestHistoryItem.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_performance_history10, "field 'mHistory'", SpeedtestHistoryItem.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call fails fast instead
    // of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeedtest = null;
    target.openSpeedTestButton = null;
    target.mPager = null;
    target.mBall1 = null;
    target.mBall2 = null;
    target.mHistory = null;

    // Detaching the listener stops the button from keeping the fragment reachable after unbinding.
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
