/*
 * Assigns the header view's eight fields from views found by id under a source view, and clears
 * them on unbind. The one-argument constructor uses the header itself as the source, which is the
 * form ButterKnife.bind(this) reaches. Each lookup fails if its id is missing or the view has the
 * wrong type, and the failure message names the field.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class AuthHeaderView_ViewBinding implements Unbinder {
  private AuthHeaderView target;

  public AuthHeaderView_ViewBinding(AuthHeaderView target) {
    this(target, target);
  }

  /**
   * Lookups run in field order, so a missing view stops binding and leaves the later fields
   * unassigned.
   */
  public AuthHeaderView_ViewBinding(AuthHeaderView target, View source) {
    this.target = target;

    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", UbntFancyButton.class);
    target.mSocialSigninContainer = Utils.findRequiredView(source, R.id.social_signin, "field 'mSocialSigninContainer'");
    target.mSocialProfileContainer = Utils.findRequiredView(source, R.id.social_profile, "field 'mSocialProfileContainer'");
    target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.social_profile_picture, "field 'mProfilePicture'", ImageView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.social_profile_name, "field 'mProfileName'", TextView.class);
    target.mProfileEmail = Utils.findRequiredViewAsType(source, R.id.social_profile_email, "field 'mProfileEmail'", TextView.class);
    target.socialCorner = Utils.findRequiredViewAsType(source, R.id.social_corner, "field 'socialCorner'", ImageView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating.
    // After this, the header's fields are null, so its show and update methods must not be called
    // again.
    AuthHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.mSocialSigninContainer = null;
    target.mSocialProfileContainer = null;
    target.mProfilePicture = null;
    target.mProfileName = null;
    target.mProfileEmail = null;
    target.socialCorner = null;
    target.mProgress = null;
  }
}
