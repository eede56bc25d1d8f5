/*
 * Looks up the Throughput view's chart, icon, speed, description and max-label children by id and
 * stores them in its fields, failing if any is missing or of the wrong type. Throughput.init
 * relies on these fields being filled by the ButterKnife.bind call it makes right after inflating.
 * unbind nulls the fields once and throws on any later call.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alvavia.unifihome.R;

public class Throughput_ViewBinding implements Unbinder {
  private Throughput target;

  /**
   * Passing the view as both target and source searches its own hierarchy.
   */
  public Throughput_ViewBinding(Throughput viewtarget) {
    this(viewtarget, viewtarget);
  }

  public Throughput_ViewBinding(Throughput target, View source) {
    this.target = target;

    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.view_throughput_barchart, "field 'mBarChart'", BarChart.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.view_throughput_icon, "field 'mIcon'", ImageView.class);
    target.mSpeed = Utils.findRequiredViewAsType(source, R.id.view_throughput_speed_textview, "field 'mSpeed'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.view_throughput_description_textview, "field 'mDescription'", TextView.class);
    target.mMax = Utils.findRequiredViewAsType(source, R.id.view_throughput_max, "field 'mMax'", TextView.class);
  }

  @Override
  public void unbind() {
    Throughput target = this.target;
    // target is cleared before the fields, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChart = null;
    target.mIcon = null;
    target.mSpeed = null;
    target.mDescription = null;
    target.mMax = null;
  }
}
