/*
 * Wires a FamilyAdapter.ViewHolderClient to its inflated row. The constructor looks up each of six
 * required views by id in source, casts it to the declared type and stores it in the holder's
 * package-private field. unbind later releases them. Utils.findRequiredViewAsType throws
 * IllegalStateException, naming the quoted field, when a view is missing or of the wrong type.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.SwipeMenuListItem;
import com.alvavia.unifihome.view.UbntItemThroughputPause;

public class FamilyAdapter$ViewHolderClient_ViewBinding implements Unbinder {
  private FamilyAdapter.ViewHolderClient target;

  public FamilyAdapter$ViewHolderClient_ViewBinding(FamilyAdapter.ViewHolderClient target,
      View source) {
    // The target is kept only so that unbind can clear the same holder later.
    this.target = target;

    target.mSwipeMenuListItem = Utils.findRequiredViewAsType(source, R.id.swipe_menu_list_item, "field 'mSwipeMenuListItem'", SwipeMenuListItem.class);
    target.mUbntItem = Utils.findRequiredViewAsType(source, R.id.view_list_item_throughput_pause, "field 'mUbntItem'", UbntItemThroughputPause.class);
    target.mPause = Utils.findRequiredViewAsType(source, R.id.view_item_throughput_pause, "field 'mPause'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.view_item_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_item_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.view_item_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyAdapter.ViewHolderClient target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so this binding holds no reference to the holder
    // once unbind returns.
    this.target = null;

    target.mSwipeMenuListItem = null;
    target.mUbntItem = null;
    target.mPause = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSubtitle = null;
  }
}
