/*
 * Wraps the fragment_teleport_service layout, whose root is itself a FragmentContainerView.
 * inflate inflates the layout and passes its root to bind, which does no child lookups and uses
 * the root as both getRoot and teleportContentFragment.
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

public final class FragmentTeleportServiceBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FragmentContainerView teleportContentFragment;

  private FragmentTeleportServiceBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView teleportContentFragment) {
    this.rootView = rootView;
    this.teleportContentFragment = teleportContentFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeleportServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeleportServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teleport_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeleportServiceBinding bind(@NonNull View rootView) {
    // No lookup reads rootView before the cast, so this check is the only place a null root
    // produces a named error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    FragmentContainerView teleportContentFragment = (FragmentContainerView) rootView;

    return new FragmentTeleportServiceBinding((FragmentContainerView) rootView,
        teleportContentFragment);
  }
}
