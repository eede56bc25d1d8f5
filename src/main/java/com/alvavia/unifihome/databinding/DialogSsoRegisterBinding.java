/*
 * Wraps the dialog_sso_register layout so code can reach its register and skip buttons and its
 * title and message texts through typed fields. inflate produces the tree, and bind resolves the
 * four ids, returning the holder or throwing on the first id not found.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class DialogSsoRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * The root and all four views arrive already checked by bind, so the fields need no later null
   * checks.
   */
  private DialogSsoRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRegister,
      @NonNull Button buttonSkip, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.buttonSkip = buttonSkip;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSsoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSsoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so the returned view is the layout root; attaching happens
    // afterwards when requested.
    View root = inflater.inflate(R.layout.dialog_sso_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSsoRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checks run in the order button_register, button_skip, message, title, and the error
      // reports whichever of these is first absent.
      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class ends in ClassCastException here.
      return new DialogSsoRegisterBinding((LinearLayout) rootView, buttonRegister, buttonSkip,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
