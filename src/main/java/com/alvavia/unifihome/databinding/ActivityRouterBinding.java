/*
 * Binds the router screen's layout, whose root is a CoordinatorLayout, to typed fields for its
 * containers, overlays, navigation bar, animator and status views. Callers either inflate through
 * one of the two inflate methods or pass an existing root to bind, and both paths end in bind.
 * bind resolves each required child by id in a fixed order and throws on the first one that is
 * missing. The toolbar field is a nested ViewToolbarBinding built from the view under the toolbar
 * id, the same id the login binding reads.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.DropdownListContainer;
import com.alvavia.unifihome.view.ProgressOverlay;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UnableToLocateDeviceWidget;

public final class ActivityRouterBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. Unlike the login binding, no public field refers to this same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressOverlay activityConfigureRouterProgress;

  @NonNull
  public final FrameLayout activityFragmentContainer2;

  @NonNull
  public final LinearLayout activityRouterContentHolder;

  @NonNull
  public final Status activityRouterStatusOverlay;

  @NonNull
  public final ConstraintLayout activityRouterTopContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final DropdownListContainer dropdownListContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout routerFragmentAccount;

  @NonNull
  public final FrameLayout routerOverlayFragment;

  /**
   * A nested binding whose own views are resolved by ViewToolbarBinding.bind, not a single view.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final ViewAnimator viewAnimatorStatusProgressContentAnimator;

  @NonNull
  public final Status viewAnimatorStatusProgressContentStatusProgress;

  @NonNull
  public final UnableToLocateDeviceWidget widgetUnableLocateDevice;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; the
   * constructor just stores references.
   */
  private ActivityRouterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressOverlay activityConfigureRouterProgress,
      @NonNull FrameLayout activityFragmentContainer2,
      @NonNull LinearLayout activityRouterContentHolder, @NonNull Status activityRouterStatusOverlay,
      @NonNull ConstraintLayout activityRouterTopContainer,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull DropdownListContainer dropdownListContainer,
      @NonNull FragmentContainerView navHostFragment, @NonNull FrameLayout routerFragmentAccount,
      @NonNull FrameLayout routerOverlayFragment, @NonNull ViewToolbarBinding toolbar,
      @NonNull ViewAnimator viewAnimatorStatusProgressContentAnimator,
      @NonNull Status viewAnimatorStatusProgressContentStatusProgress,
      @NonNull UnableToLocateDeviceWidget widgetUnableLocateDevice) {
    this.rootView = rootView;
    this.activityConfigureRouterProgress = activityConfigureRouterProgress;
    this.activityFragmentContainer2 = activityFragmentContainer2;
    this.activityRouterContentHolder = activityRouterContentHolder;
    this.activityRouterStatusOverlay = activityRouterStatusOverlay;
    this.activityRouterTopContainer = activityRouterTopContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.dropdownListContainer = dropdownListContainer;
    this.navHostFragment = navHostFragment;
    this.routerFragmentAccount = routerFragmentAccount;
    this.routerOverlayFragment = routerOverlayFragment;
    this.toolbar = toolbar;
    this.viewAnimatorStatusProgressContentAnimator = viewAnimatorStatusProgressContentAnimator;
    this.viewAnimatorStatusProgressContentStatusProgress = viewAnimatorStatusProgressContentStatusProgress;
    this.widgetUnableLocateDevice = widgetUnableLocateDevice;
  }

  /**
   * Returns the root as a CoordinatorLayout rather than a plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach set to false lets the parent supply layout parameters, while
    // the add stays explicit below.
    View root = inflater.inflate(R.layout.activity_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing child throws even though the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRouterBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the throw path can still read the id that failed.
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming
    // exactly the missing view, and nothing after that view is checked.
    missingId: {
      id = R.id.activity_configure_router_progress;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // id is absent. Assigning the result to a typed local casts it, so a view of another class
      // throws ClassCastException.
      ProgressOverlay activityConfigureRouterProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityConfigureRouterProgress == null) {
        break missingId;
      }

      id = R.id.activity_fragment_container2;
      FrameLayout activityFragmentContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (activityFragmentContainer2 == null) {
        break missingId;
      }

      id = R.id.activity_router_content_holder;
      LinearLayout activityRouterContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (activityRouterContentHolder == null) {
        break missingId;
      }

      id = R.id.activity_router_status_overlay;
      Status activityRouterStatusOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityRouterStatusOverlay == null) {
        break missingId;
      }

      id = R.id.activity_router_top_container;
      ConstraintLayout activityRouterTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityRouterTopContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dropdownListContainer;
      DropdownListContainer dropdownListContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.router_fragment_account;
      FrameLayout routerFragmentAccount = ViewBindings.findChildViewById(rootView, id);
      if (routerFragmentAccount == null) {
        break missingId;
      }

      id = R.id.router_overlay_fragment;
      FrameLayout routerOverlayFragment = ViewBindings.findChildViewById(rootView, id);
      if (routerOverlayFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it only feeds the nested bind call below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything thrown by ViewToolbarBinding.bind propagates out of this method without reaching
      // the throw at the end.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.view_animator_status_progress_content_animator;
      ViewAnimator viewAnimatorStatusProgressContentAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimatorStatusProgressContentAnimator == null) {
        break missingId;
      }

      id = R.id.view_animator_status_progress_content_status_progress;
      Status viewAnimatorStatusProgressContentStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimatorStatusProgressContentStatusProgress == null) {
        break missingId;
      }

      id = R.id.widget_unable_locate_device;
      UnableToLocateDeviceWidget widgetUnableLocateDevice = ViewBindings.findChildViewById(rootView, id);
      if (widgetUnableLocateDevice == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed. A root of another type
      // therefore throws ClassCastException only once every child has been found.
      return new ActivityRouterBinding((CoordinatorLayout) rootView, activityConfigureRouterProgress,
          activityFragmentContainer2, activityRouterContentHolder, activityRouterStatusOverlay,
          activityRouterTopContainer, bottomNavigationView, dropdownListContainer, navHostFragment,
          routerFragmentAccount, routerOverlayFragment, binding_toolbar,
          viewAnimatorStatusProgressContentAnimator, viewAnimatorStatusProgressContentStatusProgress,
          widgetUnableLocateDevice);
    }
    // For example, if every view up to bottom_navigation_view is found but dropdownListContainer
    // is not, id holds R.id.dropdownListContainer and the message ends in
    // ":id/dropdownListContainer".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, in package:type/entry form, as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
