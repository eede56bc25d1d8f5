/*
 * Wraps a list-item layout whose LinearLayout root holds an image, a subtitle and a title. bind
 * checks the three children in that order and stops at the first one it cannot find, so every
 * returned binding has all fields non-null. The root doubles as viewListItemContainer.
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

public final class ViewListItemWithSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, exposed under the layout's container name.
   */
  @NonNull
  public final LinearLayout viewListItemContainer;

  @NonNull
  public final ImageView viewListItemImage;

  @NonNull
  public final TextView viewListItemSubtitle;

  @NonNull
  public final TextView viewListItemTitle;

  private ViewListItemWithSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewListItemContainer, @NonNull ImageView viewListItemImage,
      @NonNull TextView viewListItemSubtitle, @NonNull TextView viewListItemTitle) {
    this.rootView = rootView;
    this.viewListItemContainer = viewListItemContainer;
    this.viewListItemImage = viewListItemImage;
    this.viewListItemSubtitle = viewListItemSubtitle;
    this.viewListItemTitle = viewListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemWithSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemWithSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachToParent decides whether the view is
    // added, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.view_list_item_with_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemWithSeparatorBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout viewListItemContainer = (LinearLayout) rootView;

      // id is set before each lookup; for example, if the image is found but the subtitle is not,
      // id is R.id.view_list_item_subtitle, the title is never searched for, and the message names
      // the subtitle.
      id = R.id.view_list_item_image;
      ImageView viewListItemImage = ViewBindings.findChildViewById(rootView, R.id.view_list_item_image);
      if (viewListItemImage == null) {
        break missingId;
      }

      id = R.id.view_list_item_subtitle;
      TextView viewListItemSubtitle = ViewBindings.findChildViewById(rootView, R.id.view_list_item_subtitle);
      if (viewListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.view_list_item_title;
      TextView viewListItemTitle = ViewBindings.findChildViewById(rootView, R.id.view_list_item_title);
      if (viewListItemTitle == null) {
        break missingId;
      }

      return new ViewListItemWithSeparatorBinding((LinearLayout) rootView, viewListItemContainer,
          viewListItemImage, viewListItemSubtitle, viewListItemTitle);
    }
    // Reached only by break; getResourceName gives the package:type/entry name of the missing view
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
