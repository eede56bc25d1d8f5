/*
 * Binds SplashActivity's version label, view animator, video view, image and button on top of the
 * bindings of its base activity binding. The superclass constructor runs first, so base fields are
 * bound before these. The button's debounced clicks reach onClick with the clicked view. unbind
 * clears this class's fields and listener before handing over to super.unbind, and throws if
 * called twice.
 */
package com.alvavia.unifihome.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.UbntActivity_ViewBinding;

public class SplashActivity_ViewBinding extends UbntActivity_ViewBinding {
  private SplashActivity target;

  /**
   * Kept so unbind can detach the button's click listener.
   */
  private View view7f090059;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLabelVersion = Utils.findRequiredViewAsType(source, R.id.activity_splash_version, "field 'mLabelVersion'", TextView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.activity_splash_viewanimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", EMVideoView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.activity_splash_image, "field 'mImageView'", ImageView.class);
    // The button is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.activity_splash_ubnt_button, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.activity_splash_ubnt_button, "field 'mButton'", TextView.class);
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick can tell which view fired it.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelVersion = null;
    target.mViewAnimator = null;
    target.mVideoView = null;
    target.mImageView = null;
    target.mButton = null;

    view7f090059.setOnClickListener(null);
    view7f090059 = null;

    // Base bindings are released last, mirroring the constructor order.
    super.unbind();
  }
}
