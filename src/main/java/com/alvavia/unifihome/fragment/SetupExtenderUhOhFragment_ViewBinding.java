/*
 * Binds the two image views of SetupExtenderUhOhFragment and routes its continue button to
 * onContinue. unbind clears these bindings once and throws if it is called again.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class SetupExtenderUhOhFragment_ViewBinding implements Unbinder {
  private SetupExtenderUhOhFragment target;

  private View continueButtonView;

  public SetupExtenderUhOhFragment_ViewBinding(final SetupExtenderUhOhFragment target, View source) {
    this.target = target;

    View view;
    target.mImgRouter = Utils.findRequiredView(source, R.id.img_router, "field 'mImgRouter'");
    target.mImgExtender = Utils.findRequiredView(source, R.id.img_extender, "field 'mImgExtender'");
    // The button is stored only here and not in the fragment, so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'onContinue'");
    continueButtonView = view;
    // The debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
  }

  @Override
  public void unbind() {
    SetupExtenderUhOhFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRouter = null;
    target.mImgExtender = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
