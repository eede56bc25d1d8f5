/*
 * Binds the view_settings_item_value layout, whose children are inflated straight into a
 * caller-supplied parent rather than under a root of their own. For that reason, inflate requires
 * a parent and binds the parent itself, so getRoot returns the caller's container. bind finds the
 * title and value text views under the given view and throws naming the first ID it cannot find.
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

public final class ViewSettingsItemValueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewSettingsItemValueTitle;

  @NonNull
  public final TextView viewSettingsItemValueValue;

  private ViewSettingsItemValueBinding(@NonNull View rootView,
      @NonNull TextView viewSettingsItemValueTitle, @NonNull TextView viewSettingsItemValueValue) {
    this.rootView = rootView;
    this.viewSettingsItemValueTitle = viewSettingsItemValueTitle;
    this.viewSettingsItemValueValue = viewSettingsItemValueValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsItemValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the inflated children have no root of their own to live in;
    // the annotation alone does not stop a null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content to it at once, so no
    // separate addView step exists.
    inflater.inflate(R.layout.view_settings_item_value, parent);
    // The parent, not an inflated view, becomes the binding root, and the lookups below search
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewSettingsItemValueBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.view_settings_item_value_title;
      TextView viewSettingsItemValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsItemValueTitle == null) {
        break missingId;
      }

      id = R.id.view_settings_item_value_value;
      TextView viewSettingsItemValueValue = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsItemValueValue == null) {
        break missingId;
      }

      // No cast is applied, since the root here is whatever container the caller passed in.
      return new ViewSettingsItemValueBinding(rootView, viewSettingsItemValueTitle,
          viewSettingsItemValueValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
