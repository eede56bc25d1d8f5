/*
 * Wraps a layout whose root view is itself a RecyclerView, so getRoot hands callers the list
 * directly. Both inflate overloads end in bind, which does no child lookups: it only rejects null
 * and casts the root.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class FragmentDeviceByTypeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentDeviceByTypeBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only, so the returned
    // root is always the inflated view. It is attached separately when asked.
    View root = inflater.inflate(R.layout.fragment_device_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceByTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RecyclerView.
    return new FragmentDeviceByTypeBinding((RecyclerView) rootView);
  }
}
