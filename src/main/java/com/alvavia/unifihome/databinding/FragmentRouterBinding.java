/*
 * Gives typed access to the fragment_router layout. Its ConstraintLayout root holds a Barrier, a
 * speed-test text, a nested ConstraintLayout for router stats, a FrameLayout container, two
 * RecyclerViews, a plain separator View, two LinearLayout containers, and two text views for rx
 * and tx. Both inflate overloads inflate detached, attach on request, and then call bind. bind
 * looks up the eleven children by id in declaration order. The first null stops the lookup and its
 * id becomes the exception message, so only a complete set reaches the private constructor.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentRouterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is looked up like any other child, so a layout without it fails bind even though a
   * Barrier draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnSpeedTest;

  /**
   * findChildViewById searches every descendant below rootView, not just its direct children, so
   * views nested inside containers like this one are still reachable.
   */
  @NonNull
  public final ConstraintLayout containerRouterStats;

  @NonNull
  public final FrameLayout dashboardContainer;

  @NonNull
  public final RecyclerView dashboardList;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup, and nothing
   * narrows it further.
   */
  @NonNull
  public final View dashboardListSeparator;

  @NonNull
  public final LinearLayout dashboardRouterContainerRx;

  @NonNull
  public final LinearLayout dashboardRouterContainerTx;

  @NonNull
  public final AppCompatTextView dashboardRouterRx;

  @NonNull
  public final AppCompatTextView dashboardRouterTx;

  @NonNull
  public final RecyclerView rvDashboardMessagesList;

  private FragmentRouterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView btnSpeedTest,
      @NonNull ConstraintLayout containerRouterStats, @NonNull FrameLayout dashboardContainer,
      @NonNull RecyclerView dashboardList, @NonNull View dashboardListSeparator,
      @NonNull LinearLayout dashboardRouterContainerRx,
      @NonNull LinearLayout dashboardRouterContainerTx,
      @NonNull AppCompatTextView dashboardRouterRx, @NonNull AppCompatTextView dashboardRouterTx,
      @NonNull RecyclerView rvDashboardMessagesList) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnSpeedTest = btnSpeedTest;
    this.containerRouterStats = containerRouterStats;
    this.dashboardContainer = dashboardContainer;
    this.dashboardList = dashboardList;
    this.dashboardListSeparator = dashboardListSeparator;
    this.dashboardRouterContainerRx = dashboardRouterContainerRx;
    this.dashboardRouterContainerTx = dashboardRouterContainerTx;
    this.dashboardRouterRx = dashboardRouterRx;
    this.dashboardRouterTx = dashboardRouterTx;
    this.rvDashboardMessagesList = rvDashboardMessagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the ConstraintLayout root as the return value; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_router, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_speed_test;
      AppCompatTextView btnSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedTest == null) {
        break missingId;
      }

      id = R.id.container_router_stats;
      ConstraintLayout containerRouterStats = ViewBindings.findChildViewById(rootView, id);
      if (containerRouterStats == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      FrameLayout dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_list;
      RecyclerView dashboardList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardList == null) {
        break missingId;
      }

      id = R.id.dashboard_list_separator;
      View dashboardListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dashboardListSeparator == null) {
        break missingId;
      }

      id = R.id.dashboard_router_container_rx;
      LinearLayout dashboardRouterContainerRx = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRouterContainerRx == null) {
        break missingId;
      }

      id = R.id.dashboard_router_container_tx;
      LinearLayout dashboardRouterContainerTx = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRouterContainerTx == null) {
        break missingId;
      }

      id = R.id.dashboard_router_rx;
      AppCompatTextView dashboardRouterRx = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRouterRx == null) {
        break missingId;
      }

      id = R.id.dashboard_router_tx;
      AppCompatTextView dashboardRouterTx = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRouterTx == null) {
        break missingId;
      }

      id = R.id.rvDashboardMessagesList;
      RecyclerView rvDashboardMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardMessagesList == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the ConstraintLayout cast of the
      // root is the last step that can fail.
      return new FragmentRouterBinding((ConstraintLayout) rootView, barrier, btnSpeedTest,
          containerRouterStats, dashboardContainer, dashboardList, dashboardListSeparator,
          dashboardRouterContainerRx, dashboardRouterContainerTx, dashboardRouterRx,
          dashboardRouterTx, rvDashboardMessagesList);
    }
    // For example, if the layout lacks the tx text but has every view checked before it, id is
    // R.id.dashboard_router_tx and the message ends in id/dashboard_router_tx. The later
    // rvDashboardMessagesList is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, which callers of this layout must expect rather than a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
