/*
 * Binds the speed test results row, a ConstraintLayout holding description, units and value text
 * views, to typed fields. Inflating builds the tree and calls bind, which resolves each text view
 * by id in that order. It constructs the holder only when all three are present; otherwise it
 * throws with the name of the first missing id.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ViewSpeedtestResultsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView speedtestCellDescription;

  @NonNull
  public final TextView speedtestCellUnits;

  @NonNull
  public final TextView speedtestCellValue;

  private ViewSpeedtestResultsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView speedtestCellDescription, @NonNull TextView speedtestCellUnits,
      @NonNull TextView speedtestCellValue) {
    this.rootView = rootView;
    this.speedtestCellDescription = speedtestCellDescription;
    this.speedtestCellUnits = speedtestCellUnits;
    this.speedtestCellValue = speedtestCellValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedtestResultsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedtestResultsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater returns the row itself rather
    // than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_speedtest_results_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedtestResultsRowBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup. If description and units are found but
    // speedtest_cell_value is not, the break exits with id equal to that value id.
    missingId: {
      id = R.id.speedtest_cell_description;
      TextView speedtestCellDescription = rootView.findViewById(id);
      if (speedtestCellDescription == null) {
        break missingId;
      }

      id = R.id.speedtest_cell_units;
      TextView speedtestCellUnits = rootView.findViewById(id);
      if (speedtestCellUnits == null) {
        break missingId;
      }

      id = R.id.speedtest_cell_value;
      TextView speedtestCellValue = rootView.findViewById(id);
      if (speedtestCellValue == null) {
        break missingId;
      }

      return new ViewSpeedtestResultsRowBinding((ConstraintLayout) rootView,
          speedtestCellDescription, speedtestCellUnits, speedtestCellValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
