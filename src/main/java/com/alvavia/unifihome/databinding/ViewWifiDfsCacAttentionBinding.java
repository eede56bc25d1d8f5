/*
 * Binds the view_wifi_dfs_cac_attention layout, whose root must be a ConstraintLayout, to five
 * typed child fields. Both inflate overloads inflate a fresh root, optionally add it to a parent,
 * and hand it to bind. bind looks up every child by id and fails on the first one missing. The
 * resulting fields are final and are not refreshed afterwards.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewWifiDfsCacAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actions;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView proceed;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewWifiDfsCacAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actions, @NonNull TextView cancel, @NonNull TextView proceed,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actions = actions;
    this.cancel = cancel;
    this.proceed = proceed;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWifiDfsCacAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWifiDfsCacAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params, while false keeps the view
    // detached; attaching happens below only on request. If attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.view_wifi_dfs_cac_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWifiDfsCacAttentionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, actions through title, and the break exits with id still set to
    // the one that failed.
    missingId: {
      id = R.id.actions;
      FrameLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.proceed;
      TextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewWifiDfsCacAttentionBinding((ConstraintLayout) rootView, actions, cancel,
          proceed, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
