/*
 * Assigns the loading panel's title field from the view with its id under a source view, failing
 * with a message that names the field if it is absent, and nulls the field on unbind. Unbinding
 * twice throws because target is cleared first.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class Loading_ViewBinding implements Unbinder {
  private Loading target;

  public Loading_ViewBinding(Loading target) {
    this(target, target);
  }

  public Loading_ViewBinding(Loading target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_loading_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Loading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
