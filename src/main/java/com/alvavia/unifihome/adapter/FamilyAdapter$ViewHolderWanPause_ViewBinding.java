/*
 * Binds a FamilyAdapter.ViewHolderWanPause to its row by storing the required UbntSwitch found by
 * id. unbind clears that field. A missing or mistyped view throws at construction, and unbinding
 * twice throws IllegalStateException.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSwitch;

public class FamilyAdapter$ViewHolderWanPause_ViewBinding implements Unbinder {
  private FamilyAdapter.ViewHolderWanPause target;

  public FamilyAdapter$ViewHolderWanPause_ViewBinding(FamilyAdapter.ViewHolderWanPause target,
      View source) {
    this.target = target;

    target.mUbntSwitch = Utils.findRequiredViewAsType(source, R.id.view_list_item_switch, "field 'mUbntSwitch'", UbntSwitch.class);
  }

  @Override
  public void unbind() {
    FamilyAdapter.ViewHolderWanPause target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUbntSwitch = null;
  }
}
