/*
 * Binds the layout_dashboard_extender layout, whose root is a LinearLayoutCompat holding an image
 * view and a text view. inflate creates the layout detached, adds it to the parent only on
 * request, and hands it to bind. bind looks up both ids in order and throws naming the first one
 * not found.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class LayoutDashboardExtenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dashboardExtenderImage;

  @NonNull
  public final AppCompatTextView dashboardExtenderName;

  private LayoutDashboardExtenderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView dashboardExtenderImage,
      @NonNull AppCompatTextView dashboardExtenderName) {
    this.rootView = rootView;
    this.dashboardExtenderImage = dashboardExtenderImage;
    this.dashboardExtenderName = dashboardExtenderName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardExtenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent layout params are produced for the root, and the result stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach is done by addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dashboard_extender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardExtenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dashboard_extender_image;
      AppCompatImageView dashboardExtenderImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtenderImage == null) {
        break missingId;
      }

      id = R.id.dashboard_extender_name;
      AppCompatTextView dashboardExtenderName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtenderName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; otherwise ClassCastException is
      // thrown after both lookups have succeeded.
      return new LayoutDashboardExtenderBinding((LinearLayoutCompat) rootView,
          dashboardExtenderImage, dashboardExtenderName);
    }
    // For example, if the image is found but the name text is not, id holds
    // R.id.dashboard_extender_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
