/*
 * Connects the dialog's fields and click handlers to the views in its layout. The constructor
 * looks up each required view by id and fails if one is missing or of the wrong type. It installs
 * debounced click listeners: the pair button calls onButtonClick, and both the fail button and the
 * round close button call onCloseClick. unbind reverses this once, clearing fields and listeners.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TeleportOfferDialog_ViewBinding implements Unbinder {
  private TeleportOfferDialog target;

  private View mButtonView;

  private View mFailButtonView;

  private View mCloseButtonView;

  /**
   * Used when the dialog binds itself. Views are searched from the window's decor view, so
   * setContentView must already have run.
   */
  public TeleportOfferDialog_ViewBinding(TeleportOfferDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeleportOfferDialog_ViewBinding(final TeleportOfferDialog target, View source) {
    this.target = target;

    // Shared holder for views that need both a field and a listener. Each is also kept in its own
    // field so unbind can detach its listener.
    View view;
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.teleport_sheet_status, "field 'mStatusText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.teleport_sheet_name, "field 'mNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teleport_sheet_pair_button, "field 'mButton' and method 'onButtonClick'");
    target.mButton = Utils.castView(view, R.id.teleport_sheet_pair_button, "field 'mButton'", UbntFancyButton.class);
    mButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.teleport_sheet_fail_button, "field 'mFailButton' and method 'onCloseClick'");
    target.mFailButton = Utils.castView(view, R.id.teleport_sheet_fail_button, "field 'mFailButton'", UbntFancyButton.class);
    mFailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.teleport_sheet_progress, "field 'mProgress'", MaterialProgressBar.class);
    // The close button has only a handler and no field on the dialog, so this binding alone keeps
    // it.
    view = Utils.findRequiredView(source, R.id.round_close_btn, "method 'onCloseClick'");
    mCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    TeleportOfferDialog target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusText = null;
    target.mNameText = null;
    target.mButton = null;
    target.mFailButton = null;
    target.mProgress = null;

    // Listeners are removed as well as fields, so the views no longer call back into the dialog.
    mButtonView.setOnClickListener(null);
    mButtonView = null;
    mFailButtonView.setOnClickListener(null);
    mFailButtonView = null;
    mCloseButtonView.setOnClickListener(null);
    mCloseButtonView = null;
  }
}
