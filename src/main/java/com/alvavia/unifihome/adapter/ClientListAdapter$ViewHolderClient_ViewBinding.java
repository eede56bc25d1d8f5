/*
 * Looks up each of the view holder's eight widgets in the inflated item view by resource id and
 * stores it in the matching holder field, then clears all of them again on unbind. Each lookup
 * throws an exception naming the field if the view is missing or has the wrong type, so a
 * successfully built holder has no null widgets.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class ClientListAdapter$ViewHolderClient_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; nulled there to mark the binding as released.
   */
  private ClientListAdapter.ViewHolderClient target;

  public ClientListAdapter$ViewHolderClient_ViewBinding(ClientListAdapter.ViewHolderClient target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.view_item_client_name, "field 'mText'", TextView.class);
    target.mBand = Utils.findRequiredViewAsType(source, R.id.view_item_client_band, "field 'mBand'", TextView.class);
    target.mRxTx = Utils.findRequiredViewAsType(source, R.id.view_item_client_rxtx, "field 'mRxTx'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.view_item_client_icon, "field 'mIcon'", ImageView.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.view_item_client_separator, "field 'mSeparator'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.view_item_client_container, "field 'mContainer'", ViewGroup.class);
    target.mAccessButton = Utils.findRequiredViewAsType(source, R.id.access_button, "field 'mAccessButton'", ImageView.class);
    target.mPaused = Utils.findRequiredView(source, R.id.paused, "field 'mPaused'");
  }

  @Override
  public void unbind() {
    ClientListAdapter.ViewHolderClient target = this.target;
    // A second unbind call fails here rather than clearing an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call hits the check above.
    this.target = null;

    target.mText = null;
    target.mBand = null;
    target.mRxTx = null;
    target.mIcon = null;
    target.mSeparator = null;
    target.mContainer = null;
    target.mAccessButton = null;
    target.mPaused = null;
  }
}
