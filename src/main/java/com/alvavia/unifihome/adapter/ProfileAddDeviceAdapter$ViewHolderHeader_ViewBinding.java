/*
 * Connects a header row holder to its section title view, looking it up by id in the constructor
 * and releasing it in unbind.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSectionTitle;

public class ProfileAddDeviceAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ProfileAddDeviceAdapter.ViewHolderHeader target;

  public ProfileAddDeviceAdapter$ViewHolderHeader_ViewBinding(ProfileAddDeviceAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.mUbntTitle = Utils.findRequiredViewAsType(source, R.id.view_list_item_header, "field 'mUbntTitle'", UbntSectionTitle.class);
  }

  @Override
  public void unbind() {
    ProfileAddDeviceAdapter.ViewHolderHeader target = this.target;
    // Clearing target makes any later unbind call throw, so the binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUbntTitle = null;
  }
}
