/*
 * Binds the list_item_footer_channel_limitations layout and exposes only its FrameLayout root;
 * there are no child view fields and no lookups. inflate inflates the layout detached, attaches it
 * if asked, and passes it to bind for the null check and cast.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ListItemFooterChannelLimitationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private; bind is the only caller.
   */
  private ListItemFooterChannelLimitationsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFooterChannelLimitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFooterChannelLimitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so a true attachToParent is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_footer_channel_limitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFooterChannelLimitationsBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what keeps null out of the @NonNull root
    // field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ListItemFooterChannelLimitationsBinding((FrameLayout) rootView);
  }
}
