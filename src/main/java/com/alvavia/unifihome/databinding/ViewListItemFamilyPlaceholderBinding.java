/*
 * Binds a placeholder row whose entire layout is a single UbntEmptyItem, so no child lookup is
 * done. The root is cast and stored as both the root and the one exposed field.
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

public final class ViewListItemFamilyPlaceholderBinding implements ViewBinding {
  @NonNull
  private final UbntEmptyItem rootView;

  /**
   * Always the same object as rootView, since bind takes both from the same reference.
   */
  @NonNull
  public final UbntEmptyItem viewListItemEmpty;

  private ViewListItemFamilyPlaceholderBinding(@NonNull UbntEmptyItem rootView,
      @NonNull UbntEmptyItem viewListItemEmpty) {
    this.rootView = rootView;
    this.viewListItemEmpty = viewListItemEmpty;
  }

  @Override
  @NonNull
  public UbntEmptyItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemFamilyPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemFamilyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_item_family_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemFamilyPlaceholderBinding bind(@NonNull View rootView) {
    // With no lookups to fail, the only checks are this explicit null test and the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a UbntEmptyItem, rather than the missing-view
    // error the other bindings throw.
    UbntEmptyItem viewListItemEmpty = (UbntEmptyItem) rootView;

    return new ViewListItemFamilyPlaceholderBinding((UbntEmptyItem) rootView, viewListItemEmpty);
  }
}
