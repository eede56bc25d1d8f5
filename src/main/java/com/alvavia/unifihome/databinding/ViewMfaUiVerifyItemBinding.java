/*
 * Wraps a verification-option list item: a ConstraintLayout root, also held as container, with an
 * icon, a subtitle and a title below it. bind casts the root and finds the children in the order
 * icon, subtitle, title, throwing NullPointerException with the resource name of the first that is
 * missing. Every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewMfaUiVerifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under the container name the layout gives its root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found by R.id.verify_icon; the two TextViews below are found by R.id.verify_subtitle and
   * R.id.verify_title.
   */
  @NonNull
  public final ImageView verifyIcon;

  @NonNull
  public final TextView verifySubtitle;

  @NonNull
  public final TextView verifyTitle;

  private ViewMfaUiVerifyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView verifyIcon,
      @NonNull TextView verifySubtitle, @NonNull TextView verifyTitle) {
    this.rootView = rootView;
    this.container = container;
    this.verifyIcon = verifyIcon;
    this.verifySubtitle = verifySubtitle;
    this.verifyTitle = verifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMfaUiVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMfaUiVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params; attachToParent then
    // decides whether to add the view, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mfa_ui_verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMfaUiVerifyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other type throws ClassCastException before the
      // children are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Setting id ahead of each lookup means that, for example, if verify_icon is found but
      // verify_subtitle is not, the message names verify_subtitle and verify_title is never
      // searched for.
      id = R.id.verify_icon;
      ImageView verifyIcon = ViewBindings.findChildViewById(rootView, R.id.verify_icon);
      if (verifyIcon == null) {
        break missingId;
      }

      id = R.id.verify_subtitle;
      TextView verifySubtitle = ViewBindings.findChildViewById(rootView, R.id.verify_subtitle);
      if (verifySubtitle == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, R.id.verify_title);
      if (verifyTitle == null) {
        break missingId;
      }

      return new ViewMfaUiVerifyItemBinding((ConstraintLayout) rootView, container, verifyIcon,
          verifySubtitle, verifyTitle);
    }
    // Only reached after a failed lookup; getResourceName supplies the package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
