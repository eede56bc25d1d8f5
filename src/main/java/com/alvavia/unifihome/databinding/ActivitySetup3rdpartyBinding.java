/*
 * Binds a FrameLayout root and one required child container to typed fields. Both inflate
 * overloads end in bind, which reuses the root as activityContainer and throws if no child carries
 * the fragment_container id.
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

public final class ActivitySetup3rdpartyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, filled in bind by a cast rather than by a lookup.
   */
  @NonNull
  public final FrameLayout activityContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivitySetup3rdpartyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityContainer, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup3rdpartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup3rdpartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_setup_3rdparty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup3rdpartyBinding bind(@NonNull View rootView) {
    int id;
    // A break may only follow an assignment to id, or the read of id after this block will not
    // compile.
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout throws
      // ClassCastException here, and no id is involved.
      FrameLayout activityContainer = (FrameLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivitySetup3rdpartyBinding((FrameLayout) rootView, activityContainer,
          fragmentContainer);
    }
    // If the lookup fails, id holds R.id.fragment_container and the message ends in
    // ":id/fragment_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
