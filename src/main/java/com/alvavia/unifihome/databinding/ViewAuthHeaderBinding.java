/*
 * Binds a header layout whose views are inflated straight into a parent supplied by the caller,
 * and that parent then serves as the binding's root. inflate requires the parent, adds the
 * layout's views to it and calls bind on the parent itself. bind searches the parent's children
 * for nine views by id, from the login button to the social sign-in group, and throws naming the
 * first one it cannot find. There is no single-argument inflate and no attachToParent flag, since
 * the views are always placed into the parent.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class ViewAuthHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final UbntFancyButton loginButton;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextView signinMessage;

  @NonNull
  public final TextView signinTitle;

  @NonNull
  public final LinearLayout socialButtons;

  @NonNull
  public final LinearLayout socialProfile;

  @NonNull
  public final TextView socialProfileEmail;

  @NonNull
  public final TextView socialProfileName;

  @NonNull
  public final RelativeLayout socialSignin;

  private ViewAuthHeaderBinding(@NonNull View rootView, @NonNull UbntFancyButton loginButton,
      @NonNull FrameLayout progress, @NonNull TextView signinMessage,
      @NonNull TextView signinTitle, @NonNull LinearLayout socialButtons,
      @NonNull LinearLayout socialProfile, @NonNull TextView socialProfileEmail,
      @NonNull TextView socialProfileName, @NonNull RelativeLayout socialSignin) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.progress = progress;
    this.signinMessage = signinMessage;
    this.signinTitle = signinTitle;
    this.socialButtons = socialButtons;
    this.socialProfile = socialProfile;
    this.socialProfileEmail = socialProfileEmail;
    this.socialProfileName = socialProfileName;
    this.socialSignin = socialSignin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView call follows;
    // calling inflate twice on one parent adds a second copy of every view.
    inflater.inflate(R.layout.view_auth_header, parent);
    // Binding the parent rather than the inflated result means the lookups also cover anything
    // else already in that parent. findChildViewById returns the first match in child order, so
    // when ids are duplicated the earlier copy is bound.
    return bind(parent);
  }

  @NonNull
  public static ViewAuthHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      // The nine lookups run in this order, and when several views are missing only the first one
      // in this sequence is reported.
      id = R.id.login_button;
      UbntFancyButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.signin_message;
      TextView signinMessage = ViewBindings.findChildViewById(rootView, id);
      if (signinMessage == null) {
        break missingId;
      }

      id = R.id.signin_title;
      TextView signinTitle = ViewBindings.findChildViewById(rootView, id);
      if (signinTitle == null) {
        break missingId;
      }

      id = R.id.social_buttons;
      LinearLayout socialButtons = ViewBindings.findChildViewById(rootView, id);
      if (socialButtons == null) {
        break missingId;
      }

      id = R.id.social_profile;
      LinearLayout socialProfile = ViewBindings.findChildViewById(rootView, id);
      if (socialProfile == null) {
        break missingId;
      }

      id = R.id.social_profile_email;
      TextView socialProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (socialProfileEmail == null) {
        break missingId;
      }

      id = R.id.social_profile_name;
      TextView socialProfileName = ViewBindings.findChildViewById(rootView, id);
      if (socialProfileName == null) {
        break missingId;
      }

      id = R.id.social_signin;
      RelativeLayout socialSignin = ViewBindings.findChildViewById(rootView, id);
      if (socialSignin == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is passed through uncast, so any View is accepted as a
      // root. A root that is not a ViewGroup has no children to search, however, and fails at the
      // first lookup with login_button.
      return new ViewAuthHeaderBinding(rootView, loginButton, progress, signinMessage, signinTitle,
          socialButtons, socialProfile, socialProfileEmail, socialProfileName, socialSignin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
