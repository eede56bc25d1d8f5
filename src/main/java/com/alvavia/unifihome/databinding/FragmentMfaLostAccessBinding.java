/*
 * Binds the views of the fragment_mfa_lost_access layout to typed final fields. Callers create a
 * binding through an inflate overload or by passing an existing root to bind. bind looks up each
 * child by id in a fixed order, including two plain View fields and a UbntFancyButton. It builds
 * the immutable instance only when all lookups succeed, and otherwise throws, naming the missing
 * id. The root itself fills both rootView and loginRootView.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentMfaLostAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  /**
   * A TextView, separate from the ImageView close button; both ids must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * This and whiteBackground are typed as plain View, so any view class under these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View corners;

  @NonNull
  public final Guideline left;

  /**
   * The root cast directly, not a child lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout loginRootView;

  @NonNull
  public final TextView mfaLostAccessDescription;

  @NonNull
  public final TextView mfaLostAccessTitle;

  @NonNull
  public final UbntFancyButton newAccountButton;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final Guideline right;

  @NonNull
  public final View whiteBackground;

  /**
   * Private; bind is the only caller and passes arguments in this exact order.
   */
  private FragmentMfaLostAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull TextView cancelButton, @NonNull ImageView closeButton,
      @NonNull View corners, @NonNull Guideline left, @NonNull ConstraintLayout loginRootView,
      @NonNull TextView mfaLostAccessDescription, @NonNull TextView mfaLostAccessTitle,
      @NonNull UbntFancyButton newAccountButton, @NonNull ImageView phoneImage,
      @NonNull Guideline right, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.corners = corners;
    this.left = left;
    this.loginRootView = loginRootView;
    this.mfaLostAccessDescription = mfaLostAccessDescription;
    this.mfaLostAccessTitle = mfaLostAccessTitle;
    this.newAccountButton = newAccountButton;
    this.phoneImage = phoneImage;
    this.right = right;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaLostAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must attach the returned root and its
    // views before they are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaLostAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that the inflated root, not the parent, is returned
    // and bound; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mfa_lost_access, parent, false);
    // attachToParent true with a null parent calls addView on null, so a parent is needed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaLostAccessBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Failed lookups break out of this block to the error path; the only other way out is the
    // return at its end.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.corners;
      View corners = ViewBindings.findChildViewById(rootView, id);
      if (corners == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // Casts the root with no null check. It throws ClassCastException for a non-ConstraintLayout
      // root, but only after the first five lookups succeed.
      ConstraintLayout loginRootView = (ConstraintLayout) rootView;

      id = R.id.mfa_lost_access_description;
      TextView mfaLostAccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessDescription == null) {
        break missingId;
      }

      id = R.id.mfa_lost_access_title;
      TextView mfaLostAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessTitle == null) {
        break missingId;
      }

      id = R.id.new_account_button;
      // Resolved with the custom UbntFancyButton type; a view under this id of another class
      // causes a ClassCastException rather than a null result.
      UbntFancyButton newAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (newAccountButton == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.white_background;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // All twelve lookups must have succeeded to reach here; rootView and loginRootView receive
      // the same root view.
      return new FragmentMfaLostAccessBinding((ConstraintLayout) rootView, bottom, cancelButton,
          closeButton, corners, left, loginRootView, mfaLostAccessDescription, mfaLostAccessTitle,
          newAccountButton, phoneImage, right, whiteBackground);
    }
    // For example, if white_background is the only missing view, every earlier lookup passes, id
    // holds R.id.white_background, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
