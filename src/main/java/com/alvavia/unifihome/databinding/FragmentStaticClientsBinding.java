/*
 * Binds the fragment_static_clients layout. The inflate overloads inflate it and pass the root to
 * bind, which locates a RecyclerView, a floating action button, a Status view, a ViewAnimator and
 * a SwipeRefreshLayout beneath it. The private constructor only takes views that bind has already
 * found, so every public field is non-null once an instance exists. getRoot exposes the
 * FrameLayout the lookups were made from.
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

public final class FragmentStaticClientsBinding implements ViewBinding {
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

  private FragmentStaticClientsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentStaticClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent without adding it; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_static_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticClientsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The checks run top to bottom, so when more than one view is absent only the first in this
    // order, starting with fragment_recyclerview, is reported.
    missingId: {
      id = R.id.fragment_recyclerview;
      RecyclerView fragmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_static_clients_button;
      // findChildViewById is generic, so the found view is cast to FloatingActionButton on
      // assignment; a view with this id but of another class throws ClassCastException rather than
      // breaking out.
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

      // The root is cast to FrameLayout only after all five views were found; a root of another
      // type throws ClassCastException here.
      return new FragmentStaticClientsBinding((FrameLayout) rootView, fragmentRecyclerview,
          fragmentStaticClientsButton, fragmentStaticClientsStatus,
          fragmentStaticClientsViewanimator, fragmentSwiperefreshlayout);
    }
    // Reached only through a break, where id names the missing view; getResourceName turns it into
    // a full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
