/*
 * Binds the dialog_change_pwd layout: a LinearLayout holding two MaterialEditText fields and a
 * CheckBox. inflate builds the tree and hands the root to bind. bind resolves password,
 * passwordVerify and showPassword in that order and throws NullPointerException naming the first
 * id it cannot find. The binding object is built only when all three views exist.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;

public final class DialogChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText password;

  @NonNull
  public final MaterialEditText passwordVerify;

  @NonNull
  public final CheckBox showPassword;

  private DialogChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText password, @NonNull MaterialEditText passwordVerify,
      @NonNull CheckBox showPassword) {
    this.rootView = rootView;
    this.password = password;
    this.passwordVerify = passwordVerify;
    this.showPassword = showPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params. It is then added
    // explicitly when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out with id still set to that lookup. If password_verify and
    // show_password are both absent, for example, password_verify is the one reported.
    missingId: {
      id = R.id.password;
      MaterialEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_verify;
      MaterialEditText passwordVerify = ViewBindings.findChildViewById(rootView, id);
      if (passwordVerify == null) {
        break missingId;
      }

      id = R.id.show_password;
      // Found only after both text fields resolved; this third lookup decides whether the binding
      // is built at all.
      CheckBox showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all three lookups, so an absent child is reported before
      // a wrong root type.
      return new DialogChangePwdBinding((LinearLayout) rootView, password, passwordVerify,
          showPassword);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
