/*
 * Binds fragment_setup_3rdparty_routers, a ViewAnimator root holding a router image, a
 * RecyclerView and a Status view. bind looks up those three views beneath the root in order and
 * stops at the first missing one. The root also serves as the viewAnimator field, so getRoot() and
 * viewAnimator are the same object.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentSetup3rdpartyRoutersBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final ImageView imgRouter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Status statusView;

  @NonNull
  public final ViewAnimator viewAnimator;

  private FragmentSetup3rdpartyRoutersBinding(@NonNull ViewAnimator rootView,
      @NonNull ImageView imgRouter, @NonNull RecyclerView recyclerview,
      @NonNull Status statusView, @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.imgRouter = imgRouter;
    this.recyclerview = recyclerview;
    this.statusView = statusView;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetup3rdpartyRoutersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetup3rdpartyRoutersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachment is left to the addView branch.
    View root = inflater.inflate(R.layout.fragment_setup_3rdparty_routers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetup3rdpartyRoutersBinding bind(@NonNull View rootView) {
    // Stays set to the last id tried, so a break leaves the failing id for the exception message.
    int id;
    missingId: {
      id = R.id.img_router;
      ImageView imgRouter = ViewBindings.findChildViewById(rootView, id);
      if (imgRouter == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.status_view;
      Status statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Taken from the root itself because findChildViewById looks only at descendants; this step
      // can fail only through the cast.
      ViewAnimator viewAnimator = (ViewAnimator) rootView;

      return new FragmentSetup3rdpartyRoutersBinding((ViewAnimator) rootView, imgRouter, recyclerview,
          statusView, viewAnimator);
    }
    // With img_router and recyclerview present but status_view absent, id is R.id.status_view and
    // the message names id/status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
