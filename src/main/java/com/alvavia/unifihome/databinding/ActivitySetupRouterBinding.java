/*
 * Holds typed references to the views of the activity_setup_router layout, whose root is a
 * FrameLayout. The inflate overloads build that view tree and pass its root to bind. bind checks
 * for the one required child and wraps that nested status/progress include in its own binding. The
 * finished object never changes, and getRoot() returns the top of the tree to be shown.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ActivitySetupRouterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityContainer;

  @NonNull
  public final ViewAnimatorStatusprogressContentBinding viewAnimatorStatusProgressContent;

  private ActivitySetupRouterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityContainer,
      @NonNull ViewAnimatorStatusprogressContentBinding viewAnimatorStatusProgressContent) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.viewAnimatorStatusProgressContent = viewAnimatorStatusProgressContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the addView below does the
    // attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupRouterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // activityContainer is the root itself, cast once. A root that is not a FrameLayout fails
      // here with ClassCastException, before any id lookup runs.
      FrameLayout activityContainer = (FrameLayout) rootView;

      id = R.id.view_animator_status_progress_content;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // which is what sends control to the missing-id path.
      View viewAnimatorStatusProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimatorStatusProgressContent == null) {
        break missingId;
      }
      // The included child is exposed through its own binding object rather than as a raw View, so
      // its inner views are reached through viewAnimatorStatusProgressContent.
      ViewAnimatorStatusprogressContentBinding binding_viewAnimatorStatusProgressContent = ViewAnimatorStatusprogressContentBinding.bind(viewAnimatorStatusProgressContent);

      return new ActivitySetupRouterBinding((FrameLayout) rootView, activityContainer,
          binding_viewAnimatorStatusProgressContent);
    }
    // Reached only after a break, so id still holds the lookup that failed and the exception names
    // that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
