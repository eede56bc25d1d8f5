/*
 * Inflates view_item_pause into a caller-supplied parent and binds the parent itself, so getRoot
 * returns that container. bind needs a single AppCompatImageView child with id
 * view_item_throughput_pause. If it is absent, bind throws a NullPointerException naming the id.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewItemPauseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView viewItemThroughputPause;

  private ViewItemPauseBinding(@NonNull View rootView,
      @NonNull AppCompatImageView viewItemThroughputPause) {
    this.rootView = rootView;
    this.viewItemThroughputPause = viewItemThroughputPause;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPauseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are added to it; null fails here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_item_pause, parent);
    // The lookup must search the container that received the inflated views, so bind gets parent.
    return bind(parent);
  }

  @NonNull
  public static ViewItemPauseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only one id is checked, so when the break fires, id names view_item_throughput_pause.
    missingId: {
      id = R.id.view_item_throughput_pause;
      AppCompatImageView viewItemThroughputPause = ViewBindings.findChildViewById(rootView, id);
      if (viewItemThroughputPause == null) {
        break missingId;
      }

      return new ViewItemPauseBinding(rootView, viewItemThroughputPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
