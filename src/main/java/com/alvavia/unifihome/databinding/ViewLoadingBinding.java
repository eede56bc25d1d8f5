package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewLoadingBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final LinearLayout rootView;

  /** The view with ID {@code view_loading_title}.*/
  @NonNull public final TextView viewLoadingTitle;

  private ViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView viewLoadingTitle) {
    this.rootView = rootView;
    this.viewLoadingTitle = viewLoadingTitle;
  }

  /** The view this binding instance represents. */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View view = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    // A single required child; if it is absent, the break leads to an exception whose message
    // names its resource ID.
    missingId: {
      id = R.id.view_loading_title;
      TextView viewLoadingTitle = rootView.findViewById(id);
      if (viewLoadingTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewLoadingBinding((LinearLayout) rootView, viewLoadingTitle);
    }
    // Reached only when the title view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
