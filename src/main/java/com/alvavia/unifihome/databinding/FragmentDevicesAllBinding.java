/*
 * Holds the root ConstraintLayout of the all-devices layout and nothing else. The inflate
 * overloads inflate the layout and pass the result to bind, which rejects null and casts the root.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class FragmentDevicesAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDevicesAllBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is a separate step. A true attachToParent
    // therefore needs a non-null parent, since addView is called on it. The one-argument overload
    // passes false, so it never reaches addView.
    View root = inflater.inflate(R.layout.fragment_devices_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesAllBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentDevicesAllBinding((ConstraintLayout) rootView);
  }
}
