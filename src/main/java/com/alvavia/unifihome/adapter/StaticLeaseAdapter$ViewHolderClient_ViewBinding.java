/*
 * Fills the view fields of a static-lease row holder by looking up five child views by id in the
 * row, and nulls those fields again on unbind so the holder keeps no view references.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class StaticLeaseAdapter$ViewHolderClient_ViewBinding implements Unbinder {
  private StaticLeaseAdapter.ViewHolderClient target;

  public StaticLeaseAdapter$ViewHolderClient_ViewBinding(StaticLeaseAdapter.ViewHolderClient target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong class; the quoted
    // field name only labels that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.view_item_lease_name, "field 'mName'", TextView.class);
    target.mMac = Utils.findRequiredViewAsType(source, R.id.view_item_lease_mac, "field 'mMac'", TextView.class);
    target.mIp = Utils.findRequiredViewAsType(source, R.id.view_item_lease_ip, "field 'mIp'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.view_item_lease_container, "field 'mContainer'", ViewGroup.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.view_item_lease_separator, "field 'mSeparator'");
  }

  @Override
  public void unbind() {
    StaticLeaseAdapter.ViewHolderClient target = this.target;
    // A second unbind fails here because the first call already cleared target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mMac = null;
    target.mIp = null;
    target.mContainer = null;
    target.mSeparator = null;
  }
}
