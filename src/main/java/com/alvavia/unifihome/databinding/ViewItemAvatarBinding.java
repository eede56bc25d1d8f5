/*
 * Binds an avatar made of an image and a label whose views are inflated directly into a caller's
 * parent. inflate adds them to parent and binds parent as the root, so the binding never owns a
 * root of its own.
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

public final class ViewItemAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewAvatarImage;

  @NonNull
  public final TextView viewAvatarLabel;

  private ViewItemAvatarBinding(@NonNull View rootView, @NonNull ImageView viewAvatarImage,
      @NonNull TextView viewAvatarLabel) {
    this.rootView = rootView;
    this.viewAvatarImage = viewAvatarImage;
    this.viewAvatarLabel = viewAvatarLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the annotation alone does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent, so bind below can find the new image and label
    // among parent's children.
    inflater.inflate(R.layout.view_item_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemAvatarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.view_avatar_image;
      ImageView viewAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarImage == null) {
        break missingId;
      }

      id = R.id.view_avatar_label;
      TextView viewAvatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarLabel == null) {
        break missingId;
      }

      // No cast is made; any view containing both children is accepted as the root.
      return new ViewItemAvatarBinding(rootView, viewAvatarImage, viewAvatarLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
