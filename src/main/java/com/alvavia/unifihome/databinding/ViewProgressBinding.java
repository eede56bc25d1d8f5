/*
 * Wraps a layout made of a single MaterialProgressBar, so the binding's root and viewProgress are
 * the same object; inflate builds the view and bind only checks it for null and casts it.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final MaterialProgressBar rootView;

  /**
   * Same object as rootView, typed as MaterialProgressBar for callers that change the progress
   * display.
   */
  @NonNull
  public final MaterialProgressBar viewProgress;

  private ViewProgressBinding(@NonNull MaterialProgressBar rootView,
      @NonNull MaterialProgressBar viewProgress) {
    this.rootView = rootView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public MaterialProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; adding the view is left to attachToParent, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bar is the whole layout, so the root is cast instead of searched; any other root type
    // throws ClassCastException.
    MaterialProgressBar viewProgress = (MaterialProgressBar) rootView;

    return new ViewProgressBinding((MaterialProgressBar) rootView, viewProgress);
  }
}
