/*
 * Holds the views of the dialog_privacy_agreement layout, two buttons and three text views,
 * through final public fields. inflate creates the tree from the layout resource and optionally
 * adds it to a parent, then defers to bind, which resolves each view by id in a fixed order. A
 * tree lacking any of the five ids produces no holder; bind throws NullPointerException naming the
 * first absent one.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogAccept;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final TextView privacyDialogDisclaimer;

  @NonNull
  public final TextView privacyDialogTitle;

  @NonNull
  public final TextView privacyDialogWarning;

  private DialogPrivacyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogAccept, @NonNull Button dialogCancel,
      @NonNull TextView privacyDialogDisclaimer, @NonNull TextView privacyDialogTitle,
      @NonNull TextView privacyDialogWarning) {
    this.rootView = rootView;
    this.dialogAccept = dialogAccept;
    this.dialogCancel = dialogCancel;
    this.privacyDialogDisclaimer = privacyDialogDisclaimer;
    this.privacyDialogTitle = privacyDialogTitle;
    this.privacyDialogWarning = privacyDialogWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching; the caller must add getRoot to a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only lets it provide LayoutParams for the root; the false flag keeps
    // inflate from adding the view.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // If, for example, a layout lacks both dialog_accept and privacy_dialog_title, the block
      // breaks here and the message names dialog_accept only.
      id = R.id.dialog_accept;
      Button dialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogAccept == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_disclaimer;
      TextView privacyDialogDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogDisclaimer == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_title;
      TextView privacyDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogTitle == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_warning;
      TextView privacyDialogWarning = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogWarning == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root must be a LinearLayout or
      // this cast throws.
      return new DialogPrivacyAgreementBinding((LinearLayout) rootView, dialogAccept, dialogCancel,
          privacyDialogDisclaimer, privacyDialogTitle, privacyDialogWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
