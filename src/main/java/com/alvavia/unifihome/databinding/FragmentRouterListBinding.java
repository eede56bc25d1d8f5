/*
 * Wraps the inflated fragment_router_list layout so callers reach its FrameLayout root and its
 * RecyclerView through typed fields instead of repeated lookups. Callers either inflate, which
 * builds the view tree and then delegates to bind, or call bind on a tree they already hold. Both
 * paths end in the private constructor, so a binding exists only once the required view has been
 * found.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentRouterListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView routersRecyclerView;

  private FragmentRouterListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView routersRecyclerView) {
    this.rootView = rootView;
    this.routersRecyclerView = routersRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_router_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouterListBinding bind(@NonNull View rootView) {
    String missingId;
    // missing resource IDs will throw NullPointerException
    RecyclerView routersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.routers_recycler_view);
    if (routersRecyclerView == null) {
      missingId = rootView.getResources().getResourceName(R.id.routers_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new FragmentRouterListBinding((FrameLayout) rootView, routersRecyclerView);
  }
}
