/*
 * Holds typed references to the views of the dialog_factory_state_scan layout, so callers reach
 * its animation, images, texts, progress bar and buttons without doing their own lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind finds ten children by id in a
 * fixed order and either returns one holder with final fields or throws on the first id it cannot
 * find. Nothing is shared between instances; each call creates a new holder for a new or given
 * tree.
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

public final class DialogFactoryStateScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final LottieAnimationView factoryStateAnimation;

  @NonNull
  public final LinearLayout factoryStateBottomblock;

  @NonNull
  public final TextView factoryStateDescription;

  @NonNull
  public final ImageView factoryStateImage;

  @NonNull
  public final ImageView factoryStateLogo;

  @NonNull
  public final ProgressBar factoryStateProgress;

  @NonNull
  public final TextView factoryStateProgressDescription;

  @NonNull
  public final TextView factoryStateSkipButton;

  @NonNull
  public final TextView factoryStateTitle;

  @NonNull
  public final UbntFancyButton tryAgainButton;

  private DialogFactoryStateScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinator, @NonNull LottieAnimationView factoryStateAnimation,
      @NonNull LinearLayout factoryStateBottomblock, @NonNull TextView factoryStateDescription,
      @NonNull ImageView factoryStateImage, @NonNull ImageView factoryStateLogo,
      @NonNull ProgressBar factoryStateProgress, @NonNull TextView factoryStateProgressDescription,
      @NonNull TextView factoryStateSkipButton, @NonNull TextView factoryStateTitle,
      @NonNull UbntFancyButton tryAgainButton) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.factoryStateAnimation = factoryStateAnimation;
    this.factoryStateBottomblock = factoryStateBottomblock;
    this.factoryStateDescription = factoryStateDescription;
    this.factoryStateImage = factoryStateImage;
    this.factoryStateLogo = factoryStateLogo;
    this.factoryStateProgress = factoryStateProgress;
    this.factoryStateProgressDescription = factoryStateProgressDescription;
    this.factoryStateSkipButton = factoryStateSkipButton;
    this.factoryStateTitle = factoryStateTitle;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the inflated layout root when the holder was
    // created through inflate.
    return rootView;
  }

  @NonNull
  public static DialogFactoryStateScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot into a container
    // or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFactoryStateScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_factory_state_scan, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so attachToParent true needs a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFactoryStateScanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The layout root is itself the coordinator field; a root that is not a ConstraintLayout
      // throws ClassCastException here, before any child is looked up.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several ids are absent only the first of them, for
      // example factory_state_animation, appears in the message.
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

      id = R.id.factory_state_description;
      TextView factoryStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (factoryStateDescription == null) {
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

      id = R.id.factory_state_progress_description;
      TextView factoryStateProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (factoryStateProgressDescription == null) {
        break missingId;
      }

      id = R.id.factory_state_skip_button;
      TextView factoryStateSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (factoryStateSkipButton == null) {
        break missingId;
      }

      id = R.id.factory_state_title;
      TextView factoryStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (factoryStateTitle == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      UbntFancyButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new DialogFactoryStateScanBinding((ConstraintLayout) rootView, coordinator,
          factoryStateAnimation, factoryStateBottomblock, factoryStateDescription,
          factoryStateImage, factoryStateLogo, factoryStateProgress,
          factoryStateProgressDescription, factoryStateSkipButton, factoryStateTitle,
          tryAgainButton);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
