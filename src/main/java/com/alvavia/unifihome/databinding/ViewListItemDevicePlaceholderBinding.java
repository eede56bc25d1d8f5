/*
 * Binds the view_list_item_device_placeholder layout, whose root UbntEmptyItem is also its one
 * named view, so bind exposes that root twice rather than looking anything up among children.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntEmptyItem;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewListItemDevicePlaceholderBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final UbntEmptyItem rootView;

  /** The view with ID {@code view_list_item_empty}.*/
  @NonNull public final UbntEmptyItem viewListItemEmpty;

  /**
   * rootView and viewListItemEmpty end up referring to one object when bind creates the binding.
   */
  private ViewListItemDevicePlaceholderBinding(@NonNull UbntEmptyItem rootView,
      @NonNull UbntEmptyItem viewListItemEmpty) {
    this.rootView = rootView;
    this.viewListItemEmpty = viewListItemEmpty;
  }

  /** The view this binding instance represents. */
  @NonNull
  public UbntEmptyItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemDevicePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemDevicePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater never attaches; the explicit addView
    // below does that, which needs a non-null parent.
    View view = inflater.inflate(R.layout.view_list_item_device_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListItemDevicePlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a UbntEmptyItem, so a wrongly typed layout
    // fails before any binding is built.
    UbntEmptyItem viewListItemEmpty = (UbntEmptyItem) rootView;

    return new ViewListItemDevicePlaceholderBinding((UbntEmptyItem) rootView, viewListItemEmpty);
  }
}
