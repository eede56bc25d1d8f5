/*
 * Connects SpeedtestHistoryItem's annotated fields to the views in its layout and later releases
 * them. The constructor looks up each id under source and throws if a view is missing or, for the
 * typed fields, of another type. A layout that drops one of these ids therefore fails at bind
 * time. unbind clears the fields and may be called only once.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class SpeedtestHistoryItem_ViewBinding implements Unbinder {
  private SpeedtestHistoryItem target;

  /**
   * Uses the item itself as the source, since its layout is inflated into it.
   */
  public SpeedtestHistoryItem_ViewBinding(SpeedtestHistoryItem target) {
    this(target, target);
  }

  public SpeedtestHistoryItem_ViewBinding(SpeedtestHistoryItem target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.view_speedtest_history_item_date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.view_speedtest_history_item_time, "field 'mTime'", TextView.class);
    target.mDown = Utils.findRequiredViewAsType(source, R.id.view_speedtest_history_item_down, "field 'mDown'", TextView.class);
    target.mUp = Utils.findRequiredViewAsType(source, R.id.view_speedtest_history_item_up, "field 'mUp'", TextView.class);
    target.mPing = Utils.findRequiredViewAsType(source, R.id.view_speedtest_history_item_ping, "field 'mPing'", TextView.class);
    target.mOverlay = Utils.findRequiredView(source, R.id.view_speedtest_history_item_overlay, "field 'mOverlay'");
  }

  @Override
  public void unbind() {
    SpeedtestHistoryItem target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mTime = null;
    target.mDown = null;
    target.mUp = null;
    target.mPing = null;
    target.mOverlay = null;
  }
}
