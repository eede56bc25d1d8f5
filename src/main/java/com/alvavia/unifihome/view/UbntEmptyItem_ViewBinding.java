/*
 * Binds UbntEmptyItem's image, title and button children into its fields, throwing if any is
 * missing or of the wrong type. unbind nulls all three fields and rejects a second call, because
 * target is cleared on the first.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntEmptyItem_ViewBinding implements Unbinder {
  private UbntEmptyItem target;

  public UbntEmptyItem_ViewBinding(UbntEmptyItem viewtarget) {
    this(viewtarget, viewtarget);
  }

  public UbntEmptyItem_ViewBinding(UbntEmptyItem target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.view_empty_item_image, "field 'mImage'", ImageView.class);
    // The id is used exactly as declared in resources; if the layout lacks it, binding fails here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_empty_item_tittle, "field 'mTitle'", TextView.class);
    // Checked as UbntFancyButton, so the layout's child must be that class or a subclass of it.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.view_empty_item_button, "field 'mButton'", UbntFancyButton.class);
  }

  @Override
  public void unbind() {
    UbntEmptyItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mButton = null;
  }
}
