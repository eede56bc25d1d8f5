/*
 * Wraps the throughput list-item layout, whose root view is a UbntItemThroughput, so rootView and
 * viewListItemThroughput hold the same object; inflate builds the view and hands it to bind, which
 * only checks it for null and casts it.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntItemThroughput;

public final class ViewListItemThroughputBinding implements ViewBinding {
  @NonNull
  private final UbntItemThroughput rootView;

  /**
   * Same object as rootView; callers use this field to reach the UbntItemThroughput API directly.
   */
  @NonNull
  public final UbntItemThroughput viewListItemThroughput;

  private ViewListItemThroughputBinding(@NonNull UbntItemThroughput rootView,
      @NonNull UbntItemThroughput viewListItemThroughput) {
    this.rootView = rootView;
    this.viewListItemThroughput = viewListItemThroughput;
  }

  @Override
  @NonNull
  public UbntItemThroughput getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemThroughputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemThroughputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view layout params for that parent;
    // attachToParent then decides whether it is added, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_item_throughput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemThroughputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the layout is this single view; a root that is not a
    // UbntItemThroughput throws ClassCastException.
    UbntItemThroughput viewListItemThroughput = (UbntItemThroughput) rootView;

    return new ViewListItemThroughputBinding((UbntItemThroughput) rootView,
        viewListItemThroughput);
  }
}
