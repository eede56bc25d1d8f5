/*
 * Binds the discovered-device layout, a LinearLayout holding an image and a name text. inflate
 * builds the tree and passes its root to bind, which resolves both children by id and only then
 * casts the root, returning a holder whose fields stay fixed for its life.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewDiscoveredDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDiscoveredDeviceImage;

  @NonNull
  public final TextView tvDiscoveredDeviceName;

  private ViewDiscoveredDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDiscoveredDeviceImage,
      @NonNull TextView tvDiscoveredDeviceName) {
    this.rootView = rootView;
    this.ivDiscoveredDeviceImage = ivDiscoveredDeviceImage;
    this.tvDiscoveredDeviceName = tvDiscoveredDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveredDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoveredDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only borrows its layout params; when attachToParent is true
    // the root is added to parent right after, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_discovered_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoveredDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The image is checked before the name, so when both are missing the error names the image id.
    missingId: {
      id = R.id.ivDiscoveredDeviceImage;
      AppCompatImageView ivDiscoveredDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoveredDeviceImage == null) {
        break missingId;
      }

      id = R.id.tvDiscoveredDeviceName;
      TextView tvDiscoveredDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveredDeviceName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ViewDiscoveredDeviceBinding((LinearLayout) rootView, ivDiscoveredDeviceImage,
          tvDiscoveredDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
