/*
 * Binds the view_whats_new_feature_page layout into a parent that the caller supplies, exposing a
 * title, a description, an image and a nested binding for the badge. inflate adds the layout to
 * the parent and binds the parent, so getRoot returns the caller's view. bind looks up each child
 * in order and throws, naming the first one that is missing. The badge view is wrapped in its own
 * binding class rather than exposed as a raw view.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewWhatsNewFeaturePageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Holds the binding that wraps the badge subtree, rather than the badge view itself.
   */
  @NonNull
  public final WhatsNewNewLabelBinding newBadge;

  @NonNull
  public final TextView title;

  private ViewWhatsNewFeaturePageBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull WhatsNewNewLabelBinding newBadge,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.newBadge = newBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhatsNewFeaturePageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the views are attached to it and then located
    // through it by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, so the bind call below can
    // find them inside parent.
    inflater.inflate(R.layout.view_whats_new_feature_page, parent);
    // The parent, not the view that inflate returned, becomes this binding's root.
    return bind(parent);
  }

  @NonNull
  public static ViewWhatsNewFeaturePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.new_badge;
      // Found as a plain View because it is only a container for the nested binding built on the
      // next step.
      View newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }
      // Binding of the badge's own children is delegated to WhatsNewNewLabelBinding.bind, which
      // runs only after the badge view is found and before the title lookup.
      WhatsNewNewLabelBinding binding_newBadge = WhatsNewNewLabelBinding.bind(newBadge);

      // This check runs last, so a missing title is reported only when the three earlier views
      // were all found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewWhatsNewFeaturePageBinding(rootView, description, image, binding_newBadge,
          title);
    }
    // Converts the id left by the failed lookup into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
