/*
 * Binds a FamilyAdapter.ViewHolderHeader to its row by storing the required UbntSectionTitle found
 * by id. unbind clears that field. A missing or mistyped view throws at construction, and
 * unbinding twice throws IllegalStateException.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSectionTitle;

public class FamilyAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private FamilyAdapter.ViewHolderHeader target;

  public FamilyAdapter$ViewHolderHeader_ViewBinding(FamilyAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.mUbntTitle = Utils.findRequiredViewAsType(source, R.id.view_list_item_header, "field 'mUbntTitle'", UbntSectionTitle.class);
  }

  @Override
  public void unbind() {
    FamilyAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUbntTitle = null;
  }
}
