/*
 * Binds the view_wifi_setting_dfs layout, a ConstraintLayout holding a description TextView, a
 * label TextView and a UbntSwitch, to typed fields. inflate produces a detached root unless
 * attachment is requested. bind resolves the three children by id and fails on the first missing
 * one, naming it by its resource name.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSwitch;

public final class ViewWifiSettingDfsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dfsDescription;

  /**
   * Declared as UbntSwitch, so the view under dfs_enabled must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UbntSwitch dfsEnabled;

  @NonNull
  public final TextView dfsLabel;

  private ViewWifiSettingDfsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dfsDescription, @NonNull UbntSwitch dfsEnabled,
      @NonNull TextView dfsLabel) {
    this.rootView = rootView;
    this.dfsDescription = dfsDescription;
    this.dfsEnabled = dfsEnabled;
    this.dfsLabel = dfsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWifiSettingDfsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWifiSettingDfsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; requesting it with a
    // null parent throws.
    View root = inflater.inflate(R.layout.view_wifi_setting_dfs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWifiSettingDfsBinding bind(@NonNull View rootView) {
    int id;
    // The order is description, switch, label; id holds whichever lookup broke out.
    missingId: {
      id = R.id.dfs_description;
      TextView dfsDescription = ViewBindings.findChildViewById(rootView, id);
      if (dfsDescription == null) {
        break missingId;
      }

      id = R.id.dfs_enabled;
      UbntSwitch dfsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (dfsEnabled == null) {
        break missingId;
      }

      id = R.id.dfs_label;
      TextView dfsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dfsLabel == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ViewWifiSettingDfsBinding((ConstraintLayout) rootView, dfsDescription, dfsEnabled,
          dfsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
