/*
 * Inflates or wraps the list_item_devices_no_devices layout, exposing its FrameLayout root and one
 * text view. Both inflate overloads end in bind, which makes a single id lookup and either returns
 * the binding or throws with the id's resource name.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemDevicesNoDevicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textNoConnectedDevices;

  /**
   * Private; only bind constructs this, and only with a text view it has found.
   */
  private ListItemDevicesNoDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView textNoConnectedDevices) {
    this.rootView = rootView;
    this.textNoConnectedDevices = textNoConnectedDevices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDevicesNoDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDevicesNoDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.list_item_devices_no_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDevicesNoDevicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.text_no_connected_devices;
      // With just one lookup, any failure reports text_no_connected_devices.
      AppCompatTextView textNoConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (textNoConnectedDevices == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ListItemDevicesNoDevicesBinding((FrameLayout) rootView, textNoConnectedDevices);
    }
    // Converts the stored numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
