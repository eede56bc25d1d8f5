/*
 * Binds the list_item_device_group layout, whose root is itself the single exposed view, so no
 * child lookups happen. inflate hands the inflated root to bind, which null-checks it and casts it
 * to UbntItemThroughputPauseAvatar.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntItemThroughputPauseAvatar;

public final class ListItemDeviceGroupBinding implements ViewBinding {
  @NonNull
  private final UbntItemThroughputPauseAvatar rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both arguments.
   */
  @NonNull
  public final UbntItemThroughputPauseAvatar viewListItemFamily;

  private ListItemDeviceGroupBinding(@NonNull UbntItemThroughputPauseAvatar rootView,
      @NonNull UbntItemThroughputPauseAvatar viewListItemFamily) {
    this.rootView = rootView;
    this.viewListItemFamily = viewListItemFamily;
  }

  @Override
  @NonNull
  public UbntItemThroughputPauseAvatar getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.list_item_device_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceGroupBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored despite the
    // @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    UbntItemThroughputPauseAvatar viewListItemFamily = (UbntItemThroughputPauseAvatar) rootView;

    return new ListItemDeviceGroupBinding((UbntItemThroughputPauseAvatar) rootView, viewListItemFamily);
  }
}
