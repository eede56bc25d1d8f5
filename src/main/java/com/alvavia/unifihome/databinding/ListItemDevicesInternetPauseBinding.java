/*
 * Binds the list_item_devices_internet_pause layout, whose root is a SwitchCompat that also serves
 * as the single exposed view. inflate delegates to bind, which null-checks the root and casts it
 * without any child lookups.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ListItemDevicesInternetPauseBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  /**
   * Same instance as rootView, because bind passes the one cast root twice.
   */
  @NonNull
  public final SwitchCompat viewListItemSwitch;

  private ListItemDevicesInternetPauseBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat viewListItemSwitch) {
    this.rootView = rootView;
    this.viewListItemSwitch = viewListItemSwitch;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDevicesInternetPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDevicesInternetPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done below through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_devices_internet_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDevicesInternetPauseBinding bind(@NonNull View rootView) {
    // Needed because a cast of null would succeed and store null in both @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a SwitchCompat.
    SwitchCompat viewListItemSwitch = (SwitchCompat) rootView;

    return new ListItemDevicesInternetPauseBinding((SwitchCompat) rootView, viewListItemSwitch);
  }
}
