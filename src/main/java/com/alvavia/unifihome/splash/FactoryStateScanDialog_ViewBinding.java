/*
 * Binds the factory-state dialog's seven view fields and the skip button's click handler, and
 * unbind later clears them. Lookups use Butter Knife's required-view helpers, which throw if an id
 * is missing or has the wrong type.
 */
package com.alvavia.unifihome.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavia.unifihome.R;

public class FactoryStateScanDialog_ViewBinding implements Unbinder {
  private FactoryStateScanDialog target;

  private View skipButtonView;

  /**
   * Roots the lookup at the window's decor view. This is the root ButterKnife.bind uses for a
   * Dialog, so the layout must be set first.
   */
  public FactoryStateScanDialog_ViewBinding(FactoryStateScanDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactoryStateScanDialog_ViewBinding(final FactoryStateScanDialog target, View source) {
    this.target = target;

    View view;
    target.lottie = Utils.findRequiredViewAsType(source, R.id.factory_state_animation, "field 'lottie'", LottieAnimationView.class);
    target.legacyContent = Utils.findRequiredViewAsType(source, R.id.factory_state_image, "field 'legacyContent'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.factory_state_progress, "field 'progressBar'", ProgressBar.class);
    target.progressDescription = Utils.findRequiredViewAsType(source, R.id.factory_state_progress_description, "field 'progressDescription'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.factory_state_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.factory_state_description, "field 'description'", TextView.class);
    // tryAgainButton is declared as a plain View, so no cast is needed.
    target.tryAgainButton = Utils.findRequiredView(source, R.id.try_again_button, "field 'tryAgainButton'");
    // The skip button has no field on the dialog. It is kept here only so unbind can detach its
    // listener, and its clicks are debounced before they reach onSkipScanButton.
    view = Utils.findRequiredView(source, R.id.factory_state_skip_button, "method 'onSkipScanButton'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipScanButton();
      }
    });
  }

  @Override
  public void unbind() {
    FactoryStateScanDialog target = this.target;
    // A second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottie = null;
    target.legacyContent = null;
    target.progressBar = null;
    target.progressDescription = null;
    target.title = null;
    target.description = null;
    target.tryAgainButton = null;

    // Removing the listener drops the reference the listener holds to the dialog.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
