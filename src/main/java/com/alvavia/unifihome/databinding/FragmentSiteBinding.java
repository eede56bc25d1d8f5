/*
 * Collects typed references to the views of the fragment_site layout, whose root is a FrameLayout.
 * inflate builds the tree and hands the root to bind, which finds seven children by id: three
 * AppCompatTextView items, a LinearLayoutCompat, a RecyclerView, a Status view and a ViewAnimator.
 * The ViewAnimator here is a child that must be found under the root, so a missing one aborts the
 * bind like any other view.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentSiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnEnterTeleportCode;

  @NonNull
  public final AppCompatTextView btnSetUpANewDevice;

  @NonNull
  public final AppCompatTextView btnSignIn;

  @NonNull
  public final LinearLayoutCompat containerNewUserOptions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Status status;

  /**
   * A separate child of the root, not the root itself; getRoot returns the FrameLayout.
   */
  @NonNull
  public final ViewAnimator viewAnimator;

  private FragmentSiteBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnEnterTeleportCode,
      @NonNull AppCompatTextView btnSetUpANewDevice, @NonNull AppCompatTextView btnSignIn,
      @NonNull LinearLayoutCompat containerNewUserOptions, @NonNull RecyclerView recyclerView,
      @NonNull Status status, @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.btnEnterTeleportCode = btnEnterTeleportCode;
    this.btnSetUpANewDevice = btnSetUpANewDevice;
    this.btnSignIn = btnSignIn;
    this.containerNewUserOptions = containerNewUserOptions;
    this.recyclerView = recyclerView;
    this.status = status;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind casts the inflated root to FrameLayout, so the layout's top element must be one.
    View root = inflater.inflate(R.layout.fragment_site, parent, false);
    // With attachToParent true the view is added as the parent's last child; a null parent then
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. If btn_sign_in and recycler_view were both
    // missing, the block exits at btn_sign_in and the message names only that id.
    missingId: {
      id = R.id.btn_enter_teleport_code;
      AppCompatTextView btnEnterTeleportCode = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterTeleportCode == null) {
        break missingId;
      }

      id = R.id.btn_set_up_a_new_device;
      AppCompatTextView btnSetUpANewDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpANewDevice == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      AppCompatTextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.container_new_user_options;
      LinearLayoutCompat containerNewUserOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerNewUserOptions == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      Status status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all six earlier views are present.
      id = R.id.view_animator;
      ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      return new FragmentSiteBinding((FrameLayout) rootView, btnEnterTeleportCode,
          btnSetUpANewDevice, btnSignIn, containerNewUserOptions, recyclerView, status, viewAnimator);
    }
    // The message carries the resource name, so a missing status view is reported by the name
    // behind R.id.status rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
