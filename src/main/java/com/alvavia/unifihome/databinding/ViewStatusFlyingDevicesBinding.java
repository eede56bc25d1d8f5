/*
 * Binds the view_status_flying_devices layout: a ConstraintLayout root with ten required children,
 * including a LottieAnimationView, a ProgressBar, several TextViews and a UbntFancyButton. Both
 * inflate overloads end in bind, which first takes the root as coordinator and then looks up each
 * child in turn. The first absent child ends the search and becomes a NullPointerException
 * carrying its full resource name. Only when all ten are found is the private constructor called.
 * getRoot and coordinator refer to the same object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class ViewStatusFlyingDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView factoryStateAnimation;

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
  public final TextView skipButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final UbntFancyButton tryAgainButton;

  /**
   * Takes the root twice, once as rootView and once as coordinator, matching the two identical
   * references bind passes.
   */
  private ViewStatusFlyingDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinator, @NonNull TextView description,
      @NonNull LottieAnimationView factoryStateAnimation,
      @NonNull LinearLayout factoryStateBottomblock, @NonNull ImageView factoryStateImage,
      @NonNull ImageView factoryStateLogo, @NonNull ProgressBar factoryStateProgress,
      @NonNull TextView progressDescription, @NonNull TextView skipButton, @NonNull TextView title,
      @NonNull UbntFancyButton tryAgainButton) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.description = description;
    this.factoryStateAnimation = factoryStateAnimation;
    this.factoryStateBottomblock = factoryStateBottomblock;
    this.factoryStateImage = factoryStateImage;
    this.factoryStateLogo = factoryStateLogo;
    this.factoryStateProgress = factoryStateProgress;
    this.progressDescription = progressDescription;
    this.skipButton = skipButton;
    this.title = title;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusFlyingDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusFlyingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // type without adding the view yet.
    View root = inflater.inflate(R.layout.view_status_flying_devices, parent, false);
    if (attachToParent) {
      // Explicit attach; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusFlyingDevicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-id check. id is still unassigned here, which is allowed because no
      // break can run before its first assignment.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.factory_state_animation;
      LottieAnimationView factoryStateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (factoryStateAnimation == null) {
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

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById searches only under this rootView, so the ids title and description
      // resolve to this layout's views even though other bindings use the same names.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      UbntFancyButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; both casts yield the same object as
      // coordinator.
      return new ViewStatusFlyingDevicesBinding((ConstraintLayout) rootView, coordinator,
          description, factoryStateAnimation, factoryStateBottomblock, factoryStateImage,
          factoryStateLogo, factoryStateProgress, progressDescription, skipButton, title,
          tryAgainButton);
    }
    // For example, with the first seven children present and skip_button absent, id is
    // R.id.skip_button and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
