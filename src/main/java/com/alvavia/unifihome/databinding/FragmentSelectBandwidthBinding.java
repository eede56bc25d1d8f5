/*
 * Gives typed access to fragment_select_bandwidth, whose LinearLayout root contains a single
 * RecyclerView exposed as items. inflate creates the tree and passes it to bind. bind either
 * returns a binding holding both views or throws when items is absent.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentSelectBandwidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView items;

  private FragmentSelectBandwidthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView items) {
    this.rootView = rootView;
    this.items = items;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBandwidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBandwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root joins parent solely through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_bandwidth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBandwidthBinding bind(@NonNull View rootView) {
    String missingId;
    // missing resource IDs will throw NullPointerException
    RecyclerView items = ViewBindings.findChildViewById(rootView, R.id.items);
    if (items == null) {
      missingId = rootView.getResources().getResourceName(R.id.items);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout; another root type fails with
    // ClassCastException.
    return new FragmentSelectBandwidthBinding((LinearLayout) rootView, items);
  }
}
