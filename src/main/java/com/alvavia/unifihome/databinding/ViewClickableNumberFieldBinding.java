package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewClickableNumberFieldBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final LinearLayout rootView;

  /** The view with ID {@code number_description}.*/
  @NonNull public final TextView numberDescription;

  /** The view with ID {@code number_minus}.*/
  @NonNull public final ImageButton numberMinus;

  /** The view with ID {@code number_plus}.*/
  @NonNull public final ImageButton numberPlus;

  /** The view with ID {@code number_value}.*/
  @NonNull public final TextView numberValue;

  private ViewClickableNumberFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberDescription, @NonNull ImageButton numberMinus,
      @NonNull ImageButton numberPlus, @NonNull TextView numberValue) {
    this.rootView = rootView;
    this.numberDescription = numberDescription;
    this.numberMinus = numberMinus;
    this.numberPlus = numberPlus;
    this.numberValue = numberValue;
  }

  /** The view this binding instance represents. */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClickableNumberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickableNumberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that its own root layout params are kept;
    // attaching is done separately by addView.
    View view = inflater.inflate(R.layout.view_clickable_number_field, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewClickableNumberFieldBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    // Each lookup records its ID before searching, so on the first missing view the break leaves
    // id naming that view. The checks run in this order, and the first failure wins.
    missingId: {
      id = R.id.number_description;
      TextView numberDescription = rootView.findViewById(id);
      if (numberDescription == null) {
        break missingId;
      }

      id = R.id.number_minus;
      ImageButton numberMinus = rootView.findViewById(id);
      if (numberMinus == null) {
        break missingId;
      }

      id = R.id.number_plus;
      ImageButton numberPlus = rootView.findViewById(id);
      if (numberPlus == null) {
        break missingId;
      }

      id = R.id.number_value;
      TextView numberValue = rootView.findViewById(id);
      if (numberValue == null) {
        break missingId;
      }

      // The cast assumes the root of the bound view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewClickableNumberFieldBinding((LinearLayout) rootView, numberDescription,
          numberMinus, numberPlus, numberValue);
    }
    // Reached only when a required view was not found; the resource name of the recorded ID goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
