/*
 * Binds a FamilyAdapter.ViewHolderFamilyPlaceholder to its row by storing the required empty-item
 * view found by id. unbind nulls that field again. A missing or mistyped view throws while
 * constructing, and a second unbind throws IllegalStateException.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntEmptyItem;

public class FamilyAdapter$ViewHolderFamilyPlaceholder_ViewBinding implements Unbinder {
  private FamilyAdapter.ViewHolderFamilyPlaceholder target;

  public FamilyAdapter$ViewHolderFamilyPlaceholder_ViewBinding(
      FamilyAdapter.ViewHolderFamilyPlaceholder target, View source) {
    this.target = target;

    target.mUbntEmptyItem = Utils.findRequiredViewAsType(source, R.id.view_list_item_empty, "field 'mUbntEmptyItem'", UbntEmptyItem.class);
  }

  @Override
  public void unbind() {
    FamilyAdapter.ViewHolderFamilyPlaceholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUbntEmptyItem = null;
  }
}
