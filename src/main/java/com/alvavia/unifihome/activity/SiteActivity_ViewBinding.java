/*
 * Binds SiteActivity's fragment container, both navigation views and the progress overlay. When
 * the binding is created it also loads a color and a drawable resource into the activity.
 * Resources are resolved through the source view's context, so they follow that context's theme
 * and configuration. unbind nulls the four view fields, then lets the base binding clear its own.
 */
package com.alvavia.unifihome.activity;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ProgressOverlay;

public class SiteActivity_ViewBinding extends UbntActivity_ViewBinding {
  private SiteActivity target;

  public SiteActivity_ViewBinding(SiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteActivity_ViewBinding(SiteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.activity_home_fragment, "field 'mContainer'");
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mNavigationViewBottom = Utils.findRequiredViewAsType(source, R.id.navigation_view_bottom, "field 'mNavigationViewBottom'", NavigationView.class);
    target.mProgressOverlay = Utils.findRequiredViewAsType(source, R.id.progress_ovelay, "field 'mProgressOverlay'", ProgressOverlay.class);
    // The context comes from the source view, which for the one-argument constructor is the
    // activity's decor view.
    Context context = source.getContext();
    // ContextCompat.getColor returns a resolved color int across API levels; an unknown resource
    // id throws Resources.NotFoundException.
    target.mColorWarningRed = ContextCompat.getColor(context, R.color.ubnt_new3_red2);
    // ContextCompat.getDrawable may return null by its contract, so users of
    // mLocationMissingDrawable should allow for that.
    target.mLocationMissingDrawable = ContextCompat.getDrawable(context, R.drawable.location_off);
  }

  @Override
  public void unbind() {
    SiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mNavigationView = null;
    target.mNavigationViewBottom = null;
    target.mProgressOverlay = null;

    super.unbind();
  }
}
