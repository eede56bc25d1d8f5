/*
 * Binds the three views of a DeviceModelSearchAdapter.ViewHolder. The constructor looks up each id
 * in the given row view and stores the view in the holder, and unbind sets those fields back to
 * null.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class DeviceModelSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceModelSearchAdapter.ViewHolder target;

  public DeviceModelSearchAdapter$ViewHolder_ViewBinding(DeviceModelSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // stated class. The quoted field name appears in that error message.
    target.modelTitle = Utils.findRequiredViewAsType(source, R.id.view_device_model_search_item_title, "field 'modelTitle'", TextView.class);
    target.modelImage = Utils.findRequiredViewAsType(source, R.id.view_device_model_search_item_image, "field 'modelImage'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.gridCardView, "field 'card'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DeviceModelSearchAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelTitle = null;
    target.modelImage = null;
    target.card = null;
  }
}
