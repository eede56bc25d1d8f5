/*
 * Binds a list row made of an image, a title and a subtitle inside a LinearLayout root. bind uses
 * the root itself as the container field instead of looking the container up by id. Inflation is
 * done detached, with attaching left to a flag.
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

public final class ViewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, since bind takes it from rootView and not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout viewListItemContainer;

  @NonNull
  public final ImageView viewListItemImage;

  @NonNull
  public final TextView viewListItemSubtitle;

  @NonNull
  public final TextView viewListItemTitle;

  private ViewListItemBinding(@NonNull LinearLayout rootView,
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
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A cast rather than a lookup, so a root that is not a LinearLayout throws a
      // ClassCastException here before any id is checked.
      LinearLayout viewListItemContainer = (LinearLayout) rootView;

      // id is first assigned here, and any break happens only after this point, so it is always
      // set when the error path reads it.
      id = R.id.view_list_item_image;
      ImageView viewListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemImage == null) {
        break missingId;
      }

      id = R.id.view_list_item_subtitle;
      TextView viewListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.view_list_item_title;
      TextView viewListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemTitle == null) {
        break missingId;
      }

      // Passes the same root object twice, as the root and as the container.
      return new ViewListItemBinding((LinearLayout) rootView, viewListItemContainer,
          viewListItemImage, viewListItemSubtitle, viewListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
