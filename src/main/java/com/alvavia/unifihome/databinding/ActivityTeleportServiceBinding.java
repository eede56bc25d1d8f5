/*
 * Wraps the activity_teleport_service layout, whose root is itself a FragmentContainerView with no
 * children to look up. bind therefore has nothing to search for, so it only checks for null and
 * casts. The same view is returned by getRoot() and by teleportServiceContainerFragment.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ActivityTeleportServiceBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView teleportServiceContainerFragment;

  private ActivityTeleportServiceBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView teleportServiceContainerFragment) {
    this.rootView = rootView;
    this.teleportServiceContainerFragment = teleportServiceContainerFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeleportServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeleportServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching happens through addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_teleport_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeleportServiceBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the missing-id path used by layouts that look up
    // children. A null root fails here with the message "rootView" instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is any other view type.
    FragmentContainerView teleportServiceContainerFragment = (FragmentContainerView) rootView;

    return new ActivityTeleportServiceBinding((FragmentContainerView) rootView,
    		teleportServiceContainerFragment);
  }
}
