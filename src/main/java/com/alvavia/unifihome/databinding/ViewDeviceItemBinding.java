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

import com.alvavia.unifihome.R;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewDeviceItemBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final LinearLayout rootView;

  /** The view with ID {@code view_device_item_holder}.*/
  @NonNull public final LinearLayout viewDeviceItemHolder;

  /** The view with ID {@code view_device_item_icon}.*/
  @NonNull public final ImageView viewDeviceItemIcon;

  /** The view with ID {@code view_device_item_mac}.*/
  @NonNull public final TextView viewDeviceItemMac;

  /** The view with ID {@code view_device_item_name}.*/
  @NonNull public final TextView viewDeviceItemName;

  /** The view with ID {@code view_device_item_uptime}.*/
  @NonNull public final TextView viewDeviceItemUptime;

  /** The view with ID {@code view_left_button}.*/
  @NonNull public final ImageView viewLeftButton;

  /** The view with ID {@code view_right_button}.*/
  @NonNull public final ImageView viewRightButton;

  private ViewDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewDeviceItemHolder, @NonNull ImageView viewDeviceItemIcon,
      @NonNull TextView viewDeviceItemMac, @NonNull TextView viewDeviceItemName,
      @NonNull TextView viewDeviceItemUptime, @NonNull ImageView viewLeftButton,
      @NonNull ImageView viewRightButton) {
    this.rootView = rootView;
    this.viewDeviceItemHolder = viewDeviceItemHolder;
    this.viewDeviceItemIcon = viewDeviceItemIcon;
    this.viewDeviceItemMac = viewDeviceItemMac;
    this.viewDeviceItemName = viewDeviceItemName;
    this.viewDeviceItemUptime = viewDeviceItemUptime;
    this.viewLeftButton = viewLeftButton;
    this.viewRightButton = viewRightButton;
  }

  /** The view this binding instance represents. */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View view = inflater.inflate(R.layout.view_device_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewDeviceItemBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    // Each ID is stored before its lookup so the exception after the block names the first view
    // that is absent. Lookups run in field order, icon through right button.
    missingId: {
      // The holder is the root view itself, cast to LinearLayout, so no lookup is done for it and
      // it can never be reported as missing.
      LinearLayout viewDeviceItemHolder = (LinearLayout) rootView;

      id = R.id.view_device_item_icon;
      ImageView viewDeviceItemIcon = rootView.findViewById(id);
      if (viewDeviceItemIcon == null) {
        break missingId;
      }

      id = R.id.view_device_item_mac;
      TextView viewDeviceItemMac = rootView.findViewById(id);
      if (viewDeviceItemMac == null) {
        break missingId;
      }

      id = R.id.view_device_item_name;
      TextView viewDeviceItemName = rootView.findViewById(id);
      if (viewDeviceItemName == null) {
        break missingId;
      }

      id = R.id.view_device_item_uptime;
      TextView viewDeviceItemUptime = rootView.findViewById(id);
      if (viewDeviceItemUptime == null) {
        break missingId;
      }

      id = R.id.view_left_button;
      ImageView viewLeftButton = rootView.findViewById(id);
      if (viewLeftButton == null) {
        break missingId;
      }

      id = R.id.view_right_button;
      ImageView viewRightButton = rootView.findViewById(id);
      if (viewRightButton == null) {
        break missingId;
      }

      // Both the root and the holder field refer to the same LinearLayout instance.
      return new ViewDeviceItemBinding((LinearLayout) rootView, viewDeviceItemHolder,
          viewDeviceItemIcon, viewDeviceItemMac, viewDeviceItemName, viewDeviceItemUptime,
          viewLeftButton, viewRightButton);
    }
    // Only reached after a break; id still holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
