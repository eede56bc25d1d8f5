/*
 * Gives typed access to the six required views of the view_dashboard_standalone layout, one of
 * them a MeshSignalView. inflate creates the root and bind looks up each child by id, passing them
 * to the private constructor only when all six are present. This layout has no nested bindings, so
 * each field points directly at a view.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.dashboard.router.view.MeshSignalView;

public final class ViewDashboardStandaloneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView band;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Custom view class from the app's router dashboard package. The view under signal_level must be
   * of this class for bind to succeed.
   */
  @NonNull
  public final MeshSignalView signalLevel;

  @NonNull
  public final TextView thirdPartyRouter;

  @NonNull
  public final TextView thirdPartyRouterLabel;

  /**
   * Called only by bind once all six views are found. The constructor only stores them.
   */
  private ViewDashboardStandaloneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView band,
      @NonNull ImageView image, @NonNull TextView name, @NonNull MeshSignalView signalLevel,
      @NonNull TextView thirdPartyRouter, @NonNull TextView thirdPartyRouterLabel) {
    this.rootView = rootView;
    this.band = band;
    this.image = image;
    this.name = name;
    this.signalLevel = signalLevel;
    this.thirdPartyRouter = thirdPartyRouter;
    this.thirdPartyRouterLabel = thirdPartyRouterLabel;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; addView is called only when attachToParent is true, so
   * parent must be non-null in that case. parent is passed so the root gets matching layout
   * params.
   */
  @NonNull
  public static ViewDashboardStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dashboard_standalone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks band, image, name, signal_level, third_party_router and third_party_router_label in
   * that order. If image and name are both absent, only image is reported. The root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static ViewDashboardStandaloneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.band;
      TextView band = ViewBindings.findChildViewById(rootView, id);
      if (band == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.signal_level;
      // The generic lookup casts to MeshSignalView, so a different view class under signal_level
      // fails with a cast error rather than a null result.
      MeshSignalView signalLevel = ViewBindings.findChildViewById(rootView, id);
      if (signalLevel == null) {
        break missingId;
      }

      id = R.id.third_party_router;
      TextView thirdPartyRouter = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyRouter == null) {
        break missingId;
      }

      id = R.id.third_party_router_label;
      TextView thirdPartyRouterLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyRouterLabel == null) {
        break missingId;
      }

      return new ViewDashboardStandaloneBinding((ConstraintLayout) rootView, band, image, name,
          signalLevel, thirdPartyRouter, thirdPartyRouterLabel);
    }
    // Only a break reaches this line. id then names the missing view, and getResourceName turns it
    // into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
