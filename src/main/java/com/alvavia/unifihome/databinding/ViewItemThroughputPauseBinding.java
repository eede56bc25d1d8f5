/*
 * Binds a layout that is inflated into the caller's parent. It covers the throughput view with
 * title and subtitle texts, and its lookups match the plain throughput binding id for id. The
 * parent serves as root, and bind throws on the first of the three ids it cannot find.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntThroughputView;

public final class ViewItemThroughputPauseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UbntThroughputView throughput;

  @NonNull
  public final TextView viewItemSubtitle;

  @NonNull
  public final TextView viewItemTitle;

  private ViewItemThroughputPauseBinding(@NonNull View rootView,
      @NonNull UbntThroughputView throughput, @NonNull TextView viewItemSubtitle,
      @NonNull TextView viewItemTitle) {
    this.rootView = rootView;
    this.throughput = throughput;
    this.viewItemSubtitle = viewItemSubtitle;
    this.viewItemTitle = viewItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemThroughputPauseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the layout's children there.
    inflater.inflate(R.layout.view_item_throughput_pause, parent);
    // The parent is then handed to bind as the root.
    return bind(parent);
  }

  @NonNull
  public static ViewItemThroughputPauseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.throughput;
      UbntThroughputView throughput = ViewBindings.findChildViewById(rootView, id);
      if (throughput == null) {
        break missingId;
      }

      id = R.id.view_item_subtitle;
      TextView viewItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSubtitle == null) {
        break missingId;
      }

      id = R.id.view_item_title;
      TextView viewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTitle == null) {
        break missingId;
      }

      // All three children were found by this point, so every field of the new binding is
      // non-null.
      return new ViewItemThroughputPauseBinding(rootView, throughput, viewItemSubtitle,
          viewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
