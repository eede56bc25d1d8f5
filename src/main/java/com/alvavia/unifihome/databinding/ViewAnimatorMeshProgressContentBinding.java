/*
 * Binds a layout whose root is a ViewAnimator holding a content frame, an info view, a status view
 * and a mesh progress view, each exposed as a public field. Both inflate overloads end in bind.
 * bind casts the root, resolves the four children by id and builds the binding, or throws naming
 * the first id it could not find. The root is held twice, as rootView and as
 * viewAnimatorStatusprogressContentAnimator, so both fields refer to one ViewAnimator.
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
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.StatusInfo;
import com.alvavia.unifihome.view.StatusMeshProgress;

public final class ViewAnimatorMeshProgressContentBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than found by id.
   */
  @NonNull
  public final ViewAnimator viewAnimatorStatusprogressContentAnimator;

  @NonNull
  public final FrameLayout viewAnimatorStatusprogressContentContent;

  @NonNull
  public final StatusInfo viewAnimatorStatusprogressContentInfo;

  @NonNull
  public final Status viewAnimatorStatusprogressContentStatusprogress;

  /**
   * Found under R.id.view_flying_progress and must be a StatusMeshProgress at that id.
   */
  @NonNull
  public final StatusMeshProgress viewFlyingProgress;

  private ViewAnimatorMeshProgressContentBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator viewAnimatorStatusprogressContentAnimator,
      @NonNull FrameLayout viewAnimatorStatusprogressContentContent,
      @NonNull StatusInfo viewAnimatorStatusprogressContentInfo,
      @NonNull Status viewAnimatorStatusprogressContentStatusprogress,
      @NonNull StatusMeshProgress viewFlyingProgress) {
    this.rootView = rootView;
    this.viewAnimatorStatusprogressContentAnimator = viewAnimatorStatusprogressContentAnimator;
    this.viewAnimatorStatusprogressContentContent = viewAnimatorStatusprogressContentContent;
    this.viewAnimatorStatusprogressContentInfo = viewAnimatorStatusprogressContentInfo;
    this.viewAnimatorStatusprogressContentStatusprogress = viewAnimatorStatusprogressContentStatusprogress;
    this.viewFlyingProgress = viewFlyingProgress;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimatorMeshProgressContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimatorMeshProgressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_animator_mesh_progress_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimatorMeshProgressContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their subtrees and never matches
      // the root itself, so the root is taken by casting. A root that is not a ViewAnimator throws
      // ClassCastException here, before any lookup runs.
      ViewAnimator viewAnimatorStatusprogressContentAnimator = (ViewAnimator) rootView;

      // Lookups run content, info, status, then progress, and only the first missing id in that
      // order is reported.
      id = R.id.view_animator_statusprogress_content_content;
      FrameLayout viewAnimatorStatusprogressContentContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimatorStatusprogressContentContent == null) {
        break missingId;
      }

      id = R.id.view_animator_statusprogress_content_info;
      StatusInfo viewAnimatorStatusprogressContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimatorStatusprogressContentInfo == null) {
        break missingId;
      }

      id = R.id.view_animator_statusprogress_content_statusprogress;
      Status viewAnimatorStatusprogressContentStatusprogress = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimatorStatusprogressContentStatusprogress == null) {
        break missingId;
      }

      id = R.id.view_flying_progress;
      // findChildViewById returns whatever type the variable asks for without checking it, so a
      // view with this id of another class fails with ClassCastException here rather than with the
      // missing-view message.
      StatusMeshProgress viewFlyingProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFlyingProgress == null) {
        break missingId;
      }

      return new ViewAnimatorMeshProgressContentBinding((ViewAnimator) rootView,
          viewAnimatorStatusprogressContentAnimator, viewAnimatorStatusprogressContentContent,
          viewAnimatorStatusprogressContentInfo, viewAnimatorStatusprogressContentStatusprogress,
          viewFlyingProgress);
    }
    // This is reached only through a break, with id holding the failed lookup; a layout lacking
    // the info view, for example, yields a message naming
    // view_animator_statusprogress_content_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
