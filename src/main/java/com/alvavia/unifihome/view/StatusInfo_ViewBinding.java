/*
 * Connects StatusInfo's annotated fields and click handlers to the views of its inflated layout,
 * and undoes that on unbind. The constructor looks up each id under the source view, failing if a
 * view is missing or of the wrong type, and assigns the matching field. For the two buttons it
 * also installs debouncing click listeners that call the target's handler methods. It keeps both
 * button views so that unbind can detach those listeners after clearing every field.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class StatusInfo_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private StatusInfo target;

  private View buttonView;
  private View secondaryButtonView;

  @UiThread
  public StatusInfo_ViewBinding(StatusInfo target) {
    // Searches the target's own view tree, since StatusInfo inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public StatusInfo_ViewBinding(final StatusInfo target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.view_status_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_status_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.view_status_subtitle, "field 'mSubtitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_status_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(view, R.id.view_status_button, "field 'mButton'", UbntFancyButton.class);
    buttonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_status_button_secondary, "field 'mButtonSecondary' and method 'onSecondaryButtonClicked'");
    target.mButtonSecondary = Utils.castView(view, R.id.view_status_button_secondary, "field 'mButtonSecondary'", TextView.class);
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClicked(p0);
      }
    });
    target.socialButtonContainer = Utils.findRequiredViewAsType(source, R.id.social_buttons, "field 'socialButtonContainer'", LinearLayout.class);
    target.enableRemoteAccessButton = Utils.findRequiredViewAsType(source, R.id.enable_remote_access_button, "field 'enableRemoteAccessButton'", UbntFancyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusInfo target = this.target;
    // A second unbind throws instead of passing silently, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mButton = null;
    target.mButtonSecondary = null;
    target.socialButtonContainer = null;
    target.enableRemoteAccessButton = null;

    // Removing the listeners lets the buttons drop their references back to the target.
    buttonView.setOnClickListener(null);
    buttonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
  }
}
