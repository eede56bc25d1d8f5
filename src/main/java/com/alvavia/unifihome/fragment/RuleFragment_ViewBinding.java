/*
 * Binds RuleFragment's views with ButterKnife. The status view, the main container and the From
 * and To rows become fields. The delete button only gets a click listener that calls onDelete. The
 * seven day buttons are collected into mWeekDayButtons in day1 to day7 order, which RuleFragment
 * relies on to map index i to day i + 1. unbind clears those fields and the delete listener, and
 * throws if called twice.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UbntSettingsItemWithValue;
import com.alvavia.unifihome.view.UbntWeekDayButton;

public class RuleFragment_ViewBinding implements Unbinder {
  private RuleFragment target;

  private View deleteView;

  public RuleFragment_ViewBinding(RuleFragment target, View source) {
    this.target = target;

    View view;
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_rule_status, "field 'mStatus'", Status.class);
    target.mMainContainer = Utils.findRequiredView(source, R.id.fragment_rule_container, "field 'mMainContainer'");
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.fragment_rule_from, "field 'mFrom'", UbntSettingsItemWithValue.class);
    target.mTo = Utils.findRequiredViewAsType(source, R.id.fragment_rule_to, "field 'mTo'", UbntSettingsItemWithValue.class);
    // The delete button has no field on the fragment, so its view is held only here, for unbind to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.fragment_rule_delete, "method 'onDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    // listFilteringNull drops null entries, but every lookup here is required and throws first, so
    // the list always holds seven buttons in layout-ID order.
    target.mWeekDayButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_rule_day1, "field 'mWeekDayButtons'", UbntWeekDayButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_rule_day2, "field 'mWeekDayButtons'", UbntWeekDayButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_rule_day3, "field 'mWeekDayButtons'", UbntWeekDayButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_rule_day4, "field 'mWeekDayButtons'", UbntWeekDayButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_rule_day5, "field 'mWeekDayButtons'", UbntWeekDayButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_rule_day6, "field 'mWeekDayButtons'", UbntWeekDayButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_rule_day7, "field 'mWeekDayButtons'", UbntWeekDayButton.class));
  }

  @Override
  public void unbind() {
    RuleFragment target = this.target;
    // target is nulled on the first call, so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mMainContainer = null;
    target.mFrom = null;
    target.mTo = null;
    target.mWeekDayButtons = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
