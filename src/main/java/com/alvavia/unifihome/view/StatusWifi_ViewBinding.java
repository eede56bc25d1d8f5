/*
 * Binds StatusWifi's image, title, subtitle and button fields and sends debounced clicks on the
 * button to onButtonClicked. view2131755225 keeps the clicked view so unbind can remove its
 * listener after the fields are cleared, and a second unbind throws.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class StatusWifi_ViewBinding implements Unbinder {
  private StatusWifi target;

  private View view2131755225;

  public StatusWifi_ViewBinding(StatusWifi target) {
    this(target, target);
  }

  public StatusWifi_ViewBinding(final StatusWifi target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.view_status_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_status_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.view_status_subtitle, "field 'mSubtitle'", TextView.class);
    // Fetched untyped so the same reference can take the click listener and be cast for mButton;
    // castView throws if the view is not the field's button type.
    View view = Utils.findRequiredView(source, R.id.view_status_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(view, R.id.view_status_button, "field 'mButton'", UbntFancyButton.class);
    view2131755225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatusWifi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mButton = null;

    // The click listener is detached so the view no longer calls into the released target.
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
  }
}
