/*
 * Binds a two-line item of title and subtitle text whose views are inflated straight into a
 * caller's parent; inflate attaches them and then binds parent as the root, and bind fails on the
 * first text view it cannot find.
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

public final class ViewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewItemSubtitle;

  @NonNull
  public final TextView viewItemTitle;

  private ViewItemBinding(@NonNull View rootView, @NonNull TextView viewItemSubtitle,
      @NonNull TextView viewItemTitle) {
    this.rootView = rootView;
    this.viewItemSubtitle = viewItemSubtitle;
    this.viewItemTitle = viewItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because a null parent would otherwise slip past the non-null annotation into
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Subtitle is checked before title, so when both are missing the message names the subtitle
    // id.
    missingId: {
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

      // The root is stored uncast, so getRoot returns whatever view bind was given.
      return new ViewItemBinding(rootView, viewItemSubtitle, viewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
