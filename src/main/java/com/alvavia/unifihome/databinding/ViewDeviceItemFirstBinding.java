/*
 * Wraps the root of view_device_item_first, a layout with no child views held by the binding.
 * inflate creates the view and bind only checks it and casts it to LinearLayout.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ViewDeviceItemFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDeviceItemFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_device_item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the only checks are the null test below and the LinearLayout
   * cast, which throws if the root is another type.
   */
  @NonNull
  public static ViewDeviceItemFirstBinding bind(@NonNull View rootView) {
    // An explicit null test, since nothing else here would dereference rootView before it is
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDeviceItemFirstBinding((LinearLayout) rootView);
  }
}
