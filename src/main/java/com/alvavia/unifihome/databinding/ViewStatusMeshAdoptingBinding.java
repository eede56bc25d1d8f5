/*
 * Binds the view_status_mesh_adopting layout: a ConstraintLayout root, also exposed as
 * coordinator, with nine required children such as a UbntFancyButton, two ImageViews, a
 * ProgressBar and several TextViews. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks button_action first, then casts the root, then checks the remaining eight
 * children in order. The first missing one ends the search with a NullPointerException carrying
 * its resource name. The private constructor runs only when every child has been found, and the
 * references never change afterwards.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class ViewStatusMeshAdoptingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UbntFancyButton buttonAction;

  /**
   * The root itself, not a separate child; bind gets it by a cast.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout factoryStateBottomblock;

  @NonNull
  public final ImageView factoryStateImage;

  @NonNull
  public final ImageView factoryStateLogo;

  @NonNull
  public final ProgressBar factoryStateProgress;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView title;

  /**
   * Receives the root twice, as rootView and as coordinator.
   */
  private ViewStatusMeshAdoptingBinding(@NonNull ConstraintLayout rootView,
      @NonNull UbntFancyButton buttonAction, @NonNull ConstraintLayout coordinator,
      @NonNull TextView description, @NonNull ImageView errorImage,
      @NonNull LinearLayout factoryStateBottomblock, @NonNull ImageView factoryStateImage,
      @NonNull ImageView factoryStateLogo, @NonNull ProgressBar factoryStateProgress,
      @NonNull TextView progressDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.coordinator = coordinator;
    this.description = description;
    this.errorImage = errorImage;
    this.factoryStateBottomblock = factoryStateBottomblock;
    this.factoryStateImage = factoryStateImage;
    this.factoryStateLogo = factoryStateLogo;
    this.factoryStateProgress = factoryStateProgress;
    this.progressDescription = progressDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusMeshAdoptingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so callers must add getRoot to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusMeshAdoptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but with a non-null parent it still builds matching layout
    // params.
    View root = inflater.inflate(R.layout.view_status_mesh_adopting, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusMeshAdoptingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_action;
      // Checked before the root is cast, so a missing button_action is reported as missing even
      // when the root is not a ConstraintLayout.
      UbntFancyButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // A root that contains button_action but is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.factory_state_bottomblock;
      LinearLayout factoryStateBottomblock = ViewBindings.findChildViewById(rootView, id);
      if (factoryStateBottomblock == null) {
        break missingId;
      }

      id = R.id.factory_state_image;
      ImageView factoryStateImage = ViewBindings.findChildViewById(rootView, id);
      if (factoryStateImage == null) {
        break missingId;
      }

      id = R.id.factory_state_logo;
      ImageView factoryStateLogo = ViewBindings.findChildViewById(rootView, id);
      if (factoryStateLogo == null) {
        break missingId;
      }

      id = R.id.factory_state_progress;
      ProgressBar factoryStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (factoryStateProgress == null) {
        break missingId;
      }

      id = R.id.progress_description;
      TextView progressDescription = ViewBindings.findChildViewById(rootView, id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The repeated cast yields the same object already held in coordinator.
      return new ViewStatusMeshAdoptingBinding((ConstraintLayout) rootView, buttonAction,
          coordinator, description, errorImage, factoryStateBottomblock, factoryStateImage,
          factoryStateLogo, factoryStateProgress, progressDescription, title);
    }
    // For example, if button_action, description and error_image are found but
    // factory_state_bottomblock is not, id equals R.id.factory_state_bottomblock and that id's
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
