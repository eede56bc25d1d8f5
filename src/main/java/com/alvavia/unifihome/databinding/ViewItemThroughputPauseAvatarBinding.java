/*
 * Binds a layout that is inflated into the caller's parent, with that parent acting as the root.
 * Next to the throughput view and title and subtitle texts, it also requires an avatar child. Any
 * of the four ids that bind cannot find makes it throw, naming the first missing id.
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
import com.alvavia.unifihome.view.UbntAvatar;
import com.alvavia.unifihome.view.UbntThroughputView;

public final class ViewItemThroughputPauseAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UbntThroughputView throughput;

  @NonNull
  public final TextView viewItemSubtitle;

  @NonNull
  public final UbntAvatar viewItemThroughputPauseAvatarAvatar;

  @NonNull
  public final TextView viewItemTitle;

  private ViewItemThroughputPauseAvatarBinding(@NonNull View rootView,
      @NonNull UbntThroughputView throughput, @NonNull TextView viewItemSubtitle,
      @NonNull UbntAvatar viewItemThroughputPauseAvatarAvatar, @NonNull TextView viewItemTitle) {
    this.rootView = rootView;
    this.throughput = throughput;
    this.viewItemSubtitle = viewItemSubtitle;
    this.viewItemThroughputPauseAvatarAvatar = viewItemThroughputPauseAvatarAvatar;
    this.viewItemTitle = viewItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemThroughputPauseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's children straight to parent, which must already be the container the
    // caller wants to fill.
    inflater.inflate(R.layout.view_item_throughput_pause_avatar, parent);
    // The returned binding's root is parent itself, so several of these inflated into one parent
    // would share a root.
    return bind(parent);
  }

  @NonNull
  public static ViewItemThroughputPauseAvatarBinding bind(@NonNull View rootView) {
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

      // The avatar is looked up third, so a missing title is reported only when the throughput,
      // subtitle and avatar ids all resolve.
      id = R.id.view_item_throughput_pause_avatar_avatar;
      UbntAvatar viewItemThroughputPauseAvatarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewItemThroughputPauseAvatarAvatar == null) {
        break missingId;
      }

      id = R.id.view_item_title;
      TextView viewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any parent type is accepted as the root.
      return new ViewItemThroughputPauseAvatarBinding(rootView, throughput, viewItemSubtitle,
          viewItemThroughputPauseAvatarAvatar, viewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
