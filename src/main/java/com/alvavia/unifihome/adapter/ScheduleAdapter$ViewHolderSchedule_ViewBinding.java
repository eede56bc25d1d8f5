/*
 * Fills the schedule holder's checkbox-item field from the inflated row by id and type. unbind
 * later nulls both that field and the stored holder, so the holder stops referencing its views; a
 * repeated unbind throws.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntItemCheckBox;

public class ScheduleAdapter$ViewHolderSchedule_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolderSchedule target;

  public ScheduleAdapter$ViewHolderSchedule_ViewBinding(ScheduleAdapter.ViewHolderSchedule target,
      View source) {
    this.target = target;

    target.mUbntItem = Utils.findRequiredViewAsType(source, R.id.view_list_item_throughput_pause, "field 'mUbntItem'", UbntItemCheckBox.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.ViewHolderSchedule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUbntItem = null;
  }
}
