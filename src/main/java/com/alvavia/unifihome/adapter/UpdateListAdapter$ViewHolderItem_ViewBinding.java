/*
 * Assigns the nine view fields of an update-list row holder from the row's child views, and nulls
 * them again on unbind. Every lookup is optional, so a row layout missing an id leaves that field
 * null instead of throwing; this allows one holder class to serve both the header and the plain
 * row layouts.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UpdateListAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private UpdateListAdapter.ViewHolderItem target;

  public UpdateListAdapter$ViewHolderItem_ViewBinding(UpdateListAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    // A view that is present but of the wrong class still fails; only absence is tolerated.
    target.mHeader = Utils.findOptionalViewAsType(source, R.id.view_header_title, "field 'mHeader'", TextView.class);
    target.mLabel = Utils.findOptionalViewAsType(source, R.id.view_update_item_name, "field 'mLabel'", TextView.class);
    target.mSublabel = Utils.findOptionalViewAsType(source, R.id.view_update_item_mac, "field 'mSublabel'", TextView.class);
    target.mFrom = Utils.findOptionalViewAsType(source, R.id.view_update_item_from, "field 'mFrom'", TextView.class);
    target.mTo = Utils.findOptionalViewAsType(source, R.id.view_update_item_to, "field 'mTo'", TextView.class);
    target.mHolder = Utils.findOptionalViewAsType(source, R.id.view_device_item_holder, "field 'mHolder'", ViewGroup.class);
    target.mLeftImage = Utils.findOptionalViewAsType(source, R.id.view_update_item_left_icon, "field 'mLeftImage'", ImageView.class);
    target.mRightImage = Utils.findOptionalViewAsType(source, R.id.view_update_item_right_icon, "field 'mRightImage'", ImageView.class);
    // mDeviceImage, mLeftImage and mRightImage are all ImageViews, but fillItem sets images only
    // on mDeviceImage and mLeftImage.
    target.mDeviceImage = Utils.findOptionalViewAsType(source, R.id.view_update_item_icon, "field 'mDeviceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateListAdapter.ViewHolderItem target = this.target;
    // Calling unbind twice throws, since the first call nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mLabel = null;
    target.mSublabel = null;
    target.mFrom = null;
    target.mTo = null;
    target.mHolder = null;
    target.mLeftImage = null;
    target.mRightImage = null;
    target.mDeviceImage = null;
  }
}
