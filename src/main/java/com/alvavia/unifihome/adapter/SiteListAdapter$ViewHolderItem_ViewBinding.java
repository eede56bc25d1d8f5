/*
 * Fills the seven view fields of a site-list device row from the inflated row view, and clears
 * them again on unbind. The constructor must run before the adapter touches any of those fields.
 * Unbind may run once, after which the holder no longer references the row's views.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class SiteListAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private SiteListAdapter.ViewHolderItem target;

  @UiThread
  public SiteListAdapter$ViewHolderItem_ViewBinding(SiteListAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    // Every lookup here is required, so a row layout that lacks any of these ids makes
    // construction throw rather than leave a field null.
    target.mFriendlyName = Utils.findRequiredViewAsType(source, R.id.view_device_item_name, "field 'mFriendlyName'", TextView.class);
    target.mMacAddress = Utils.findRequiredViewAsType(source, R.id.view_device_item_mac, "field 'mMacAddress'", TextView.class);
    target.mUptime = Utils.findRequiredViewAsType(source, R.id.view_device_item_uptime, "field 'mUptime'", TextView.class);
    target.mHolder = Utils.findRequiredViewAsType(source, R.id.view_device_item_holder, "field 'mHolder'", ViewGroup.class);
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.view_left_button, "field 'mLeftImage'", ImageView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.view_right_button, "field 'mRightImage'", ImageView.class);
    target.mDeviceImage = Utils.findRequiredViewAsType(source, R.id.view_device_item_icon, "field 'mDeviceImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteListAdapter.ViewHolderItem target = this.target;
    // A second unbind finds the target already null and throws, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFriendlyName = null;
    target.mMacAddress = null;
    target.mUptime = null;
    target.mHolder = null;
    target.mLeftImage = null;
    target.mRightImage = null;
    target.mDeviceImage = null;
  }
}
