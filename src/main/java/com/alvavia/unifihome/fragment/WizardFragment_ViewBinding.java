/*
 * Links WizardFragment.mButton to the tvSkip view when constructed and clears it on unbind.
 * findRequiredViewAsType throws, naming the field, if the view is missing or has the wrong type.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class WizardFragment_ViewBinding implements Unbinder {
  private WizardFragment target;

  public WizardFragment_ViewBinding(WizardFragment target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'mButton'", TextView.class);
  }

  @Override
  public void unbind() {
    WizardFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
