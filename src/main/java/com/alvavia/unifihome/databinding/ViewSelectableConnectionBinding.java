/*
 * Binds the view_selectable_connection layout, exposing its radio button and text view as typed
 * fields. inflate builds the tree and defers to bind. bind looks up both children by ID, in the
 * order selection then text, and builds the binding only when both exist; otherwise it throws
 * naming the first missing ID.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewSelectableConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton selection;

  @NonNull
  public final TextView text;

  private ViewSelectableConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton selection, @NonNull TextView text) {
    this.rootView = rootView;
    this.selection = selection;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below so the same bind path serves attached and
    // detached roots alike.
    View root = inflater.inflate(R.layout.view_selectable_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableConnectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // If selection is missing, text is never looked up, so the error names selection even when
      // text is absent too.
      id = R.id.selection;
      RadioButton selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ViewSelectableConnectionBinding((ConstraintLayout) rootView, selection, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
