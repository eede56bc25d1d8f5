/*
 * Binds the view_swipe_menu_item layout, a FrameLayout root with one required text view, and
 * exposes that text view beside the root. The inflate overloads build the tree and hand it to
 * bind, which finds the text view by id or throws an error that names it.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewSwipeMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView swipeMenuTextView;

  private ViewSwipeMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView swipeMenuTextView) {
    this.rootView = rootView;
    this.swipeMenuTextView = swipeMenuTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwipeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwipeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated FrameLayout while still letting a
    // non-null parent supply layout params. The view is attached below only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.view_swipe_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwipeMenuItemBinding bind(@NonNull View rootView) {
    // There is only one lookup, so on failure id always holds swipe_menu_text_view.
    int id;
    missingId: {
      id = R.id.swipe_menu_text_view;
      TextView swipeMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuTextView == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout; any other type throws ClassCastException
      // here.
      return new ViewSwipeMenuItemBinding((FrameLayout) rootView, swipeMenuTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
