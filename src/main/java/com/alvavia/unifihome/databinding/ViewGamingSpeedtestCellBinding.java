/*
 * Binds a speed test result cell laid out in a ConstraintLayout, with a title, a spinner image, a
 * value and units text pair, a FrameLayout block and a separator view. The inflate methods build
 * the tree from the layout resource and pass the root to bind, which resolves all six children by
 * id in a fixed order and fails on the first one absent. The resulting holder keeps direct
 * references, so callers update the cell through its fields without repeated lookups.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewGamingSpeedtestCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewGamingSpeedtestCellFinishedUnits;

  @NonNull
  public final TextView viewGamingSpeedtestCellFinishedValue;

  @NonNull
  public final FrameLayout viewGamingSpeedtestCellFrameblock;

  /**
   * Typed as plain View, so only base View operations are available through this field.
   */
  @NonNull
  public final View viewGamingSpeedtestCellSeparatorDrawable;

  @NonNull
  public final ImageView viewGamingSpeedtestCellSpinner;

  @NonNull
  public final TextView viewGamingSpeedtestCellTitle;

  private ViewGamingSpeedtestCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewGamingSpeedtestCellFinishedUnits,
      @NonNull TextView viewGamingSpeedtestCellFinishedValue,
      @NonNull FrameLayout viewGamingSpeedtestCellFrameblock,
      @NonNull View viewGamingSpeedtestCellSeparatorDrawable,
      @NonNull ImageView viewGamingSpeedtestCellSpinner,
      @NonNull TextView viewGamingSpeedtestCellTitle) {
    this.rootView = rootView;
    this.viewGamingSpeedtestCellFinishedUnits = viewGamingSpeedtestCellFinishedUnits;
    this.viewGamingSpeedtestCellFinishedValue = viewGamingSpeedtestCellFinishedValue;
    this.viewGamingSpeedtestCellFrameblock = viewGamingSpeedtestCellFrameblock;
    this.viewGamingSpeedtestCellSeparatorDrawable = viewGamingSpeedtestCellSeparatorDrawable;
    this.viewGamingSpeedtestCellSpinner = viewGamingSpeedtestCellSpinner;
    this.viewGamingSpeedtestCellTitle = viewGamingSpeedtestCellTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamingSpeedtestCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamingSpeedtestCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, parent's layout params apply to the root while adding is
    // left to the check below; attachToParent true requires a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_gaming_speedtest_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamingSpeedtestCellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Order is units, value, frame block, separator, spinner, title; if for example units and
    // title are both missing, the error names units because it is checked first.
    missingId: {
      id = R.id.view_gaming_speedtest_cell_finished_units;
      TextView viewGamingSpeedtestCellFinishedUnits = ViewBindings.findChildViewById(rootView, id);
      if (viewGamingSpeedtestCellFinishedUnits == null) {
        break missingId;
      }

      id = R.id.view_gaming_speedtest_cell_finished_value;
      TextView viewGamingSpeedtestCellFinishedValue = ViewBindings.findChildViewById(rootView, id);
      if (viewGamingSpeedtestCellFinishedValue == null) {
        break missingId;
      }

      id = R.id.view_gaming_speedtest_cell_frameblock;
      FrameLayout viewGamingSpeedtestCellFrameblock = ViewBindings.findChildViewById(rootView, id);
      if (viewGamingSpeedtestCellFrameblock == null) {
        break missingId;
      }

      id = R.id.view_gaming_speedtest_cell_separator_drawable;
      View viewGamingSpeedtestCellSeparatorDrawable = ViewBindings.findChildViewById(rootView, id);
      if (viewGamingSpeedtestCellSeparatorDrawable == null) {
        break missingId;
      }

      id = R.id.view_gaming_speedtest_cell_spinner;
      ImageView viewGamingSpeedtestCellSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewGamingSpeedtestCellSpinner == null) {
        break missingId;
      }

      id = R.id.view_gaming_speedtest_cell_title;
      TextView viewGamingSpeedtestCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGamingSpeedtestCellTitle == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout is reported as
      // ClassCastException after all six children were found.
      return new ViewGamingSpeedtestCellBinding((ConstraintLayout) rootView,
          viewGamingSpeedtestCellFinishedUnits, viewGamingSpeedtestCellFinishedValue,
          viewGamingSpeedtestCellFrameblock, viewGamingSpeedtestCellSeparatorDrawable,
          viewGamingSpeedtestCellSpinner, viewGamingSpeedtestCellTitle);
    }
    // getResourceName turns the failing id back into its resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
