/*
 * Binds an AppCompatImageView icon and an AppCompatTextView text_name from the widget_adp_outlet
 * layout. inflate attaches the layout's views into a required parent and binds that parent.
 * getRoot is therefore the parent, and both ids are searched beneath it.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class WidgetAdpOutletBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textName;

  private WidgetAdpOutletBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.icon = icon;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAdpOutletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored because bind works from parent, which now holds the inflated
    // views.
    inflater.inflate(R.layout.widget_adp_outlet, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAdpOutletBinding bind(@NonNull View rootView) {
    int id;
    // icon is looked up before text_name, so a layout missing both reports icon.
    missingId: {
      id = R.id.icon;
      // The AppCompatImageView type is enforced by the cast at this assignment; a view of another
      // class under icon throws ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new WidgetAdpOutletBinding(rootView, icon, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
