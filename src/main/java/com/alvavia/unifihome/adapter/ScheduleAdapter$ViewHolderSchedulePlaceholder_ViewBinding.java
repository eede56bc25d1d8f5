/*
 * Wires the placeholder row's empty-item view to the holder field at construction and clears it
 * again on unbind. Only one unbind is allowed: the first sets the stored target to null, and the
 * check at the top turns any later call into an exception.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntEmptyItem;

public class ScheduleAdapter$ViewHolderSchedulePlaceholder_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolderSchedulePlaceholder target;

  public ScheduleAdapter$ViewHolderSchedulePlaceholder_ViewBinding(ScheduleAdapter.ViewHolderSchedulePlaceholder target,
      View source) {
    this.target = target;

    target.mUbntEmptyItem = Utils.findRequiredViewAsType(source, R.id.view_list_item_empty, "field 'mUbntEmptyItem'", UbntEmptyItem.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.ViewHolderSchedulePlaceholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUbntEmptyItem = null;
  }
}
