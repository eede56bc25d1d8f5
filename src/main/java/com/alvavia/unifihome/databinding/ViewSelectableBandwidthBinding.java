/*
 * Wraps a selectable-bandwidth row: a ConstraintLayout root holding a bandwidth label, an info
 * icon and a RadioButton for the choice. bind finds the three children by ID in that order, stops
 * at the first missing one and throws NullPointerException naming it; otherwise it returns a
 * binding with all fields set. The root is exposed only through getRoot().
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewSelectableBandwidthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bandwidth;

  @NonNull
  public final ImageView info;

  /**
   * RadioButton found by R.id.selection; it is the last child bind looks for.
   */
  @NonNull
  public final RadioButton selection;

  private ViewSelectableBandwidthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bandwidth, @NonNull ImageView info, @NonNull RadioButton selection) {
    this.rootView = rootView;
    this.bandwidth = bandwidth;
    this.info = info;
    this.selection = selection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableBandwidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableBandwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent decides whether the view is added, and
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_selectable_bandwidth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableBandwidthBinding bind(@NonNull View rootView) {
    // Set only when a lookup fails, just before the break, so after the block it names the missing
    // view.
    int id;
    missingId: {
      // Lookups run bandwidth, info, selection; for example, if info is absent, selection is never
      // searched and R.id.info is the ID reported.
      TextView bandwidth = ViewBindings.findChildViewById(rootView, R.id.bandwidth);
      if (bandwidth == null) {
        id = R.id.bandwidth;
        break missingId;
      }

      ImageView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      RadioButton selection = ViewBindings.findChildViewById(rootView, R.id.selection);
      if (selection == null) {
        id = R.id.selection;
        break missingId;
      }

      // The root cast happens only after all three children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewSelectableBandwidthBinding((ConstraintLayout) rootView, bandwidth, info,
          selection);
    }
    // Reached only by break; getResourceName gives the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
