/*
 * Binds the view_update_item_content layout: a LinearLayout root with four text views and three
 * image views, all required. The inflate overloads build the tree and hand it to bind. bind checks
 * each child in a fixed order and throws, naming the first one it cannot find. The binding only
 * keeps references, so any text or image a caller sets goes directly onto the views inside the
 * inflated tree.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewUpdateItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewUpdateItemFrom;

  @NonNull
  public final ImageView viewUpdateItemIcon;

  @NonNull
  public final ImageView viewUpdateItemLeftIcon;

  @NonNull
  public final TextView viewUpdateItemMac;

  @NonNull
  public final TextView viewUpdateItemName;

  @NonNull
  public final ImageView viewUpdateItemRightIcon;

  @NonNull
  public final TextView viewUpdateItemTo;

  private ViewUpdateItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewUpdateItemFrom, @NonNull ImageView viewUpdateItemIcon,
      @NonNull ImageView viewUpdateItemLeftIcon, @NonNull TextView viewUpdateItemMac,
      @NonNull TextView viewUpdateItemName, @NonNull ImageView viewUpdateItemRightIcon,
      @NonNull TextView viewUpdateItemTo) {
    this.rootView = rootView;
    this.viewUpdateItemFrom = viewUpdateItemFrom;
    this.viewUpdateItemIcon = viewUpdateItemIcon;
    this.viewUpdateItemLeftIcon = viewUpdateItemLeftIcon;
    this.viewUpdateItemMac = viewUpdateItemMac;
    this.viewUpdateItemName = viewUpdateItemName;
    this.viewUpdateItemRightIcon = viewUpdateItemRightIcon;
    this.viewUpdateItemTo = viewUpdateItemTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's root, not the parent.
    // A supplied parent still shapes the layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.view_update_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateItemContentBinding bind(@NonNull View rootView) {
    // Lookups run in the order from, icon, left icon, mac, name, right icon, to. For example, if
    // both view_update_item_mac and view_update_item_to are missing, the mac check breaks first,
    // so id holds the mac id and the error names only that view.
    int id;
    missingId: {
      id = R.id.view_update_item_from;
      // findChildViewById searches below the root but never matches the root itself, and returns
      // null for a root that is not a ViewGroup. That null leads to the throw with the from id.
      TextView viewUpdateItemFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateItemFrom == null) {
        break missingId;
      }

      id = R.id.view_update_item_icon;
      ImageView viewUpdateItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateItemIcon == null) {
        break missingId;
      }

      id = R.id.view_update_item_left_icon;
      ImageView viewUpdateItemLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateItemLeftIcon == null) {
        break missingId;
      }

      id = R.id.view_update_item_mac;
      TextView viewUpdateItemMac = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateItemMac == null) {
        break missingId;
      }

      id = R.id.view_update_item_name;
      TextView viewUpdateItemName = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateItemName == null) {
        break missingId;
      }

      id = R.id.view_update_item_right_icon;
      ImageView viewUpdateItemRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateItemRightIcon == null) {
        break missingId;
      }

      id = R.id.view_update_item_to;
      TextView viewUpdateItemTo = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateItemTo == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewUpdateItemContentBinding((LinearLayout) rootView, viewUpdateItemFrom,
          viewUpdateItemIcon, viewUpdateItemLeftIcon, viewUpdateItemMac, viewUpdateItemName,
          viewUpdateItemRightIcon, viewUpdateItemTo);
    }
    // getResourceName converts the id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
