/*
 * Binds a FamilyAdapter.ViewHolderFamily to its row by storing the required
 * UbntItemThroughputPauseAvatar found by id. unbind clears that field. A missing or mistyped view
 * throws at construction, and unbinding twice throws IllegalStateException.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntItemThroughputPauseAvatar;

public class FamilyAdapter$ViewHolderFamily_ViewBinding implements Unbinder {
  private FamilyAdapter.ViewHolderFamily target;

  public FamilyAdapter$ViewHolderFamily_ViewBinding(FamilyAdapter.ViewHolderFamily target,
      View source) {
    this.target = target;

    target.mUbntItem = Utils.findRequiredViewAsType(source, R.id.view_list_item_family, "field 'mUbntItem'", UbntItemThroughputPauseAvatar.class);
  }

  @Override
  public void unbind() {
    FamilyAdapter.ViewHolderFamily target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUbntItem = null;
  }
}
