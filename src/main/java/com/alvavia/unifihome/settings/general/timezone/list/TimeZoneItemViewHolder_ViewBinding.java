/*
 * ButterKnife binding for TimeZoneItemViewHolder. The constructor looks up each annotated view in
 * the row and assigns it to the holder's fields, and unbind clears them again; it may be called
 * only once.
 */
package com.alvavia.unifihome.settings.general.timezone.list;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class TimeZoneItemViewHolder_ViewBinding implements Unbinder {
  private TimeZoneItemViewHolder target;

  public TimeZoneItemViewHolder_ViewBinding(TimeZoneItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name identifies the field in that error.
    target.isSelectedButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'isSelectedButton'", RadioButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.timeZone = Utils.findRequiredViewAsType(source, R.id.time_zone, "field 'timeZone'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeZoneItemViewHolder target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder afterwards.
    this.target = null;

    target.isSelectedButton = null;
    target.name = null;
    target.timeZone = null;
  }
}
