/*
 * Looks up the toast's container and text views in a source view and stores them into the
 * UbntToast fields, failing through Utils if either id is missing or of the wrong type.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntToast_ViewBinding implements Unbinder {
  private UbntToast target;

  public UbntToast_ViewBinding(UbntToast target) {
    this(target, target);
  }

  public UbntToast_ViewBinding(UbntToast target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.view_ubnt_toast_container, "field 'mContainer'", ViewGroup.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.view_ubnt_toast_text, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UbntToast target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTextView = null;
  }
}
