/*
 * Binds the view_item_lease layout, a LinearLayout root holding a container, three TextViews and a
 * separator, into typed fields. Both inflate overloads inflate the layout without attaching it and
 * pass the root to bind. bind resolves five ids in a fixed order and stops at the first missing
 * one with a NullPointerException naming it. The separator is found as a plain View and then
 * wrapped by ViewSeparatorRightLightBinding.bind, so callers reach its contents through a nested
 * binding.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewItemLeaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id below the root. It is a different object from the root
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout viewItemLeaseContainer;

  @NonNull
  public final TextView viewItemLeaseIp;

  @NonNull
  public final TextView viewItemLeaseMac;

  @NonNull
  public final TextView viewItemLeaseName;

  /**
   * Stored as a nested binding rather than a View, giving access to the separator layout's own
   * fields.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding viewItemLeaseSeparator;

  private ViewItemLeaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewItemLeaseContainer, @NonNull TextView viewItemLeaseIp,
      @NonNull TextView viewItemLeaseMac, @NonNull TextView viewItemLeaseName,
      @NonNull ViewSeparatorRightLightBinding viewItemLeaseSeparator) {
    this.rootView = rootView;
    this.viewItemLeaseContainer = viewItemLeaseContainer;
    this.viewItemLeaseIp = viewItemLeaseIp;
    this.viewItemLeaseMac = viewItemLeaseMac;
    this.viewItemLeaseName = viewItemLeaseName;
    this.viewItemLeaseSeparator = viewItemLeaseSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from it. The
    // optional addView then attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLeaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order is container, ip, mac, name, separator. For example, if mac and name are both missing,
    // the break after the mac lookup leaves id set to view_item_lease_mac.
    missingId: {
      id = R.id.view_item_lease_container;
      LinearLayout viewItemLeaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseContainer == null) {
        break missingId;
      }

      id = R.id.view_item_lease_ip;
      TextView viewItemLeaseIp = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseIp == null) {
        break missingId;
      }

      id = R.id.view_item_lease_mac;
      TextView viewItemLeaseMac = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseMac == null) {
        break missingId;
      }

      id = R.id.view_item_lease_name;
      TextView viewItemLeaseName = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseName == null) {
        break missingId;
      }

      id = R.id.view_item_lease_separator;
      // Looked up as a plain View; it is handed to the nested bind only after the null check
      // passes.
      View viewItemLeaseSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseSeparator == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_viewItemLeaseSeparator = ViewSeparatorRightLightBinding.bind(viewItemLeaseSeparator);

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ViewItemLeaseBinding((LinearLayout) rootView, viewItemLeaseContainer,
          viewItemLeaseIp, viewItemLeaseMac, viewItemLeaseName, binding_viewItemLeaseSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
