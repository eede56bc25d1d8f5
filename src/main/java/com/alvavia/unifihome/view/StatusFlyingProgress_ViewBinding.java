/*
 * Binds StatusFlyingProgress's Lottie animation, image, progress bar, texts and two buttons, and
 * routes clicks on the try-again and skip buttons to onButtonClicked and onSkipClicked. Each click
 * listener is a DebouncingOnClickListener, which drops repeated clicks that arrive in quick
 * succession. The two clicked views are also kept in their own fields, so unbind can detach the
 * listeners after the target's fields are cleared.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavia.unifihome.R;

public class StatusFlyingProgress_ViewBinding implements Unbinder {
  private StatusFlyingProgress target;

  /**
   * Keeps the try-again button view so unbind can remove its click listener after target.mButton
   * has been set to null.
   */
  private View view2131757087;

  /**
   * Keeps the skip button view for the same reason, for its own listener.
   */
  private View view2131757088;

  public StatusFlyingProgress_ViewBinding(StatusFlyingProgress target) {
    this(target, target);
  }

  public StatusFlyingProgress_ViewBinding(final StatusFlyingProgress target, View source) {
    this.target = target;

    target.lottie = Utils.findRequiredViewAsType(source, R.id.factory_state_animation, "field 'lottie'", LottieAnimationView.class);
    target.legacyContent = Utils.findRequiredViewAsType(source, R.id.factory_state_image, "field 'legacyContent'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.factory_state_progress, "field 'progressBar'", ProgressBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.description, "field 'mSubtitle'", TextView.class);
    target.progressDescription = Utils.findRequiredViewAsType(source, R.id.progress_description, "field 'progressDescription'", TextView.class);
    // The view is fetched untyped first so one reference can both get the listener and be cast for
    // the field; castView throws if it is not the field's button type.
    View view = Utils.findRequiredView(source, R.id.try_again_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(view, R.id.try_again_button, "field 'mButton'", UbntFancyButton.class);
    view2131757087 = view;
    // target is final so the anonymous listener can reach it; each click is passed straight to the
    // target's handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // skipButton is a plain View, so no cast is needed before storing it.
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipClicked'");
    target.skipButton = view;
    view2131757088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatusFlyingProgress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottie = null;
    target.legacyContent = null;
    target.progressBar = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.progressDescription = null;
    target.mButton = null;
    target.skipButton = null;

    // Listeners are removed after the fields are nulled, which the stored view references make
    // possible.
    view2131757087.setOnClickListener(null);
    view2131757087 = null;
    view2131757088.setOnClickListener(null);
    view2131757088 = null;
  }
}
