/*
 * Stores the UbntButton view's container and label children in its fields, throwing if either is
 * missing or mistyped. UbntButton.createView calls bind right after inflating, and the constructor
 * then uses both fields. unbind nulls them once and throws on any repeat call.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntButton_ViewBinding implements Unbinder {
  private UbntButton target;

  /**
   * The view itself serves as the search root.
   */
  public UbntButton_ViewBinding(UbntButton viewtarget) {
    this(viewtarget, viewtarget);
  }

  public UbntButton_ViewBinding(UbntButton target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.view_ubnt_button_container, "field 'mContainer'", ViewGroup.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.view_ubnt_button_label, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    UbntButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mLabel = null;
  }
}
