/*
 * Looks up the name row's avatar, edit text and edit button by id, checks each against its
 * expected type, and assigns them to the holder's fields. unbind drops the holder reference and
 * nulls all three fields; a second call throws because the reference is already null.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntAvatar;

public class ScheduleAdapter$ViewHolderName_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolderName target;

  public ScheduleAdapter$ViewHolderName_ViewBinding(ScheduleAdapter.ViewHolderName target,
      View source) {
    this.target = target;

    // Fails during construction if the inflated layout lacks this id, rather than leaving the
    // field null.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.view_list_item_edittext_avatar, "field 'mAvatar'", UbntAvatar.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.view_list_item_edittext, "field 'mEdittext'", MaterialEditText.class);
    target.mEditButton = Utils.findRequiredViewAsType(source, R.id.view_list_item_edittext_editbutton, "field 'mEditButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleAdapter.ViewHolderName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mEdittext = null;
    target.mEditButton = null;
  }
}
