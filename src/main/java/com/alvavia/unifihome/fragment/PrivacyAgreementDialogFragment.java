/*
 * Shows a privacy agreement dialog that the user cannot cancel; its accept and decline buttons run
 * caller-supplied actions or, when none were set, app-wide defaults. Callers chain
 * withAcceptListener and withDeclineListener before showing it. Accepting without a listener
 * records acceptance on the application, and declining without one closes the app.
 */
package com.alvavia.unifihome.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.util.MainThreadBus;

import javax.inject.Inject;

import rx.functions.Action0;

public class PrivacyAgreementDialogFragment extends Hilt_PrivacyAgreementDialogFragment {

  @BindView(R.id.privacy_dialog_title) TextView mTitle;
  @BindView(R.id.privacy_dialog_disclaimer) TextView mBody;
  @BindView(R.id.privacy_dialog_warning) TextView mWarning;

  @Inject public MainThreadBus mBus;

  /**
   * Held only in fields, not in saved state, so a fragment the system recreates has no listeners
   * and uses the defaults.
   */
  private Action0 declineListener;
  private Action0 acceptListener;

  public PrivacyAgreementDialogFragment() {}

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back presses and taps outside cannot dismiss it; only the two buttons can.
    setCancelable(false);
  }

  /**
   * Null is ignored, so passing null never clears a listener that was set earlier.
   */
  public PrivacyAgreementDialogFragment withDeclineListener(Action0 declineListener) {
    if ((declineListener != null)) {
      this.declineListener = declineListener;
    }
    return this;
  }

  public PrivacyAgreementDialogFragment withAcceptListener(Action0 acceptListener) {
    if ((acceptListener != null)) {
      this.acceptListener = acceptListener;
    }
    return this;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = getActivity();
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.dialog_privacy_agreement, null);

    // Must come before setupUI, which uses mWarning.
    ButterKnife.bind(this, view);
    setupUI();

    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.UBNT_Dialog_SSO);
    builder.setView(view);

    return builder.create();
  }

  private void setupUI() {
    mWarning.setLinksClickable(true);
    mWarning.setMovementMethod(LinkMovementMethod.getInstance());
    // The string resource is parsed as HTML, and LinkMovementMethod lets its links respond to
    // taps.
    mWarning.setText(Html.fromHtml(getString(R.string.privacy_dialog_warning)));
  }

  @OnClick(R.id.dialog_accept)
  void onAccept(View v) {
    if (acceptListener == null) {
      UbntApplication.getInstance().onPrivacyAccepted();
      dismiss();
    } else {
      acceptListener.call();
      dismiss();
    }
  }

  @OnClick(R.id.dialog_cancel)
  void onCancelButton(View v) {
    // Without a listener, the task's activities are finished and the process exits. If the
    // fragment is already detached, nothing happens and the dialog stays open.
    if (declineListener == null) {
      Activity activity = getActivity();
      if (activity != null) {
        activity.finishAffinity();
        System.exit(0);
      }
    } else {
      declineListener.call();
      dismiss();
    }
  }
}
