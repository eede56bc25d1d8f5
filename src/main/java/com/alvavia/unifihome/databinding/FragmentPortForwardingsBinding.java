/*
 * Gives typed access to the fragment_port_forwardings layout, whose FrameLayout root contains a
 * RecyclerView, a FloatingActionButton, a Status view, a ViewAnimator and a SwipeRefreshLayout.
 * The inflate overloads inflate the layout detached, add it to a parent when asked, and delegate
 * to bind. bind resolves the five children by id in a fixed order and builds the instance from
 * them. If any child is missing, bind throws with the resource name of the first one absent, so no
 * partly filled object is ever returned.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentPortForwardingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentRecyclerview;

  @NonNull
  public final FloatingActionButton fragmentStaticClientsButton;

  @NonNull
  public final Status fragmentStaticClientsStatus;

  @NonNull
  public final ViewAnimator fragmentStaticClientsViewanimator;

  @NonNull
  public final SwipeRefreshLayout fragmentSwiperefreshlayout;

  private FragmentPortForwardingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentRecyclerview,
      @NonNull FloatingActionButton fragmentStaticClientsButton,
      @NonNull Status fragmentStaticClientsStatus,
      @NonNull ViewAnimator fragmentStaticClientsViewanimator,
      @NonNull SwipeRefreshLayout fragmentSwiperefreshlayout) {
    this.rootView = rootView;
    this.fragmentRecyclerview = fragmentRecyclerview;
    this.fragmentStaticClientsButton = fragmentStaticClientsButton;
    this.fragmentStaticClientsStatus = fragmentStaticClientsStatus;
    this.fragmentStaticClientsViewanimator = fragmentStaticClientsViewanimator;
    this.fragmentSwiperefreshlayout = fragmentSwiperefreshlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortForwardingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied as layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortForwardingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_port_forwardings, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortForwardingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_recyclerview;
      RecyclerView fragmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_static_clients_button;
      FloatingActionButton fragmentStaticClientsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStaticClientsButton == null) {
        break missingId;
      }

      id = R.id.fragment_static_clients_status;
      Status fragmentStaticClientsStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStaticClientsStatus == null) {
        break missingId;
      }

      id = R.id.fragment_static_clients_viewanimator;
      ViewAnimator fragmentStaticClientsViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStaticClientsViewanimator == null) {
        break missingId;
      }

      id = R.id.fragment_swiperefreshlayout;
      SwipeRefreshLayout fragmentSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSwiperefreshlayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type is reported only once all five
      // children have been found.
      return new FragmentPortForwardingsBinding((FrameLayout) rootView, fragmentRecyclerview,
          fragmentStaticClientsButton, fragmentStaticClientsStatus,
          fragmentStaticClientsViewanimator, fragmentSwiperefreshlayout);
    }
    // getResourceName yields the package:id/entry form. For example, a missing refresh layout
    // gives a message ending in id/fragment_swiperefreshlayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
