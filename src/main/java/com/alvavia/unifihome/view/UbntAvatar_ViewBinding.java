/*
 * Fills the UbntAvatar view's image and label fields from its children by id, throwing if either
 * is missing or of the wrong type. unbind clears both fields once; because target is nulled on the
 * first call, a second unbind throws IllegalStateException.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntAvatar_ViewBinding implements Unbinder {
  private UbntAvatar target;

  /**
   * Passing the view as both target and source searches its own hierarchy for the children.
   */
  public UbntAvatar_ViewBinding(UbntAvatar viewtarget) {
    this(viewtarget, viewtarget);
  }

  public UbntAvatar_ViewBinding(UbntAvatar target, View source) {
    this.target = target;

    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.view_avatar_image, "field 'mAvatarImage'", ImageView.class);
    target.mAvatarLabel = Utils.findRequiredViewAsType(source, R.id.view_avatar_label, "field 'mAvatarLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    UbntAvatar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImage = null;
    target.mAvatarLabel = null;
  }
}
