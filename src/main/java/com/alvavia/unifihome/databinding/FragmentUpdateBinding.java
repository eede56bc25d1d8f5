/*
 * Holds typed references to the views of the fragment_update layout, whose root is a ViewAnimator
 * holding a RecyclerView, two SwipeRefreshLayouts, an update button and a Status view. The inflate
 * overloads inflate the layout detached and pass it to bind, and callers with an existing tree can
 * call bind directly. The root is exposed twice: as the private field behind getRoot and as the
 * public fragmentUpdateViewanimator, which are the same object.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final RecyclerView fragmentRecyclerview;

  @NonNull
  public final SwipeRefreshLayout fragmentSwiperefreshlayout;

  @NonNull
  public final UbntFancyButton fragmentUpdateButton;

  @NonNull
  public final Status fragmentUpdateStatus;

  /**
   * Same object as rootView; bind casts the root to get it instead of looking it up, so it has no
   * id check.
   */
  @NonNull
  public final ViewAnimator fragmentUpdateViewanimator;

  /**
   * A second SwipeRefreshLayout beside fragmentSwiperefreshlayout; the two are told apart only by
   * their ids.
   */
  @NonNull
  public final SwipeRefreshLayout listSwiperefresh;

  private FragmentUpdateBinding(@NonNull ViewAnimator rootView,
      @NonNull RecyclerView fragmentRecyclerview,
      @NonNull SwipeRefreshLayout fragmentSwiperefreshlayout,
      @NonNull UbntFancyButton fragmentUpdateButton, @NonNull Status fragmentUpdateStatus,
      @NonNull ViewAnimator fragmentUpdateViewanimator,
      @NonNull SwipeRefreshLayout listSwiperefresh) {
    this.rootView = rootView;
    this.fragmentRecyclerview = fragmentRecyclerview;
    this.fragmentSwiperefreshlayout = fragmentSwiperefreshlayout;
    this.fragmentUpdateButton = fragmentUpdateButton;
    this.fragmentUpdateStatus = fragmentUpdateStatus;
    this.fragmentUpdateViewanimator = fragmentUpdateViewanimator;
    this.listSwiperefresh = listSwiperefresh;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own ViewAnimator comes back rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The id is set before each lookup, so when one fails the first missing view in this order is
    // the one reported.
    missingId: {
      id = R.id.fragment_recyclerview;
      RecyclerView fragmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_swiperefreshlayout;
      SwipeRefreshLayout fragmentSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.fragment_update_button;
      UbntFancyButton fragmentUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateButton == null) {
        break missingId;
      }

      id = R.id.fragment_update_status;
      Status fragmentUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateStatus == null) {
        break missingId;
      }

      // The root itself is the animator, so a root of the wrong type throws ClassCastException
      // here, before list_swiperefresh is checked.
      ViewAnimator fragmentUpdateViewanimator = (ViewAnimator) rootView;

      id = R.id.list_swiperefresh;
      SwipeRefreshLayout listSwiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSwiperefresh == null) {
        break missingId;
      }

      return new FragmentUpdateBinding((ViewAnimator) rootView, fragmentRecyclerview,
          fragmentSwiperefreshlayout, fragmentUpdateButton, fragmentUpdateStatus,
          fragmentUpdateViewanimator, listSwiperefresh);
    }
    // The numeric id is turned into its resource name so the message says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
