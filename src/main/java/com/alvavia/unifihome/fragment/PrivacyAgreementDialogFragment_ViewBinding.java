/*
 * Binds the privacy dialog's three text views and wires its accept and cancel buttons to onAccept
 * and onCancelButton. The button views are kept so unbind can remove their click listeners. Unbind
 * runs once, nulls every bound field and throws if called again.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class PrivacyAgreementDialogFragment_ViewBinding implements Unbinder {
  private PrivacyAgreementDialogFragment target;

  private View acceptButton;
  private View cancelButton;

  public PrivacyAgreementDialogFragment_ViewBinding(final PrivacyAgreementDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_title, "field 'mTitle'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_disclaimer, "field 'mBody'", TextView.class);
    target.mWarning = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_warning, "field 'mWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_accept, "method 'onAccept'");
    acceptButton = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap runs onAccept only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onCancelButton'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyAgreementDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBody = null;
    target.mWarning = null;

    // Removing the listeners stops a late click from calling into a fragment whose view fields are
    // now null.
    acceptButton.setOnClickListener(null);
    acceptButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
