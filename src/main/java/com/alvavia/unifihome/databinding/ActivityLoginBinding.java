/*
 * Wraps the login screen's layout so callers reach each child view through a typed final field
 * instead of repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order and throws at the first one it cannot
 * find, so any object it returns has every field set. The toolbar is held as a nested
 * ViewToolbarBinding built from the view found under the toolbar id, not as a single view.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.login.mfa.MfaLostAccessBottomSheet;
import com.alvavia.unifihome.view.IconAndLabelButton;
import com.alvavia.unifihome.view.UbntFancyButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; bind also stores this same object in
   * loginRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView amplifiLogo;

  /**
   * A ConstraintLayout Barrier draws nothing; it is a position computed from the views it
   * references, which other views can be constrained against.
   */
  @NonNull
  public final Barrier barrierLogoHeader;

  /**
   * Guidelines such as this one, left and right are invisible anchors inside the ConstraintLayout;
   * they exist only so other views can be positioned against them.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView email;

  @NonNull
  public final IconAndLabelButton facebookButton;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final IconAndLabelButton googleButton;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility shows or hides every
   * view it references, so these three groups switch whole sets of controls at once.
   */
  @NonNull
  public final Group groupLoginOptions;

  @NonNull
  public final Group groupProfile;

  @NonNull
  public final Group groupUbntLogin;

  @NonNull
  public final Guideline left;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button loginButton;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot
   * return one object.
   */
  @NonNull
  public final ConstraintLayout loginRootView;

  @NonNull
  public final UbntFancyButton logoutButton;

  @NonNull
  public final MfaLostAccessBottomSheet mfaLostBottomSheet;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final Guideline right;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button skipButton;

  /**
   * Holds a nested binding rather than a view; the views inside it are resolved by
   * ViewToolbarBinding.bind from the view that carries the toolbar id.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final IconAndLabelButton ubntButton;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * Private so that bind, which checks every looked-up view for null first, is the only way to
   * build an instance; the constructor only stores its arguments.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView amplifiLogo,
      @NonNull Barrier barrierLogoHeader, @NonNull Guideline bottom,
      @NonNull CoordinatorLayout bottomSheetContainer, @NonNull TextView description,
      @NonNull TextView email, @NonNull IconAndLabelButton facebookButton,
      @NonNull Button forgotPasswordButton, @NonNull FrameLayout fragmentContainer,
      @NonNull IconAndLabelButton googleButton, @NonNull Group groupLoginOptions,
      @NonNull Group groupProfile, @NonNull Group groupUbntLogin, @NonNull Guideline left,
      @NonNull ProgressBar loadingIndicator, @NonNull Button loginButton,
      @NonNull ConstraintLayout loginRootView, @NonNull UbntFancyButton logoutButton,
      @NonNull MfaLostAccessBottomSheet mfaLostBottomSheet, @NonNull TextView name,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordInputLayout,
      @NonNull CircleImageView profilePicture, @NonNull ImageView providerLogo,
      @NonNull Guideline right, @NonNull Button secondaryButton, @NonNull Button skipButton,
      @NonNull ViewToolbarBinding toolbar, @NonNull IconAndLabelButton ubntButton,
      @NonNull TextInputEditText usernameInput, @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.amplifiLogo = amplifiLogo;
    this.barrierLogoHeader = barrierLogoHeader;
    this.bottom = bottom;
    this.bottomSheetContainer = bottomSheetContainer;
    this.description = description;
    this.email = email;
    this.facebookButton = facebookButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.fragmentContainer = fragmentContainer;
    this.googleButton = googleButton;
    this.groupLoginOptions = groupLoginOptions;
    this.groupProfile = groupProfile;
    this.groupUbntLogin = groupUbntLogin;
    this.left = left;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.loginRootView = loginRootView;
    this.logoutButton = logoutButton;
    this.mfaLostBottomSheet = mfaLostBottomSheet;
    this.name = name;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.profilePicture = profilePicture;
    this.providerLogo = providerLogo;
    this.right = right;
    this.secondaryButton = secondaryButton;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
    this.ubntButton = ubntButton;
    this.usernameInput = usernameInput;
    this.usernameInputLayout = usernameInputLayout;
  }

  /**
   * Returns the root as a ConstraintLayout, narrower than the plain View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * parameters and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it
   * directly. A non-null parent with false still lets the parent shape the root's layout
   * parameters without adding it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the add under this method's
    // control, and the returned view is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // With a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code below can still read the
    // last id that was tried. Java only accepts that read because every break comes after id has
    // been assigned, so any new check must set id before it can break.
    int id;
    // A break out of this block skips the return and reaches the throw at the end; only a pass in
    // which every view is found returns normally.
    missingId: {
      id = R.id.amplifi_logo;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when no view has the id. The typed local makes the result a cast, so a
      // view with this id but a different class throws ClassCastException instead.
      ImageView amplifiLogo = ViewBindings.findChildViewById(rootView, id);
      if (amplifiLogo == null) {
        break missingId;
      }

      id = R.id.barrier_logo_header;
      Barrier barrierLogoHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierLogoHeader == null) {
        break missingId;
      }

      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      IconAndLabelButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.google_button;
      IconAndLabelButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.group_login_options;
      Group groupLoginOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginOptions == null) {
        break missingId;
      }

      id = R.id.group_profile;
      Group groupProfile = ViewBindings.findChildViewById(rootView, id);
      if (groupProfile == null) {
        break missingId;
      }

      id = R.id.group_ubnt_login;
      Group groupUbntLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupUbntLogin == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root fills this role itself, so no id is set and nothing is checked. A root that is
      // not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout loginRootView = (ConstraintLayout) rootView;

      id = R.id.logout_button;
      UbntFancyButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.mfa_lost_bottom_sheet;
      MfaLostAccessBottomSheet mfaLostBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (mfaLostBottomSheet == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.provider_logo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is only the input to the nested bind call below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything ViewToolbarBinding.bind throws propagates straight out of this method and does
      // not reach the throw at the end.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.ubnt_button;
      IconAndLabelButton ubntButton = ViewBindings.findChildViewById(rootView, id);
      if (ubntButton == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // The same root is cast again for the private field, so rootView and loginRootView end up
      // referring to one object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, amplifiLogo, barrierLogoHeader,
          bottom, bottomSheetContainer, description, email, facebookButton, forgotPasswordButton,
          fragmentContainer, googleButton, groupLoginOptions, groupProfile, groupUbntLogin, left,
          loadingIndicator, loginButton, loginRootView, logoutButton, mfaLostBottomSheet, name,
          passwordInput, passwordInputLayout, profilePicture, providerLogo, right, secondaryButton,
          skipButton, binding_toolbar, ubntButton, usernameInput, usernameInputLayout);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, if
    // amplifi_logo and barrier_logo_header are found but bottom is not, id still holds R.id.bottom
    // and the message ends in ":id/bottom". Later views are never checked. A local variable may
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the layout lacks a view this binding requires, and its message
    // names only the first such view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
