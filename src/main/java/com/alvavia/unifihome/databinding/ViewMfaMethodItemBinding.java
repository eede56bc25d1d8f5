/*
 * Wraps a method-choice list item: a ConstraintLayout root, also exposed as container, holding an
 * icon, a subtitle and a title. bind casts the root, then finds the children in the order icon,
 * subtitle, title and stops at the first missing one, throwing NullPointerException with its
 * resource name. A returned binding always has every field non-null.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewMfaMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView, exposed under the layout's container name.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The qr-prefixed fields come from the layout's view IDs: qr_icon, qr_subtitle and qr_title.
   */
  @NonNull
  public final AppCompatImageView qrIcon;

  @NonNull
  public final TextView qrSubtitle;

  @NonNull
  public final TextView qrTitle;

  private ViewMfaMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView qrIcon,
      @NonNull TextView qrSubtitle, @NonNull TextView qrTitle) {
    this.rootView = rootView;
    this.container = container;
    this.qrIcon = qrIcon;
    this.qrSubtitle = qrSubtitle;
    this.qrTitle = qrTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMfaMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMfaMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to parent only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_mfa_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMfaMethodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is assigned before each lookup so a break leaves it naming the view that failed; for
      // example, a missing qr_subtitle stops the search before qr_title and is the ID reported.
      id = R.id.qr_icon;
      AppCompatImageView qrIcon = ViewBindings.findChildViewById(rootView, R.id.qr_icon);
      if (qrIcon == null) {
        break missingId;
      }

      id = R.id.qr_subtitle;
      TextView qrSubtitle = ViewBindings.findChildViewById(rootView, R.id.qr_subtitle);
      if (qrSubtitle == null) {
        break missingId;
      }

      id = R.id.qr_title;
      TextView qrTitle = ViewBindings.findChildViewById(rootView, R.id.qr_title);
      if (qrTitle == null) {
        break missingId;
      }

      return new ViewMfaMethodItemBinding((ConstraintLayout) rootView, container, qrIcon,
          qrSubtitle, qrTitle);
    }
    // Reached only through break; getResourceName gives the package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
