/*
 * Binds the views of the device model search layout: the inflate methods build the view tree and
 * pass its root to bind, which fetches the image and title children and wraps them, with the root,
 * in one holder whose fields never change. The root also serves as gridCardView, so callers get
 * the same FrameLayout from that field and from getRoot.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewDeviceModelSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout gridCardView;

  @NonNull
  public final ImageView viewDeviceModelSearchItemImage;

  @NonNull
  public final TextView viewDeviceModelSearchItemTitle;

  private ViewDeviceModelSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout gridCardView, @NonNull ImageView viewDeviceModelSearchItemImage,
      @NonNull TextView viewDeviceModelSearchItemTitle) {
    this.rootView = rootView;
    this.gridCardView = gridCardView;
    this.viewDeviceModelSearchItemImage = viewDeviceModelSearchItemImage;
    this.viewDeviceModelSearchItemTitle = viewDeviceModelSearchItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceModelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceModelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params;
    // attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_device_model_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceModelSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    FrameLayout gridCardView = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.view_device_model_search_item_image;
      ImageView viewDeviceModelSearchItemImage = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceModelSearchItemImage == null) {
        break missingId;
      }

      id = R.id.view_device_model_search_item_title;
      TextView viewDeviceModelSearchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceModelSearchItemTitle == null) {
        break missingId;
      }

      return new ViewDeviceModelSearchBinding((FrameLayout) rootView, gridCardView,
          viewDeviceModelSearchItemImage, viewDeviceModelSearchItemTitle);
    }
    // id still holds the id of the first lookup that came back null, for example the title's id
    // when the image was found and the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
