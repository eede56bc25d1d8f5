/*
 * Exposes the eight required children of the view_status_info layout, whose root is a
 * RelativeLayout: two UbntFancyButtons, an AppCompatButton, a Space, a LinearLayout, an ImageView
 * and two TextViews. Either inflate overload creates the layout and passes its root to bind, which
 * resolves every child by id before constructing the binding. If any child is absent, bind stops
 * at the first one in its lookup order and throws a NullPointerException naming that id's
 * resource. No partly filled binding is ever returned, and the references are final and set once.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class ViewStatusInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UbntFancyButton enableRemoteAccessButton;

  @NonNull
  public final Space guideline;

  @NonNull
  public final LinearLayout socialButtons;

  @NonNull
  public final UbntFancyButton viewStatusButton;

  @NonNull
  public final AppCompatButton viewStatusButtonSecondary;

  @NonNull
  public final ImageView viewStatusImage;

  @NonNull
  public final TextView viewStatusSubtitle;

  @NonNull
  public final TextView viewStatusTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ViewStatusInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull UbntFancyButton enableRemoteAccessButton, @NonNull Space guideline,
      @NonNull LinearLayout socialButtons, @NonNull UbntFancyButton viewStatusButton,
      @NonNull AppCompatButton viewStatusButtonSecondary, @NonNull ImageView viewStatusImage,
      @NonNull TextView viewStatusSubtitle, @NonNull TextView viewStatusTitle) {
    this.rootView = rootView;
    this.enableRemoteAccessButton = enableRemoteAccessButton;
    this.guideline = guideline;
    this.socialButtons = socialButtons;
    this.viewStatusButton = viewStatusButton;
    this.viewStatusButtonSecondary = viewStatusButtonSecondary;
    this.viewStatusImage = viewStatusImage;
    this.viewStatusSubtitle = viewStatusSubtitle;
    this.viewStatusTitle = viewStatusTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout root. The caller attaches or displays this view, not the individual
    // children.
    return rootView;
  }

  @NonNull
  public static ViewStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root and can go straight to bind.
    View root = inflater.inflate(R.layout.view_status_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.enable_remote_access_button;
      // First lookup, so enable_remote_access_button is the id reported when several children are
      // missing.
      UbntFancyButton enableRemoteAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (enableRemoteAccessButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Space still needs a matching id in the layout; if it is absent, binding aborts as it
      // would for any other child.
      Space guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.social_buttons;
      LinearLayout socialButtons = ViewBindings.findChildViewById(rootView, id);
      if (socialButtons == null) {
        break missingId;
      }

      // view_status_button, view_status_image, view_status_subtitle and view_status_title also
      // appear in ViewStatusBinding. Each binding searches only under its own root, so the shared
      // ids do not collide.
      id = R.id.view_status_button;
      UbntFancyButton viewStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusButton == null) {
        break missingId;
      }

      id = R.id.view_status_button_secondary;
      AppCompatButton viewStatusButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusButtonSecondary == null) {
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

      // A root other than a RelativeLayout throws ClassCastException here, after all eight lookups
      // succeeded.
      return new ViewStatusInfoBinding((RelativeLayout) rootView, enableRemoteAccessButton,
          guideline, socialButtons, viewStatusButton, viewStatusButtonSecondary, viewStatusImage,
          viewStatusSubtitle, viewStatusTitle);
    }
    // Reached only through a break, when id names the missing child. For example, it is
    // R.id.social_buttons if the first two lookups succeeded and the third returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
