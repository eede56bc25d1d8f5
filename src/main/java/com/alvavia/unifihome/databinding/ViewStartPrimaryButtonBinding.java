/*
 * Binds the view_start_primary_button layout: a ConstraintLayout root holding a CircleImageView
 * icon and a TextView label. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up icon and then label, and throws a NullPointerException with the resource
 * name of the first missing id. The constructor is private, so every instance holds both children.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewStartPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextView label;

  private ViewStartPrimaryButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below handles that and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_start_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartPrimaryButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      // Looked up first, so if both icon and label are missing the message names icon.
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A root of another type therefore
      // fails here with ClassCastException rather than with a missing-id error.
      return new ViewStartPrimaryButtonBinding((ConstraintLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
