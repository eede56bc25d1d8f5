/*
 * Binds the activity_site layout: a FrameLayout root holding a fragment container, a dropdown list
 * container, a progress overlay and an included toolbar. inflate builds the tree and hands it to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only when all
 * four are found. The toolbar include is wrapped in ViewToolbarBinding, so its own children are
 * reached through one field.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.DropdownListContainer;
import com.alvavia.unifihome.view.ProgressOverlay;

public final class ActivitySiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView activityHomeFragment;

  @NonNull
  public final DropdownListContainer dropdownListContainer;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivitySiteBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView activityHomeFragment,
      @NonNull DropdownListContainer dropdownListContainer,
      @NonNull ProgressOverlay progressOverlay, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityHomeFragment = activityHomeFragment;
    this.dropdownListContainer = dropdownListContainer;
    this.progressOverlay = progressOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, because attachToRoot is false. When attachToParent is
    // true the explicit addView attaches the view, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and the first null breaks out of the block. If both
    // dropdownListContainer and toolbar are absent, id still holds R.id.dropdownListContainer, so
    // that is the name reported.
    missingId: {
      id = R.id.activity_home_fragment;
      // The generic findChildViewById infers the FragmentContainerView type from the assignment. A
      // view with this id but of another type would fail with ClassCastException rather than reach
      // the missing-id path.
      FragmentContainerView activityHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeFragment == null) {
        break missingId;
      }

      id = R.id.dropdownListContainer;
      DropdownListContainer dropdownListContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListContainer == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar is bound through another binding class; the other three children are
      // stored exactly as found.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // The root is cast to FrameLayout only after every lookup has succeeded, so a missing child
      // is reported before a wrong root type would be.
      return new ActivitySiteBinding((FrameLayout) rootView, activityHomeFragment,
          dropdownListContainer, progressOverlay, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
