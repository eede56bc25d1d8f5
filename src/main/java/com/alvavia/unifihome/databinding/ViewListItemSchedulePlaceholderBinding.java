/*
 * Binds the view_list_item_schedule_placeholder layout, whose root UbntEmptyItem is its only named
 * view; inflate builds the view and optionally attaches it, then bind checks and casts the root
 * and stores it as both the root and viewListItemEmpty.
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
public final class ViewListItemSchedulePlaceholderBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final UbntEmptyItem rootView;

  /** The view with ID {@code view_list_item_empty}.*/
  @NonNull public final UbntEmptyItem viewListItemEmpty;

  /**
   * Both final fields are set only here, and bind passes the same object for each.
   */
  private ViewListItemSchedulePlaceholderBinding(@NonNull UbntEmptyItem rootView,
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
  public static ViewListItemSchedulePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemSchedulePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.view_list_item_schedule_placeholder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and throws if parent is null.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListItemSchedulePlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the root is not a UbntEmptyItem, so binding the wrong
    // layout stops here.
    UbntEmptyItem viewListItemEmpty = (UbntEmptyItem) rootView;

    return new ViewListItemSchedulePlaceholderBinding((UbntEmptyItem) rootView, viewListItemEmpty);
  }
}
