/*
 * Binds the single text view that dropdown_button adds to a given parent. Unlike a layout with its
 * own root, inflate here puts the layout's content into the parent and then binds against that
 * parent, so getRoot returns the parent passed in.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class DropdownButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDropdownText;

  private DropdownButtonBinding(@NonNull View rootView, @NonNull TextView tvDropdownText) {
    this.rootView = rootView;
    this.tvDropdownText = tvDropdownText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is caught here with a message naming
    // the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call inflates and attaches, so the views become children of
    // parent and no separate root is kept.
    inflater.inflate(R.layout.dropdown_button, parent);
    return bind(parent);
  }

  @NonNull
  public static DropdownButtonBinding bind(@NonNull View rootView) {
    int id = R.id.tvDropdownText;
    TextView tvDropdownText = ViewBindings.findChildViewById(rootView, id);
    if (tvDropdownText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DropdownButtonBinding(rootView, tvDropdownText);
  }
}
