/*
 * Binds the views and click handlers that SetupExtenderFragment declares with annotations. The
 * constructor looks up each view in the inflated layout, stores it in the fragment's fields and
 * wires three clickable views to the fragment's handlers. unbind reverses this once by clearing
 * the fields and removing the listeners.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;

public class SetupExtenderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SetupExtenderFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after it has
   * cleared the fragment's fields.
   */
  private View continueButtonView;

  private View closeButtonView;

  private View checkMarkView;

  public SetupExtenderFragment_ViewBinding(final SetupExtenderFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when its ID is missing, so the
    // layout must contain every bound ID.
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.fragment_m100_edittext_device_name, "field 'mDeviceName'", MaterialEditText.class);
    target.mImgRouter = Utils.findRequiredViewAsType(source, R.id.img_router, "field 'mImgRouter'", ImageView.class);
    target.mImgExtender = Utils.findRequiredViewAsType(source, R.id.img_extender, "field 'mImgExtender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'continueButton' and method 'onContinue'");
    target.continueButton = Utils.castView(view, R.id.button_continue, "field 'continueButton'", TextView.class);
    continueButtonView = view;
    // Debouncing listeners filter rapid repeat taps, so a burst of taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_close, "field 'closeButton' and method 'onCloseButton'");
    target.closeButton = Utils.castView(view, R.id.button_close, "field 'closeButton'", TextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButton();
      }
    });
    target.topGradient = Utils.findRequiredView(source, R.id.fragment_setup_extender_top_gradient, "field 'topGradient'");
    view = Utils.findRequiredView(source, R.id.fragment_setup_extender_success_icon, "field 'checkMark' and method 'onSuccessIconClick'");
    target.checkMark = Utils.castView(view, R.id.fragment_setup_extender_success_icon, "field 'checkMark'", ImageView.class);
    checkMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuccessIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetupExtenderFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceName = null;
    target.mImgRouter = null;
    target.mImgExtender = null;
    target.continueButton = null;
    target.closeButton = null;
    target.topGradient = null;
    target.checkMark = null;

    // Removing the listeners stops the detached views from keeping a reference to the fragment.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    checkMarkView.setOnClickListener(null);
    checkMarkView = null;
  }
}
