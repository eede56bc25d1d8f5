/*
 * Binds the horizontal mesh-signal layout, an icon plus a status label, into a parent ViewGroup
 * that the caller supplies. inflate adds the layout's views straight into parent and then binds
 * parent itself, so getRoot() returns that parent rather than a view created by the layout. bind
 * throws NullPointerException naming the first child it cannot find.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewMeshSignalHorizontalBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView signalLevelIcon;

  @NonNull
  public final TextView statusLabel;

  private ViewMeshSignalHorizontalBinding(@NonNull View rootView,
      @NonNull ImageView signalLevelIcon, @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.signalLevelIcon = signalLevelIcon;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, since the layout is always inflated into parent and
   * parent becomes the root.
   */
  @NonNull
  public static ViewMeshSignalHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind(parent) below can
    // find the icon and label beneath it.
    inflater.inflate(R.layout.view_mesh_signal_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMeshSignalHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is icon then label; id records the current one, so a missing icon is reported
      // even when the label is also absent.
      id = R.id.signal_level_icon;
      ImageView signalLevelIcon = ViewBindings.findChildViewById(rootView, R.id.signal_level_icon);
      if (signalLevelIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, R.id.status_label);
      if (statusLabel == null) {
        break missingId;
      }

      return new ViewMeshSignalHorizontalBinding(rootView, signalLevelIcon, statusLabel);
    }
    // getResourceName converts the recorded ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
