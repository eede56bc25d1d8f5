/*
 * Wires GamingSpeedtestCellView's annotated fields for ButterKnife: it looks up each required
 * child view by id and loads the bound colours, drawables and string from the view's context.
 * unbind then drops the view references and blocks a second unbind.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class GamingSpeedtestCellView_ViewBinding implements Unbinder {
  private GamingSpeedtestCellView target;

  @UiThread
  public GamingSpeedtestCellView_ViewBinding(GamingSpeedtestCellView target) {
    // The cell inflates its layout into itself, so the cell also serves as the root that its
    // children are searched from.
    this(target, target);
  }

  @UiThread
  public GamingSpeedtestCellView_ViewBinding(GamingSpeedtestCellView target, View source) {
    this.target = target;

    // A required lookup fails with a message that names the field when the id is absent, rather
    // than leaving the field null.
    target.mSeparatorView = Utils.findRequiredView(source, R.id.view_gaming_speedtest_cell_separator_drawable, "field 'mSeparatorView'");
    target.mCellTitle = Utils.findRequiredViewAsType(source, R.id.view_gaming_speedtest_cell_title, "field 'mCellTitle'", TextView.class);
    target.mCellUnits = Utils.findRequiredViewAsType(source, R.id.view_gaming_speedtest_cell_finished_units, "field 'mCellUnits'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.view_gaming_speedtest_cell_spinner, "field 'mSpinner'", ImageView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.view_gaming_speedtest_cell_finished_value, "field 'mValue'", TextView.class);

    // Colours, drawables and the string are resolved once through the source view's context and
    // then kept in the target's fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mValueColorExcellent = ContextCompat.getColor(context, R.color.gaming_wizard_testresult_excellent);
    target.mValueColorDefault = ContextCompat.getColor(context, R.color.gaming_wizard_grey);
    target.mGreenSeparatorDrawable = ContextCompat.getDrawable(context, R.drawable.gaming_separator_green_drawable);
    target.mRedSeparatorDrawable = ContextCompat.getDrawable(context, R.drawable.gaming_separator_red_drawable);
    target.mExcellentString = res.getString(R.string.gaming_wizard_speed_excellent);
  }

  @Override
  public void unbind() {
    GamingSpeedtestCellView target = this.target;
    // target is cleared below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the colours, drawables and string stay set on the
    // cell.
    target.mSeparatorView = null;
    target.mCellTitle = null;
    target.mCellUnits = null;
    target.mSpinner = null;
    target.mValue = null;
  }
}
