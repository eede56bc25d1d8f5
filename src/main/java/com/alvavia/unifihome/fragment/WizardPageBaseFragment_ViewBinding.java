/*
 * Looks up the video view and the view animator in the page layout when constructed and assigns
 * them to WizardPageBaseFragment. A missing or mistyped view makes findRequiredViewAsType throw
 * with the field name. unbind nulls both fields, which the base fragment's null checks then see,
 * and a second unbind throws.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.alvavia.unifihome.R;

public class WizardPageBaseFragment_ViewBinding implements Unbinder {
  private WizardPageBaseFragment target;

  public WizardPageBaseFragment_ViewBinding(WizardPageBaseFragment target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.wizard_video, "field 'mVideoView'", EMVideoView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.wizard_viewanimator, "field 'mViewAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    WizardPageBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mViewAnimator = null;
  }
}
