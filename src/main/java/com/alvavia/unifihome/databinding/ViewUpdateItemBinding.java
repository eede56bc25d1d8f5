/*
 * Binds the view_update_item layout, whose only bound view is its LinearLayout root, exposed both
 * through getRoot and as viewDeviceItemHolder. bind does no child lookups, so it cannot fail on a
 * missing id; it only checks for null and casts.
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

public final class ViewUpdateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewDeviceItemHolder;

  private ViewUpdateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewDeviceItemHolder) {
    this.rootView = rootView;
    this.viewDeviceItemHolder = viewDeviceItemHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the inflated LinearLayout and not
    // the parent. A non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.view_update_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateItemBinding bind(@NonNull View rootView) {
    // The explicit check is needed because nothing else here dereferences rootView, and casting
    // null succeeds in Java. Without it a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. A non-LinearLayout root throws ClassCastException.
    LinearLayout viewDeviceItemHolder = (LinearLayout) rootView;

    return new ViewUpdateItemBinding((LinearLayout) rootView, viewDeviceItemHolder);
  }
}
