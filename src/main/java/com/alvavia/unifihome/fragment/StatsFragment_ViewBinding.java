/*
 * Looks up the stats screen's eight views by id and stores them in StatsFragment's fields. Clicks
 * on the reset control are routed to onResetClicked through a debouncing listener. The reset view
 * is not stored on the fragment, only here, so unbind can remove its listener. unbind nulls all
 * eight fields, detaches that listener and throws on a second call.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.alvavia.unifihome.R;

public class StatsFragment_ViewBinding implements Unbinder {
  private StatsFragment target;

  /**
   * The only reference to the reset control, since the fragment has no field for it.
   */
  private View resetView;

  public StatsFragment_ViewBinding(final StatsFragment target, View source) {
    this.target = target;

    target.mDlIcon = Utils.findRequiredViewAsType(source, R.id.fragment_stats_dl_icon, "field 'mDlIcon'", ImageView.class);
    target.mDl = Utils.findRequiredViewAsType(source, R.id.fragment_stats_dl, "field 'mDl'", TextView.class);
    target.mDlLegend = Utils.findRequiredViewAsType(source, R.id.fragment_stats_dl_legend, "field 'mDlLegend'", TextView.class);
    target.mUlIcon = Utils.findRequiredViewAsType(source, R.id.fragment_stats_ul_icon, "field 'mUlIcon'", ImageView.class);
    target.mUl = Utils.findRequiredViewAsType(source, R.id.fragment_stats_ul, "field 'mUl'", TextView.class);
    target.mUlLegend = Utils.findRequiredViewAsType(source, R.id.fragment_stats_ul_legend, "field 'mUlLegend'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.fragment_stats_piechart, "field 'mChart'", PieChart.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.fragment_stats_day, "field 'mDay'", TextView.class);
    View view;
    // The reset control must exist in the layout even though only its click is used.
    view = Utils.findRequiredView(source, R.id.fragment_stats_reset, "method 'onResetClicked'");
    resetView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // quick repeated taps don't start several resets. The clicked view is dropped because
    // onResetClicked takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatsFragment target = this.target;
    // Stops a second unbind from calling setOnClickListener on a reset view that was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDlIcon = null;
    target.mDl = null;
    target.mDlLegend = null;
    target.mUlIcon = null;
    target.mUl = null;
    target.mUlLegend = null;
    target.mChart = null;
    target.mDay = null;

    resetView.setOnClickListener(null);
    resetView = null;
  }
}
