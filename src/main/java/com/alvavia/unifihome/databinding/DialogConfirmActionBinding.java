/*
 * Binds the dialog_confirm_action layout, whose ConstraintLayout root holds three TextViews: a
 * cancel button, a question and a confirm button. inflate builds the tree and hands the root to
 * bind. bind looks the three up in that order and throws on the first one missing. The root is
 * exposed both through getRoot() and as dialogContainer.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class DialogConfirmActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView tvCancelButton;

  @NonNull
  public final TextView tvCondirmQuestion;

  @NonNull
  public final TextView tvConfirmButton;

  private DialogConfirmActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextView tvCancelButton,
      @NonNull TextView tvCondirmQuestion, @NonNull TextView tvConfirmButton) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.tvCancelButton = tvCancelButton;
    this.tvCondirmQuestion = tvCondirmQuestion;
    this.tvConfirmButton = tvConfirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params; the explicit addView requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // dialogContainer is the same object as rootView. This cast runs before any lookup, so a
      // root of another type fails with ClassCastException ahead of any missing-id error.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.tv_cancel_button;
      // Lookups run cancel, question, confirm. If the cancel and confirm buttons were both absent,
      // the error would name tv_cancel_button.
      TextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      // The field and the id use this exact spelling, and the lookup depends only on
      // R.id.tv_condirm_question matching the layout.
      id = R.id.tv_condirm_question;
      TextView tvCondirmQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCondirmQuestion == null) {
        break missingId;
      }

      id = R.id.tv_confirm_button;
      TextView tvConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButton == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each lookup above would have broken out
      // otherwise.
      return new DialogConfirmActionBinding((ConstraintLayout) rootView, dialogContainer,
          tvCancelButton, tvCondirmQuestion, tvConfirmButton);
    }
    // id still holds whichever of the three lookups returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
