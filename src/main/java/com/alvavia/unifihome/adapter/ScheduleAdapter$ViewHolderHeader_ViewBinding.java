/*
 * Binds the header holder's section-title field to its view by id when constructed, and releases
 * it on unbind. The stored target is set to null before the field is cleared, so a second unbind
 * finds null and throws.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSectionTitle;

public class ScheduleAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolderHeader target;

  public ScheduleAdapter$ViewHolderHeader_ViewBinding(ScheduleAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.mUbntTitle = Utils.findRequiredViewAsType(source, R.id.view_list_item_header, "field 'mUbntTitle'", UbntSectionTitle.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUbntTitle = null;
  }
}
