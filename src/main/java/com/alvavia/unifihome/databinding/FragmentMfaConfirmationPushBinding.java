/*
 * Binds the views of the fragment_mfa_confirmation_push layout to typed final fields. These
 * include three ImageView fields for the phone images, a PinView and a UbntFancyButton. Inflation
 * through either overload ends in bind, which resolves each child by id in a fixed order. bind
 * returns an instance only when every lookup succeeds, and otherwise throws, naming the first
 * missing id. The layout root is held twice, as the private rootView and the public loginRootView.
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

import com.chaos.view.PinView;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentMfaConfirmationPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as TextView, so the layout must declare this id on a TextView or a subclass for the
   * binding cast to succeed.
   */
  @NonNull
  public final TextView enterManuallyButton;

  @NonNull
  public final Guideline left;

  /**
   * Assigned from the root by cast rather than by lookup, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout loginRootView;

  @NonNull
  public final TextView mfaCancel;

  @NonNull
  public final TextView mfaCodeError;

  @NonNull
  public final TextView mfaConfirmDescription;

  @NonNull
  public final TextView mfaConfirmTitle;

  @NonNull
  public final TextView mfaHeader;

  /**
   * This and the denied and expired images are three separate ImageView fields under distinct ids,
   * and all three must exist in the layout.
   */
  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView phoneImageDenied;

  @NonNull
  public final ImageView phoneImageExpired;

  /**
   * Found under the same pincode id used by the confirmation code layout, but resolved within this
   * layout's root only.
   */
  @NonNull
  public final PinView pincode;

  @NonNull
  public final UbntFancyButton resendCodeButton;

  @NonNull
  public final Guideline right;

  @NonNull
  public final TextView useAnotherButton;

  /**
   * Private, so only bind can create an instance; the arguments must follow this parameter order
   * exactly.
   */
  private FragmentMfaConfirmationPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull ImageView closeButton,
      @NonNull TextView enterManuallyButton, @NonNull Guideline left,
      @NonNull ConstraintLayout loginRootView, @NonNull TextView mfaCancel,
      @NonNull TextView mfaCodeError, @NonNull TextView mfaConfirmDescription,
      @NonNull TextView mfaConfirmTitle, @NonNull TextView mfaHeader,
      @NonNull ImageView phoneImage, @NonNull ImageView phoneImageDenied,
      @NonNull ImageView phoneImageExpired, @NonNull PinView pincode,
      @NonNull UbntFancyButton resendCodeButton, @NonNull Guideline right,
      @NonNull TextView useAnotherButton) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeButton = closeButton;
    this.enterManuallyButton = enterManuallyButton;
    this.left = left;
    this.loginRootView = loginRootView;
    this.mfaCancel = mfaCancel;
    this.mfaCodeError = mfaCodeError;
    this.mfaConfirmDescription = mfaConfirmDescription;
    this.mfaConfirmTitle = mfaConfirmTitle;
    this.mfaHeader = mfaHeader;
    this.phoneImage = phoneImage;
    this.phoneImageDenied = phoneImageDenied;
    this.phoneImageExpired = phoneImageExpired;
    this.pincode = pincode;
    this.resendCodeButton = resendCodeButton;
    this.right = right;
    this.useAnotherButton = useAnotherButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaConfirmationPushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaConfirmationPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflated root, not the parent, comes back to be
    // bound; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_mfa_confirmation_push, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaConfirmationPushBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // A labeled block used as a single exit for failures: each null check breaks out, and only a
    // full pass reaches the return.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.enter_manually_button;
      TextView enterManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (enterManuallyButton == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException once the
      // bottom, close, enter manually and left lookups have passed.
      ConstraintLayout loginRootView = (ConstraintLayout) rootView;

      id = R.id.mfa_cancel;
      TextView mfaCancel = ViewBindings.findChildViewById(rootView, id);
      if (mfaCancel == null) {
        break missingId;
      }

      id = R.id.mfa_code_error;
      TextView mfaCodeError = ViewBindings.findChildViewById(rootView, id);
      if (mfaCodeError == null) {
        break missingId;
      }

      id = R.id.mfa_confirm_description;
      TextView mfaConfirmDescription = ViewBindings.findChildViewById(rootView, id);
      if (mfaConfirmDescription == null) {
        break missingId;
      }

      id = R.id.mfa_confirm_title;
      TextView mfaConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaConfirmTitle == null) {
        break missingId;
      }

      id = R.id.mfa_header;
      TextView mfaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mfaHeader == null) {
        break missingId;
      }

      id = R.id.phone_image;
      // Each of the three phone image lookups is checked on its own, so the error names exactly
      // which one is absent.
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phone_image_denied;
      ImageView phoneImageDenied = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageDenied == null) {
        break missingId;
      }

      id = R.id.phone_image_expired;
      ImageView phoneImageExpired = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageExpired == null) {
        break missingId;
      }

      id = R.id.pincode;
      PinView pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      UbntFancyButton resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.use_another_button;
      TextView useAnotherButton = ViewBindings.findChildViewById(rootView, id);
      if (useAnotherButton == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; rootView and loginRootView end up referring
      // to the same view.
      return new FragmentMfaConfirmationPushBinding((ConstraintLayout) rootView, bottom, closeButton,
          enterManuallyButton, left, loginRootView, mfaCancel, mfaCodeError, mfaConfirmDescription,
          mfaConfirmTitle, mfaHeader, phoneImage, phoneImageDenied, phoneImageExpired, pincode,
          resendCodeButton, right, useAnotherButton);
    }
    // For example, if phone_image_expired is missing, id still holds R.id.phone_image_expired, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
