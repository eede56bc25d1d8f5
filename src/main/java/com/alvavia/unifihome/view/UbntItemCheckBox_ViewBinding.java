/*
 * Binds UbntItemCheckBox's checkbox on top of the bindings made by UbntItem_ViewBinding, and
 * clears it again on unbind.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntItemCheckBox_ViewBinding extends UbntItem_ViewBinding {
  private UbntItemCheckBox target;

  @UiThread
  public UbntItemCheckBox_ViewBinding(UbntItemCheckBox target) {
    this(target, target);
  }

  @UiThread
  public UbntItemCheckBox_ViewBinding(UbntItemCheckBox target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the view is missing or is not a CheckBox.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.view_item_checkbox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UbntItemCheckBox target = this.target;
    // A second unbind throws; this class clears its field before the superclass clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;

    super.unbind();
  }
}
