/*
 * Binds the label and three buttons of InitialInetCheckFragment from its layout, and routes clicks
 * on the ignore and OK buttons to the fragment's handlers. The manual setup button is bound as a
 * field only and gets no listener here. unbind clears the fields and the two listeners, and may
 * run only once.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntButton;

public class InitialInetCheckFragment_ViewBinding implements Unbinder {
  private InitialInetCheckFragment target;

  /**
   * Kept only so that unbind can detach the listeners from the two clickable buttons.
   */
  private View mIgnoreView;
  private View mOkView;

  public InitialInetCheckFragment_ViewBinding(final InitialInetCheckFragment target, View source) {
    this.target = target;

    View view;
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.fragment_label, "field 'mLabel'", TextView.class);
    target.mButtonManually = Utils.findRequiredViewAsType(source, R.id.fragment_initial_inet_check_button_setup_manually, "field 'mButtonManually'", UbntButton.class);
    // Found as a plain View first, so that one reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_initial_inet_check_button_ignore, "field 'mButtonIgnore' and method 'onIgnoreClicked'");
    target.mButtonIgnore = Utils.castView(view, R.id.fragment_initial_inet_check_button_ignore, "field 'mButtonIgnore'", UbntButton.class);
    mIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIgnoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_initial_inet_check_button_ok, "field 'mButtonOk' and method 'onOkClicked'");
    target.mButtonOk = Utils.castView(view, R.id.fragment_initial_inet_check_button_ok, "field 'mButtonOk'", UbntButton.class);
    mOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InitialInetCheckFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mButtonManually = null;
    target.mButtonIgnore = null;
    target.mButtonOk = null;

    mIgnoreView.setOnClickListener(null);
    mIgnoreView = null;
    mOkView.setOnClickListener(null);
    mOkView = null;
  }
}
