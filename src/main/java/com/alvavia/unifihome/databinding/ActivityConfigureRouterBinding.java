/*
 * View binding for the activity_configure_router layout. inflate loads the layout and passes its
 * root to bind. bind requires one ProgressOverlay child and throws, naming the missing ID, when
 * that child is absent.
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
import com.alvavia.unifihome.view.ProgressOverlay;

public final class ActivityConfigureRouterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressOverlay activityConfigureRouterProgress;

  private ActivityConfigureRouterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressOverlay activityConfigureRouterProgress) {
    this.rootView = rootView;
    this.activityConfigureRouterProgress = activityConfigureRouterProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigureRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigureRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets the layout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_configure_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigureRouterBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // id is set before the lookup so that a break leaves the missing view's ID for the error
    // message below.
    missingId: {
      id = R.id.activity_configure_router_progress;
      ProgressOverlay activityConfigureRouterProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityConfigureRouterProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityConfigureRouterBinding((FrameLayout) rootView,
          activityConfigureRouterProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
