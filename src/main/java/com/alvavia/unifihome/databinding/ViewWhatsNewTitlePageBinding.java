/*
 * Binds the views of the view_whats_new_title_page layout to typed fields. inflate adds the
 * layout's views straight into a caller's parent and then binds that parent, so getRoot returns
 * the parent itself. bind can also be called on an existing view tree.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewWhatsNewTitlePageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomShade;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewWhatsNewTitlePageBinding(@NonNull View rootView, @NonNull View bottomShade,
      @NonNull RecyclerView list, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomShade = bottomShade;
    this.list = list;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhatsNewTitlePageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since the inflated views need a
    // container to join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent, so the
    // returned view is not needed and bind searches parent.
    inflater.inflate(R.layout.view_whats_new_title_page, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWhatsNewTitlePageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing view; if list
    // is absent, subtitle and title are never tried.
    missingId: {
      id = R.id.bottom_shade;
      View bottomShade = ViewBindings.findChildViewById(rootView, id);
      if (bottomShade == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewWhatsNewTitlePageBinding(rootView, bottomShade, list, subtitle, title);
    }
    // Turns the id into its package:id/entry name, for example ending in id/list, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
