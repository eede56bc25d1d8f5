/*
 * Binds the view_status_wifi layout to typed references: a LinearLayout root holding a custom
 * button, an image and two text views. Callers either inflate the layout through an inflate
 * overload or pass an existing tree to bind. Both paths end in bind, which looks up each child by
 * id and throws if any one is absent. The object only holds the views it found, so its fields stay
 * valid as long as that view tree is in use.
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
import com.alvavia.unifihome.view.UbntFancyButton;

public final class ViewStatusWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UbntFancyButton viewStatusButton;

  @NonNull
  public final ImageView viewStatusImage;

  @NonNull
  public final TextView viewStatusSubtitle;

  @NonNull
  public final TextView viewStatusTitle;

  private ViewStatusWifiBinding(@NonNull LinearLayout rootView,
      @NonNull UbntFancyButton viewStatusButton, @NonNull ImageView viewStatusImage,
      @NonNull TextView viewStatusSubtitle, @NonNull TextView viewStatusTitle) {
    this.rootView = rootView;
    this.viewStatusButton = viewStatusButton;
    this.viewStatusImage = viewStatusImage;
    this.viewStatusSubtitle = viewStatusSubtitle;
    this.viewStatusTitle = viewStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the call returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params for sizing. Attaching is
    // done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.view_status_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so a layout that lacks a required id fails when the
    // binding is created, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ViewStatusWifiBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. A failed lookup breaks out with id still set, so the error
    // names the first missing view in check order: button, image, subtitle, title.
    int id;
    missingId: {
      id = R.id.view_status_button;
      // findChildViewById searches the root's descendants but not the root itself. It returns null
      // when the root is not a ViewGroup, which sends control to the throw.
      UbntFancyButton viewStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusButton == null) {
        break missingId;
      }

      id = R.id.view_status_image;
      ImageView viewStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusImage == null) {
        break missingId;
      }

      id = R.id.view_status_subtitle;
      TextView viewStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.view_status_title;
      TextView viewStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ViewStatusWifiBinding((LinearLayout) rootView, viewStatusButton, viewStatusImage,
          viewStatusSubtitle, viewStatusTitle);
    }
    // Reached only through a break above. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
