/*
 * Binds the empty-item layout, whose views are inflated straight into a caller's parent instead of
 * under a root of their own. inflate adds the layout's views to parent and then binds parent
 * itself, so getRoot returns that parent and the button, image and title are looked up among its
 * children.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.AdjustableImageView;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class ViewEmptyItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UbntFancyButton viewEmptyItemButton;

  @NonNull
  public final AdjustableImageView viewEmptyItemImage;

  @NonNull
  public final TextView viewEmptyItemTittle;

  private ViewEmptyItemBinding(@NonNull View rootView,
      @NonNull UbntFancyButton viewEmptyItemButton, @NonNull AdjustableImageView viewEmptyItemImage,
      @NonNull TextView viewEmptyItemTittle) {
    this.rootView = rootView;
    this.viewEmptyItemButton = viewEmptyItemButton;
    this.viewEmptyItemImage = viewEmptyItemImage;
    this.viewEmptyItemTittle = viewEmptyItemTittle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with a clear
    // message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the views are children of parent
    // once this returns.
    inflater.inflate(R.layout.view_empty_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookup order is button, image, title; the first missing one decides which id appears in the
    // error.
    missingId: {
      id = R.id.view_empty_item_button;
      UbntFancyButton viewEmptyItemButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyItemButton == null) {
        break missingId;
      }

      id = R.id.view_empty_item_image;
      AdjustableImageView viewEmptyItemImage = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyItemImage == null) {
        break missingId;
      }

      id = R.id.view_empty_item_tittle;
      TextView viewEmptyItemTittle = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyItemTittle == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, because the root may be any view that contains
      // the three children.
      return new ViewEmptyItemBinding(rootView, viewEmptyItemButton,
          viewEmptyItemImage, viewEmptyItemTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
