/*
 * Binds the Status view's progress bar, image, title, subtitle and button children into its fields
 * and routes the button's clicks to its onButtonClicked method. The binding keeps both the target
 * and the button view so that unbind can null every field and detach the click listener. Only the
 * first unbind does this; a second one throws IllegalStateException.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class Status_ViewBinding implements Unbinder {
  private Status target;

  /**
   * Kept apart from target.mButton because unbind nulls the target's fields first and still needs
   * this view to remove its listener.
   */
  private View buttonView;

  /**
   * With one argument, the view itself is the root searched for the child ids.
   */
  public Status_ViewBinding(Status viewtarget) {
    this(viewtarget, viewtarget);
  }

  public Status_ViewBinding(final Status target, View source) {
    this.target = target;

    View button;
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.view_status_progress, "field 'mProgress'", MaterialProgressBar.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.view_status_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_status_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.view_status_subtitle, "field 'mSubtitle'", TextView.class);
    // Looked up untyped because the same view is both cast into mButton and given the click
    // listener; a missing id fails here with a message naming both uses.
    button = Utils.findRequiredView(source, R.id.view_status_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(button, R.id.view_status_button, "field 'mButton'", TextView.class);
    buttonView = button;
    // Clicks reach target.onButtonClicked only through doClick, with the clicked view passed
    // along.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Status target = this.target;
    // Nulling target before the fields makes a repeated unbind fail at this check rather than
    // touch cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mButton = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
