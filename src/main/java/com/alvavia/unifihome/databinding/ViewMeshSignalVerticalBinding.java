/*
 * Binds the vertical mesh-signal layout, an icon and a status label, into a caller's ViewGroup.
 * inflate attaches the layout's views to parent and binds parent, so the binding's root is that
 * parent. bind looks the two children up by the same IDs as the horizontal variant and throws
 * NullPointerException naming the first one it cannot find.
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

public final class ViewMeshSignalVerticalBinding implements ViewBinding {
  /**
   * Declared as View because the root is the container the caller passed in, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView signalLevelIcon;

  @NonNull
  public final TextView statusLabel;

  private ViewMeshSignalVerticalBinding(@NonNull View rootView,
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
   * parent is required: the layout is inflated into it and it becomes the binding's root.
   */
  @NonNull
  public static ViewMeshSignalVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here is what puts the icon and label under parent, where bind then finds them.
    inflater.inflate(R.layout.view_mesh_signal_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMeshSignalVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Icon is checked before label; on a break, id holds the one that failed.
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

      return new ViewMeshSignalVerticalBinding(rootView, signalLevelIcon, statusLabel);
    }
    // The message carries the package:type/entry name of the missing view rather than its numeric
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
