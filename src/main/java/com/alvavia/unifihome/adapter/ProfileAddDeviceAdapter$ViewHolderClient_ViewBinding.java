/*
 * Connects a client row holder to the views in its item layout. The constructor looks up the
 * checkbox item, image, title and subtitle by id and stores them in the holder's fields, failing
 * if a view is missing or has another type. unbind sets those fields back to null.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntItemCheckBox;

public class ProfileAddDeviceAdapter$ViewHolderClient_ViewBinding implements Unbinder {
  private ProfileAddDeviceAdapter.ViewHolderClient target;

  public ProfileAddDeviceAdapter$ViewHolderClient_ViewBinding(ProfileAddDeviceAdapter.ViewHolderClient target,
      View source) {
    this.target = target;

    target.mUbntItemCheckBox = Utils.findRequiredViewAsType(source, R.id.view_list_item_throughput_pause, "field 'mUbntItemCheckBox'", UbntItemCheckBox.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.view_item_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_item_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.view_item_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileAddDeviceAdapter.ViewHolderClient target = this.target;
    // target is cleared before the fields are, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUbntItemCheckBox = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSubtitle = null;
  }
}
