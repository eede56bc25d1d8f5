/*
 * Wraps the view_selectable_channel layout so callers reach its six named children through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves every child ID and only then calls the private constructor, so an
 * instance exists only with all fields set. A missing child stops bind with a NullPointerException
 * naming that ID.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewSelectableChannelBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a root of any other type fails with ClassCastException
   * before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView channel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView dfs;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView range;

  @NonNull
  public final RadioButton selection;

  private ViewSelectableChannelBinding(@NonNull FrameLayout rootView, @NonNull TextView channel,
      @NonNull ConstraintLayout content, @NonNull ImageView dfs, @NonNull ImageView info,
      @NonNull TextView range, @NonNull RadioButton selection) {
    this.rootView = rootView;
    this.channel = channel;
    this.content = content;
    this.dfs = dfs;
    this.info = info;
    this.range = range;
    this.selection = selection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the root
    // keeps only what its own layout sets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching; the parent still supplies layout params.
    // Attaching happens below only on request, and then parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_selectable_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableChannelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // IDs are tried in field order and id keeps the last one tried, so with both content and dfs
      // absent the break comes at content and only content is named.
      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dfs;
      ImageView dfs = ViewBindings.findChildViewById(rootView, id);
      if (dfs == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.selection;
      RadioButton selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      return new ViewSelectableChannelBinding((FrameLayout) rootView, channel, content, dfs, info,
          range, selection);
    }
    // getResourceName turns the int ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
