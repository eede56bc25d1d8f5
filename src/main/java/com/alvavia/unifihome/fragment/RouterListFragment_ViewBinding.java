/*
 * Binds RouterListFragment's views with ButterKnife. The recycler view, content group and login
 * button are plain field lookups. The PIN-code button is both stored in PINInviteButton and wired
 * to onPINCodeClick, and it is also kept here so unbind can remove its listener after clearing the
 * fragment's fields.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public class RouterListFragment_ViewBinding implements Unbinder {
  private RouterListFragment target;

  private View pinCodeButtonView;

  public RouterListFragment_ViewBinding(RouterListFragment target, View source) {
    this.target = target;

    View view;
    target.mRoutersRecyclerView = Utils.findRequiredViewAsType(source, R.id.routers_recycler_view, "field 'mRoutersRecyclerView'", RecyclerView.class);
    target.contentGroup = Utils.findRequiredViewAsType(source, R.id.group_content, "field 'contentGroup'", Group.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", UbntFancyButton.class);
    // The description names both the field and the method, so an error for a missing
    // have_pin_code_button view covers both uses.
    view = Utils.findRequiredView(source, R.id.have_pin_code_button, "field 'PINInviteButton' and method 'onPINCodeClick'");
    target.PINInviteButton = Utils.castView(view, R.id.have_pin_code_button, "field 'PINInviteButton'", UbntFancyButton.class);
    pinCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPINCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    RouterListFragment target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoutersRecyclerView = null;
    target.contentGroup = null;
    target.loginButton = null;
    target.PINInviteButton = null;

    pinCodeButtonView.setOnClickListener(null);
    pinCodeButtonView = null;
  }
}
