/*
 * Gives typed access to the fragment_configure_support_info layout: its FrameLayout root and its
 * one Status child. inflate builds the layout and passes the root to bind, and bind throws a
 * NullPointerException naming the status id when that child is absent.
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
import com.alvavia.unifihome.view.Status;

public final class FragmentConfigureSupportInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Status status;

  private FragmentConfigureSupportInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Status status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigureSupportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureSupportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent, so bind always
    // receives the FrameLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_configure_support_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureSupportInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup, so on failure the message always names the status id.
      id = R.id.status;
      Status status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentConfigureSupportInfoBinding((FrameLayout) rootView, status);
    }
    // getResourceName gives the package:type/entry form, e.g. com.alvavia.unifihome:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
