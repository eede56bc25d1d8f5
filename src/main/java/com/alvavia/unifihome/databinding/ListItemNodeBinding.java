/*
 * Binds a node row showing a device icon with a title and a subtitle. inflate builds the views
 * from the layout resource and hands the root to bind. bind finds each child by id, throws on the
 * first one missing, and otherwise returns a holder exposing the children as final fields and the
 * root through getRoot.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemNodeBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor; that method returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconDevice;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ListItemNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconDevice, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.iconDevice = iconDevice;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it; the addView below
    // performs any attach.
    View root = inflater.inflate(R.layout.list_item_node, parent, false);
    // When this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order icon_device, subtitle, title fixes which id is reported. Because id is set before
    // each lookup, a row missing only the title passes two lookups and breaks with id on
    // R.id.title.
    missingId: {
      id = R.id.icon_device;
      AppCompatImageView iconDevice = ViewBindings.findChildViewById(rootView, id);
      if (iconDevice == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass; any other root type
      // throws ClassCastException.
      return new ListItemNodeBinding((ConstraintLayout) rootView, iconDevice, subtitle, title);
    }
    // getResourceName maps the numeric id to a package:type/entry name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
