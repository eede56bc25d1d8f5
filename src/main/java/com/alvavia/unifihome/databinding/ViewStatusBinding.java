/*
 * Gives typed access to the seven child views of the view_status layout under a LinearLayout root:
 * a FrameLayout, two ImageViews, a MaterialProgressBar, two TextViews and a UbntFancyButton.
 * inflate builds the hierarchy and hands the root to bind. bind resolves the children in a fixed
 * order and builds the binding only when all seven exist. A missing child aborts the labeled block
 * and becomes a NullPointerException naming that child's resource, so a layout that drops or
 * renames an id fails the first time it is bound.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ViewStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView viewStatusBackgroundImage;

  @NonNull
  public final UbntFancyButton viewStatusButton;

  @NonNull
  public final ImageView viewStatusImage;

  @NonNull
  public final MaterialProgressBar viewStatusProgress;

  @NonNull
  public final TextView viewStatusSubtitle;

  @NonNull
  public final TextView viewStatusTitle;

  private ViewStatusBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageContainer,
      @NonNull ImageView viewStatusBackgroundImage, @NonNull UbntFancyButton viewStatusButton,
      @NonNull ImageView viewStatusImage, @NonNull MaterialProgressBar viewStatusProgress,
      @NonNull TextView viewStatusSubtitle, @NonNull TextView viewStatusTitle) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.viewStatusBackgroundImage = viewStatusBackgroundImage;
    this.viewStatusButton = viewStatusButton;
    this.viewStatusImage = viewStatusImage;
    this.viewStatusProgress = viewStatusProgress;
    this.viewStatusSubtitle = viewStatusSubtitle;
    this.viewStatusTitle = viewStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflation returns the layout root itself rather than parent; the
    // optional attach happens below.
    View root = inflater.inflate(R.layout.view_status, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing; image_container is
      // checked first.
      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.view_status_background_image;
      ImageView viewStatusBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBackgroundImage == null) {
        break missingId;
      }

      id = R.id.view_status_button;
      UbntFancyButton viewStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusButton == null) {
        break missingId;
      }

      id = R.id.view_status_image;
      ImageView viewStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusImage == null) {
        break missingId;
      }

      id = R.id.view_status_progress;
      MaterialProgressBar viewStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusProgress == null) {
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

      // Casting here means a root that is not a LinearLayout throws ClassCastException even though
      // all children were found.
      return new ViewStatusBinding((LinearLayout) rootView, imageContainer,
          viewStatusBackgroundImage, viewStatusButton, viewStatusImage, viewStatusProgress,
          viewStatusSubtitle, viewStatusTitle);
    }
    // Runs only after a break, when id holds the missing view's id. For example, it is
    // R.id.view_status_progress if the first four lookups succeeded and the fifth returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
