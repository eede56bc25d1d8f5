/*
 * Gives typed access to the views of the view_dashboard_normal layout. Both inflate overloads
 * funnel into bind, which resolves twelve required children by id, wraps the two extender includes
 * and the two signal includes in nested bindings, and passes everything to the private
 * constructor. bind throws before construction if any view is absent, so every field of an
 * instance is non-null. Unlike the mesh binding, this layout has no anchor_slow_speed view, and
 * its ic_arrow and internet_status_container have narrower types.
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

public final class ViewDashboardNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the first extender include, created by bind from that include's root view.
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
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView icInternet;

  @NonNull
  public final LinearLayoutCompat internetStatusContainer;

  @NonNull
  public final AppCompatTextView textIsp;

  @NonNull
  public final AppCompatTextView textSlowSpeed;

  /**
   * Only bind calls this, after confirming each view exists. The constructor just stores the
   * references.
   */
  private ViewDashboardNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDashboardExtenderBinding dashboardExtender1Layout,
      @NonNull LayoutDashboardSignalBinding dashboardExtender1Signal,
      @NonNull LayoutDashboardExtenderBinding dashboardExtender2Layout,
      @NonNull LayoutDashboardSignalBinding dashboardExtender2Signal,
      @NonNull AppCompatImageView dashboardRouter, @NonNull TextView dashboardRouterName,
      @NonNull ConstraintLayout devicesLayout, @NonNull AppCompatImageView icArrow,
      @NonNull AppCompatImageView icInternet,
      @NonNull LinearLayoutCompat internetStatusContainer, @NonNull AppCompatTextView textIsp,
      @NonNull AppCompatTextView textSlowSpeed) {
    this.rootView = rootView;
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
   * Returns the root view that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false. The root is returned detached, and its layout_
   * attributes have no container to apply to yet.
   */
  @NonNull
  public static ViewDashboardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never delegated to the inflater: the view is added with addView only when
   * attachToParent is true, and parent must then be non-null. parent is always handed to the
   * inflater so that the root's layout params match that container type.
   */
  @NonNull
  public static ViewDashboardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dashboard_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child under rootView in the order below and throws on the first one that is
   * missing. The root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ViewDashboardNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup order sets which id a failure names. If dashboard_extender2_layout and text_isp
      // are both absent, only dashboard_extender2_layout is reported, because its break comes
      // first.
      id = R.id.dashboard_extender1_layout;
      View dashboardExtender1Layout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtender1Layout == null) {
        break missingId;
      }
      // The nested binding is built immediately from the found view, before later ids are checked.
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
      // Here ic_arrow must be an AppCompatImageView. The generic lookup casts to the variable's
      // type, so a different view class under this id throws a cast error instead of returning
      // null.
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_internet;
      AppCompatImageView icInternet = ViewBindings.findChildViewById(rootView, id);
      if (icInternet == null) {
        break missingId;
      }

      id = R.id.internet_status_container;
      // internet_status_container is typed as LinearLayoutCompat in this layout, so the view with
      // that id must be that class or a subclass.
      LinearLayoutCompat internetStatusContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twelve lookups have succeeded, so every constructor argument is
      // non-null.
      return new ViewDashboardNormalBinding((ConstraintLayout) rootView,
          binding_dashboardExtender1Layout, binding_dashboardExtender1Signal,
          binding_dashboardExtender2Layout, binding_dashboardExtender2Signal, dashboardRouter,
          dashboardRouterName, devicesLayout, icArrow, icInternet, internetStatusContainer, textIsp,
          textSlowSpeed);
    }
    // Only a break leads here, and id then holds the missing view's id. getResourceName converts
    // it to a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException whose message names the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
