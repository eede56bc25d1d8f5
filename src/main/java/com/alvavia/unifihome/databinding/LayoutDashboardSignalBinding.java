/*
 * Binds the layout_dashboard_signal layout: a ConstraintLayout root holding a backbone image, a
 * band text view and the app's MeshSignalView. As in the sibling bindings, inflation creates the
 * layout detached, attaches it on request and then calls bind. bind looks up the three ids in
 * order and builds the binding only when all are found.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.dashboard.router.view.MeshSignalView;

public final class LayoutDashboardSignalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dashboardExtenderBackbone;

  @NonNull
  public final TextView dashboardExtenderBand;

  /**
   * Typed as the app's MeshSignalView, so the view with this id must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final MeshSignalView dashboardExtenderSignal;

  private LayoutDashboardSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dashboardExtenderBackbone,
      @NonNull TextView dashboardExtenderBand,
      @NonNull MeshSignalView dashboardExtenderSignal) {
    this.rootView = rootView;
    this.dashboardExtenderBackbone = dashboardExtenderBackbone;
    this.dashboardExtenderBand = dashboardExtenderBand;
    this.dashboardExtenderSignal = dashboardExtenderSignal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; addView attaches the root separately, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dashboard_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardSignalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dashboard_extender_backbone;
      AppCompatImageView dashboardExtenderBackbone = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtenderBackbone == null) {
        break missingId;
      }

      id = R.id.dashboard_extender_band;
      TextView dashboardExtenderBand = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtenderBand == null) {
        break missingId;
      }

      id = R.id.dashboard_extender_signal;
      // The generic lookup result is cast to MeshSignalView on assignment, so a view of another
      // class here fails with ClassCastException rather than the missing-view exception.
      MeshSignalView dashboardExtenderSignal = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtenderSignal == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; any other root class throws
      // ClassCastException once all three lookups pass.
      return new LayoutDashboardSignalBinding((ConstraintLayout) rootView,
          dashboardExtenderBackbone, dashboardExtenderBand, dashboardExtenderSignal);
    }
    // For example, with backbone and band found but no signal view, id holds
    // R.id.dashboard_extender_signal and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
