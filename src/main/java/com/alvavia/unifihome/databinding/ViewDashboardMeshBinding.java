/*
 * Gives typed access to the views of the view_dashboard_mesh layout so callers reach them without
 * repeated id lookups. Either inflate overload produces the layout root and passes it to bind.
 * bind finds every required child by id, wraps the two extender layouts and the two signal layouts
 * in their own nested bindings, and hands everything to the private constructor. An instance
 * exists only when every required view was found, because bind throws first otherwise. All fields
 * are final and set once, so an instance is a fixed view of one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewDashboardMeshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorSlowSpeed;

  /**
   * Nested binding for an included extender layout, reached through its own fields. bind creates
   * it as soon as the include's root view is found.
   */
  @NonNull
  public final LayoutDashboardExtenderBinding dashboardExtender1Layout;

  @NonNull
  public final LayoutDashboardSignalBinding dashboardExtender1Signal;

  @NonNull
  public final LayoutDashboardExtenderBinding dashboardExtender2Layout;

  @NonNull
  public final LayoutDashboardSignalBinding dashboardExtender2Signal;

  @NonNull
  public final AppCompatImageView dashboardRouter;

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
   * Private, so instances come only from bind, which has already ensured each argument was found.
   * The constructor stores the references and does no checks of its own.
   */
  private ViewDashboardMeshBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorSlowSpeed, @NonNull LayoutDashboardExtenderBinding dashboardExtender1Layout,
      @NonNull LayoutDashboardSignalBinding dashboardExtender1Signal,
      @NonNull LayoutDashboardExtenderBinding dashboardExtender2Layout,
      @NonNull LayoutDashboardSignalBinding dashboardExtender2Signal,
      @NonNull AppCompatImageView dashboardRouter, @NonNull TextView dashboardRouterName,
      @NonNull ConstraintLayout devicesLayout, @NonNull View icArrow,
      @NonNull AppCompatImageView icInternet, @NonNull ConstraintLayout internetStatusContainer,
      @NonNull AppCompatTextView textIsp, @NonNull AppCompatTextView textSlowSpeed) {
    this.rootView = rootView;
    this.anchorSlowSpeed = anchorSlowSpeed;
    this.dashboardExtender1Layout = dashboardExtender1Layout;
    this.dashboardExtender1Signal = dashboardExtender1Signal;
    this.dashboardExtender2Layout = dashboardExtender2Layout;
    this.dashboardExtender2Signal = dashboardExtender2Signal;
    this.dashboardRouter = dashboardRouter;
    this.dashboardRouterName = dashboardRouterName;
    this.devicesLayout = devicesLayout;
    this.icArrow = icArrow;
    this.icInternet = icInternet;
    this.internetStatusContainer = internetStatusContainer;
    this.textIsp = textIsp;
    this.textSlowSpeed = textSlowSpeed;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument, which is the tree every
   * other field lives under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes take no effect until the caller
   * adds the view to a parent.
   */
  @NonNull
  public static ViewDashboardMeshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand when attachToParent
   * is true. parent is still passed so that the root gets layout params that suit it. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ViewDashboardMeshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dashboard_mesh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order and builds a binding only when all
   * thirteen exist. rootView must be a ConstraintLayout, because it is cast to one for the
   * constructor.
   */
  @NonNull
  public static ViewDashboardMeshBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id an error names. For example, if both ic_arrow
      // and text_isp are absent, the break at ic_arrow happens first and only ic_arrow is
      // reported.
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
      // The nested binding is built right away, before any later id is looked up. It is given only
      // the included view as its root.
      LayoutDashboardExtenderBinding binding_dashboardExtender1Layout = LayoutDashboardExtenderBinding.bind(dashboardExtender1Layout);

      id = R.id.dashboard_extender1_signal;
      View dashboardExtender1Signal = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtender1Signal == null) {
        break missingId;
      }
      LayoutDashboardSignalBinding binding_dashboardExtender1Signal = LayoutDashboardSignalBinding.bind(dashboardExtender1Signal);

      id = R.id.dashboard_extender2_layout;
      View dashboardExtender2Layout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtender2Layout == null) {
        break missingId;
      }
      LayoutDashboardExtenderBinding binding_dashboardExtender2Layout = LayoutDashboardExtenderBinding.bind(dashboardExtender2Layout);

      id = R.id.dashboard_extender2_signal;
      View dashboardExtender2Signal = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtender2Signal == null) {
        break missingId;
      }
      LayoutDashboardSignalBinding binding_dashboardExtender2Signal = LayoutDashboardSignalBinding.bind(dashboardExtender2Signal);

      id = R.id.dashboard_router;
      // The result type is inferred from the variable, so a view under dashboard_router that is
      // not an AppCompatImageView fails a cast instead of yielding null.
      AppCompatImageView dashboardRouter = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRouter == null) {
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
      // ic_arrow is held as a plain View, so any view class under that id is accepted.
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

      // Reached only after every lookup succeeds. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ViewDashboardMeshBinding((ConstraintLayout) rootView, anchorSlowSpeed,
          binding_dashboardExtender1Layout, binding_dashboardExtender1Signal,
          binding_dashboardExtender2Layout, binding_dashboardExtender2Signal, dashboardRouter,
          dashboardRouterName, devicesLayout, icArrow, icInternet, internetStatusContainer, textIsp,
          textSlowSpeed);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // that id into its package:type/entry form for the message, for example a name ending in
    // id/text_isp.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that resource name, so a
    // caller that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
