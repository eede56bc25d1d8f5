/*
 * Binds the views of the fragment_mfa_confirmation_code layout to typed final fields, including
 * three PinView fields, a UbntFancyButton and a nested ConstraintLayout. Each inflate overload
 * hands its freshly inflated root to bind, which a caller may also call directly on an existing
 * root. bind looks up each child by id in a fixed order and constructs the immutable instance only
 * when all lookups succeed. If any lookup fails, it throws instead, naming the first id it could
 * not find. The root serves both as the getRoot result and as loginRootView.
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

public final class FragmentMfaConfirmationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final ImageView closeButton;

  /**
   * Declared as a plain View, so the layout may use any view class under this id and the lookup
   * still matches.
   */
  @NonNull
  public final View dash;

  @NonNull
  public final Guideline left;

  /**
   * No lookup fills this field; bind casts the root itself into it, so it is the same object
   * getRoot returns.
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
   * This and the two recover code fields are separate PinView instances, each found under its own
   * id; bind fails if any one is absent.
   */
  @NonNull
  public final PinView pincode;

  @NonNull
  public final PinView recoverCode1;

  @NonNull
  public final PinView recoverCode2;

  @NonNull
  public final UbntFancyButton resendCodeButton;

  @NonNull
  public final Guideline right;

  @NonNull
  public final TextView useAnotherButton;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView and loginRootView, which
   * are both the root itself.
   */
  @NonNull
  public final ConstraintLayout verifyContainer;

  @NonNull
  public final ImageView verifyIcon;

  @NonNull
  public final TextView verifySubtitle;

  @NonNull
  public final TextView verifyTitle;

  /**
   * Private; only bind calls it, passing the views in the same order as these parameters, so a
   * reordering here must be matched at the call in bind.
   */
  private FragmentMfaConfirmationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull ImageView closeButton, @NonNull View dash,
      @NonNull Guideline left, @NonNull ConstraintLayout loginRootView,
      @NonNull TextView mfaCancel, @NonNull TextView mfaCodeError,
      @NonNull TextView mfaConfirmDescription, @NonNull TextView mfaConfirmTitle,
      @NonNull TextView mfaHeader, @NonNull PinView pincode, @NonNull PinView recoverCode1,
      @NonNull PinView recoverCode2, @NonNull UbntFancyButton resendCodeButton,
      @NonNull Guideline right, @NonNull TextView useAnotherButton,
      @NonNull ConstraintLayout verifyContainer, @NonNull ImageView verifyIcon,
      @NonNull TextView verifySubtitle, @NonNull TextView verifyTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeButton = closeButton;
    this.dash = dash;
    this.left = left;
    this.loginRootView = loginRootView;
    this.mfaCancel = mfaCancel;
    this.mfaCodeError = mfaCodeError;
    this.mfaConfirmDescription = mfaConfirmDescription;
    this.mfaConfirmTitle = mfaConfirmTitle;
    this.mfaHeader = mfaHeader;
    this.pincode = pincode;
    this.recoverCode1 = recoverCode1;
    this.recoverCode2 = recoverCode2;
    this.resendCodeButton = resendCodeButton;
    this.right = right;
    this.useAnotherButton = useAnotherButton;
    this.verifyContainer = verifyContainer;
    this.verifyIcon = verifyIcon;
    this.verifySubtitle = verifySubtitle;
    this.verifyTitle = verifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller attaches it, for example
    // by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent. Passing the parent still gives the root layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_mfa_confirmation_code, parent, false);
    // A null parent with attachToParent true reaches addView on null, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaConfirmationCodeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The break statements leave only this block; the code after it runs solely on a failed
    // lookup, because success returns from inside.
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

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view error, if the root is some
      // other view type. It runs only after the first four lookups succeed.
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

      id = R.id.pincode;
      PinView pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.recover_code_1;
      PinView recoverCode1 = ViewBindings.findChildViewById(rootView, id);
      if (recoverCode1 == null) {
        break missingId;
      }

      id = R.id.recover_code_2;
      PinView recoverCode2 = ViewBindings.findChildViewById(rootView, id);
      if (recoverCode2 == null) {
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

      id = R.id.verify_container;
      // The generic lookup returns the type of the assigned variable. If a view with this id
      // exists but is not a ConstraintLayout, the result is a ClassCastException rather than null.
      ConstraintLayout verifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyContainer == null) {
        break missingId;
      }

      id = R.id.verify_icon;
      ImageView verifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifyIcon == null) {
        break missingId;
      }

      id = R.id.verify_subtitle;
      TextView verifySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (verifySubtitle == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; both casts yield the same object.
      return new FragmentMfaConfirmationCodeBinding((ConstraintLayout) rootView, bottom,
          closeButton, dash, left, loginRootView, mfaCancel, mfaCodeError, mfaConfirmDescription,
          mfaConfirmTitle, mfaHeader, pincode, recoverCode1, recoverCode2, resendCodeButton, right,
          useAnotherButton, verifyContainer, verifyIcon, verifySubtitle, verifyTitle);
    }
    // id still holds the last value assigned before the break. For example, if verify_icon is
    // missing, sixteen lookups pass, and the message names verify_icon by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
