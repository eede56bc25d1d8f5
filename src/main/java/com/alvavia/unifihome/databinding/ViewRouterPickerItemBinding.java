/*
 * Wraps the inflated router picker item layout so callers can reach its icon, MAC, name, uptime
 * and left and right button views through typed final fields. Either inflate method builds the
 * view tree and passes it to bind, which finds each child by resource id and hands them to the
 * private constructor. bind can also be called directly on a tree that already exists. The object
 * holds no state beyond these references, each set once.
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

import com.alvavia.unifihome.R;

public final class ViewRouterPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root itself rather
   * than by looking up a child.
   */
  @NonNull
  public final LinearLayout viewDeviceItemHolder;

  @NonNull
  public final ImageView viewDeviceItemIcon;

  @NonNull
  public final TextView viewDeviceItemMac;

  @NonNull
  public final TextView viewDeviceItemName;

  @NonNull
  public final TextView viewDeviceItemUptime;

  @NonNull
  public final ImageView viewLeftButton;

  @NonNull
  public final ImageView viewRightButton;

  private ViewRouterPickerItemBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouterPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouterPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching happens below through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_router_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouterPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the first
    // missing view in this order. For example, if the icon is found but the MAC view is not, id
    // ends as view_device_item_mac.
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before any
      // lookup runs.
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

      return new ViewRouterPickerItemBinding((LinearLayout) rootView, viewDeviceItemHolder,
          viewDeviceItemIcon, viewDeviceItemMac, viewDeviceItemName, viewDeviceItemUptime,
          viewLeftButton, viewRightButton);
    }
    // This line is reached only through a break, so id is the missing view's id, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
