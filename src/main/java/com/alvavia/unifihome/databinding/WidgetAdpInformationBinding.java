/*
 * Binds the widget_adp_information layout's two AppCompatTextViews, text_name and text_value, to
 * fields. inflate adds the layout's views directly into a required parent and binds that parent.
 * As a result, getRoot returns the parent and the lookups search inside it.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class WidgetAdpInformationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textValue;

  private WidgetAdpInformationBinding(@NonNull View rootView, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textValue) {
    this.rootView = rootView;
    this.textName = textName;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAdpInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached into it; null fails with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the result to parent.
    inflater.inflate(R.layout.widget_adp_information, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAdpInformationBinding bind(@NonNull View rootView) {
    int id;
    // text_name is searched first, so if both views are missing the exception reports text_name.
    missingId: {
      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_value;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new WidgetAdpInformationBinding(rootView, textName, textValue);
    }
    // Builds the message from the id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
