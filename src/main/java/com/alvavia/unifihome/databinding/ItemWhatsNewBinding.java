/*
 * Gives typed access to the item_whats_new layout: guidelines, text and image views, a stripe
 * view, the root ConstraintLayout and a nested binding for the new badge. Both inflate methods
 * create the layout detached, add it to a parent only when asked, and pass it to bind. bind looks
 * up thirteen ids in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first missing id. The root view must be a ConstraintLayout, since bind casts it.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ItemWhatsNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public root field, as both come from casting
   * the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline contentLeft;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline left;

  /**
   * Holds a nested binding built over the new_badge view rather than the view itself. The badge's
   * own views are reached through WhatsNewNewLabelBinding.
   */
  @NonNull
  public final WhatsNewNewLabelBinding newBadge;

  @NonNull
  public final Guideline right;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View stripe;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline top;

  private ItemWhatsNewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull Guideline contentLeft, @NonNull TextView date, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull ImageView iconBackground, @NonNull ImageView image,
      @NonNull Guideline left, @NonNull WhatsNewNewLabelBinding newBadge, @NonNull Guideline right,
      @NonNull ConstraintLayout root, @NonNull View stripe, @NonNull TextView title,
      @NonNull Guideline top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.contentLeft = contentLeft;
    this.date = date;
    this.description = description;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.image = image;
    this.left = left;
    this.newBadge = newBadge;
    this.right = right;
    this.root = root;
    this.stripe = stripe;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into parent layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params for the root; attachToRoot stays false and the
    // attach happens through addView below. When attachToParent is true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.item_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content_left;
      Guideline contentLeft = ViewBindings.findChildViewById(rootView, id);
      if (contentLeft == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_background;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.new_badge;
      View newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }
      // The badge view is wrapped in its own binding at this point, before the remaining ids are
      // searched.
      WhatsNewNewLabelBinding binding_newBadge = WhatsNewNewLabelBinding.bind(newBadge);

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // root is rootView itself, not a looked-up child. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, which happens before stripe, title and top are
      // searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stripe;
      View stripe = ViewBindings.findChildViewById(rootView, id);
      if (stripe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. rootView is cast again for the private
      // rootView field, so rootView and root refer to one object.
      return new ItemWhatsNewBinding(((ConstraintLayout) rootView), bottom, contentLeft, date,
          description, icon, iconBackground, image, left, binding_newBadge, right, root, stripe,
          title, top);
    }
    // For example, if every view up to left is found but new_badge is not, id still holds
    // R.id.new_badge and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
