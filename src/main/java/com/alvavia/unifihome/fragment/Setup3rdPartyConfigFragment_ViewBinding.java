/*
 * ButterKnife binding for the fragment. The constructor first lets the base binding run, then
 * finds each required view, casts it to its field type and assigns it into the fragment. It also
 * wires the Continue button to onClickContinue. unbind reverses all of this, and a second call
 * throws.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;

public class Setup3rdPartyConfigFragment_ViewBinding extends Setup3rdPartyBaseFragment_ViewBinding {
  private Setup3rdPartyConfigFragment target;

  /**
   * Keeps the Continue button so unbind can remove its click listener.
   */
  private View view7f0a00d6;

  @UiThread
  public Setup3rdPartyConfigFragment_ViewBinding(final Setup3rdPartyConfigFragment target,
      View source) {
    // The base class binds its own views before this class's views are bound.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id, with a message naming the field.
    view = Utils.findRequiredView(source, R.id.wifi_password, "field 'mPasswordView'");
    target.mPasswordView = Utils.castView(view, R.id.wifi_password, "field 'mPasswordView'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.router_admin_switch, "field 'mAdminPasswordSwitch'");
    target.mAdminPasswordSwitch = Utils.castView(view, R.id.router_admin_switch, "field 'mAdminPasswordSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.admin_password, "field 'mAdminPasswordView'");
    target.mAdminPasswordView = Utils.castView(view, R.id.admin_password, "field 'mAdminPasswordView'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.img_router, "field 'mImgRouter'");
    target.mImgRouter = Utils.castView(view, R.id.img_router, "field 'mImgRouter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'onClickContinue'");
    view7f0a00d6 = view;
    // The debouncing listener ignores further clicks that come in right after one is handled, so a
    // quick double tap does not start configuration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContinue(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Setup3rdPartyConfigFragment target = this.target;
    // The target is cleared below, so a second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordView = null;
    target.mAdminPasswordSwitch = null;
    target.mAdminPasswordView = null;
    target.mImgRouter = null;

    // Removing the listener drops the button's reference to the fragment through the click
    // callback.
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;

    // The base bindings are released last, mirroring the order in which the constructor bound
    // them.
    super.unbind();
  }
}
