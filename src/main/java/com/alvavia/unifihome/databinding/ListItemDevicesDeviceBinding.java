/*
 * Inflates or wraps the list_item_devices_device layout and holds its ConstraintLayout root with
 * three image views and three text views. Both inflate overloads funnel into bind. bind performs
 * six id lookups in declaration order and stops at the first failure, so a binding exists only
 * when every child was found. The public fields are final and are assigned once in the private
 * constructor.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemDevicesDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView icDevice;

  @NonNull
  public final AppCompatImageView icDotStatus;

  @NonNull
  public final AppCompatTextView textConnection;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textThroughput;

  /**
   * Private, so only bind builds instances, after all six lookups have succeeded.
   */
  private ListItemDevicesDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView icDevice,
      @NonNull AppCompatImageView icDotStatus, @NonNull AppCompatTextView textConnection,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textThroughput) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.icDevice = icDevice;
    this.icDotStatus = icDotStatus;
    this.textConnection = textConnection;
    this.textName = textName;
    this.textThroughput = textThroughput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDevicesDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDevicesDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view below; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_devices_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDevicesDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step assigns id before the lookup, which keeps id pointing at the view being searched
      // for when a break occurs.
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_device;
      AppCompatImageView icDevice = ViewBindings.findChildViewById(rootView, id);
      if (icDevice == null) {
        break missingId;
      }

      id = R.id.ic_dot_status;
      AppCompatImageView icDotStatus = ViewBindings.findChildViewById(rootView, id);
      if (icDotStatus == null) {
        break missingId;
      }

      id = R.id.text_connection;
      AppCompatTextView textConnection = ViewBindings.findChildViewById(rootView, id);
      if (textConnection == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_throughput;
      AppCompatTextView textThroughput = ViewBindings.findChildViewById(rootView, id);
      if (textThroughput == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a layout with a different root type throws ClassCastException
      // here rather than returning.
      return new ListItemDevicesDeviceBinding((ConstraintLayout) rootView, icArrow, icDevice,
          icDotStatus, textConnection, textName, textThroughput);
    }
    // For example, if ic_device and text_name were both missing, ic_arrow passes, ic_device fails
    // and breaks, and text_name is never checked, so only ic_device is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
