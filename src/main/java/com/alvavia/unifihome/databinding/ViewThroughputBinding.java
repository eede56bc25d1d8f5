/*
 * Wraps the throughput view layout in typed fields: a LinearLayout holding an MPAndroidChart bar
 * chart, an icon and three text views for description, maximum and speed. The inflate methods
 * create the tree and pass it to bind, which finds the five children by id in declaration order
 * and passes them with the root to the private constructor. If any child is absent, bind throws
 * NullPointerException naming the first absent id, so a caller never gets a binding with a null
 * field.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.alvavia.unifihome.R;

public final class ViewThroughputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart viewThroughputBarchart;

  @NonNull
  public final TextView viewThroughputDescriptionTextview;

  @NonNull
  public final ImageView viewThroughputIcon;

  @NonNull
  public final TextView viewThroughputMax;

  @NonNull
  public final TextView viewThroughputSpeedTextview;

  private ViewThroughputBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart viewThroughputBarchart,
      @NonNull TextView viewThroughputDescriptionTextview, @NonNull ImageView viewThroughputIcon,
      @NonNull TextView viewThroughputMax, @NonNull TextView viewThroughputSpeedTextview) {
    this.rootView = rootView;
    this.viewThroughputBarchart = viewThroughputBarchart;
    this.viewThroughputDescriptionTextview = viewThroughputDescriptionTextview;
    this.viewThroughputIcon = viewThroughputIcon;
    this.viewThroughputMax = viewThroughputMax;
    this.viewThroughputSpeedTextview = viewThroughputSpeedTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThroughputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThroughputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then casts.
    // Until addView attaches it, the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_throughput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThroughputBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the barchart, description and icon are present but view_throughput_max is
    // absent, the break leaves id at view_throughput_max and the speed view is never looked up.
    missingId: {
      id = R.id.view_throughput_barchart;
      // findViewById infers BarChart from the assignment, so a view with this id of another class
      // throws ClassCastException here rather than reaching the null check.
      BarChart viewThroughputBarchart = rootView.findViewById(id);
      if (viewThroughputBarchart == null) {
        break missingId;
      }

      id = R.id.view_throughput_description_textview;
      TextView viewThroughputDescriptionTextview = rootView.findViewById(id);
      if (viewThroughputDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.view_throughput_icon;
      ImageView viewThroughputIcon = rootView.findViewById(id);
      if (viewThroughputIcon == null) {
        break missingId;
      }

      id = R.id.view_throughput_max;
      TextView viewThroughputMax = rootView.findViewById(id);
      if (viewThroughputMax == null) {
        break missingId;
      }

      id = R.id.view_throughput_speed_textview;
      TextView viewThroughputSpeedTextview = rootView.findViewById(id);
      if (viewThroughputSpeedTextview == null) {
        break missingId;
      }

      return new ViewThroughputBinding((LinearLayout) rootView, viewThroughputBarchart,
          viewThroughputDescriptionTextview, viewThroughputIcon, viewThroughputMax,
          viewThroughputSpeedTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
