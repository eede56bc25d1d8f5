/*
 * View binding for the activity_configure_extender layout. inflate loads the layout and hands its
 * root to bind. bind looks up five required child views by ID, stores them with the root
 * FrameLayout, and throws if any one is missing.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ProgressOverlay;
import com.alvavia.unifihome.view.Status;

/**
 * All view references are set once in the private constructor; instances come only from inflate or
 * bind.
 */
public final class ActivityConfigureExtenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewAnimator activityConfigureExtenderAnimator;

  @NonNull
  public final FrameLayout activityConfigureExtenderContent;

  @NonNull
  public final ProgressOverlay activityConfigureExtenderProgress;

  @NonNull
  public final Status activityConfigureExtenderStatusProgress;

  @NonNull
  public final Status activityRouterStatusOverlay;

  private ActivityConfigureExtenderBinding(@NonNull FrameLayout rootView,
      @NonNull ViewAnimator activityConfigureExtenderAnimator,
      @NonNull FrameLayout activityConfigureExtenderContent,
      @NonNull ProgressOverlay activityConfigureExtenderProgress,
      @NonNull Status activityConfigureExtenderStatusProgress,
      @NonNull Status activityRouterStatusOverlay) {
    this.rootView = rootView;
    this.activityConfigureExtenderAnimator = activityConfigureExtenderAnimator;
    this.activityConfigureExtenderContent = activityConfigureExtenderContent;
    this.activityConfigureExtenderProgress = activityConfigureExtenderProgress;
    this.activityConfigureExtenderStatusProgress = activityConfigureExtenderStatusProgress;
    this.activityRouterStatusOverlay = activityRouterStatusOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigureExtenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigureExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind receives the
    // layout's own root rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_configure_extender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigureExtenderBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view;
    // when all five are found, the method returns from inside the block.
    missingId: {
      id = R.id.activity_configure_extender_animator;
      ViewAnimator activityConfigureExtenderAnimator = ViewBindings.findChildViewById(rootView, id);
      if (activityConfigureExtenderAnimator == null) {
        break missingId;
      }

      id = R.id.activity_configure_extender_content;
      FrameLayout activityConfigureExtenderContent = ViewBindings.findChildViewById(rootView, id);
      if (activityConfigureExtenderContent == null) {
        break missingId;
      }

      id = R.id.activity_configure_extender_progress;
      ProgressOverlay activityConfigureExtenderProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityConfigureExtenderProgress == null) {
        break missingId;
      }

      id = R.id.activity_configure_extender_status_progress;
      Status activityConfigureExtenderStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityConfigureExtenderStatusProgress == null) {
        break missingId;
      }

      id = R.id.activity_router_status_overlay;
      Status activityRouterStatusOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityRouterStatusOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityConfigureExtenderBinding((FrameLayout) rootView,
          activityConfigureExtenderAnimator, activityConfigureExtenderContent,
          activityConfigureExtenderProgress, activityConfigureExtenderStatusProgress,
          activityRouterStatusOverlay);
    }
    // The resource name of the missing ID is placed in the NullPointerException message, so the
    // failure names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
