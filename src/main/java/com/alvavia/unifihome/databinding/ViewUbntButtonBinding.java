/*
 * Binds the view_ubnt_button layout: its FrameLayout root serves both as the binding's root and as
 * the container field, and a label text view is found beneath it. inflate creates the tree and
 * passes it to bind, where the label is the only view that is looked up and the only one that can
 * be reported missing.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewUbntButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewUbntButtonContainer;

  @NonNull
  public final TextView viewUbntButtonLabel;

  private ViewUbntButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewUbntButtonContainer, @NonNull TextView viewUbntButtonLabel) {
    this.rootView = rootView;
    this.viewUbntButtonContainer = viewUbntButtonContainer;
    this.viewUbntButtonLabel = viewUbntButtonLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUbntButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUbntButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated FrameLayout itself and still lets a non-null parent
    // supply layout params. The view is attached separately below.
    View root = inflater.inflate(R.layout.view_ubnt_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUbntButtonBinding bind(@NonNull View rootView) {
    // id is assigned only for the label lookup. The container needs no check, so on failure id is
    // always view_ubnt_button_label.
    int id;
    missingId: {
      // The container is the root itself and the same object that getRoot returns. The cast throws
      // ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout viewUbntButtonContainer = (FrameLayout) rootView;

      id = R.id.view_ubnt_button_label;
      TextView viewUbntButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewUbntButtonLabel == null) {
        break missingId;
      }

      return new ViewUbntButtonBinding((FrameLayout) rootView, viewUbntButtonContainer,
          viewUbntButtonLabel);
    }
    // Runs only after the label lookup breaks out, and turns that id into its resource name for
    // the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
