/*
 * Binds the health screen, rooted at a ConstraintLayout, to a TabLayout and a
 * FragmentContainerView. Creation goes through inflate, which inflates detached, optionally
 * attaches to the parent, then calls bind. bind resolves each child by id and stops at the first
 * missing one with a NullPointerException.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alvavia.unifihome.R;

public final class FragmentHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerStatus;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerStatus, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentContainerStatus = fragmentContainerStatus;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root is built without parent layout params. A non-null parent lends
    // params but is not attached to here, leaving that to the check below.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error message: if both children are absent,
      // fragment_container_status is the one reported.
      id = R.id.fragment_container_status;
      FragmentContainerView fragmentContainerStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerStatus == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentHealthBinding((ConstraintLayout) rootView, fragmentContainerStatus,
          tabLayout);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
