/*
 * Wraps the list-item header layout, whose root view is itself an AppCompatTextView, so the
 * binding's root and its one view field are the same object; callers get it from either inflate
 * overload or from bind on a view they already hold.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ViewListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView, exposed under the layout's view name so callers can set the header
   * text without casting getRoot().
   */
  @NonNull
  public final AppCompatTextView viewListItemHeader;

  private ViewListItemHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView viewListItemHeader) {
    this.rootView = rootView;
    this.viewListItemHeader = viewListItemHeader;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that parent, while false
    // leaves attaching to the attachToParent check below; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this layout, so it is cast rather than looked up by ID; a root
    // of any other type fails here with ClassCastException.
    AppCompatTextView viewListItemHeader = (AppCompatTextView) rootView;

    return new ViewListItemHeaderBinding((AppCompatTextView) rootView, viewListItemHeader);
  }
}
