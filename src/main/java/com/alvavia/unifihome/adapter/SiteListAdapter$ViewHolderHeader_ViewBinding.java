/*
 * Binds the site-list header row's label field to its TextView and releases it again. The
 * constructor looks the view up in the inflated row. Unbind clears the holder's reference and may
 * run only once.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class SiteListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private SiteListAdapter.ViewHolderHeader target;

  @UiThread
  public SiteListAdapter$ViewHolderHeader_ViewBinding(SiteListAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // The lookup is optional, so a row without this id leaves mLabel null instead of throwing.
    target.mLabel = Utils.findOptionalViewAsType(source, R.id.view_device_item_header_label, "field 'mLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteListAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
  }
}
