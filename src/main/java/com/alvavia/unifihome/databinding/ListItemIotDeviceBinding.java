/*
 * Binds an IoT device row with an icon and two text views. inflate builds the row from its layout
 * resource and passes it to bind. bind resolves the children by id, fails fast with the name of
 * the first one missing, and returns a holder whose final fields and getRoot give callers the
 * views to fill and place.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemIotDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The icon is typed as AppCompatImageView, while the two text fields below use plain TextView,
   * so any TextView subclass in the layout binds to them.
   */
  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListItemIotDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deviceIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIotDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIotDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater produce layout params that fit it, while attachment waits
    // for the check below.
    View root = inflater.inflate(R.layout.list_item_iot_device, parent, false);
    // Setting attachToParent to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIotDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go device_icon, subtitle, title, and id is assigned before each one, so a break
    // reports the first gap in that order. A found view of an unexpected type fails with
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.device_icon;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a wrongly typed root is only
      // detected once all children are found.
      return new ListItemIotDeviceBinding((ConstraintLayout) rootView, deviceIcon, subtitle, title);
    }
    // The id is turned into its package:type/entry resource name to label the missing view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
