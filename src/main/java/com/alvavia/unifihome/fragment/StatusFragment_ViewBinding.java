/*
 * Binds the single Status view of StatusFragment's layout into mStatus and clears it again on
 * unbind; a second unbind throws.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public class StatusFragment_ViewBinding implements Unbinder {
  private StatusFragment target;

  public StatusFragment_ViewBinding(StatusFragment target, View source) {
    this.target = target;

    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_status_status, "field 'mStatus'", Status.class);
  }

  @Override
  public void unbind() {
    StatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
  }
}
