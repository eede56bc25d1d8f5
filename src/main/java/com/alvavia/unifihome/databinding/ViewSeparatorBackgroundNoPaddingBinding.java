/*
 * Binds the view_separator_background_no_padding layout, which has no child views to look up, so
 * the binding holds only its root. inflate creates the view and optionally adds it to the parent,
 * and bind just wraps whatever view it is given.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ViewSeparatorBackgroundNoPaddingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSeparatorBackgroundNoPaddingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeparatorBackgroundNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeparatorBackgroundNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_separator_background_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeparatorBackgroundNoPaddingBinding bind(@NonNull View rootView) {
    // @NonNull is only a lint hint and does not check anything at runtime, so this explicit check
    // turns a null root into an immediate NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSeparatorBackgroundNoPaddingBinding(rootView);
  }
}
