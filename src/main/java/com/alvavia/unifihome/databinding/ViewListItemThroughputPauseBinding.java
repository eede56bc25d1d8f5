/*
 * Wraps the pausable throughput list item: a SwipeMenuListItem root that must contain a
 * UbntItemThroughputPause child. bind casts the root, looks the child up by ID and builds the
 * binding, or throws NullPointerException naming the child's resource when it is absent.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.SwipeMenuListItem;
import com.alvavia.unifihome.view.UbntItemThroughputPause;

public final class ViewListItemThroughputPauseBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuListItem rootView;

  /**
   * Same object as rootView, typed as SwipeMenuListItem for callers that work with the swipe
   * container.
   */
  @NonNull
  public final SwipeMenuListItem swipeMenuListItem;

  /**
   * Child found beneath the root by R.id.view_list_item_throughput_pause; bind never returns with
   * this field null.
   */
  @NonNull
  public final UbntItemThroughputPause viewListItemThroughputPause;

  private ViewListItemThroughputPauseBinding(@NonNull SwipeMenuListItem rootView,
      @NonNull SwipeMenuListItem swipeMenuListItem,
      @NonNull UbntItemThroughputPause viewListItemThroughputPause) {
    this.rootView = rootView;
    this.swipeMenuListItem = swipeMenuListItem;
    this.viewListItemThroughputPause = viewListItemThroughputPause;
  }

  @Override
  @NonNull
  public SwipeMenuListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemThroughputPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemThroughputPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to parent below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_item_throughput_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemThroughputPauseBinding bind(@NonNull View rootView) {
    // The layout's root must be a SwipeMenuListItem, otherwise this cast throws ClassCastException
    // before any child lookup.
    SwipeMenuListItem swipeMenuListItem = (SwipeMenuListItem) rootView;

    int id;
    // Normal completion returns from inside the block; break is taken only when the child lookup
    // fails, leaving id set to the ID that was not found.
    missingId: {
      UbntItemThroughputPause viewListItemThroughputPause = ViewBindings.findChildViewById(rootView, R.id.view_list_item_throughput_pause);
      if (viewListItemThroughputPause == null) {
        id = R.id.view_list_item_throughput_pause;
        break missingId;
      }

      return new ViewListItemThroughputPauseBinding((SwipeMenuListItem) rootView, swipeMenuListItem,
          viewListItemThroughputPause);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
