/*
 * Binds a checkbox item that adds a CheckBox to title and subtitle text views, using the same
 * title and subtitle ids as ViewItemBinding. Its views are inflated directly into the caller's
 * parent, which then serves as the root passed to bind.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox viewItemCheckbox;

  @NonNull
  public final TextView viewItemSubtitle;

  @NonNull
  public final TextView viewItemTitle;

  private ViewItemCheckboxBinding(@NonNull View rootView, @NonNull CheckBox viewItemCheckbox,
      @NonNull TextView viewItemSubtitle, @NonNull TextView viewItemTitle) {
    this.rootView = rootView;
    this.viewItemCheckbox = viewItemCheckbox;
    this.viewItemSubtitle = viewItemSubtitle;
    this.viewItemTitle = viewItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the non-null contract at run time, since a null parent would otherwise reach the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching overload: the new views become children of parent before bind searches it.
    inflater.inflate(R.layout.view_item_checkbox, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemCheckboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Checked in the order checkbox, subtitle, title; for example a layout without a checkbox
    // fails on that id even if both texts are present.
    missingId: {
      id = R.id.view_item_checkbox;
      CheckBox viewItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCheckbox == null) {
        break missingId;
      }

      id = R.id.view_item_subtitle;
      TextView viewItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSubtitle == null) {
        break missingId;
      }

      id = R.id.view_item_title;
      TextView viewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTitle == null) {
        break missingId;
      }

      // Root is passed through uncast, as in the other parent-rooted bindings here.
      return new ViewItemCheckboxBinding(rootView, viewItemCheckbox, viewItemSubtitle,
          viewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
