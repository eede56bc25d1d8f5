/*
 * Binds the view_list_item_add_device layout, whose root is the only named view, so both inflate
 * overloads end in bind, which just null-checks and casts the root instead of searching its
 * children.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntItemCheckBox;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewListItemAddDeviceBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final UbntItemCheckBox rootView;

  /** The view with ID {@code view_list_item_throughput_pause}.*/
  @NonNull public final UbntItemCheckBox viewListItemThroughputPause;

  /**
   * When built by bind, both arguments are the same UbntItemCheckBox instance.
   */
  private ViewListItemAddDeviceBinding(@NonNull UbntItemCheckBox rootView,
      @NonNull UbntItemCheckBox viewListItemThroughputPause) {
    this.rootView = rootView;
    this.viewListItemThroughputPause = viewListItemThroughputPause;
  }

  /** The view this binding instance represents. */
  @NonNull
  public UbntItemCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done below, and a true attachToParent with a null parent throws there.
    View view = inflater.inflate(R.layout.view_list_item_add_device, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListItemAddDeviceBinding bind(@NonNull View rootView) {
    // A cast alone would let null through, so null is rejected here first with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before a binding exists.
    UbntItemCheckBox viewListItemThroughputPause = (UbntItemCheckBox) rootView;

    return new ViewListItemAddDeviceBinding((UbntItemCheckBox) rootView,
        viewListItemThroughputPause);
  }
}
