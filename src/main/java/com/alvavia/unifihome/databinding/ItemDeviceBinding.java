/*
 * Gives typed access to the item_device layout's three image views and three text views, so
 * callers avoid repeated id lookups. Instances come only from bind, which either finds every view
 * or throws. inflate puts the layout straight into a required parent and then binds that parent,
 * so the parent becomes the binding's root.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceRightImage;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final TextView tvDeviceItemSubtitle;

  @NonNull
  public final TextView tvDeviceItemTitle;

  @NonNull
  public final TextView tvDeviceTag;

  /**
   * Private, so every instance has passed bind's lookups; that is why each public field can be
   * marked non-null.
   */
  private ItemDeviceBinding(@NonNull View rootView, @NonNull ImageView ivDeviceIcon,
      @NonNull ImageView ivDeviceRightImage, @NonNull ImageView ivDeviceStatus,
      @NonNull TextView tvDeviceItemSubtitle, @NonNull TextView tvDeviceItemTitle,
      @NonNull TextView tvDeviceTag) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceRightImage = ivDeviceRightImage;
    this.ivDeviceStatus = ivDeviceStatus;
    this.tvDeviceItemSubtitle = tvDeviceItemSubtitle;
    this.tvDeviceItemTitle = tvDeviceItemTitle;
    this.tvDeviceTag = tvDeviceTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout is inflated directly into it rather than into a
   * detached root.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent. That is why bind
    // then searches under parent, and getRoot returns parent.
    inflater.inflate(R.layout.item_device, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if ivDeviceIcon and ivDeviceRightImage are found but ivDeviceStatus is not, id
    // holds R.id.ivDeviceStatus at the break.
    missingId: {
      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivDeviceRightImage;
      ImageView ivDeviceRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceRightImage == null) {
        break missingId;
      }

      id = R.id.ivDeviceStatus;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvDeviceItemSubtitle;
      TextView tvDeviceItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceItemTitle;
      TextView tvDeviceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceItemTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceTag;
      TextView tvDeviceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTag == null) {
        break missingId;
      }

      return new ItemDeviceBinding(rootView, ivDeviceIcon, ivDeviceRightImage, ivDeviceStatus,
          tvDeviceItemSubtitle, tvDeviceItemTitle, tvDeviceTag);
    }
    // Reached only through a break, since the block ends in a return. getResourceName turns the id
    // into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
