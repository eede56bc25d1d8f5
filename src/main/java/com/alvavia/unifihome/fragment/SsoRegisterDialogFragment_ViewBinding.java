/*
 * Connects the register dialog's views to its fragment. It sets mMessage and mButtonRegister, and
 * attaches debouncing click listeners that call onClickRegister and onClickSkip. The two clicked
 * views are kept here so unbind can remove their listeners. unbind also nulls the fragment's
 * fields and throws if called a second time.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class SsoRegisterDialogFragment_ViewBinding implements Unbinder {
  private SsoRegisterDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment also receives this view as
   * mButtonRegister.
   */
  private View buttonRegisterView;

  /**
   * The skip button has no field on the fragment, so this is the only reference to it.
   */
  private View skipView;

  public SsoRegisterDialogFragment_ViewBinding(final SsoRegisterDialogFragment target,
      View source) {
    this.target = target;

    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.button_register, "field 'mButtonRegister' and method 'onClickRegister'");
    target.mButtonRegister = Utils.castView(view, R.id.button_register, "field 'mButtonRegister'", Button.class);
    buttonRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_skip, "method 'onClickSkip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SsoRegisterDialogFragment target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mButtonRegister = null;

    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
