package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSwitch;

/**
 * Binds view_list_item_wan_pause, whose root is a UbntSwitch exposed as both rootView and
 * viewListItemSwitch.
 */
public final class ViewListItemWanPauseBinding implements ViewBinding {
  @NonNull
  private final UbntSwitch rootView;

  @NonNull
  public final UbntSwitch viewListItemSwitch;

  private ViewListItemWanPauseBinding(@NonNull UbntSwitch rootView,
      @NonNull UbntSwitch viewListItemSwitch) {
    this.rootView = rootView;
    this.viewListItemSwitch = viewListItemSwitch;
  }

  @Override
  @NonNull
  public UbntSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemWanPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemWanPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.view_list_item_wan_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemWanPauseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout root is a UbntSwitch; any other type throws ClassCastException.
    UbntSwitch viewListItemSwitch = (UbntSwitch) rootView;

    return new ViewListItemWanPauseBinding((UbntSwitch) rootView, viewListItemSwitch);
  }
}
