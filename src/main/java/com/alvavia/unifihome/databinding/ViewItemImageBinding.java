/*
 * Inflates view_item_image straight into a caller-supplied parent and then binds the parent
 * itself, so getRoot returns that parent rather than a view created from the layout. bind finds
 * the single ImageView child by id and throws a NullPointerException naming the id when it is
 * absent.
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

public final class ViewItemImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewItemImage;

  private ViewItemImageBinding(@NonNull View rootView, @NonNull ImageView viewItemImage) {
    this.rootView = rootView;
    this.viewItemImage = viewItemImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are attached to it. A null parent fails here
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_item_image, parent);
    // The parent is bound because the inflated views now live inside it, and the id lookup
    // searches its children.
    return bind(parent);
  }

  @NonNull
  public static ViewItemImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.view_item_image;
      ImageView viewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (viewItemImage == null) {
        break missingId;
      }

      return new ViewItemImageBinding(rootView, viewItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
