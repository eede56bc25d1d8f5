/*
 * Binds the views of the fragment_mfa_auth_methods layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root to bind directly. bind finds each required child by id in a fixed
 * order and builds one immutable instance. If any child is missing it throws first, so every
 * returned binding has all fields set. getRoot returns the top ConstraintLayout, the same object
 * held in loginRootView.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentMfaAuthMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline left;

  @NonNull
  public final ConstraintLayout loginRootView;

  @NonNull
  public final TextView lostAccessButton;

  @NonNull
  public final RecyclerView methods;

  @NonNull
  public final TextView mfaAuthMethodsDescription;

  @NonNull
  public final TextView mfaAuthMethodsTitle;

  @NonNull
  public final TextView recoveryLoginButton;

  @NonNull
  public final Guideline right;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentMfaAuthMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull ImageView closeButton, @NonNull Guideline left,
      @NonNull ConstraintLayout loginRootView, @NonNull TextView lostAccessButton,
      @NonNull RecyclerView methods, @NonNull TextView mfaAuthMethodsDescription,
      @NonNull TextView mfaAuthMethodsTitle, @NonNull TextView recoveryLoginButton,
      @NonNull Guideline right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeButton = closeButton;
    this.left = left;
    this.loginRootView = loginRootView;
    this.lostAccessButton = lostAccessButton;
    this.methods = methods;
    this.mfaAuthMethodsDescription = mfaAuthMethodsDescription;
    this.mfaAuthMethodsTitle = mfaAuthMethodsTitle;
    this.recoveryLoginButton = recoveryLoginButton;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaAuthMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaAuthMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind would search the wrong view. The parent still
    // supplies the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_mfa_auth_methods, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaAuthMethodsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The labeled block's only normal exit is the return at its end; each failed lookup breaks out
    // to the error path below it.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // The root itself serves as loginRootView, with no lookup. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, and it runs only after
      // bottom, close_button and left have been found.
      ConstraintLayout loginRootView = (ConstraintLayout) rootView;

      id = R.id.lost_access_button;
      TextView lostAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (lostAccessButton == null) {
        break missingId;
      }

      id = R.id.methods;
      RecyclerView methods = ViewBindings.findChildViewById(rootView, id);
      if (methods == null) {
        break missingId;
      }

      id = R.id.mfa_auth_methods_description;
      TextView mfaAuthMethodsDescription = ViewBindings.findChildViewById(rootView, id);
      if (mfaAuthMethodsDescription == null) {
        break missingId;
      }

      id = R.id.mfa_auth_methods_title;
      TextView mfaAuthMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaAuthMethodsTitle == null) {
        break missingId;
      }

      id = R.id.recovery_login_button;
      TextView recoveryLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (recoveryLoginButton == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      return new FragmentMfaAuthMethodsBinding((ConstraintLayout) rootView, bottom, closeButton,
          left, loginRootView, lostAccessButton, methods, mfaAuthMethodsDescription,
          mfaAuthMethodsTitle, recoveryLoginButton, right);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if
    // lost_access_button is absent, the first lookups pass and the message ends with the full
    // resource name, of the form package:id/lost_access_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
