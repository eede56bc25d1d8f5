/*
 * Gives typed access to the fragment_configure_wifi_advanced_settings layout under a
 * ConstraintLayout root. bind finds the RecyclerView and FrameLayout children directly. Two other
 * children are found as plain views and wrapped in their own binding classes, and the results are
 * exposed as fields. As in the other bindings, the first missing id ends binding with a
 * NullPointerException naming it.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentConfigureWifiAdvancedSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cacAttention and dfsScan hold nested bindings rather than views; reach their views through
   * those objects.
   */
  @NonNull
  public final ViewWifiDfsCacAttentionBinding cacAttention;

  @NonNull
  public final ViewWifiDfsScanBinding dfsScan;

  @NonNull
  public final RecyclerView radios;

  @NonNull
  public final FrameLayout selectionContainer;

  private FragmentConfigureWifiAdvancedSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewWifiDfsCacAttentionBinding cacAttention,
      @NonNull ViewWifiDfsScanBinding dfsScan, @NonNull RecyclerView radios,
      @NonNull FrameLayout selectionContainer) {
    this.rootView = rootView;
    this.cacAttention = cacAttention;
    this.dfsScan = dfsScan;
    this.radios = radios;
    this.selectionContainer = selectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigureWifiAdvancedSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureWifiAdvancedSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_configure_wifi_advanced_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureWifiAdvancedSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cac_attention;
      // Looked up as a plain View, because the only requirement here is that the id exists;
      // ViewWifiDfsCacAttentionBinding.bind then works on the view's subtree.
      View cacAttention = ViewBindings.findChildViewById(rootView, id);
      if (cacAttention == null) {
        break missingId;
      }
      // The nested bind runs before dfs_scan is looked up, so whatever it does with this subtree
      // happens before later ids are checked.
      ViewWifiDfsCacAttentionBinding binding_cacAttention = ViewWifiDfsCacAttentionBinding.bind(cacAttention);

      id = R.id.dfs_scan;
      View dfsScan = ViewBindings.findChildViewById(rootView, id);
      if (dfsScan == null) {
        break missingId;
      }
      // Binding dfs_scan as soon as it is found keeps the same pattern: each nested bind completes
      // before radios is searched.
      ViewWifiDfsScanBinding binding_dfsScan = ViewWifiDfsScanBinding.bind(dfsScan);

      id = R.id.radios;
      RecyclerView radios = ViewBindings.findChildViewById(rootView, id);
      if (radios == null) {
        break missingId;
      }

      id = R.id.selection_container;
      FrameLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout; the nested bindings are
      // passed in rather than the raw views.
      return new FragmentConfigureWifiAdvancedSettingsBinding((ConstraintLayout) rootView,
          binding_cacAttention, binding_dfsScan, radios, selectionContainer);
    }
    // With cac_attention missing, id is still R.id.cac_attention here, so the message names that
    // id and nothing nested has been bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
