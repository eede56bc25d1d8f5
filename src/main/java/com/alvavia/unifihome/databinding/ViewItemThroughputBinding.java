/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root. It offers no inflate overload without a parent and no attach flag.
 * bind then finds the throughput view and the two text views beneath that parent.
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

public final class ViewItemThroughputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UbntThroughputView throughput;

  @NonNull
  public final TextView viewItemSubtitle;

  @NonNull
  public final TextView viewItemTitle;

  private ViewItemThroughputBinding(@NonNull View rootView,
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
  public static ViewItemThroughputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation, so a null parent fails with the name "parent" before
    // inflation is tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given and no attach flag, the inflated children are added to parent directly.
    inflater.inflate(R.layout.view_item_throughput, parent);
    // Binds parent rather than a new row root, so getRoot later returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewItemThroughputBinding bind(@NonNull View rootView) {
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

      // The root is kept as a plain View, so unlike the row bindings no cast can fail here.
      return new ViewItemThroughputBinding(rootView, throughput, viewItemSubtitle, viewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
