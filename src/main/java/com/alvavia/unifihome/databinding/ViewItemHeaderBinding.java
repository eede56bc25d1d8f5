/*
 * Wraps the view_item_header layout, whose root is itself the only view, a TextView. The root and
 * the label field therefore refer to the same object. inflate feeds into bind, which does no id
 * lookup: it only checks for null and casts.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ViewItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView viewDeviceItemHeaderLabel;

  private ViewItemHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView viewDeviceItemHeaderLabel) {
    this.rootView = rootView;
    this.viewDeviceItemHeaderLabel = viewDeviceItemHeaderLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHeaderBinding bind(@NonNull View rootView) {
    // This turns a null argument into a NullPointerException with the message rootView, before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a TextView.
    TextView viewDeviceItemHeaderLabel = (TextView) rootView;

    return new ViewItemHeaderBinding((TextView) rootView, viewDeviceItemHeaderLabel);
  }
}
