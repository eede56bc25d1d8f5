/*
 * Binds the home kit bottom sheet layout: a ConstraintLayout root holding three Guidelines, two
 * plain Views, two ImageViews and two TextViews, each kept as a public final field. The root is
 * exposed both through getRoot and as loginRootView. inflate inflates detached, optionally
 * attaches to the parent, and calls bind. bind checks each child id in order and throws a
 * NullPointerException naming the first one not found.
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

public final class FragmentHomeKitBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up and required like any other child, so the layout must keep bottom,
   * left and right even though they draw nothing.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View corners;

  @NonNull
  public final Guideline left;

  /**
   * Refers to the same ConstraintLayout as rootView. It is never looked up by id, so bind does not
   * depend on the root carrying an id.
   */
  @NonNull
  public final ConstraintLayout loginRootView;

  @NonNull
  public final TextView mfaLostAccessDescription;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final Guideline right;

  @NonNull
  public final View whiteBackground;

  private FragmentHomeKitBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull TextView cancelButton, @NonNull ImageView closeButton,
      @NonNull View corners, @NonNull Guideline left, @NonNull ConstraintLayout loginRootView,
      @NonNull TextView mfaLostAccessDescription, @NonNull ImageView phoneImage,
      @NonNull Guideline right, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.corners = corners;
    this.left = left;
    this.loginRootView = loginRootView;
    this.mfaLostAccessDescription = mfaLostAccessDescription;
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
  public static FragmentHomeKitBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeKitBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only shapes the root's layout params. Attachment, if asked for, is the
    // addView call below, so bind still receives the sheet's own root.
    View root = inflater.inflate(R.layout.fragment_home_kit_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeKitBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field-name order, with the root entry slotted between left and
      // mfa_lost_access_description; if bottom and right were both absent, the message would name
      // bottom.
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

      // No lookup happens here, so id keeps R.id.left. The cast runs before the remaining lookups,
      // so a root that is not a ConstraintLayout throws ClassCastException even when later
      // children are also missing.
      ConstraintLayout loginRootView = (ConstraintLayout) rootView;

      id = R.id.mfa_lost_access_description;
      TextView mfaLostAccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostAccessDescription == null) {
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

      return new FragmentHomeKitBottomsheetBinding((ConstraintLayout) rootView, bottom, cancelButton,
          closeButton, corners, left, loginRootView, mfaLostAccessDescription, phoneImage, right,
          whiteBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
