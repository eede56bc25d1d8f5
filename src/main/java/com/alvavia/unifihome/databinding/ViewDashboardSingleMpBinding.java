/*
 * Gives typed access to the views of the view_dashboard_single_mp layout. inflate produces the
 * root and bind resolves twelve required children by id, wrapping the single extender include and
 * the single signal include in nested bindings. bind builds the binding through the private
 * constructor only when every view was found, and otherwise throws naming the first missing id.
 * This layout has one extender and one signal include, not two, and adds a dashboard_router_layout
 * container around the router views.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewDashboardSingleMpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorSlowSpeed;

  @NonNull
  public final LayoutDashboardExtenderBinding dashboardExtender1Layout;

  /**
   * Binding for the only signal include in this layout, found under the id
   * dashboard_extender_signal_layout.
   */
  @NonNull
  public final LayoutDashboardSignalBinding dashboardExtenderSignalLayout;

  @NonNull
  public final AppCompatImageView dashboardRouter;

  /**
   * Container view for the router entry, typed as LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat dashboardRouterLayout;

  @NonNull
  public final TextView dashboardRouterName;

  @NonNull
  public final ConstraintLayout devicesLayout;

  @NonNull
  public final View icArrow;

  @NonNull
  public final AppCompatImageView icInternet;

  @NonNull
  public final ConstraintLayout internetStatusContainer;

  @NonNull
  public final AppCompatTextView textIsp;

  @NonNull
  public final AppCompatTextView textSlowSpeed;

  /**
   * Reachable only from bind, which guarantees that each argument was found. The constructor
   * stores the references unchanged.
   */
  private ViewDashboardSingleMpBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorSlowSpeed, @NonNull LayoutDashboardExtenderBinding dashboardExtender1Layout,
      @NonNull LayoutDashboardSignalBinding dashboardExtenderSignalLayout,
      @NonNull AppCompatImageView dashboardRouter,
      @NonNull LinearLayoutCompat dashboardRouterLayout, @NonNull TextView dashboardRouterName,
      @NonNull ConstraintLayout devicesLayout, @NonNull View icArrow,
      @NonNull AppCompatImageView icInternet, @NonNull ConstraintLayout internetStatusContainer,
      @NonNull AppCompatTextView textIsp, @NonNull AppCompatTextView textSlowSpeed) {
    this.rootView = rootView;
    this.anchorSlowSpeed = anchorSlowSpeed;
    this.dashboardExtender1Layout = dashboardExtender1Layout;
    this.dashboardExtenderSignalLayout = dashboardExtenderSignalLayout;
    this.dashboardRouter = dashboardRouter;
    this.dashboardRouterLayout = dashboardRouterLayout;
    this.dashboardRouterName = dashboardRouterName;
    this.devicesLayout = devicesLayout;
    this.icArrow = icArrow;
    this.icInternet = icInternet;
    this.internetStatusContainer = internetStatusContainer;
    this.textIsp = textIsp;
    this.textSlowSpeed = textSlowSpeed;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached view inflated without a parent, so the root's layout_ attributes are not
   * applied until it is placed in a container.
   */
  @NonNull
  public static ViewDashboardSingleMpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; it is added here only when attachToParent is
   * true, which then requires a non-null parent. Passing parent lets the inflater create layout
   * params of that container's type for the root.
   */
  @NonNull
  public static ViewDashboardSingleMpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dashboard_single_mp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children below rootView in a fixed order and fails on the first absent
   * one. rootView must be a ConstraintLayout for the constructor cast.
   */
  @NonNull
  public static ViewDashboardSingleMpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order determines the reported id. If anchor_slow_speed and dashboard_router_layout
      // are both missing, the error names anchor_slow_speed, because its check runs first.
      id = R.id.anchor_slow_speed;
      View anchorSlowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (anchorSlowSpeed == null) {
        break missingId;
      }

      id = R.id.dashboard_extender1_layout;
      View dashboardExtender1Layout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtender1Layout == null) {
        break missingId;
      }
      LayoutDashboardExtenderBinding binding_dashboardExtender1Layout = LayoutDashboardExtenderBinding.bind(dashboardExtender1Layout);

      id = R.id.dashboard_extender_signal_layout;
      View dashboardExtenderSignalLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtenderSignalLayout == null) {
        break missingId;
      }
      // The signal binding is built as soon as its root is found, before any later id is looked
      // up.
      LayoutDashboardSignalBinding binding_dashboardExtenderSignalLayout = LayoutDashboardSignalBinding.bind(dashboardExtenderSignalLayout);

      id = R.id.dashboard_router;
      AppCompatImageView dashboardRouter = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRouter == null) {
        break missingId;
      }

      id = R.id.dashboard_router_layout;
      // The variable's type drives the generic cast, so the view under dashboard_router_layout
      // must be a LinearLayoutCompat or a subclass.
      LinearLayoutCompat dashboardRouterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRouterLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_router_name;
      TextView dashboardRouterName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRouterName == null) {
        break missingId;
      }

      id = R.id.devices_layout;
      ConstraintLayout devicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicesLayout == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      View icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_internet;
      AppCompatImageView icInternet = ViewBindings.findChildViewById(rootView, id);
      if (icInternet == null) {
        break missingId;
      }

      id = R.id.internet_status_container;
      ConstraintLayout internetStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (internetStatusContainer == null) {
        break missingId;
      }

      id = R.id.text_isp;
      AppCompatTextView textIsp = ViewBindings.findChildViewById(rootView, id);
      if (textIsp == null) {
        break missingId;
      }

      id = R.id.text_slow_speed;
      AppCompatTextView textSlowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSlowSpeed == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewDashboardSingleMpBinding((ConstraintLayout) rootView, anchorSlowSpeed,
          binding_dashboardExtender1Layout, binding_dashboardExtenderSignalLayout, dashboardRouter,
          dashboardRouterLayout, dashboardRouterName, devicesLayout, icArrow, icInternet,
          internetStatusContainer, textIsp, textSlowSpeed);
    }
    // Reached only by a break, with id holding the missing view. getResourceName converts it to
    // its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
