/*
 * Binds the view_item_country layout, a ConstraintLayout root holding a TextView and an
 * AppCompatRadioButton, into one object with typed fields. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a binding it returns has both view
 * fields set.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private ViewItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryName,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. The inflater
   * itself is never told to attach, so parent only supplies layout parameters for the root.
   */
  @NonNull
  public static ViewItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run country_name first, then radio_button. If both are missing, id still holds
    // country_name when the break fires, so the message names that one.
    missingId: {
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the caller passes a root that is not a
      // ConstraintLayout.
      return new ViewItemCountryBinding((ConstraintLayout) rootView, countryName, radioButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
