/*
 * Binds the router row layout, whose root is a RelativeLayout, to typed fields for its band and
 * title text and its padlock and signal icons. The inflate overloads and bind share the same
 * checked lookup, and bind fails fast on the first absent child.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewItemRouterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView band;

  @NonNull
  public final ImageView padlock;

  @NonNull
  public final ImageView signal;

  @NonNull
  public final TextView title;

  private ViewItemRouterBinding(@NonNull RelativeLayout rootView, @NonNull TextView band,
      @NonNull ImageView padlock, @NonNull ImageView signal, @NonNull TextView title) {
    this.rootView = rootView;
    this.band = band;
    this.padlock = padlock;
    this.signal = signal;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the attachToParent flag alone decides whether the row is
    // added to parent.
    View root = inflater.inflate(R.layout.view_item_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRouterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks the four ids in order; the first one missing stops the search and is the one
    // reported.
    missingId: {
      id = R.id.band;
      TextView band = ViewBindings.findChildViewById(rootView, id);
      if (band == null) {
        break missingId;
      }

      id = R.id.padlock;
      ImageView padlock = ViewBindings.findChildViewById(rootView, id);
      if (padlock == null) {
        break missingId;
      }

      id = R.id.signal;
      ImageView signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws after all four lookups have
      // succeeded.
      return new ViewItemRouterBinding((RelativeLayout) rootView, band, padlock, signal, title);
    }
    // Runs only after a break, so id is always the id of a child that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
