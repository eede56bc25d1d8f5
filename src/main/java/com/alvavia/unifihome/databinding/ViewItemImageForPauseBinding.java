/*
 * Inflates view_item_image_for_pause into a caller-supplied parent and binds that parent, so
 * getRoot returns the container, not a view from the layout. bind expects two ImageView children,
 * the image and its badge. It fails with a NullPointerException naming the first id it cannot
 * find, so a returned binding holds both.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewItemImageForPauseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewItemImage;

  @NonNull
  public final ImageView viewItemImageBadge;

  private ViewItemImageForPauseBinding(@NonNull View rootView, @NonNull ImageView viewItemImage,
      @NonNull ImageView viewItemImageBadge) {
    this.rootView = rootView;
    this.viewItemImage = viewItemImage;
    this.viewItemImageBadge = viewItemImageBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImageForPauseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no no-argument inflate variant here: the views can only be added to an existing
    // non-null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_item_image_for_pause, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemImageForPauseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The image is checked before the badge. If both are absent, the message names
    // view_item_image.
    missingId: {
      id = R.id.view_item_image;
      ImageView viewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (viewItemImage == null) {
        break missingId;
      }

      id = R.id.view_item_image_badge;
      ImageView viewItemImageBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewItemImageBadge == null) {
        break missingId;
      }

      return new ViewItemImageForPauseBinding(rootView, viewItemImage, viewItemImageBadge);
    }
    // Reached only through a break. At that point id holds the one lookup that returned null, and
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
