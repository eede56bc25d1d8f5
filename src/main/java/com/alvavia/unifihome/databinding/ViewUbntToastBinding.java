/*
 * Binds the view_ubnt_toast layout, whose FrameLayout root doubles as the container field, to the
 * single text view it holds. The inflate overloads create the tree and delegate to bind, which
 * casts the root and then looks up the text view. A missing text view is the only lookup failure
 * it can report.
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

public final class ViewUbntToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewUbntToastContainer;

  @NonNull
  public final TextView viewUbntToastText;

  private ViewUbntToastBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewUbntToastContainer, @NonNull TextView viewUbntToastText) {
    this.rootView = rootView;
    this.viewUbntToastContainer = viewUbntToastContainer;
    this.viewUbntToastText = viewUbntToastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUbntToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUbntToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated FrameLayout is returned while a non-null
    // parent still supplies layout params. addView runs below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ubnt_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUbntToastBinding bind(@NonNull View rootView) {
    // Set only before the text lookup, so a failure always reports view_ubnt_toast_text.
    int id;
    missingId: {
      // The root and the container are one object. The cast happens before the lookup, so a
      // non-FrameLayout root throws ClassCastException before any missing-id check.
      FrameLayout viewUbntToastContainer = (FrameLayout) rootView;

      id = R.id.view_ubnt_toast_text;
      TextView viewUbntToastText = ViewBindings.findChildViewById(rootView, id);
      if (viewUbntToastText == null) {
        break missingId;
      }

      return new ViewUbntToastBinding((FrameLayout) rootView, viewUbntToastContainer,
          viewUbntToastText);
    }
    // Turns the failed id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
